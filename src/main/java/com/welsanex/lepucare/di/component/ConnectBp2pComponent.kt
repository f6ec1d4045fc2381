/*
 * Dagger component with fragment scope that takes ConnectBp2pModule's bindings, depends on
 * AppComponent, and injects them into ConnectBp2pFragment.
 */
package com.welsanex.lepucare.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.welsanex.lepucare.di.module.ConnectBp2pModule
import com.welsanex.lepucare.mvp.ui.fragment.ConnectBp2pFragment
import dagger.Component

/**
 * @描述: Dagger2 依赖于 ConnectBp2pModule ，可以向 ConnectBp2pFragment 中注入实例的组件，添加 @FragmentScope 注解
 */
@FragmentScope
@Component(modules = [ConnectBp2pModule::class], dependencies = [AppComponent::class])
interface ConnectBp2pComponent {
    /**
     * Fields of the fragment are filled only when this is called on it.
     */
    fun inject(fragment: ConnectBp2pFragment)
}
