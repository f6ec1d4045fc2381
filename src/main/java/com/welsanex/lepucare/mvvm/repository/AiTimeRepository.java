/*
 * ViewModel subclass with a private constructor and no state of its own; onCleared only defers to
 * the superclass.
 */
package com.welsanex.lepucare.mvvm.repository;

import androidx.lifecycle.ViewModel;

/**
 * 业务逻辑代码
 *
 */

public class AiTimeRepository extends ViewModel {

    private AiTimeRepository() {
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
