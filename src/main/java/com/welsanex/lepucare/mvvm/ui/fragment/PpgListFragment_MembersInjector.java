/*
 * Fills the gson field of a PpgListFragment: injectMembers builds a fresh Gson on every call and
 * passes it to injectGson, which assigns the field directly.
 */
package com.welsanex.lepucare.mvvm.ui.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PpgListFragment_MembersInjector implements MembersInjector<PpgListFragment> {
  @Override
  public void injectMembers(PpgListFragment instance) {
    injectGson(instance, new Gson());
  }

  // Static, so a caller can set the field without an injector instance; the given Gson is stored
  // as is, with no null check.
  @InjectedFieldSignature("com.welsanex.lepucare.mvvm.ui.fragment.PpgListFragment.gson")
  public static void injectGson(PpgListFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
