/*
 * Static publish–subscribe registry. register and unregister change a shared list under the class
 * lock. post copies the list under that lock, then calls each subscriber in order on the posting
 * thread outside the lock. Because of the copy, a subscriber may register or unregister during
 * delivery without disturbing the loop, and the change applies from the next post.
 */
package base.event;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件分发：post 把事件依次交给已注册的订阅者（在调用线程里）
 */
public final class EventPublisher {

    public interface Subscriber {
        void onEvent(MessageEvent event);
    }

    private static final List<Subscriber> SUBSCRIBERS = new ArrayList<>();

    /**
     * Duplicates are allowed, and a subscriber registered twice is called twice per post; each
     * unregister removes one occurrence.
     */
    public static synchronized void register(Subscriber subscriber) {
        SUBSCRIBERS.add(subscriber);
    }

    public static synchronized void unregister(Subscriber subscriber) {
        SUBSCRIBERS.remove(subscriber);
    }

    public static void post(MessageEvent event) {
        List<Subscriber> subscribers;
        synchronized (EventPublisher.class) {
            subscribers = new ArrayList<>(SUBSCRIBERS);
        }
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
