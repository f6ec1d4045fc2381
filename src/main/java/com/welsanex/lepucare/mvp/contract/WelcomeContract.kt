/*
 * The Model fetches page settings for a version string, a tiny-version result, a token upload and
 * a version-upgrade check, all as Observables of NewBaseResponse. The View gets a nullable
 * VersionModel with a flag, an untyped tiny-version payload and the page-setting list. The Model
 * yields VersionUpgradeResponse while the View takes VersionModel, so a conversion has to sit
 * between them.
 */
package com.welsanex.lepucare.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.brimevia.lib.bean.VersionModel
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.VersionUpgradeResponse
import com.evvelor.lib.duoek.model.PageSettingBean
import io.reactivex.Observable


interface WelcomeContract {
    interface View : IView {

        /**
         * 展示是否有更新
         * @param distance 是否弹窗提示
         */
        fun  showUpgrade(model: VersionModel?, distance: Boolean)

        /**
         * 检查新版
         */
        fun showTinyVersion(data:Any)

        /**
         * 广告位更新
         */
        fun showAdvertise(pagesettings:List<PageSettingBean>)

    }

    //用于对Model层返回数据的转换,如检查是否有网络
    interface Model : IModel {

        fun getAdvertise(version: String): Observable<NewBaseResponse<List<PageSettingBean>>>


        /**
         * 检查小版本更新
         */
        fun getTinyVersion(): Observable<NewBaseResponse<Any>>

        /**
         * 上传token
         */
        fun upDataToken(): Observable<NewBaseResponse<Any>>

        /**
         * 检测版本更新
         */
        fun checkUpdate() : Observable<NewBaseResponse<VersionUpgradeResponse>>

    }

}
