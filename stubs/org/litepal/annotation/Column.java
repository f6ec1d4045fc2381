// Stand-in for LitePal's org.litepal.annotation.Column (SQLite-backed LitePal stand-in).
package org.litepal.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean nullable() default true;

    boolean unique() default false;

    String defaultValue() default "";

    boolean ignore() default false;

    boolean index() default false;
}
