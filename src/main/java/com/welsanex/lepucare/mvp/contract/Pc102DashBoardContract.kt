/*
 * The View adds nothing to IView; the Model's one call, updateJamrRemark, sends a whole BpmRecord
 * and returns an Observable of NewBaseResponse whose payload is untyped.
 */
package com.welsanex.lepucare.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.evvelor.lib.duoek.model.BpmRecord
import io.reactivex.Observable


interface Pc102DashBoardContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView


    //用于对Model层返回数据的转换,如检查是否有网络
    interface Model : IModel{
        fun updateJamrRemark(record:BpmRecord): Observable<NewBaseResponse<Any>>

    }
}
