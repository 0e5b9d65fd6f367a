/*
 * Base fragment that inflates the subclass layout in onCreateView, then in onViewCreated binds
 * views, injects from the AppComponent, attaches the presenter, loads data and configures views,
 * in that order; onDestroyView releases the bindings so a later view can be bound again.
 */
package com.evrinix.ccser.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.AppModule;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定控件、注入 Presenter，再依次 attachView、initDatas、configViews。
 */
public abstract class BaseFragment extends Fragment {

    protected View parentView;
    protected Context mContext;
    private Unbinder mUnbinder;

    public abstract int getLayoutResId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void attachView();

    public abstract void initDatas();

    public abstract void configViews();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with attachToRoot false lets the fragment manager add the returned view to the
        // container.
        parentView = inflater.inflate(getLayoutResId(), container, false);
        mContext = getActivity();
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding uses the view passed here, which is the view returned by onCreateView.
        mUnbinder = ButterKnife.bind(this, view);
        setupActivityComponent(AppModule.get(getActivity()));
        // attachView comes before initDatas so requests started there already have a view to
        // report to.
        attachView();
        initDatas();
        configViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public Context getApplicationContext() {
        // getActivity returns null while the fragment is detached, so calling this then throws
        // NullPointerException.
        return getActivity().getApplicationContext();
    }

    public FragmentActivity getSupportActivity() {
        return getActivity();
    }

    protected void gone(final View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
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
