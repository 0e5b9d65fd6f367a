/*
 * onCreate fixes the order of work: global setup (only while AppContext has no context), then
 * super.onCreate, checkLauncherTask, the layout, the status bar, initView and initData, so
 * subclass hooks run with views in place. mCallbacks holds a result callback from
 * startActivityForResult(Intent, callback) until onActivityResult takes it out. The waiting dialog
 * is counted by mDialogCount, so overlapping requests, each calling onHttpStart and onHttpEnd,
 * share one dialog. mHandler posts work to the main looper, and onDestroy empties it.
 */
package app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.demo.http.model.CustomIntercept;
import com.hjq.http.EasyConfig;

import java.io.Serializable;
import java.util.Random;

import app.action.BaseView;
import app.config.AppConfig;
import app.http.callback.HttpLifecycle;
import app.network.AppContext;
import okhttp3.OkHttpClient;

/**
 * Activity 基类：加载 getLayoutId() 的布局，依次调用 initView()、initData()；
 * 提供点击、Intent 参数、吐司、等待对话框、带回调的 startActivityForResult，并作为网络请求的监听者。
 * 本程序没有自己的 Application，第一次创建界面时在这里初始化（AppContext、请求客户端）。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, BaseView, HttpLifecycle {

    /**
     * Handler on the main looper behind post and postDelayed; onDestroy removes everything still
     * queued, so delayed tasks do not run after the activity is gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending result callbacks keyed by request code; each entry lives from
     * startActivityForResult(Intent, callback) until the matching onActivityResult removes it.
     */
    private final SparseArray<OnActivityCallback> mCallbacks = new SparseArray<>();
    /**
     * Created on the first showDialog and reused after that.
     */
    private ProgressDialog mDialog;
    /**
     * showDialog calls not yet matched by dismissDialog; two overlapping requests take it
     * 0→1→2→1→0, and only the last step closes the dialog.
     */
    private int mDialogCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This setup runs before super.onCreate and before any subclass hook, so initView and
        // initData can already send requests through the configured client with CustomIntercept.
        if (AppContext.getContext() == null) {
            AppContext.init(this, getApplication(), AppConfig.isDebug());
            EasyConfig.getInstance().setClient(new OkHttpClient.Builder().addInterceptor(new CustomIntercept()).build());
        }
        super.onCreate(savedInstanceState);
        checkLauncherTask();
        // A layout id of 0 or less skips setContentView, so a subclass returning 0 gets no layout
        // from here.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // Goes through getStatusBarConfig, so a subclass can turn this off or supply its own
        // ImmersionBar setup.
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
        // initView runs before initData, so data loading can use views that are already bound.
        initView();
        initData();
    }

    /**
     * 与主程序共用的布局（如 fragment_warn_clues_head、item_help）写的是主程序的控件 com.evrinix.component.views.X，
     * 本程序读的是同名的自有控件 com.hjq.demo.widget.X：本程序的界面里换成自有的。
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // The prefix is 28 characters long, so substring(28) keeps only the simple class name:
        // com.evrinix.component.views.TitleBar becomes com.hjq.demo.widget.TitleBar.
        if (name.startsWith("com.evrinix.component.views.")) {
            try {
                // The replacement class must have a public (Context, AttributeSet) constructor,
                // the same one layout inflation uses.
                return (View) Class.forName("com.hjq.demo.widget." + name.substring(28))
                        .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                // 没有同名的自有控件：用布局写的
            }
        }
        return super.onCreateView(parent, name, context, attrs);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /** 在加载布局前调用 */
    public void checkLauncherTask() {
    }

    /**
     * Defaults to true, so every subclass gets ImmersionBar set up unless it overrides this.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    public ImmersionBar getStatusBarConfig() {
        return statusBarConfig();
    }

    /**
     * Each call returns a new ImmersionBar builder bound to this activity; onCreate calls init()
     * on it.
     */
    public ImmersionBar statusBarConfig() {
        return ImmersionBar.with(this);
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public boolean post(Runnable r) {
        return mHandler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    /**
     * Each id must exist in the layout, otherwise findViewById returns null and this call throws.
     */
    public void setOnClickListener(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Empty by default; subclasses override it to handle views registered through
     * setOnClickListener.
     */
    @Override
    public void onClick(View view) {
    }

    /** 标题栏左边被点击 */
    public void onLeftClick(View view) {
        onBackPressed();
    }

    /**
     * Reads a String extra from the launching Intent and returns null when it is absent; this is
     * the same as getStringExtra.
     */
    public String getString(String name) {
        return getIntent().getStringExtra(name);
    }

    public String getStringExtra(String name) {
        return getIntent().getStringExtra(name);
    }

    /**
     * A missing extra reads as false.
     */
    public boolean getBoolean(String name) {
        return getIntent().getBooleanExtra(name, false);
    }

    public Serializable getSerializable(String name) {
        return getIntent().getSerializableExtra(name);
    }

    /**
     * The return type is inferred at the call site, so a value of the wrong type fails with
     * ClassCastException where it is assigned, not in this method.
     */
    public <P extends Parcelable> P getIntentExtra(String name) {
        return getIntent().getParcelableExtra(name);
    }

    public <P extends Parcelable> P getParam(String name) {
        return getIntentExtra(name);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        int requestCode;
        // nextInt(0xFFFF) gives 0..65534, which keeps the code inside the 16 bits FragmentActivity
        // accepts; the loop retries while a code is taken, so two pending launches never share a
        // callback.
        do {
            requestCode = new Random().nextInt(0xFFFF);
        } while (mCallbacks.get(requestCode) != null);
        mCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Codes issued by other overloads fall through to the default handling; an issued code is
        // removed before its callback runs, so each callback fires at most once.
        OnActivityCallback callback = mCallbacks.get(requestCode);
        if (callback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        mCallbacks.remove(requestCode);
        callback.onActivityResult(resultCode, data);
    }

    public interface OnActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    public void hideKeyboard(View view) {
        // A null view is ignored; the window token of any attached view is enough to close the
        // keyboard.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toast(int id) {
        // getText keeps any styling in the resource text.
        toast(getText(id));
    }

    public void showToast(CharSequence text) {
        toast(text);
    }

    @Override
    public void showToast(int id) {
        toast(id);
    }

    public void showError(Throwable throwable, Context context) {
        toast(throwable.getMessage());
    }

    /** 显示等待对话框，与 dismissDialog 成对调用 */
    public void showDialog() {
        // Once the activity is finishing, the call returns without changing the count.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mDialogCount++;
        if (mDialog == null) {
            // With setCancelable(false), Back cannot close the dialog; only dismissDialog and
            // onDestroy close it.
            mDialog = new ProgressDialog(this);
            mDialog.setMessage("加载中…");
            mDialog.setCancelable(false);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        // The count stops at 0, so an extra dismissDialog leaves it at 0.
        if (mDialogCount > 0) {
            mDialogCount--;
        }
        // The dialog stays open while other requests are still counted, and nothing is closed once
        // the activity is finishing; onDestroy handles that case.
        if (mDialogCount == 0 && mDialog != null && mDialog.isShowing() && !isFinishing()) {
            mDialog.dismiss();
        }
    }

    /** 请求开始 */
    @Override
    public void onHttpStart() {
        // Each request start raises the dialog count, and onHttpEnd lowers it again.
        showDialog();
    }

    /** 请求成功 */
    @Override
    public void onSucceed(Object result) {
    }

    /** 请求失败 */
    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    /** 请求结束 */
    @Override
    public void onHttpEnd() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog whatever mDialogCount says, so it does not outlive its window; the
        // null token removes every pending callback and message.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
