/*
 * Base activity that applies a shared theme and status-bar style, can keep one live instance per
 * name, tracks which activity is in front, and runs RxJava work and event subscriptions through an
 * RXHelper created on first use. A subclass that sets mActivityName before super.onCreate gets the
 * single-instance behaviour: the earlier instance registered under that name is finished and
 * replaced in the static map, and onDestroy removes the entry only while it still points to
 * itself. Tasks and requests given no handlers fall back to shared ones that dismiss the progress
 * dialog. onDestroy cancels tasks and events before it notifies the destroy listener.
 */
package com.evrinix.component.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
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
import com.evrinix.component.praiseview.PraiseDialog;
import com.evrinix.component.utils.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 基类
 */
public class BaseActivity extends AppCompatActivity implements ActivityRouter, OnBackStackListener {
    private final static boolean DEBUG = LibConfigs.isDebugLog();
    private static final String TAG = "BaseActivity";

    /**
     * Static registry shared by every subclass. Each name maps to a weak reference, so the map
     * does not keep an activity alive, and writes lock the map itself.
     */
    private static final WeakHashMap<String, WeakReference<BaseActivity>> sInstanceMap = new WeakHashMap();

    public static final String EXTRA_HAS_ANIM = "extra.has_anim";

    private RXHelper mSubscribeHelper;
    private ActivityUIHelper mActivityHelper;

    /**
     * Null by default, which turns the single-instance registry off. A subclass must assign it
     * before calling super.onCreate for the registry to take effect.
     */
    protected String mActivityName;

    private OnActivityDestroyListener mDestroyListener;
    private boolean mHasAnimation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in force when the window and views
        // are created.
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // If dark status-bar content cannot be applied, the bar is tinted 0x55000000 instead. That
        // is black at alpha 0x55, which is 85 of 255, about one third opaque.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        if (mActivityName != null) {
            // The older instance is finished first and then its map entry is overwritten. If a
            // second instance with the same name is opened, the first closes and this one becomes
            // the only registered entry for that name.
            BaseActivity activity = getSingleActivity();
            if (activity != null) {
                activity.finish();
            }
            synchronized (sInstanceMap) {
                sInstanceMap.put(mActivityName, new WeakReference<BaseActivity>(this));
            }
        }
        try {
            // The read sits inside try, so a bad extras bundle only prints a stack trace and
            // leaves the flag false.
            mHasAnimation = getIntent().getBooleanExtra(EXTRA_HAS_ANIM, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BaseActivity getSingleActivity() {
        BaseActivity instance = null;
        if (mActivityName != null) {
            WeakReference<BaseActivity> reference = sInstanceMap.get(mActivityName);
            if (reference != null) {
                instance = reference.get();
            }
        }
        return instance;
    }

    @Override
    protected void onDestroy() {
        if (DEBUG) {
            Log.d(TAG, "==== onDestroy: " + getClass().getSimpleName());
        }

        // Tasks are cancelled and event subscriptions disposed before the UI helper is finished
        // and super.onDestroy runs, so their callbacks stop before the views go away.
        cancelTask();

        unsubscribeEvent();

        if (mActivityHelper != null) {
            mActivityHelper.finish();
            mActivityHelper = null;
        }

        if (mDestroyListener != null) {
            mDestroyListener.onDestroy();
        }

        super.onDestroy();

        if (mActivityName != null) {
            BaseActivity activity = getSingleActivity();
            // The entry is removed only while it still refers to this activity. If a newer
            // instance with the same name has already registered in its onCreate, removing the
            // entry here would drop the newer one.
            if (activity == this) {
                synchronized (sInstanceMap) {
                    sInstanceMap.remove(mActivityName);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalStateMgr.setCurrentTopActivity(this);
        GlobalStateMgr.setCurrentTopActivityName(mActivityName);
        GlobalStateMgr.setIsForeGround(true);
        StatsReportHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The top activity is cleared here and checked again in onStop. When A opens B, A pauses,
        // then B resumes and sets itself as top, then A stops and finds a non-null top, so the
        // foreground flag stays true. The app is marked as in the background only when nothing
        // resumes before onStop.
        GlobalStateMgr.setCurrentTopActivity(null);
        StatsReportHelper.onPause(this);
    }

    @Override
    protected void onStop() {
        if (GlobalStateMgr.getCurrentTopActivity() == null) {
            GlobalStateMgr.setIsForeGround(false);
        }
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
        if (mHasAnimation) {
            overridePendingTransition(R.anim.app_slide_hold,
                    R.anim.app_slide_right_out);
        }
    }

    public void startActivityWithAnim(Intent intent) {
        // The extra tells the new activity to play the slide-out when it finishes. The transition
        // override must come after startActivity to apply to this launch.
        intent.putExtra(EXTRA_HAS_ANIM, true);
        startActivity(intent);
        overridePendingTransition(R.anim.app_slide_right_in,
                R.anim.app_slide_hold);
    }

    public void startActivityForResultWithAnim(Intent intent, int requestCode) {
        intent.putExtra(EXTRA_HAS_ANIM, true);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.app_slide_right_in,
                R.anim.app_slide_hold);
    }

    /**
     * Animation resources are looked up by name in this app's package. For an unknown name
     * getIdentifier returns 0, and an id of 0 means no animation for that side.
     */
    public void overridePendingTransition(String enterAnim, String exitAnim) {
        String packageName = getPackageName();
        Resources resources = getResources();
        int en = resources.getIdentifier(enterAnim, "anim", packageName);
        int ex = resources.getIdentifier(exitAnim, "anim", packageName);
        overridePendingTransition(en, ex);
    }

    public void showWaitingProgress() {
        showProgress(getText(R.string.common_waiting));
    }

    public void showWaitingProgress(DialogInterface.OnCancelListener listener) {
        showProgress(getText(R.string.common_waiting), listener);
    }

    public void showProgress(CharSequence message) {
        if (mActivityHelper == null) {
            mActivityHelper = new ActivityUIHelper(this);
        }
        // The dialog is shown as cancelable, and cancelling it calls cancelTask, which disposes
        // every running task of this activity.
        mActivityHelper.showProgress(message, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelTask();
            }
        });
    }

    public void showPraiseDialog(Context context){
        PraiseDialog praiseDialog = new PraiseDialog(context);
        praiseDialog.show();
        // interval emits 0 at once and 1 about a second later, and the dialog is dismissed on tick
        // 1. Because it runs through executeUITask, cancelTask and onDestroy dispose it.
        executeUITask(Observable.interval(0, 1, TimeUnit.SECONDS), aLong -> {
            if (aLong == 1) {
                praiseDialog.dismiss();
            }
        }, null);
    }

    public void showProgress(CharSequence message, DialogInterface.OnCancelListener listener) {
        if (mActivityHelper == null) {
            mActivityHelper = new ActivityUIHelper(this);
        }
        mActivityHelper.showProgress(message, listener != null, listener);
    }

    public void dismissProgress() {
        if (mActivityHelper != null) {
            mActivityHelper.dismissProgress();
        }
    }

    /**
     * This cancels tasks only. Event subscriptions survive a cancelled progress dialog and are
     * dropped only in onDestroy.
     */
    protected void cancelTask() {
        if (mSubscribeHelper != null) {
            mSubscribeHelper.unsubscribeTask();
        }
    }

    /**
     * The helper is created on first use. cancelTask and unsubscribeEvent check the field for null
     * instead of calling this method, so they never create a helper during teardown.
     */
    protected RXHelper getSubscribeHelper() {
        if (mSubscribeHelper == null) {
            mSubscribeHelper = new RXHelper();
        }
        return mSubscribeHelper;
    }

    /**
     * 执行任务
     *
     * @param task 任务
     * @param consumer 接受者
     * @param errorConsumer 错误处理者
     */
    public <T> Disposable executeUITask(ObservableTask<T> task, Consumer<? super T> consumer, Consumer<Throwable> errorConsumer) {
        // A null errorConsumer falls back to defaultRetrofitErrorHandle, which dismisses the
        // progress dialog and shows the failure.
        return getSubscribeHelper().executeUITask(ObservableHelper.create(task), consumer,
                errorConsumer == null ? this::defaultRetrofitErrorHandle : errorConsumer);
    }

    public <T> Disposable executeUITask(Observable<T> observable, Consumer<? super T> consumer, Consumer<Throwable> errorConsumer) {
        return getSubscribeHelper().executeUITask(observable, consumer,
                errorConsumer == null ? this::defaultRetrofitErrorHandle : errorConsumer);
    }

    public <T> Disposable executeBkgTask(Observable<T> observable, Consumer<? super T> consumer, Consumer<Throwable> errorConsumer) {
        return getSubscribeHelper().executeBkgTask(observable, consumer,
                errorConsumer == null ? this::defaultRetrofitErrorHandle : errorConsumer);
    }

    /**
     * 发送请求
     *
     * @param <T>
     * @param observable retrofit的转换请求
     */
    public <T> Disposable sendRequest(Observable<TResponse<T>> observable, Consumer<? super T> subscriber) {
        return sendRequest(observable, subscriber, null);
    }

    /**
     * 发送请求
     *
     * @param <T>
     * @param observable retrofit的转换请求
     */
    public <T> Disposable sendRequest(Observable<TResponse<T>> observable) {
        return sendRequest(observable, null, null);
    }

    /**
     * 发送请求
     *
     * @param <T>
     * @param observable retrofit的转换请求
     * @param errorConsumer 异常处理
     * @return
     */
    public <T> Disposable sendRequest(Observable<TResponse<T>> observable, Consumer<? super T> subscriber, Consumer<Throwable> errorConsumer) {
        // A null subscriber is replaced by a handler that only dismisses progress. A caller that
        // shows progress and then calls sendRequest(observable) therefore still has the dialog
        // closed on success.
        return getSubscribeHelper().execute(observable,
                subscriber == null ? t -> defaultRetrofitSuccessHandle(t) : subscriber,
                errorConsumer == null ? this::defaultRetrofitErrorHandle : errorConsumer);
    }

    /**
     * 订阅事件
     * @param eventClazz
     * @param consumer 事件处理
     * @param <E>
     */
    protected <E extends Event> Disposable subscribeEvent(Class<E> eventClazz, Consumer<? super E> consumer) {
        return getSubscribeHelper().observeEvent(eventClazz, consumer, AndroidSchedulers.mainThread());
    }

    protected <E extends Event> Disposable subscribeEvent(Class<E> eventClazz, Consumer<? super E> consumer, Scheduler scheduler) {
        return getSubscribeHelper().observeEvent(eventClazz, consumer, scheduler);
    }

    protected void unsubscribeEvent(Disposable disposable) {
        getSubscribeHelper().unsubscribeEvent(disposable);
    }

    private <T> void defaultRetrofitSuccessHandle(T t) {
        dismissProgress();
    }

    /**
     * The method is protected so that a subclass can change how failures are shown for every task
     * and request that was given no error consumer.
     */
    protected void defaultRetrofitErrorHandle(Throwable throwable) {
        dismissProgress();
        ActivityUIHelper.showFailure(throwable, this);
    }

    private void unsubscribeEvent() {
        if (mSubscribeHelper != null) {
            mSubscribeHelper.unsubscribeEvent();
        }
    }

    public void setOnActivityDestroyListener(OnActivityDestroyListener listener) {
        mDestroyListener = listener;
    }

    @Override
    public void launchActivityForResult(Intent intent, int requestCode) {
        // A requestCode of 0 or below starts the activity without expecting a result.
        if (requestCode > 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public boolean onBackStack() {
        // The back press counts as handled when the video player leaves full-window mode.
        // Otherwise this returns false.
        return GSYVideoManager.backFromWindowFull(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The callback runs from onDestroy after tasks and events are cancelled and before
     * super.onDestroy. Only one listener is held, and setting a new one replaces the old one.
     */
    public interface OnActivityDestroyListener {
        void onDestroy();
    }
}
