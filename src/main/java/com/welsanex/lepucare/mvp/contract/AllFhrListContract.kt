/*
 * Pairs a Model that loads FhrListBean records for a user and family, and deletes one by its Long
 * file id, with a View that gets the list and the bean that was removed.
 */
package com.welsanex.lepucare.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.welsanex.lepucare.mvp.model.entity.FhrListBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import io.reactivex.Observable

/**
 *
 * Describe: 全部FHR 胎心记录view与presenter
 *
 */


interface AllFhrListContract {
    interface Model : IModel{
        fun getRecords(userId: String, familyId: String): Observable<List<FhrListBean>>
        fun deleteRecord(fileId: Long): Observable<NewBaseResponse<Any>>
    }

    interface View : IView{
        fun setList(list: List<FhrListBean>)
        fun deleteSuccess(bean: FhrListBean)
    }
}
