// Stand-in for the EasyHttp-style client's cache mode (c.g.e.s.b_2 = CacheMode): not served; nothing is cached.
package c.g.e.s;

public enum b_2 {
    DEFAULT
}
