/*
 * Abstract BaseDownLoadIm subclass holding progress-dialog state: the dialog, its progress and
 * message, and nullable views for the progress and completed groups.
 */
package com.welsanex.lepucare.mvp.inter

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.afollestad.materialdialogs.MaterialDialog


abstract class BaseBpDownloadIm : BaseDownLoadIm() {
    var progressDialog: MaterialDialog? = null
    var dialogProgress: Int = 0
    var dialogMsg: String? = null
    var progress: ProgressBar? = null
    var downloadNum: TextView? = null
    var groupProgress: Group? = null
    var groupCompleted: Group? = null

}
