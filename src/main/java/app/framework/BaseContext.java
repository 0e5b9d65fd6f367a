package app.framework;

/**
 * 可以带回调启动界面的 Activity，与 {@link app.base.BaseActivity} 相同
 */
public abstract class BaseContext extends app.base.BaseActivity {
}
