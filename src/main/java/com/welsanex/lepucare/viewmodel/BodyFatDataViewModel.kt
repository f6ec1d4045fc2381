/*
 * Holds the current body-fat user in LiveData and defines RxJava callbacks: the mapper fetches the
 * parser's current user, the subscriber stores it, and errors are dropped.
 */
package com.welsanex.lepucare.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.ble.util.BodyFatDataParser
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class BodyFatDataViewModel : ViewModel() {

    val bodyFatUser = MutableLiveData<BodyFatUserBean>()

    /**
     * Returns the same instance as bodyFatUser, so both names reach the same observers.
     */
    val getBodyFatUser: MutableLiveData<BodyFatUserBean>
        get() = bodyFatUser

    private class CurrentBodyFatUserSubscriber(private val model: BodyFatDataViewModel) : Consumer<BodyFatUserBean> {
        override fun accept(value: BodyFatUserBean) {
            // setValue must run on the main thread, so this consumer must be called there.
            model.getBodyFatUser.value = value
        }
    }

    private object CurrentBodyFatUserErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Errors are ignored
        }
    }

    private object CurrentBodyFatUserMapper : Function<Int, BodyFatUserBean> {
        /**
         * The id argument is ignored; the result comes from the parser alone.
         */
        override fun apply(id: Int): BodyFatUserBean {
            return BodyFatDataParser.getCurrentUserBean()
        }
    }
}
