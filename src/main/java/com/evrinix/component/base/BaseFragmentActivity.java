/*
 * Base activity that sets up a translucent, keep-screen-on window, puts in a content view, and can
 * host fragments that are swapped into a container by tag with slide animations. An activity named
 * through mActivityName before onCreate is kept to one live instance per name in a shared static
 * map. A new instance finishes the previous one and takes its slot, and onDestroy frees the slot
 * only if it still holds this instance. Lifecycle callbacks report the top activity and the
 * foreground flag to GlobalStateMgr and to stats reporting. Event subscriptions, background tasks
 * and network tasks go through a lazily created RXHelper whose disposables are all released in
 * onDestroy, and a shared progress dialog can cancel those tasks.
 */
package com.evrinix.component.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evrinix.baselib.event.Event;
import com.evrinix.baselib.network.TResponse;
import com.evrinix.baselib.rx.ObservableHelper;
import com.evrinix.baselib.rx.ObservableTask;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.GlobalStateMgr;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.component.R;
import com.evrinix.component.bean.RXHelper;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.slideback.SlideBack;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.utils.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * All the activity will extends from this BaseFragmentActivity
 * It manage all the activities and provide common event support
 */
public class BaseFragmentActivity extends AppCompatActivity implements ActivityRouter {
    private static final boolean DEBUG = LibConfigs.isDebugLog();
    private static final String TAG = "BaseFragmentActivity";

    /**
     * Bundle key under which onSaveInstanceState stores mCurrent and onCreate reads it back.
     */
    private static final String SELECT_TAB = "select_tab";
    public static final String DEFAULT_FRAGMENT_TAG = "DefaultFragment";

    // map to store singleTop activities
    private static final WeakHashMap<String, WeakReference<BaseFragmentActivity>> sInstanceMap
            = new WeakHashMap<>();
    /**
     * Tag of the fragment most recently passed to loadFragment, or the default tag; it is kept
     * across recreation through the saved bundle.
     */
    protected String mCurrent;
    /**
     * Key into the static single-instance map; subclasses must assign it before calling
     * super.onCreate, as CommonFragmentActivity does from the intent, and null means the activity
     * is not tracked.
     */
    protected String mActivityName;

    private ActivityUIHelper mActivityHelper;
    private RXHelper mSubscribeHelper;
    private OnActivityDestroyListener mDestroyListener;
    /**
     * Set from the intent extra that startActivityWithAnim writes, so finish plays the matching
     * exit slide only for activities opened that way.
     */
    private boolean mHasAnimation = false;

    /**
     * Called from onDestroy after subscriptions and tasks are released but before the framework
     * teardown.
     */
    public interface OnActivityDestroyListener {
        void onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme runs before super.onCreate and before any view exists, so the no-action-bar
        // theme applies to the window the content goes into.
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        // Null is passed instead of savedInstanceState, so the framework restores no fragments
        // from the saved state; only mCurrent is read back from it further down.
        super.onCreate(null);

        // keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        int mainLayoutId = getMainLayoutResourceId();
        // Zero or a positive id is taken as a layout resource, and the default -1 falls through to
        // the code-built layout; a subclass layout therefore has to supply the android.R.id.custom
        // container if the one-argument loadFragment is used.
        if (mainLayoutId >= 0) {
            setContentView(mainLayoutId);
        } else {
            View mainLayout = createContentView(this);
            setContentView(mainLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // If another live activity was registered under the same name it is finished first, then
        // this one replaces it in the map; with two launches under the name "chat", the second
        // finishes the first and becomes the entry.
        if (null != mActivityName) {
            BaseFragmentActivity existActivity = getSingleActivity();
            if (null != existActivity) {
                // finish previous single instance
                existActivity.finish();
            }
            synchronized (sInstanceMap) {
                sInstanceMap.put(mActivityName, new WeakReference<BaseFragmentActivity>(this));
            }
        }

        try {
            // Wrapped so that an intent whose extras cannot be read leaves mHasAnimation false
            // instead of failing onCreate.
            mHasAnimation = getIntent().getBooleanExtra("extra.has_anim", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On recreation the previously shown tag comes back; otherwise the tag is whatever
        // getDefaultFragmentTag returns, which subclasses may override.
        if (savedInstanceState != null) {
            mCurrent = savedInstanceState.getString(SELECT_TAB);
        } else {
            mCurrent = getDefaultFragmentTag();
        }
        // The swipe-back gesture calls onBackPressed, so it takes the same route as the back key,
        // including subclass overrides that let a fragment consume it.
        SlideBack.with(this).haveScroll(true).callBack(this::onBackPressed).register();
    }

    protected int getMainLayoutResourceId() {
        return -1;
    }

    /**
     * Builds a vertical LinearLayout holding one full-size FrameLayout with id
     * android.R.id.custom, the container used by the one-argument loadFragment and by
     * getDefaultFragmentContainer.
     */
    protected View createContentView(Context ctx) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        FrameLayout fragmentContainer = new FrameLayout(ctx);
        fragmentContainer.setId(android.R.id.custom);
        fragmentContainer.setBackgroundResource(R.color.common_bg);
        root.addView(fragmentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        return root;
    }

    protected View getDefaultFragmentContainer() {
        return findViewById(android.R.id.custom);
    }

    /**
     * return the single instance of the specific activity
     *
     * @return @link{BaseFragmentActivity} instance if created or null
     */
    private BaseFragmentActivity getSingleActivity() {
        // Returns null when the activity has no name, the name was never registered, or the
        // registered activity has already been garbage collected.
        BaseFragmentActivity ret = null;
        if (null != mActivityName) {
            WeakReference<BaseFragmentActivity> ref = sInstanceMap.get(mActivityName);
            if (ref != null) {
                ret = ref.get();
            }
        }

        return ret;
    }

    protected Fragment loadFragment(Class<? extends Fragment> clazz) {
        return loadFragment(android.R.id.custom, clazz);
    }

    protected Fragment loadFragment(int containerId, Class<? extends Fragment> clazz) {
        return loadFragment(containerId, getDefaultFragmentTag(), clazz);
    }

    /**
     * Reuses a fragment already held by the fragment manager under the tag, otherwise creates one
     * through the class's no-argument constructor, then replaces the container content and adds
     * the transaction to the back stack; an existing default fragment slides the current one out
     * to the right, a newly created default fragment gets no animation, and any other tag slides
     * in from the right.
     */
    protected Fragment loadFragment(int containerId, String tag, Class<? extends Fragment> clazz) {
        // Recorded before the transaction so that onSaveInstanceState saves the tag being shown.
        mCurrent = tag;
        boolean created = false;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (null == fragment) {
            created = true;
            try {
                fragment = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException ee) {
                ee.printStackTrace();
            }
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (tag.equals(getDefaultFragmentTag())) {
            if (!created) {
                ft.setCustomAnimations(R.anim.app_slide_hold, R.anim.app_slide_right_out);
            }
        } else {
            ft.setCustomAnimations(R.anim.app_slide_right_in, R.anim.app_slide_hold);
        }

        ft.replace(containerId, fragment, tag);
        ft.addToBackStack(null);
        // Allowing state loss lets this run after onSaveInstanceState without an exception, but
        // the change may then not survive a recreation.
        ft.commitAllowingStateLoss();

        return fragment;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(SELECT_TAB, mCurrent);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this activity as the top one and the app as in the foreground each time it comes
        // to the front.
        GlobalStateMgr.setCurrentTopActivity(this);
        GlobalStateMgr.setCurrentTopActivityName(mActivityName);
        GlobalStateMgr.setIsForeGround(true);
        StatsReportHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the top activity is cleared here; the name set in onResume stays as it is.
        GlobalStateMgr.setCurrentTopActivity(null);
        StatsReportHelper.onPause(this);
    }

    @Override
    protected void onStop() {
        // Going from A to B, A pauses and clears the top, then B resumes and sets itself, so when
        // A stops the top is not null and the app stays in the foreground; pressing Home leaves it
        // null and the flag becomes false.
        if (GlobalStateMgr.getCurrentTopActivity() == null) {
            GlobalStateMgr.setIsForeGround(false);
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (DEBUG) Log.d(TAG, "==== onDestroy: " + getClass().getSimpleName());

        // Subscriptions and running tasks are disposed before the listener and before super, so no
        // callback reaches this activity after teardown.
        unsubscribeEvent();
        cancelTask();

        if (null != mDestroyListener) {
            mDestroyListener.onDestroy();
        }

        super.onDestroy();

        if (null != mActivityName) {
            BaseFragmentActivity instance = getSingleActivity();
            // The slot is freed only if it still holds this activity, because a newer instance
            // with the same name may already have replaced the entry in its own onCreate.
            if (instance == this) {
                // remove from the singleTop activity list
                synchronized (sInstanceMap) {
                    sInstanceMap.remove(mActivityName);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Comes after super.finish because overridePendingTransition applies to the transition
        // just requested.
        if (mHasAnimation) {
            overridePendingTransition(R.anim.app_slide_hold, R.anim.app_slide_right_out);
        }
    }

    /**
     * start activity with animation
     */
    public void startActivityWithAnim(Intent intent) {
        // The extra tells the started activity to play the reverse slide when it finishes.
        intent.putExtra("extra.has_anim", true);
        startActivity(intent);
        overridePendingTransition(R.anim.app_slide_right_in, R.anim.app_slide_hold);
    }

    @Override
    public void onBackPressed() {
        // Calls finish instead of the default back handling, so back-stack entries added by
        // loadFragment are not popped one by one and the whole activity closes with any exit
        // slide.
        this.finish();
    }

    public void overridePendingTransition(String animEnter, String animExit) {
        // Resolves animation names to ids in this app's package; getIdentifier returns 0 for an
        // unknown name, and an id of 0 means no animation on that side.
        final String packageName = this.getPackageName();
        overridePendingTransition(getResources().getIdentifier(animEnter, "anim", packageName),
                getResources().getIdentifier(animExit, "anim", packageName));
    }

    protected RXHelper getSubscribeHelper() {
        // Created on first use, so an activity that never subscribes or runs a task has none;
        // unsubscribeEvent and cancelTask check for null for this reason.
        if (mSubscribeHelper == null) {
            mSubscribeHelper = new RXHelper();
        }

        return mSubscribeHelper;
    }

    /**
     * subscribe to a specific event on activity
     * you need to unsubscribe before dismiss the activity
     */
    protected <E extends Event> Disposable subscribeEvent(Class<E> eventCls, Consumer<? super E> consumer) {
        // The consumer runs on the main thread unless the overload that takes a scheduler is used.
        return getSubscribeHelper().observeEvent(eventCls, consumer, AndroidSchedulers.mainThread());
    }

    protected <E extends Event> Disposable subscribeEvent(Class<E> eventCls, Consumer<? super E> consumer, Scheduler scheduler) {
        return getSubscribeHelper().observeEvent(eventCls, consumer, scheduler);
    }

    /**
     * you must unsubscribe before destroy activity
     */
    protected void unsubscribeEvent(Disposable disposable) {
        getSubscribeHelper().unsubscribeEvent(disposable);
    }

    /**
     * you must unsubscribe before destroy activity
     */
    private void unsubscribeEvent() {
        if (null != mSubscribeHelper) {
            mSubscribeHelper.unsubscribeEvent();
        }
    }

    /**
     * execute task off the UI thread, the onSubscribe will executed inside the UI thread <br />
     * Note: the onSuccess param may lead the memory leak <br />
     * if you no need the onError, you can set it to null
     * and the default failure handler will consume it
     *
     * @param onSubscribe onSuccess handler for receiving data
     * @param onError     onError operation
     */
    public <T> Disposable executeUITask(ObservableTask<T> task, Consumer<? super T> onSubscribe,
                                        Consumer<Throwable> onError) {
        // ObservableHelper.create turns the task into an Observable; a null onError is replaced by
        // defaultRetrofitErrorHandle, which dismisses the progress dialog and shows the failure.
        return getSubscribeHelper().executeUITask(ObservableHelper.create(task),
                onSubscribe, onError != null ? onError : this::defaultRetrofitErrorHandle);
    }

    public <T> Disposable executeUITask(Observable<T> observable, Consumer<? super T> onSubscribe,
                                        Consumer<Throwable> onError) {
        return getSubscribeHelper().executeUITask(observable,
                onSubscribe, onError != null ? onError : this::defaultRetrofitErrorHandle);
    }

    /**
     * Uses the same fallback for a null onError as executeUITask, but hands the observable to
     * RXHelper.executeBkgTask.
     */
    public <T> Disposable executeBkgTask(Observable<T> observable, Consumer<? super T> onSubscribe,
                                         Consumer<Throwable> onError) {
        return getSubscribeHelper().executeBkgTask(observable,
                onSubscribe, onError != null ? onError : this::defaultRetrofitErrorHandle);
    }

    /**
     * execute retrofit observable,
     * you should watch out the final subscribe can't be null if no error exists
     * otherwise RxJava will receive no subscriber
     */
    public <T> Disposable sendRequest(Observable<TResponse<T>> observable, Consumer<? super T> onSuccess,
                                      Consumer<Throwable> onError) {

        // The success consumer takes T rather than TResponse<T>, so RXHelper.execute unwraps the
        // response before calling it; the default success handler only dismisses the progress
        // dialog, so sendRequest(observable) fits requests whose result is not needed.
        return getSubscribeHelper().execute(observable, onSuccess != null ? onSuccess : this::defaultRetrofitSuccessHandle,
                onError != null ? onError : this::defaultRetrofitErrorHandle);
    }

    public <T> Disposable sendRequest(Observable<TResponse<T>> observable, Consumer<? super T> onSubscribe) {
        return sendRequest(observable, onSubscribe, null);
    }

    public <T> Disposable sendRequest(Observable<TResponse<T>> observable) {
        return sendRequest(observable, null, null);
    }

    /**
     * default success handler if no subscriber is provided
     */
    private <T> void defaultRetrofitSuccessHandle(T t) {
        dismissProgress();
    }

    /**
     * default error handler, if you need custom handle should override it
     */
    public void defaultRetrofitErrorHandle(Throwable throwable) {
        // Public so that subclasses can override it; every call that passes a null onError ends up
        // here.
        dismissProgress();
        ActivityUIHelper.showFailure(throwable, this);
    }

    /*============ below code handle task and UI ===============*/
    public void showWaitingProgress() {
        showProgress(getText(R.string.common_waiting));
    }

    public void showWaitingProgress(DialogInterface.OnCancelListener listener) {
        showProgress(getText(R.string.common_waiting), listener);
    }

    public void showProgress(CharSequence message) {
        // The UI helper is created lazily and shared by both showProgress overloads and by
        // dismissProgress.
        if (mActivityHelper == null) {
            mActivityHelper = new ActivityUIHelper(this);
        }
        // This overload is always cancelable, and cancelling the dialog disposes every task run
        // through the RXHelper, not only the one that showed the dialog.
        mActivityHelper.showProgress(message, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelTask();
            }
        });
    }

    public void showProgress(CharSequence message, DialogInterface.OnCancelListener listener) {
        if (mActivityHelper == null) {
            mActivityHelper = new ActivityUIHelper(this);
        }
        // The cancelable flag is true only when a listener is given, and no task is cancelled
        // here; the listener decides what cancelling does.
        mActivityHelper.showProgress(message, listener != null, listener);
    }

    public void dismissProgress() {
        if (mActivityHelper != null) {
            mActivityHelper.dismissProgress();
        }
    }

    protected void cancelTask() {
        if (null != mSubscribeHelper) {
            // Disposes running tasks only; event subscriptions are released separately by
            // unsubscribeEvent.
            mSubscribeHelper.unsubscribeTask();
        }
    }

    public void setOnActivityDestroyListener(OnActivityDestroyListener listener) {
        mDestroyListener = listener;
    }

    @Override
    public void launchActivityForResult(final Intent intent, final int requestCode) {
        // Only a positive request code asks for a result; 0 or a negative code such as -1 starts
        // the activity plainly.
        if (requestCode > 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    protected String getDefaultFragmentTag() {
        return DEFAULT_FRAGMENT_TAG;
    }

    /**
     * 是否隐藏键盘 默认为点击editText区域外隐藏 如果不隐藏 则false
     */
    public boolean isHideKeyboard = true;

    public void setHideKeyboard(boolean isFalse) {
        isHideKeyboard = isFalse;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checked only on ACTION_DOWN, and the event is always passed on, so the touch still
        // reaches its target after the keyboard is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event) && isHideKeyboard) {
                IMEUtils.hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * True only when the focused view is an EditText and the touch falls outside its window
     * rectangle, with strict comparisons so an edge counts as outside; for an EditText at left
     * 100, top 200, 300 wide and 50 high, a touch at (150, 220) keeps the keyboard and one at (50,
     * 220) hides it.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // 保留点击EditText的事件
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
