package app.core;

/** 配置项的键，即 {@link AppConfig} 中的常量 */
public final class AppConstants extends AppConfig {

    /** 本地设置的存储名 */
    public static final String PREFERENCE_KEY = "UserPreferences";
}
