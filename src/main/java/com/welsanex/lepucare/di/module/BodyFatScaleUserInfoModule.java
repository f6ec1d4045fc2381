package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.BodyFatScaleUserInfoContract;
import com.welsanex.lepucare.mvp.model.BodyFatScaleUserInfoModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the model implementation to the contract the presenter asks for.
 */
@Module
public abstract class BodyFatScaleUserInfoModule {
    @Binds
    abstract BodyFatScaleUserInfoContract.Model bindBodyFatScaleUserInfoModel(BodyFatScaleUserInfoModel model);
}
