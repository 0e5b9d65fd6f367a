/*
 * Event payload holding a list of ReleasePhotoBean. The list is kept by reference and not copied,
 * so later edits by the sender are visible to receivers.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.affection.bean.ReleasePhotoBean;

import java.util.ArrayList;

/**
 * 刷新发布照片事件
 */
public class ReleasePhotoEvent implements Event {

    public ArrayList<ReleasePhotoBean> mReleasePhotoList;

    public ReleasePhotoEvent(ArrayList<ReleasePhotoBean> releasePhotoList) {
        mReleasePhotoList = releasePhotoList;
    }
}
