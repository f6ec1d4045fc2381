package com.welsanex.lepucare.mvvm.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Realm in the Hilt (MVVM) half. It provides no bindings: the data sources and screens open
 * their realms themselves (Constant.getRealm() for the DuoEK models, RealmManager for the O2
 * models), as the generated component (no RealmModule_Provide* factories) shows.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class RealmModule {
}
