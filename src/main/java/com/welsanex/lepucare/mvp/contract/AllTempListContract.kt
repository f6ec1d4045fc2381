/*
 * The Model fetches TemperatureListBean items for a user and family as an Observable list, and the
 * View receives that list; there is no delete.
 */
package com.welsanex.lepucare.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.welsanex.lepucare.mvp.model.entity.TemperatureListBean
import io.reactivex.Observable


interface AllTempListContract {
    interface Model : IModel{
        fun getRecords(userId: String, familyId: String): Observable<List<TemperatureListBean>>
    }
    interface View : IView{
        fun setList(list: List<TemperatureListBean>)
    }
}
