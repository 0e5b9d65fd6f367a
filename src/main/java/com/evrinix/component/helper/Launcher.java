/*
 * Marks a fragment class at runtime with the activity that hosts it, plus a default title and
 * activity name that Jumper reads.
 */
package com.evrinix.component.helper;

import com.evrinix.component.base.BaseFragmentActivity;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Launcher {
    Class<? extends BaseFragmentActivity> value();

    String title() default "";

    String activityName() default "";
}
