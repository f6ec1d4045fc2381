/*
 * The Model submits a BeanRealName and returns an Observable of an untyped NewBaseResponse; the
 * View's showRealNameResult takes no arguments, so it is only signalled and is not given the
 * response.
 */
package com.welsanex.lepucare.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.welsanex.lepucare.mvp.model.entity.BeanRealName
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import io.reactivex.Observable


interface RealNameContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {
        fun showRealNameResult()
    }

    //用于对Model层返回数据的转换,如检查是否有网络
    interface Model : IModel{
        fun realName(realName: BeanRealName): Observable<NewBaseResponse<Any>>

    }
}
