/*
 * Supplies WebPresenter objects that need no dependencies. create() always returns the one shared
 * factory, while get() and newInstance() build a new presenter on each call.
 */
package com.welsanex.lepucare.mvp.presenter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private static final WebPresenter_Factory INSTANCE = new WebPresenter_Factory();

  @Override
  public WebPresenter get() {
    return new WebPresenter();
  }

  public static WebPresenter_Factory create() {
    return INSTANCE;
  }

  public static WebPresenter newInstance() {
    return new WebPresenter();
  }
}
