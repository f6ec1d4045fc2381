package com.welsanex.lepucare.wxapi.di.module;

import dagger.Module;

// 不提供额外绑定，View 由 Component.Builder 绑定
@Module
public abstract class WXEntryModule {

}
