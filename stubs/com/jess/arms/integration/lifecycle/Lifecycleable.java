// Stand-in for MVPArms (com.jess.arms.integration.lifecycle.Lifecycleable): a view that emits its lifecycle events.
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
