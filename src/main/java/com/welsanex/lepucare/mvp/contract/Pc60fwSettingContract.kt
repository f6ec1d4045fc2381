/*
 * The Model fetches an OxyConfigurationBean for a string value, wrapped in NewBaseResponse; the
 * View's returnOxyConfiguration takes the bean plus a string value, so a caller can pass back
 * which value was requested.
 */
package com.welsanex.lepucare.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.welsanex.lepucare.mvp.model.OxyConfigurationBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import io.reactivex.Observable


interface Pc60fwSettingContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView{
        fun returnOxyConfiguration(oxyConfigurationBean: OxyConfigurationBean,value:String)

    }


    //用于对Model层返回数据的转换,如检查是否有网络
    interface Model : IModel{
        fun getConfiguration(value:String): Observable<NewBaseResponse<OxyConfigurationBean>>

    }
}
