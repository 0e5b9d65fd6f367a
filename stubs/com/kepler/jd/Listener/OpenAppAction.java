// Stand-in for JD Kepler's OpenAppAction: the outcome of opening a JD page (3 = JD app not installed).
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
