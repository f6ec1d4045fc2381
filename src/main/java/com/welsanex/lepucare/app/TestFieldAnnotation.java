/*
 * Marks fields with a version number, fieldVer, which defaults to 20 and stays readable through
 * reflection at runtime.
 */
package com.welsanex.lepucare.app;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 字段注解
 *
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TestFieldAnnotation {
    int fieldVer() default 20;
}
