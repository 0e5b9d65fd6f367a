/*
 * onCreate registers with EventPublisher and onDestroy unregisters, so onEvent can arrive during
 * the fragment's whole life, even while it has no view. onCreateView inflates getLayoutId into
 * mView, and findViewById and setOnClickListener read mView, so they work only after that.
 * onViewCreated then wires the optional right title button and runs initView followed by initData.
 * Status bar setup runs on each onResume when enabled, which is off by default.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import base.event.EventPublisher;
import base.event.MessageEvent;
import com.hjq.http.listener.OnHttpListener;

/**
 * Fragment 基类：加载 getLayoutId() 的布局，依次调用 initView()、initData()；
 * 接收 {@link EventPublisher} 发出的事件，并作为网络请求的监听者（失败时吐司提示）。
 */
public abstract class TitleBarFragment<A extends Activity> extends Fragment
        implements View.OnClickListener, EventPublisher.Subscriber, OnHttpListener<Object> {

    /**
     * Null until onCreateView runs, so findViewById called earlier throws.
     */
    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventPublisher.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 标题栏右边（布局里有时）点击交给 onRightClick
        View right = view.findViewById(com.evrinix.ccser.R.id.right_title_bar);
        if (right != null) {
            right.setOnClickListener(this::onRightClick);
        }
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            // Runs on every resume, not only once.
            ImmersionBar.with(this).init();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches the fragment after it is
        // destroyed.
        EventPublisher.unregister(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public boolean isStatusBarEnabled() {
        return false;
    }

    public <V extends View> V findViewById(int id) {
        // The generic return type lets callers assign without a cast; the cast happens at the call
        // site.
        return mView.findViewById(id);
    }

    public void setOnClickListener(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /** 标题栏右边被点击 */
    public void onRightClick(View view) {
    }

    @Override
    public void onEvent(MessageEvent event) {
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void toast(CharSequence text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        // getContext() is null once the fragment is detached, so a failure that arrives late shows
        // no toast.
        if (getContext() != null) {
            toast(e.getMessage());
        }
    }
}
