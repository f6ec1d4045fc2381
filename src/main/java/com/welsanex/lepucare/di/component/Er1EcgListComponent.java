/*
 * Declares the injector for Er1EcgListActivity and its Builder, which needs the list view and the
 * AppComponent before build().
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.Er1EcgListContract;
import com.welsanex.lepucare.mvp.ui.activity.Er1EcgListActivity;

public interface Er1EcgListComponent {
  void injectActivity(Er1EcgListActivity activity);

  interface Builder {
    Builder view(Er1EcgListContract.View view);

    Builder appComponent(AppComponent appComponent);

    Er1EcgListComponent build();
  }
}
