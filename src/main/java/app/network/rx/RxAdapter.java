/*
 * Wraps an RxJava 3 ObservableOnSubscribe in an Observable through Observable.create, so the
 * source runs once for each subscriber.
 */
package app.network.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class RxAdapter {

    public static <T> Observable<T> toObservable(ObservableOnSubscribe<T> source) {
        return Observable.create(source);
    }
}
