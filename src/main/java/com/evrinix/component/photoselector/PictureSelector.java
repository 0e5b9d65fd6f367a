/*
 * Forwards selector creation for a fragment to the PictureSelector library's own create and
 * returns that library's object unchanged.
 */
package com.evrinix.component.photoselector;

import androidx.fragment.app.Fragment;

/**
 * 选择器入口，交给 PictureSelector 库
 */
public final class PictureSelector {

    private PictureSelector() {
    }

    public static com.luck.picture.lib.PictureSelector create(Fragment fragment) {
        return com.luck.picture.lib.PictureSelector.create(fragment);
    }
}
