package app.common;

/** Activity 基类，同 {@link app.base.BaseActivity} */
public abstract class BaseActivity extends app.base.BaseActivity {
}
