/*
 * Builds the service singletons on top of HttpModule's Retrofit. RequestService is created from
 * that Retrofit and wrapped in a ServiceManager. W20SettingRemoteDataSource injects that
 * ServiceManager together with the TransferManager, which uploads through a COS service for
 * ap-shanghai using the default TransferConfig.
 */
package com.welsanex.lepucare.mvvm.di;

import com.blankj.utilcode.util.Utils;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager;
import com.welsanex.lepucare.mvvm.http.RequestService;
import com.welsanex.lepucare.mvvm.util.CosServiceFactory;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import retrofit2.Retrofit;

/**
 * Services of the Hilt (MVVM) half: the Retrofit RequestService, the ServiceManager that wraps it and the COS
 * TransferManager for file uploads.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class ServicesModule {
    public static final ServicesModule instance = new ServicesModule();

    @Provides
    @Singleton
    public RequestService provideRequestService(Retrofit retrofit) {
        // Retrofit builds the implementation from the interface's annotations; @Singleton keeps it
        // to one instance.
        return retrofit.create(RequestService.class);
    }

    @Provides
    @Singleton
    public ServiceManager provideServiceManager(RequestService requestService) {
        return new ServiceManager(requestService);
    }

    /**
     * Same region and credentials as the app's other COS uploads.
     */
    @Provides
    @Singleton
    public TransferManager provideTransferManager() {
        return new TransferManager(
                CosServiceFactory.Companion.getService(Utils.getApp(), "ap-shanghai", "YOUR_SECRET_ID", "YOUR_SECRET_KEY", false),
                new TransferConfig.Builder().build());
    }
}
