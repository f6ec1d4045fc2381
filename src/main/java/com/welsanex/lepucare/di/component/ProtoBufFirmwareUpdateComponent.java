/*
 * Injects ProtoBufFirmwareUpdateActivity from ProtoBufFirmwareUpdateModule and AppComponent, with
 * the view bound through the builder.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.di.module.ProtoBufFirmwareUpdateModule;
import com.welsanex.lepucare.mvp.contract.ProtoBufFirmwareUpdateContract;
import com.welsanex.lepucare.mvp.ui.activity.ProtoBufFirmwareUpdateActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 *  ProtoBuf固件升级界面
 */
@ActivityScope
@Component(modules = ProtoBufFirmwareUpdateModule.class, dependencies = AppComponent.class)
public interface ProtoBufFirmwareUpdateComponent {
    void inject(ProtoBufFirmwareUpdateActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ProtoBufFirmwareUpdateContract.View view);

        Builder appComponent(AppComponent appComponent);

        ProtoBufFirmwareUpdateComponent build();
    }
}
