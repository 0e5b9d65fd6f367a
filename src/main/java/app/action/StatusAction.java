package app.action;

/** 状态布局，同 {@link app.common.demo.action.StatusAction} */
public interface StatusAction extends app.common.demo.action.StatusAction {
}
