/*
 * Declares the activity-scoped component that injects WXEntryActivity, taking the view as a bound
 * instance and all other dependencies from AppComponent.
 */
package com.welsanex.lepucare.wxapi.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welsanex.lepucare.wxapi.WXEntryActivity;
import com.welsanex.lepucare.wxapi.di.module.WXEntryModule;
import com.welsanex.lepucare.wxapi.mvp.contract.WXEntryContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
    modules = WXEntryModule.class,
    dependencies = AppComponent.class
)
public interface WXEntryComponent {

  /**
   * Fills the activity's injected fields, so the builder must be complete first.
   */
  void inject(WXEntryActivity activity);


  /**
   * build() fails unless both view and appComponent were supplied.
   */
  @Component.Builder
  interface Builder {
    /**
     * 绑定 View
     *
     * @param view view
     * @return Builder
     */
    @BindsInstance
    Builder view(WXEntryContract.View view);


    /**
     * 设置 AppComponent
     *
     * @param appComponent appComponent
     * @return Builder
     */
    Builder appComponent(AppComponent appComponent);

    /**
     * build 组件
     *
     * @return  WXEntryComponent
     */
    WXEntryComponent build();
  }
}
