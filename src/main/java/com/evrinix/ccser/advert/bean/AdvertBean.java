/*
 * Holds one advert as the server returns it. Gson fills the public fields from the JSON keys named
 * in the annotations, and the same object can be passed between Android components as a
 * Parcelable. writeToParcel flattens the fields into a Parcel in a fixed order, and the protected
 * Parcel constructor reads them back in that same order. CREATOR is the hook Android uses to
 * rebuild instances. isFullScreen is the only logic; it reads the style code.
 */
package com.evrinix.ccser.advert.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdvertBean implements Parcelable {

    @SerializedName("slogan")
    public String slogan;//"slogan": "广告语",
    @SerializedName("specifiedResourceName")
    public String specifiedResourceName;//"specifiedResourceName": "广告资源指定的标题",
    @SerializedName("specifiedResourceCover")
    public String specifiedResourceCover;//"specifiedResourceCover": "广告资源指定的封面",
    @SerializedName("specifiedResource")
    public String specifiedResource;//"specifiedResource": "广告资源",

    @SerializedName("thumbnail")
    public String thumbnail;//"thumbnail": "封面图片"
    @SerializedName("resourcesUrl")
    public String resourcesUrl;//"resourcesUrl": "封面图片资源地址"
    @SerializedName("fullScreenButtonName")
    public String fullScreenButtonName;//"fullScreenButtonName": "全屏按钮名称"
    @SerializedName("buttonName")
    public String buttonName;//"buttonName": "底部按钮名称",
    @SerializedName("enterpriseLogo")
    public String enterpriseLogo;//"enterpriseLogo": "企业图标",
    @SerializedName("enterpriseName")
    public String enterpriseName;//"enterpriseName": "企业名称"
    @SerializedName("advertisingId")
    public int advertisingId;//": "广告ID",
    @SerializedName("style")
    public int style;
    // 0：全屏（包含点跳过，倒计时，按钮） 1：自定义（隐藏top bar和bottom bar） 2：通用（
    @SerializedName("landingPageType")
    public int landingPageType;
//    0：固定页面 1：自定义连接（就那个网页） 2：下载链接（那个跳手机商店） 3：团队
    @SerializedName("urlLandingPageType")
    public int urlLandingPageType;
    /**
     * The JSON key "url" fills AdUrl, so renaming the Java field leaves parsing intact, but
     * changing the annotation string breaks the mapping.
     */
    @SerializedName("url")
    public String AdUrl;//"http://www.baidu.com",
    @SerializedName("urlName")
    public String urlName;//名称
    @SerializedName("urlButtonName")
    public String urlButtonName;//按钮名称:
    @SerializedName("urlButtonType")
    public int urlButtonType;//类型：0：类型1：微信小程序
    @SerializedName("frequency")
    public int frequency;//": "首页个人组件上的停留时长",
    /**
     * Like AdUrl, AdType is filled from a key with a different name, "advertisingType".
     */
    @SerializedName("advertisingType")
    public int AdType; // 广告类型  1：其他 2：第三方专属广告 3：团队专属广告
    @SerializedName("channelMemberId")
    public int channelMemberId;//": "商家的ID",
    @SerializedName("isFollowChannel")
    public int isFollowChannel;//": "是否关注团队 1：已关注 2：未关注(需要打开个人组件模糊界面)",
    @SerializedName("memberStartCount")
    public int memberStartCount;//": "查阅次数",

    @SerializedName("videoId")
    public String videoId;//腾讯视频id

    @SerializedName("shareCount")
    public int shareCount;//分享按钮是否显示0：不显示1：显示

    @SerializedName("specifiedResourceType")
    public int specifiedResourceType;//（腾讯视频）广告资源指定类型：0：微创课 1：候车室
    @SerializedName("specifiedResourceLandingType")
    public int specifiedResourceLandingType;//（腾讯视频）广告资源指定的按钮，是否跳转着陆页 0：不跳转 1：跳转
    /**
     * Held as text rather than an int, so code that compares positions must parse it or compare
     * strings.
     */
    @SerializedName("shufflingPosition")
    public String shufflingPosition;//轮播位置 1---5
    @SerializedName("isAdvertising")
    public boolean isAdvertising;

    /**
     * Returns true only for style 0; codes 1 and 2, and any unknown value, give false.
     */
    public boolean isFullScreen() {
        return style == 0;
    }

    /**
     * It has no annotation, so Gson still matches it by its own field name "isActivity". It is
     * also carried through the Parcel as a byte.
     */
    public boolean isActivity;


    public AdvertBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.enterpriseName);
        // Booleans go out as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.isAdvertising ? (byte) 1 : (byte) 0);
        dest.writeString(this.resourcesUrl);
        dest.writeString(this.thumbnail);
        dest.writeString(this.shufflingPosition);
        dest.writeString(this.slogan);
        dest.writeInt(this.style);
        dest.writeInt(this.AdType);
        dest.writeString(this.AdUrl);
        dest.writeString(this.urlName);
        dest.writeInt(this.frequency);
        dest.writeInt(this.memberStartCount);
        dest.writeInt(this.channelMemberId);
        dest.writeInt(this.isFollowChannel);
        dest.writeInt(this.landingPageType);
        dest.writeInt(this.urlLandingPageType);
        dest.writeInt(this.advertisingId);
        dest.writeString(this.buttonName);
        dest.writeString(this.fullScreenButtonName);
        dest.writeString(this.specifiedResource);
        dest.writeString(this.fullScreenButtonName);
        dest.writeString(this.specifiedResourceCover);
        dest.writeString(this.specifiedResourceName);
        dest.writeInt(this.specifiedResourceType);
        dest.writeString(this.enterpriseLogo);
        dest.writeString(this.videoId);
        dest.writeString(this.urlButtonName);
        dest.writeInt(this.urlButtonType);
        dest.writeByte(this.isActivity ? (byte) 1 : (byte) 0);
        dest.writeInt(this.specifiedResourceLandingType);
        dest.writeInt(this.shareCount);
    }

    /**
     * Reads the slots in exactly the order writeToParcel wrote them. A mismatch shifts every later
     * read, so the object comes back with wrong values rather than failing.
     */
    protected AdvertBean(Parcel in) {
        this.enterpriseName = in.readString();
        // Any nonzero byte counts as true, so the 1/0 bytes written above give back the original
        // flags.
        this.isAdvertising = in.readByte() != 0;
        this.resourcesUrl = in.readString();
        this.thumbnail = in.readString();
        this.shufflingPosition = in.readString();
        this.slogan = in.readString();
        this.style = in.readInt();
        this.AdType = in.readInt();
        this.AdUrl = in.readString();
        this.urlName = in.readString();
        this.frequency = in.readInt();
        this.memberStartCount = in.readInt();
        this.channelMemberId = in.readInt();
        this.isFollowChannel = in.readInt();
        this.landingPageType = in.readInt();
        this.urlLandingPageType = in.readInt();
        this.advertisingId = in.readInt();
        this.buttonName = in.readString();
        this.fullScreenButtonName = in.readString();
        this.specifiedResource = in.readString();
        this.fullScreenButtonName = in.readString();
        this.specifiedResourceCover = in.readString();
        this.specifiedResourceName = in.readString();
        this.specifiedResourceType = in.readInt();
        this.enterpriseLogo = in.readString();
        this.videoId = in.readString();
        this.urlButtonName = in.readString();
        this.urlButtonType = in.readInt();
        // isActivity is read here, after urlButtonType, to match its position in the write
        // sequence rather than its place among the field declarations.
        this.isActivity = in.readByte() != 0;
        this.specifiedResourceLandingType = in.readInt();
        this.shareCount = in.readInt();
    }

    /**
     * Android finds this static field by name when unparceling. createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<AdvertBean> CREATOR = new Creator<AdvertBean>() {
        @Override
        public AdvertBean createFromParcel(Parcel source) {
            return new AdvertBean(source);
        }

        @Override
        public AdvertBean[] newArray(int size) {
            return new AdvertBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means nothing written into the parcel is a file descriptor.
        return 0;
    }
}
