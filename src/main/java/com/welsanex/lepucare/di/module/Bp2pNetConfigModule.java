/*
 * Activity-scoped module for Bp2p network configuration; it exposes the view given to its
 * constructor and binds Bp2pNetConfigModel as the contract's Model.
 */
package com.welsanex.lepucare.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.mvp.contract.Bp2pNetConfigContract;
import com.welsanex.lepucare.mvp.model.Bp2pNetConfigModel;
import dagger.Module;
import dagger.Provides;

@Module
public class Bp2pNetConfigModule {
    /**
     * Stored once at construction and handed out unchanged each time the view is injected.
     */
    private final Bp2pNetConfigContract.View view;

    public Bp2pNetConfigModule(Bp2pNetConfigContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    Bp2pNetConfigContract.View provideBp2wNetConfigView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Bp2pNetConfigContract.Model provideBp2wNetConfigModel(Bp2pNetConfigModel model) {
        return model;
    }
}
