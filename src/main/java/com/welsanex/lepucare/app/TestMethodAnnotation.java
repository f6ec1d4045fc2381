/*
 * Runtime-visible method annotation with three integers, id, methodVer and nnn, which default to
 * 1, 10 and 2 when a use site leaves them out.
 */
package com.welsanex.lepucare.app;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 方法注解
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)  // 运行时
@Target({ ElementType.METHOD})  // 作用到方法上
public @interface TestMethodAnnotation {
    int id() default 1;
    int methodVer() default 10;
    int nnn() default 2;
}
