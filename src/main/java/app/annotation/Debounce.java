package app.annotation;

/** 标记：防止重复点击（没有切面处理，仅作标记） */
public @interface Debounce {
}
