/*
 * Base screen that, in onCreate, sets the subclass layout, binds its annotated views, hands the
 * subclass the AppComponent from AppModule for injection, then runs initDatas and configViews in
 * that order; onDestroy releases the view bindings.
 */
package com.evrinix.ccser.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.AppModule;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 界面基类：设置布局、绑定控件、注入 Presenter，再依次 initDatas、configViews。
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Binding must come after setContentView so the views already exist; the Unbinder is kept
        // so onDestroy can release the bindings.
        mUnbinder = ButterKnife.bind(this);
        // Injection runs before initDatas so subclasses can use injected members there.
        setupActivityComponent(AppModule.get(this));
        initDatas();
        configViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check avoids a crash if binding never happened.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public abstract int getLayoutId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void initDatas();

    /** 控件初始化、事件 */
    public abstract void configViews();

    /**
     * These show/hide helpers skip null entries and accept any number of views, including none.
     */
    protected void gone(final View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    protected void invisible(final View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void visible(final View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
