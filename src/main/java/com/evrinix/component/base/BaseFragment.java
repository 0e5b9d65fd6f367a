/*
 * Base fragment that inflates a layout chosen by subclasses, reports page start and end to stats
 * under a derived tag, and runs RxJava tasks, requests and event subscriptions through an RXHelper
 * created on first use, with default handlers that dismiss progress. Tasks and event subscriptions
 * end in onDestroyView, while the progress helper is released in onDestroy. Unless the static
 * isShowLive flag is set, video players are released at both points. Title-bar, background-image
 * and keyboard calls reach the host activity only when it is one of the expected types; otherwise
 * they return null or do nothing.
 */
package com.evrinix.component.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.evrinix.baselib.event.Event;
import com.evrinix.baselib.network.TResponse;
import com.evrinix.baselib.rx.ObservableHelper;
import com.evrinix.baselib.rx.ObservableTask;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.baselib.utils.LibLogger;
import com.evrinix.component.R;
import com.evrinix.component.bean.RXHelper;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.praiseview.PraiseDialog;
import com.evrinix.component.views.AppTitleBar;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BaseFragment extends Fragment implements ActivityRouter, OnBackStackListener {

    private final static boolean DEBUG = LibConfigs.isDebugLog();
    private static final String TAG = "BaseFragment";

    /**
     * Set in onCreateView, or in onViewCreated when a subclass overrides onCreateView without
     * calling super. findViewById and getRootView read it.
     */
    private View mRootView;
    private ActivityUIHelper mActivityHelper;
    /**
     * The field is static, so one value applies to every fragment. While it is true, no fragment
     * releases video players when its view or the fragment itself is destroyed.
     */
    public static boolean isShowLive = false;

    private RXHelper mSubscribeHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutResourceId(), container, false);
        return mRootView;
    }

    /**
     * 获取视图资源
     *
     * @return
     */
    protected int getLayoutResourceId() {
        return R.layout.fragment_empty;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mRootView == null) {
            mRootView = view;
        }
    }

    public <T extends View> T findViewById(int id) {
        if (mRootView == null) {
            // This throws only when neither onCreateView nor onViewCreated of this class has run.
            // That happens when a subclass replaces onCreateView and also skips
            // super.onViewCreated.
            throw new NullPointerException("you should not delete super.onViewCreated(view, savedInstanceState)" +
                    " when you overwrite method onViewCreated");
        }
        return mRootView.findViewById(id);
    }

    public View getRootView() {
        return mRootView;
    }

    protected void finishWithAnim(int enterAnim, int exitAnim){
        // The fragment must be attached, because getActivity is used without a null check. The
        // transition override comes after finish so that it applies to this close.
        Activity activity = getActivity();
        activity.finish();
        activity.overridePendingTransition(enterAnim,exitAnim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end both take their tag from getStatsTag, so the stats can pair
        // them.
        String tag = getStatsTag();
        StatsReportHelper.onPageStart(tag);
    }

    @Override
    public void onPause() {
        super.onPause();
        String tag = getStatsTag();
        StatsReportHelper.onPageEnd(tag);
        StatsReportHelper.onPause(getContext());
    }

    @Override
    public void onDestroyView() {
        // Tasks and subscriptions end together with the view, which a fragment can outlive, for
        // example while it sits on the back stack. After this point their callbacks no longer run
        // against destroyed views.
        cancelTask();
        unsubscribeEvent();
        super.onDestroyView();
        if (!isShowLive) {
            GSYVideoADManager.releaseAllVideos();
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onDestroy() {
        if (DEBUG) {
            LibLogger.d(TAG, "==== onDestroy: " + getClass().getSimpleName());
        }
        // The progress helper lives until the fragment itself is destroyed, because it is built on
        // the host activity rather than on the view.
        if (mActivityHelper != null) {
            mActivityHelper.finish();
            mActivityHelper = null;
        }
        if (!isShowLive) {
            GSYVideoADManager.releaseAllVideos();
            GSYVideoManager.releaseAllVideos();
        }
        super.onDestroy();
    }

    public void showWaitingProgress() {
        showProgress(getText(R.string.common_waiting));
    }

    public void showWaitingProgress(DialogInterface.OnCancelListener listener) {
        showProgress(getText(R.string.common_waiting), listener);
    }

    protected void showProgress(CharSequence message) {
        if (mActivityHelper == null) {
            // Built from getActivity, so showing progress needs the fragment to be attached.
            mActivityHelper = new ActivityUIHelper(getActivity());
        }
        // Cancelling the dialog cancels every running task of this fragment.
        mActivityHelper.showProgress(message, true, dialog -> cancelTask());
    }

    private void showProgress(CharSequence message, DialogInterface.OnCancelListener listener) {
        if (mActivityHelper == null) {
            mActivityHelper = new ActivityUIHelper(getActivity());
        }
        mActivityHelper.showProgress(message, listener != null, listener);
    }

    public void showPraiseDialog(Context context){
        PraiseDialog praiseDialog = new PraiseDialog(context);
        praiseDialog.show();

      // Emits 0 at once and 1 about a second later, and the dialog is dismissed on tick 1. The
      // subscription also ends with the view through cancelTask.
      executeUITask(Observable.interval(0, 1, TimeUnit.SECONDS), aLong -> {
          if(aLong==1){
              praiseDialog.dismiss();
          }
        }, null);
    }

    public void dismissProgress() {
        if (mActivityHelper != null) {
            mActivityHelper.dismissProgress();
        }
    }

    private void cancelTask() {
        if (mSubscribeHelper != null) {
            mSubscribeHelper.unsubscribeTask();
        }
    }

    private RXHelper getSubscribeHelper() {
        if (mSubscribeHelper == null) {
            mSubscribeHelper = new RXHelper();
        }
        return mSubscribeHelper;
    }

    /**
     * 执行任务
     *
     * @param task          任务
     * @param consumer      接受者
     * @param errorConsumer 错误处理者
     */
    public <T> Disposable executeUITask(ObservableTask<T> task,
                                        Consumer<? super T> consumer,
                                        Consumer<Throwable> errorConsumer) {
        // A null errorConsumer falls back to defaultRetrofitErrorHandle, which dismisses progress
        // and reports the failure through the host activity.
        return getSubscribeHelper().executeUITask(ObservableHelper.create(task), consumer,
                errorConsumer == null ? this::defaultRetrofitErrorHandle : errorConsumer);
    }

    public <T> Disposable executeUITask(Observable<T> observable,
                                        Consumer<? super T> consumer,
                                        Consumer<Throwable> errorConsumer) {
        return getSubscribeHelper().executeUITask(observable, consumer,
                errorConsumer == null ? this::defaultRetrofitErrorHandle : errorConsumer);
    }

    public <T> Disposable executeBkgTask(Observable<T> observable, Consumer<? super T> consumer, Consumer<Throwable> errorConsumer) {
        return getSubscribeHelper()
                .executeBkgTask(observable, consumer,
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
     * 发送网络请求
     *
     * @param <T>
     * @param observable
     * @param subscriber
     * @param errorConsumer
     * @return
     */
    public <T> Disposable sendRequest(Observable<TResponse<T>> observable, Consumer<? super T> subscriber, Consumer<Throwable> errorConsumer) {
        // A null subscriber only dismisses progress on success. A null errorConsumer uses the
        // default error handler.
        return getSubscribeHelper()
                .execute(observable,
                        subscriber == null ? t -> defaultRetrofitSuccessHandle(t) : subscriber,
                        errorConsumer == null ? this::defaultRetrofitErrorHandle : errorConsumer);
    }

    /**
     * 订阅事件
     *
     * @param eventClazz
     * @param consumer   事件处理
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
     * Public, so callers can pass it explicitly as an error consumer. The failure is shown against
     * the host activity returned by getActivity.
     */
    public void defaultRetrofitErrorHandle(Throwable throwable) {
        dismissProgress();
        ActivityUIHelper.showFailure(throwable, getActivity());
    }

    public AppTitleBar getTitleBar() {
        // The host's title bar is returned only when the fragment sits in a
        // TitleBarFragmentActivity. Callers must handle null.
        if (getActivity() instanceof TitleBarFragmentActivity) {

            return ((TitleBarFragmentActivity) getActivity()).getTitleBar();
        } else {

            return null;
        }
    }

    protected ImageView getIvBackGround() {
        if (getActivity() instanceof SingleTopActivity) {

            return ((SingleTopActivity) getActivity()).getIvBackGround();
        }

        return null;
    }

    protected void setHideKeyboard(boolean hideKeyboard) {
        Activity activity = getActivity();
        // Hosts of any other type ignore the call.
        if (activity instanceof TitleBarFragmentActivity) {
            ((TitleBarFragmentActivity) activity).setHideKeyboard(hideKeyboard);
        } else if (activity instanceof CommonFragmentActivity) {
            ((CommonFragmentActivity) activity).setHideKeyboard(hideKeyboard);
        }
    }

    private void unsubscribeEvent() {
        if (mSubscribeHelper != null) {
            mSubscribeHelper.unsubscribeEvent();
        }
    }

    /**
     * get fragment title for stats,
     * when it returns null then try to get stats title from {@link TitleBarFragmentActivity}
     * then return class simple name if it's not set.
     */
    private String getStatsTag() {
        // getStatsTitle always returns null, so the fallback always applies. If the host title bar
        // has non-empty text, such as "Settings", that text is the tag; otherwise the tag is the
        // runtime class name, such as MyFragment for a subclass.
        String title = getStatsTitle();
        if (TextUtils.isEmpty(title)) {
            if (getTitleBar() != null && !TextUtils.isEmpty(getTitleBar().getTitle())) {
                title = getTitleBar().getTitle().toString();
            } else {
                title = getClass().getSimpleName();
            }
        }
        return title;
    }

    private String getStatsTitle() {
        return null;
    }

    @Override
    public void launchActivityForResult(Intent intent, int requestCode) {
        if (requestCode > 0) {
            // This uses the fragment's own startActivityForResult, so the result comes back to
            // this fragment's onActivityResult. A requestCode of 0 or below starts without
            // expecting a result.
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    /**
     * 通知当前 tab 回退，true 表示已处理；默认不处理
     */
    protected boolean callBackStack() {
        return false;
    }

    @Override
    public boolean onBackStack() {
        // Unlike BaseActivity, the fragment never treats a full-screen video as handling the back
        // press. A subclass returns true when it consumes the press.
        return false;
    }

    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        // False reports the key as not consumed. Subclasses override it to handle keys.
        return false;
    }

}
