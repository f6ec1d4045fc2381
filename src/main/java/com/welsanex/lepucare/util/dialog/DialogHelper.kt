/*
 * Shows a centered dialog that explains USB sharing with a three-image banner and a highlighted
 * tip, and on confirm opens the system document picker so the user can choose one or more files of
 * any type. showUsbShareDialog builds the dialog and wires its two buttons to the other two
 * methods. The chosen files come back to the calling activity's onActivityResult under the
 * requestCode passed in.
 */
package com.welsanex.lepucare.util.dialog

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.bingoogolapple.bgabanner.BGABanner
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.highlightText

object DialogHelper {

    fun openDocumentPicker(dialog: MaterialDialog, activity: Activity, requestCode: Int, view: View) {
        // The dialog is closed before the picker starts, so it is not left on screen behind the
        // picker or when the user comes back.
        dialog.dismiss()
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            // 启用多选模式
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "*/*"
        }
        activity.startActivityForResult(intent, requestCode)
    }

    fun dismissDialog(dialog: MaterialDialog, view: View) {
        dialog.dismiss()
    }

    fun showUsbShareDialog(activity: Activity, requestCode: Int) {
        LogUtils.i("showUsbShareDialog")
        val dialog = DialogUtil.createDialog(activity, R.layout.dialog_usb_share, Gravity.CENTER)
        // Non-null assertion: if the created dialog has no custom view, this throws before any
        // view is looked up.
        val view = dialog.customView!!
        val banner: BGABanner = view.findViewById(R.id.banner)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        // usb_share_tip is passed through highlightText with the two content strings and the
        // result is parsed as HTML, so the highlighted string must still be valid markup for the
        // tags to render.
        tvContent.text = Html.fromHtml(activity.getString(R.string.usb_share_tip).highlightText(
            listOf(activity.getString(R.string.tip_usb_share_content1), activity.getString(R.string.tip_usb_share_content2)),
        ), Html.FROM_HTML_MODE_COMPACT)
        val views = listOf(
            ImageView(activity).apply { setImageResource(R.mipmap.share1) },
            ImageView(activity).apply { setImageResource(R.mipmap.share2) },
            ImageView(activity).apply { setImageResource(R.mipmap.share3) },
        )
        banner.setData(views)

        view.findViewById<View>(R.id.cancelTv).setOnClickListener {
            dismissDialog(dialog, it)
        }
        // The picker is launched on the activity given here, so the result reaches that activity
        // and not the dialog.
        view.findViewById<View>(R.id.confirmTv).setOnClickListener {
            openDocumentPicker(dialog, activity, requestCode, it)
        }

    }


}
