package app.core;

/**
 * 会话中的提交令牌：emptyString 即 {@link ReportConstants#emptyString}，由请求拦截器作为 submitToken 发出
 */
public final class AppSession extends ReportConstants {
}
