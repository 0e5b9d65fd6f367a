// Stand-in for the Umeng-share wrapper's platform type (c.g.i.b_2 = Platform): Umeng Share is not served.
package c.g.i;

public enum b_2 {
    WECHAT, CIRCLE, QQ, QZONE
}
