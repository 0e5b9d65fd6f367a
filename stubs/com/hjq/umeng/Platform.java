// Stand-in for the template's Umeng-share wrapper's platform type (com.hjq.umeng.Platform), which version C uses:
// Umeng Share is not served.
package com.hjq.umeng;

public enum Platform {
    WECHAT, CIRCLE, QQ, QZONE
}
