// Stand-in for the EasyHttp-style client's callback (c.g.e.r.a_2 = HttpCallback): not served. Hands every event on to
// the listener it was made with (usually the screen); its type argument is the type the reply is read into.
package c.g.e.r;

@SuppressWarnings({"rawtypes", "unchecked"})
public class a_2<T> implements e_2<T> {

    private final e_2 mListener;

    public a_2(e_2 listener) {
        mListener = listener;
    }

    @Override
    public void d() {
        if (mListener != null) {
            mListener.d();
        }
    }

    @Override
    public void a(T result) {
        if (mListener != null) {
            mListener.a(result);
        }
    }

    @Override
    public void h(Exception e) {
        if (mListener != null) {
            mListener.h(e);
        }
    }

    @Override
    public void b() {
        if (mListener != null) {
            mListener.b();
        }
    }
}
