/*
 * Carries four registration strings: login name, verify code, user id and a cipher value. It is an
 * Android Parcelable, so it can travel in intents or bundles. Only the login name has a getter and
 * setter, and the other three fields are filled only when an instance is read back from a parcel.
 */
package com.evrinix.ccser.login.register;

import android.os.Parcel;
import android.os.Parcelable;

public class Operation implements Parcelable {

    private String mLoginName;
    private String mVerifyCode;
    private String mUserId;
    private String mCipher;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here must match the read order in the Parcel constructor, because a
        // parcel stores values by position, not by name.
        parcel.writeString(mLoginName);
        parcel.writeString(mVerifyCode);
        parcel.writeString(mUserId);
        parcel.writeString(mCipher);
    }

    public Operation() {
    }

    protected Operation(Parcel parcel) {
        this.mLoginName = parcel.readString();
        this.mVerifyCode = parcel.readString();
        this.mUserId = parcel.readString();
        this.mCipher = parcel.readString();
    }

    public String getLoginName() {
        return mLoginName;
    }

    public void setLoginName(String loginName) {
        this.mLoginName = loginName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild instances, and newArray supplies typed arrays for parcelled
     * lists.
     */
    public static final Parcelable.Creator<Operation> CREATOR = new Parcelable.Creator<Operation>() {
        @Override
        public Operation createFromParcel(Parcel parcel) {
            return new Operation(parcel);
        }

        @Override
        public Operation[] newArray(int i) {
            return new Operation[i];
        }
    };

}
