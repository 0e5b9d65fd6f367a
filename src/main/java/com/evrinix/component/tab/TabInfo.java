/*
 * Describes one tab: id, title, optional count text, icon, a tip flag and the fragment class to
 * show. createFragment builds that fragment lazily by reflection, hands it any pending arguments
 * once and caches it, while setFragment lets the pager adapter replace the cache with the instance
 * it really attached. Only id, name, count text, icon and the change flag go through the
 * Parcelable form, so a TabInfo read back from a Parcel carries no fragment class, arguments,
 * fragment or tip flag.
 */
package com.evrinix.component.tab;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class TabInfo implements Parcelable {

    private int mId;
    private String mName = null;
    private String mNum = null;
    private int mIcon;
    private boolean mHasTips = false;
    /**
     * Cached fragment; null until createFragment succeeds or setFragment supplies one.
     */
    private Fragment mFragment = null;
    private boolean mNotifyChange = false;
    private Class mFragmentClass = null;
    /**
     * Arguments waiting to be attached; consumed and cleared by the first successful
     * createFragment.
     */
    private Bundle mArguments = null;
    /**
     * Starts true; nothing in this class clears it, callers change it through setFirstLoad.
     */
    private boolean mFirstLoad = true;

    public TabInfo(int id, String name, Class fragmentClazz) {
        this(id, name, 0, fragmentClazz);
    }

    public TabInfo(int id, String name, int icon, Class fragmentClazz) {
        this.mName = name;
        this.mId = id;
        this.mIcon = icon;
        this.mFragmentClass = fragmentClazz;
    }

    public TabInfo(int id, String name, int icon,boolean hasTips, Class fragmentClazz) {
        this(id, name, icon, fragmentClazz);
        mHasTips = hasTips;
    }

    /**
     * Sets the count text but no icon, so mIcon keeps its default of 0.
     */
    public TabInfo(int id, String name, String num, Class fragmentClazz) {
        this.mName = name;
        this.mNum = num;
        this.mId = id;
        this.mFragmentClass = fragmentClazz;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getNum() {
        return mNum;
    }

    public void setNum(String num) {
        this.mNum = num;
    }

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        this.mIcon = icon;
    }

    /**
     * The first call instantiates mFragmentClass through its public no-argument constructor and
     * later calls return the same object. If reflection fails (no such constructor, an abstract
     * class, or an exception in the constructor) the stack trace is printed, null is returned, and
     * the next call tries again.
     */
    public Fragment createFragment() {
        if(mFragment==null) {
            try {
                mFragment = (Fragment)mFragmentClass.getConstructor().newInstance();
                if (mArguments!=null) {
                    mFragment.setArguments(mArguments);
                    // Cleared after use, so a fragment created later, for instance after
                    // setFragment(null), gets no arguments.
                    mArguments = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mFragment;
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Field order here must match the Parcel constructor below; the boolean travels as an int, 1
     * for true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mName);
        dest.writeString(mNum);
        dest.writeInt(mIcon);
        dest.writeInt((mNotifyChange ? 1 : 0));
    }

    public static final Parcelable.Creator<TabInfo> CREATOR = new Parcelable.Creator<TabInfo>() {
        @Override
        public TabInfo createFromParcel(Parcel source) {
            return new TabInfo(source);
        }

        @Override
        public TabInfo[] newArray(int size) {
            return new TabInfo[size];
        }
    };

    /**
     * Reads in the same order writeToParcel wrote; any int other than 1 decodes as false.
     */
    public TabInfo(Parcel source) {
        this.mId = source.readInt();
        this.mName = source.readString();
        this.mNum = source.readString();
        this.mIcon = source.readInt();
        this.mNotifyChange = (source.readInt() == 1);
    }

    public Fragment getFragment() {
        return mFragment;
    }

    /**
     * Replaces the cache, and null makes the next createFragment build a fresh instance.
     */
    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    public boolean getHasTips() {
        return mHasTips;
    }

    public void setHasTips(boolean hasTips) {
        this.mHasTips = hasTips;
    }

    /**
     * Only takes effect if set before the fragment is first created; once a fragment is cached
     * these arguments are not applied.
     */
    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public boolean isFirstLoad() {
        return mFirstLoad;
    }

    public void setFirstLoad(boolean isFirstLoad) {
        if(isFirstLoad!=mFirstLoad) { mFirstLoad = isFirstLoad; }
    }
}
