// Stand-in for JD Kepler's KeplerAttachParameter: extra parameters of a JD page request.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
