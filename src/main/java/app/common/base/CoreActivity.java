package app.common.base;

/** Activity 基类，同 {@link app.base.BaseActivity} */
public abstract class CoreActivity extends app.base.BaseActivity {
}
