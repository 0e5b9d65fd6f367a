package app.lifecycle;

import b.b.k0;
import b.s.q;
import b.s.r;

import java.util.ArrayList;
import java.util.List;

public class ForegroundLiveData<T> extends q<T> {
    /**
     * Every observer passed to k, kept so detachObservers can hand each to o. The list is null
     * until the first k and after detachObservers.
     */
    public List<r<? super T>> observers;

    @Override
    public void k(@k0 r<? super T> observer) {
        super.k(observer);
        if(observers == null) {
            observers = new ArrayList();
        }
        observers.add(observer);
    }

    public void detachObservers() {
        if(observers != null) {
            for (r observer: observers) {
                o(observer);
            }
            observers.clear();
        }
        observers = null;
    }
}
