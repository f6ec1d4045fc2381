/*
 * Lets the user shoot or pick a picture and upload it as a watch dial through the activity-scoped
 * W20SettingViewModel. When the view is created, the fragment wires its buttons and asks the view
 * model for the current dial. It then observes three LiveData streams: picUri supplies the chosen
 * image path and reveals the upload button, albumDialBeanState shows the stored dial from its URL,
 * and setAlbumDialState drives the loading dialog and the result toasts. The camera path inserts a
 * MediaStore entry and launches the camera with request code 101; on return it either crops that
 * entry or deletes it. Uploading scales the chosen image to a square PNG in app storage before
 * handing its path to setWatchDial.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.util.PicCrop
import com.welsanex.lepucare.mvvm.util.ext.currentTimestamp
import com.welsanex.lepucare.mvvm.util.showToast
import com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DialogHelper
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.permission.PermissionUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint
class W20AlbumDialSettingFragment :
    Hilt_W20AlbumDialSettingFragment() {


    /**
     * Scoped to the host activity, so values outlive this fragment's view and other components in
     * the same activity can post to the same LiveData.
     */
    val viewModel: W20SettingViewModel by activityViewModels()

    @SuppressLint("SimpleDateFormat")
    private fun createImageFile(): File {
        // Names the file after the current local time, year-month-day then hour-minute-second,
        // under DCIM/Camera on external storage, and creates that folder first; two calls within
        // the same second yield the same File.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss")
            .format(Date())
        val mImageName = "PIC_$timeStamp.jpg"
        val path = File(Environment.getExternalStorageDirectory(), "DCIM/Camera")
        if (!path.exists()) path.mkdirs()
        return File(path, mImageName)
    }
    //相机保存图片
    @SuppressLint("SimpleDateFormat")
    private fun createImageFileName(): String {
        // Uses the same timestamp pattern as createImageFile but returns only the bare name, which
        // becomes the MediaStore display name for camera shots.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss")
            .format(Date())
        return "$timeStamp.jpg"
    }

    /**
     * Holds the MediaStore entry the camera writes into; onActivityResult reads it to crop or
     * delete, so the capture path must set it before a 101 result arrives.
     */
    lateinit var mPhotoUri: Uri
    private fun initData() {
        val userId = LoginUtil.getUserId()
        val serialNumber = BindDeviceUtils.findCurrentDevice().SerialNumber

        // Requests the dial stored for this user and the currently bound device; 36 is the same
        // value setWatchDial receives on upload.
        viewModel.queryWatchDial(userId.toInt(), 36, serialNumber)
    }

    /**
     * Filesystem path of the picture received through picUri; while it stays empty, the upload
     * button does nothing.
     */
    var imagePath: String = ""

    private fun initView() {
        //相册/自定义表盘按钮
        requireView().findViewById<Button>(R.id.album_dial_setting_btn)
            .setOnClickListener {
                val bottomSheetDialog = BottomSheetDialog(requireActivity())
                bottomSheetDialog.setContentView(R.layout.bottom_select_photo_item)
                //拍摄
                val photograph =
                    bottomSheetDialog.findViewById<TextView>(R.id.photograph_tv)
                photograph!!.setOnClickListener {
                    PermissionUtils.permission("android.permission-group.CAMERA")
                        .callback(object : PermissionUtils.FullCallback {
                            override fun onGranted(permissionsGranted: List<String>) {
                                // The global PicCrop settings are reset here, ahead of the
                                // capture, so they are in place when onActivityResult calls
                                // cropPhoto; the album branch does not reset them.
                                PicCrop.cropConfig = PicCrop.CropConfig()
                                PicCrop.setCropType(1)
                                //拍摄
                                //1.指定要跳转的页面为系统相机页面
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                // The camera writes into a fresh MediaStore image row rather than
                                // a file path; 2 is only the initial capacity for the two values
                                // put below.
                                val contentValues = ContentValues(2)
                                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, createImageFileName())
                                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                                mPhotoUri = requireActivity().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri)
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //添加这一句表示对目标应用临时授权该Uri所代表的文件
                                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                                // 101 is the code onActivityResult checks; the sheet is dismissed
                                // only after the camera has been launched.
                                startActivityForResult(intent, 101)
                                bottomSheetDialog.dismiss()
                            }

                            override fun onDenied(
                                permissionsDeniedForever: List<String>,
                                permissionsDenied: List<String>
                            ) {
                                // Only permissions denied for good bring up the settings dialog;
                                // an ordinary denial ends here with nothing shown and the sheet
                                // still open.
                                if (permissionsDeniedForever.isNotEmpty()) {
                                    DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.dialog_permission_hint_title) + getString(R.string.dialog_permission_hint_camera))
                                }
                            }
                        })
                        .rationale { shouldRequest ->
                            DialogHelper.showRationaleDialogOnCurrent(
                                shouldRequest,
                                getString(R.string.dialog_permission_hint_title) + getString(R.string.dialog_permission_hint_camera)
                            )
                        }
                        .request()
                }
                //从相册中选择
                val selectFromAlbum =
                    bottomSheetDialog.findViewById<TextView>(R.id.select_from_album_tv)
                selectFromAlbum!!.setOnClickListener {
                    // The album pick goes through PicCrop with the host activity; this screen's
                    // preview and imagePath change only when the picUri observer below receives a
                    // value.
                    PicCrop.pickFromAlbum(activity)
                    bottomSheetDialog.dismiss()
                }
                //取消
                val cancel = bottomSheetDialog.findViewById<TextView>(R.id.cancel_tv)
                cancel!!.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                bottomSheetDialog.show()
            }


        // 上传所选图片作为表盘
        requireView().findViewById<Button>(R.id.change_the_dial_btn)
            .setOnClickListener {
                    // An empty imagePath means no picture has come through picUri yet, so the
                    // click is ignored.
                    if(imagePath.isNotEmpty()){
                        // For example, user 12 yields dial_12_<timestamp>.png, so each upload
                        // writes a new file instead of overwriting the previous one.
                        val fileName = "dial_${LoginUtil.getUserId()}_${currentTimestamp()}.png"
                        LogUtils.i("imagePath:${imagePath}")
                        val origalbm = BitmapFactory.decodeFile(imagePath)
                        val newbm =
                            Bitmap.createScaledBitmap(origalbm, 454, 454, true) //小图片
                        val outFile = File(PathUtils.getExternalAppFilesPath(), fileName)
                        val os = FileOutputStream(outFile)
                        // PNG is lossless, so the quality value 100 has no effect here.
                        newbm.compress(Bitmap.CompressFormat.PNG, 100, os)
                        os.close()
                        LogUtils.i("outFile.absolutePath:${outFile.absolutePath}")
                        // The user id is passed as a String here, while initData passes it as an
                        // Int; the file is identified by both its absolute path and its bare name.
                        viewModel.setWatchDial(LoginUtil.getUserId().toString(), 36, outFile.absolutePath, fileName)

                    }

            }

    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_w20_album_dial_setting
    }

    /**
     * 相机拍摄返回后裁剪照片
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.i("ecgWatchFragment onActivityResult")
        // Only the camera request is handled here; any other request code passes through
        // untouched.
        if (requestCode == 101) {
            // A cancelled capture removes the blank entry inserted above instead of cropping it.
            if (resultCode == Activity.RESULT_OK) {
                PicCrop.cropPhoto(activity, mPhotoUri)
            } else {
                requireActivity().contentResolver.delete(mPhotoUri, null, null)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Built in onViewCreated and shown or hidden by the loading flag of setAlbumDialState.
     */
    var tipDialog: QMUITipDialog? = null
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        // mRootView is nullable, so the title is set only when the base class holds a root view.
        mRootView?.let {
            val viewById = it.findViewById<TextView>(R.id.title_tv)
            viewById.text = "表盘"

        }
        tipDialog = QMUITipDialog.Builder(context)
            .setIconType(1)
            .setTipWord(getString(com.welsanex.db.R.string.public_loading))
            .create()
        // Looked up through the activity's nav host, so the back arrow pops this destination from
        // that navigation graph.
        val navController = Navigation.findNavController(requireActivity(),R.id.nav_host_fragment)

        requireView().findViewById<View>(R.id.album_title_ic).findViewById<ImageView>(R.id.back_img).setOnClickListener {
            navController.navigateUp()
        }
        viewModel.picUri.observe(viewLifecycleOwner){
            LogUtils.i("picUri:${it}")
            try {
                // Uri.EMPTY and Uri values without a path are skipped, leaving the earlier
                // imagePath and preview; the path is later read by BitmapFactory.decodeFile, so it
                // is treated as a filesystem path.
                if(it != Uri.EMPTY && it?.path != null) {
                    imagePath = it.path.toString()
                    requireView().findViewById<ImageView>(R.id.album_dial_setting_img).setImageURI(it)
                    requireView().findViewById<Button>(R.id.change_the_dial_btn).visibility = View.VISIBLE
                }
            }catch (e:NullPointerException){
                LogUtils.i("e", e.message)
            }

        }
        viewModel.albumDialBeanState.observe(viewLifecycleOwner){
            // Shows the stored dial in the same ImageView the picked picture uses, so whichever
            // emission arrives last is what stays visible; nothing loads once the fragment has no
            // context.
            if(it.albumDialBean != null) {
                context?.let { it1 ->
                    Glide
                        .with(it1)
                        .load(it.albumDialBean?.fileUrl)
                        .into(requireView().findViewById(R.id.album_dial_setting_img))
                }
            }
        }
        viewModel.setAlbumDialState.observe(viewLifecycleOwner){
            // Every emission first shows or hides the loading dialog; data takes precedence over
            // throwable, and when both are null no toast appears.
            if(it.isLoading) tipDialog?.show()
            else tipDialog?.hide()
            if(it.data != null){
                showToast("上传成功")
            }else if(it.throwable != null){
                showToast("更新失败,请确保手表网络顺畅后重试")
            }
        }

    }
}
