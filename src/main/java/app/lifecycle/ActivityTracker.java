/*
 * Keeps a weak reference to the latest activity that was created, started or resumed, fed by
 * lifecycle callbacks that init registers once on the application. observeForeground answers true
 * at once when an activity is already recorded; otherwise it parks the observer in a
 * ForegroundLiveData that receives true when the first activity is recorded and is then detached
 * and dropped. The instance is a lazily built singleton, and tracking starts only after init has
 * run.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

public final class ActivityTracker {

    /**
     * Static, so it is shared by all callers and doubles as the guard that makes init register
     * callbacks only once.
     */
    private volatile static Application application;
    private WeakReference<Activity> currentActivity;
    private ForegroundLiveData<Boolean> foregroundState;
    private ActivityTracker(){}
    /**
     * INSTANCE is built when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        private final static ActivityTracker INSTANCE = new ActivityTracker();
        private InstanceHolder(){}
        public static ActivityTracker get(){ return INSTANCE; }
    }
    static public Application getApplication() { return application; }
    public static ActivityTracker getInstance() { return InstanceHolder.get(); }
    public static void forwardActivity(final ActivityTracker tracker, Activity activity) {
        tracker.updateActivity(activity);
    }

    private void updateActivity(Activity activity)
    {
        // Becomes true only while no activity has ever been recorded, since the shown code never
        // sets currentActivity back to null.
        boolean noneActive = false;
        if (currentActivity != null) {
            // An activity that is created, started and resumed in turn is stored once; the later
            // callbacks return here.
            if (currentActivity.get() == activity)
                return;
            currentActivity.clear();
        } else {
            noneActive = true;
        }
        currentActivity = new WeakReference<>(activity);
        // the first tracked activity notifies and releases the pending observers
        if (noneActive && foregroundState != null) {
            // Observers added with observeForever are active, so setValue delivers true to each of
            // them before they are detached.
            foregroundState.setValue(true);
            foregroundState.detachObservers();
            foregroundState = null;
        }
    }

    private void registerCallbacks() {

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                forwardActivity(ActivityTracker.this, activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                forwardActivity(ActivityTracker.this, activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                forwardActivity(ActivityTracker.this, activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }
        });
    }

    public Activity getCurrentActivity() {
        // Null before the first activity is recorded, or once the referenced activity has been
        // garbage collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    public synchronized void init(Context context) {
        // A second init, even with another context, is ignored and adds no further callbacks.
        if (application != null)
        {
            return;
        }
        application = (Application) context.getApplicationContext();
        registerCallbacks();
    }
    public void observeForeground(Observer<Boolean> observer) {
        // The observer is called directly and not stored, so it is never notified again.
        if (currentActivity != null) { observer.onChanged(true); return; }
        if (foregroundState == null) { foregroundState = new ForegroundLiveData<>(); }
        foregroundState.observeForever(observer);
    }


}
