/*
 * Activity-scoped module that exposes the scan view given to its constructor and binds ScanModel
 * as ScanContract.Model.
 */
package com.welsanex.lepucare.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.mvp.contract.ScanContract;
import com.welsanex.lepucare.mvp.model.ScanModel;
import dagger.Module;
import dagger.Provides;

@Module
public class ScanModule {
    private final ScanContract.View view;

    public ScanModule(ScanContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ScanContract.View bindView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ScanContract.Model bindModel(ScanModel model) {
        return model;
    }
}
