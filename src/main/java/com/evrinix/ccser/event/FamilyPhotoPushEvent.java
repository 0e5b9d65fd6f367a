/*
 * Event payload holding a family photo id, a child branch id and a birthday string exactly as
 * given. Nothing is parsed or checked here, so an empty or null birthday passes through unchanged.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 变更家庭相册的宝宝切换
 * 变更家庭相册的年份切换
 * 变更手机通讯录的宝宝切换
 * 变更家庭相册中详情编辑后的切换
 */
public class FamilyPhotoPushEvent implements Event {
    public int mFamilyPhotoId;
    public int mChildrenFamilyBranchId;
    public String mBirthday;

    public FamilyPhotoPushEvent(int familyPhotoId, int childrenFamilyBranchId, String mBirthday) {
        mFamilyPhotoId = familyPhotoId;
        mChildrenFamilyBranchId = childrenFamilyBranchId;
        this.mBirthday = mBirthday;
    }
}
