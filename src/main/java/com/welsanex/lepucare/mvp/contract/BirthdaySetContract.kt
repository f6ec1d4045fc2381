/*
 * The Model sends a birthday string for an Int member id and returns an Observable of
 * NewBaseResponse<String>; the View's updateSuccess receives a date string.
 */
package com.welsanex.lepucare.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import io.reactivex.Observable


interface BirthdaySetContract {
    //用于对Model层返回数据的转换,如检查是否有网络
    interface Model : IModel {
        fun updateBirthday(memberId: Int, birthday: String): Observable<NewBaseResponse<String>>


    }

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {
        fun updateSuccess(date:String)

    }


}
