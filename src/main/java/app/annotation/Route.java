package app.annotation;

/** 标记：界面的启动入口（仅作标记） */
public @interface Route {
}
