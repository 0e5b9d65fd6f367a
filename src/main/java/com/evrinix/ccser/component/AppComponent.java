package com.evrinix.ccser.component;

import android.content.Context;

import com.evrinix.ccser.api.Api;

/**
 * 应用级组件：各界面的 Dagger 组件依赖它取得 Context 与 Api（实现见 AppModule）。
 */
public interface AppComponent {

    Context getContext();

    Api getApi();
}
