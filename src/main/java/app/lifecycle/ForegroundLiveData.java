/*
 * MutableLiveData that records each observer added through observeForever, so detachObservers can
 * remove all of them in one call and drop the list.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public class ForegroundLiveData<T> extends MutableLiveData<T> {
    public List<Observer<? super T>> observers;

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(observer);
        if(observers == null) {
            observers = new ArrayList();
        }
        observers.add(observer);
    }

    public void detachObservers() {
        if(observers != null) {
            for (Observer observer: observers) {
                removeObserver(observer);
            }
            observers.clear();
        }
        // Nulling the list lets a later observeForever start a new one.
        observers = null;
    }
}
