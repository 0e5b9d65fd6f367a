/*
 * Keys are matched with exact, case-sensitive String.equals, so each value must be spelled exactly
 * as the key appears in the JSON.
 */
package com.evrinix.ccser.login.extension.preferences;

// Keys found in a task's param JSON
public class ExtensionConstant {
    public static final String EXTRA_EXTENSIONADD1 = "extensionAdd1";
    public static final String EXTRA_EXTENSIONADD2 = "extensionAdd2";

    public static final String EXTRA_CHANNELSHARE = "channelShare";
    public static final String EXTRA_CHANNELPRAISE = "channelPraise";
    public static final String EXTRA_CHANNELCOMMENT = "channelComment";
    public static final String EXTRA_CHANNELBROWSE = "channelBrowse";
    public static final String EXTRA_CHANNELPAY = "channelPay";
    public static final String EXTRA_FAMILYPHOTOSHARE = "familyPhotoShare";
    public static final String EXTRA_FAMILYPHOTOPRAISE = "familyPhotoPraise";
    public static final String EXTRA_FAMILYPHOTOCOMMENT = "familyPhotoComment";
    public static final String EXTRA_FAMILYPHOTOADD = "familyPhotoAdd";

    public static final String EXTRA_PRIVATELETTERADD = "privateLetterAdd";
    public static final String EXTRA_NEARBYSHARE = "nearbyShare";
    public static final String EXTRA_NEARBYPRAISE = "nearbyPraise";
    public static final String EXTRA_NEARBYCOMMENT = "nearbyComment";
    public static final String EXTRA_NEARBYADD = "nearbyAdd";
    public static final String EXTRA_NEARBYBROWSE = "nearbyBrowse";
    public static final String EXTRA_WARNINGSHARE = "warningShare";

    public static final String EXTRA_MEDIACOLLECT = "mediaCollect";

    public static final String EXTRA_IMPLEMENTCOUNT = "implementCount";

    /**
     * ExtensionTaskBean skips directSign when choosing a task type and reads it as a number in
     * getDirectSign; TaskBean does not skip it.
     */
    public static final String EXTRA_DIRECTSIGN = "directSign";
    /**
     * TaskBean treats this key as a flag set by its presence and skips it when choosing a task
     * type; ExtensionTaskBean does not.
     */
    public static final String EXTRA_MEMBERINVITE = "memberInvite";
    public static final String EXTRA_MEMBERSIGN = "memberSign";
    /**
     * Both beans skip creditCard when choosing a task type and show the credit card only when its
     * value is true.
     */
    public static final String EXTRA_CREDITCARD = "creditCard";
    public static final String EXTRA_MEMBERLIKE = "memberLike";
}
