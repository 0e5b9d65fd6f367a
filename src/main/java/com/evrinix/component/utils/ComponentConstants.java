/*
 * Intent extra key names for passing a URL, title, fragment class, activity name, volunteer data
 * and an animation switch between screens.
 */
package com.evrinix.component.utils;

public class ComponentConstants {
    public static final String EXTRA_VOLUNTEER = "extra.volunteer";
    public static final String EXTRA_URL = "extra.url";
    public static final String EXTRA_TITLE = "extra.title";
    public static final String EXTRA_FRAGMENT_CLASS = "extra.fragcls";
    public static final String EXTRA_DISABLE_ANIM = "extra.disable_anim";
    public static final String EXTRA_ACTIVITY_NAME = "extra.activityname";

}
