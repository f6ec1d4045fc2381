// Stand-in for Realm Java's io.realm.annotations.Index (in-memory Realm stand-in).
package io.realm.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {
}
