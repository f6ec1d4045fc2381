/*
 * Shows a full-screen sheet where the user picks the camera, the photo album or cancel, and
 * reports the choice through OnSelectedListener. Camera and album taps first check the matching
 * permission with PermissionChecker. When that permission is missing, an explaining MaterialDialog
 * appears, and the listener is called only if the user confirms it. The sheet closes itself after
 * every tap.
 */
package com.welsanex.lepucare.selectpic

import android.content.Context
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.welsanex.lepucare.R
import com.welsanex.lepucare.view.BaseAllScreenDialog
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.permissions.PermissionChecker

class SelectPicDialog(@JvmField val context: Context, @JvmField val listener: OnSelectedListener) : BaseAllScreenDialog() {

    interface OnSelectedListener {
        fun onCameraSelected()
        fun onAlbumSelected()
    }
    override fun getLayoutId(): Int {
        return R.layout.dialog_select_pic
    }

    /**
     * This block runs after the BaseAllScreenDialog constructor, so the views that
     * bindClickListeners looks up must already be in place by then.
     */
    init {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.layout_camera).setOnClickListener {
            // Without camera permission, the callback moves to the confirm button of the prompt,
            // and cancelling the prompt calls nothing.
            if (!PermissionChecker.isCheckCamera(context)) {
                MaterialDialog.Builder(context)
                    .title(R.string.ecg_dialog_permission_title)
                    .content(R.string.ecg_dialog_permission_content)
                    .negativeText("取消")
                    .positiveText("确定")
                    .onNegative { dialog, _ -> dialog.dismiss() }
                    .onPositive { _, _ -> listener.onCameraSelected() }
                    .show()
            } else {
                listener.onCameraSelected()
            }
            // This runs as soon as the prompt is shown, not after the user answers it, so the
            // sheet closes while the prompt stays on screen.
            dismiss()
        }
        findViewById<TextView>(R.id.layout_storage).setOnClickListener {
            // The album path works the same way as the camera path, but checks read-storage
            // permission for images.
            if (!PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), context)) {
                MaterialDialog.Builder(context)
                    .title(R.string.ecg_dialog_storage_permission_title)
                    .content(R.string.ecg_dialog_storage_permission_content)
                    .negativeText("取消")
                    .positiveText("确定")
                    .onNegative { dialog, _ -> dialog.dismiss() }
                    .onPositive { _, _ -> listener.onAlbumSelected() }
                    .show()
            } else {
                listener.onAlbumSelected()
            }
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }
}
