/*
 * Shows a toast for a failed request. An Errors.StringError shows its own desc text, and any other
 * throwable shows the generic network_abnormal string.
 */
package com.welsanex.lepucare.mvvm.util

import android.content.Context
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.CustomUtils

class HttpError {

    companion object{
        fun showError(throwable: Throwable,context: Context) {
            val msg: String
            if (throwable is Errors.StringError) {
                msg = throwable.desc
            } else {
                msg = context.getString(R.string.network_abnormal)
            }
            CustomUtils.showToast(msg)
        }
    }
}
