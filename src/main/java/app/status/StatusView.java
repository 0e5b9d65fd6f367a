package app.status;

/** 状态布局，同 {@link app.common.demo.action.StatusAction} */
public interface StatusView extends app.common.demo.action.StatusAction {
}
