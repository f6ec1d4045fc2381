/*
 * Shows a member's QR code, avatar and name, and shares that card as an image. The avatar URL,
 * name and uuid come from intent extras in initData, which must run before initView reads them.
 * initView encodes the uuid into a QR bitmap inside a coroutine and loads the avatar with Glide.
 * Sharing renders the cl_info view into a bitmap, saves it to a file and sends its content URI
 * through a chooser.
 */
package com.welsanex.lepucare.mvvm.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welsanex.lepucare.R
import com.evvelor.lib.duoek.utils.BpmReportUtils
import com.evvelor.lib.duoek.utils.Constant
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_memberqr_code.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.xutils.common.util.DensityUtil

@AndroidEntryPoint
@Route(path = "/app/MemberQrCodeActivity")
class MemberQrCodeActivity:Hilt_MemberQrCodeActivity() {
    var avatar:String?=null
    var name:String?=null
    var uuid:String?=null

    override fun getLayoutId(): Int {
        return R.layout.activity_member_qr_code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
    }
    /**
     * Extras missing from the intent leave these fields null.
     */
    private fun initData(){
        avatar = intent.getStringExtra("avatar")
        name = intent.getStringExtra("name")
        uuid = intent.getStringExtra("uuid")
    }
    private fun initView(){
        // The QR bitmap is set on qr_img only after the encoding result is awaited.
        GlobalScope.launch(Dispatchers.Main){
            val bitmap = async {
                // The side length is 205 dp converted to pixels for the screen density.
                QRCodeEncoder.syncEncodeQRCode(uuid.toString(),DensityUtil.dip2px(205F))
            }
            qr_img.setImageBitmap(bitmap.await())
        }
        public_toolbar_title.text = getString(R.string.str_06e3)
        // The avatar is cropped to a circle before display.
        Glide.with(this).asBitmap().load(avatar).apply(RequestOptions.circleCropTransform()).into(member_img)
        member_name_tv.text = name
        public_toolbar_back.setOnClickListener {
            finish()
        }
        iv_member_info_share.setOnClickListener {
            infoShare()
        }
    }
    /**
     * Copies a view's current drawing into a new bitmap; the view must already be laid out, since
     * createBitmap rejects a zero width or height.
     */
    fun viewtoBitmap(v: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
                v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Filling white first makes transparent parts of the view come out white in the shared
        // image.
        canvas.drawColor(Color.WHITE)
        v.draw(canvas)
        return bitmap
    }
    fun infoShare() {
        val d = Date()
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val view: View = findViewById(R.id.cl_info)
        val bitmap = viewtoBitmap(view)

        // The file name joins the uuid and the current milliseconds, so repeated shares write
        // separate files.
        val imgFile = BpmReportUtils.saveBitmapToFile(this, Constant.picsDir, uuid+"-"+System.currentTimeMillis(), bitmap)

        // The authority must match a FileProvider declared for the app or getUriForFile throws; a
        // null file throws here through !!.
        val imageUri = FileProvider.getUriForFile(
                this,
                packageName + ".com.evvelor.lib.duoek.fileprovider",
                imgFile!!
        )

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // The member's name is used as the chooser title.
        startActivity(
                Intent.createChooser(
                        intent,
                        name
                )
        )
    }
}
