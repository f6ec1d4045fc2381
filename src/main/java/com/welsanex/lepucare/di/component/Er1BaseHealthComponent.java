/*
 * Declares the injector for Er1BaseHealthFragment and its Builder, which takes the fragment's two
 * MVP views and the AppComponent; DaggerEr1BaseHealthComponent implements both.
 */
package com.welsanex.lepucare.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.ui.fragment.Er1BaseHealthFragment;

public interface Er1BaseHealthComponent {
  void injectFragment(Er1BaseHealthFragment fragment);

  interface Builder {
    Builder view(Er1BaseHealthContract.View view);

    Builder infoView(Er1InfoContract.View view);

    Builder appComponent(AppComponent appComponent);

    Er1BaseHealthComponent build();
  }
}
