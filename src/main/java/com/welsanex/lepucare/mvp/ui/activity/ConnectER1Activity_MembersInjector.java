/*
 * Fills the three injected fields of ConnectER1Activity from Dagger providers. injectMembers sets
 * the base-class presenter through BaseActivity_MembersInjector, then sets the two public
 * presenter fields through the static helpers. Each provider's get is called once per injection,
 * so the activity holds whatever each provider yields at that moment.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.ConnectER1ActivityPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class ConnectER1Activity_MembersInjector implements MembersInjector<ConnectER1Activity> {
    private final Provider<ConnectER1ActivityPresenter> mPresenterProvider;
    private final Provider<Er1InfoPresenter> er1InfoPresenterProvider;

    private final Provider<MainPresenter> mainPresenterProvider;

    /**
     * Providers are given in the order base presenter, Er1InfoPresenter, MainPresenter, and create
     * takes the same order.
     */
    public ConnectER1Activity_MembersInjector(Provider<ConnectER1ActivityPresenter> mPresenterProvider, Provider<Er1InfoPresenter> er1InfoPresenterProvider, Provider<MainPresenter> mainPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.er1InfoPresenterProvider = er1InfoPresenterProvider;
        this.mainPresenterProvider = mainPresenterProvider;
    }

    public static MembersInjector<ConnectER1Activity> create(Provider<ConnectER1ActivityPresenter> connectER1ActivityPresenterProvider, Provider<Er1InfoPresenter> er1InfoPresenterProvider, Provider<MainPresenter> mainPresenterProvider) {
        return new ConnectER1Activity_MembersInjector(connectER1ActivityPresenterProvider, er1InfoPresenterProvider, mainPresenterProvider);
    }

    @Override
    public void injectMembers(ConnectER1Activity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectEr1InfoPresenter(instance, er1InfoPresenterProvider.get());
        injectMainPresenter(instance, mainPresenterProvider.get());
    }

    /**
     * Assigns the field with no null check; whatever the provider returned is stored as-is.
     */
    public static void injectEr1InfoPresenter(ConnectER1Activity instance, Er1InfoPresenter er1InfoPresenter) {
        instance.er1InfoPresenter = er1InfoPresenter;
    }

    public static void injectMainPresenter(ConnectER1Activity instance, MainPresenter mainPresenter) {
        instance.mainPresenter = mainPresenter;
    }

}
