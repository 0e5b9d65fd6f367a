/*
 * Declares the callbacks a tab page gets when scrolled in or out, when scrolled, and when asked to
 * handle Back.
 */
package com.evrinix.component.tab;

public interface TabFragmentInterface {
    void onScrollIn(boolean firstLoad);
    void onScrollOut();
    void onScrolled();
    boolean onBackPressed();
}
