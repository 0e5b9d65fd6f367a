// Stand-in for lzy ImagePicker (com.lzy.widget:imagepicker), not served: one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String name;
    public String path;
    public long size;
    public String mimeType;
}
