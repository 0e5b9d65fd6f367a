// Stand-in for the EasyHttp-style client's listener (c.g.e.r.e_2 = OnHttpListener): not served.
package c.g.e.r;

public interface e_2<T> {

    /** onStart */
    default void d() {
    }

    /** onSucceed */
    void a(T result);

    /** onFail */
    void h(Exception e);

    /** onEnd */
    default void b() {
    }
}
