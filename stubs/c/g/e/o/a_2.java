// Stand-in for the EasyHttp-style client's request-api interface (c.g.e.o.a_2 = IRequestApi): not served.
package c.g.e.o;

public interface a_2 {

    /** getApi: the path under the base URL */
    String f();
}
