/*
 * Covers three server calls: the package list, buying one BasePackage and reading a BeanAssets,
 * each returning an Observable of NewBaseResponse. The View has one callback per result plus
 * Error(), which carries no details. Overrides must keep the names refreshpPckage and refreshpBuy
 * exactly as spelled.
 */
package com.welsanex.lepucare.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.welsanex.lepucare.mvp.model.BeanAssets
import com.welsanex.lepucare.mvp.model.BeanBuyVip
import com.welsanex.lepucare.mvp.model.entity.BasePackage
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import io.reactivex.Observable


interface ServicePackContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {
        fun refreshpPckage(list:List<BasePackage>)
        fun refreshpBuy(buyVip: BeanBuyVip)
        fun returnBeanAssets(beanAssets: BeanAssets)

        fun Error()

    }

    //用于对Model层返回数据的转换,如检查是否有网络
    interface Model : IModel{
        fun packageQuery(): Observable<NewBaseResponse<List<BasePackage>>>
        fun packageBuy(basePackage: BasePackage): Observable<NewBaseResponse<BeanBuyVip>>
        fun getAssets(): Observable<NewBaseResponse<BeanAssets>>
        }
}
