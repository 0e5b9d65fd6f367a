package app.common.demo.util;

/** 配置项的键，即 {@link app.core.AppConfig} 中的常量 */
public final class Constants extends app.core.AppConfig {
}
