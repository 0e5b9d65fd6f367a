package app.common.demo.base;

/** Activity 基类，同 {@link app.base.BaseActivity} */
public abstract class BaseActivity extends app.common.base.CoreActivity {
}
