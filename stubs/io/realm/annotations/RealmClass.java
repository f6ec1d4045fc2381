// Stand-in for Realm Java's io.realm.annotations.RealmClass (in-memory Realm stand-in).
package io.realm.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface RealmClass {
    String name() default "";
    boolean embedded() default false;
}
