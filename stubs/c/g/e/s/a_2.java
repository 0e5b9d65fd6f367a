// Stand-in for the EasyHttp-style client's body type (c.g.e.s.a_2 = BodyType): not served.
package c.g.e.s;

public enum a_2 {
    FORM, JSON
}
