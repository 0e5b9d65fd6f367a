package com.app.core.base;

/** Activity 基类，同 {@link app.base.BaseActivity} */
public abstract class BaseActivity extends app.common.demo.base.BaseActivity {
}
