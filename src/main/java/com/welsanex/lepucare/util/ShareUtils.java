/*
 * Saves report images to the album, or hands images and files to WeChat through LingyuWeChat. Both
 * share methods stop early when WeChat is missing. They build a WXMediaMessage titled with
 * fileName, attach a JPEG thumbnail from thumbData, and send it with the type label img or file
 * plus the scene.
 */
package com.welsanex.lepucare.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.wxapi.LingyuWeChat;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.ByteArrayOutputStream;

/**
 * 报告图片 / 文件的保存与微信分享。scene 0 为微信好友，1 为朋友圈。
 */
public class ShareUtils {

    /**
     * WeChat rejects thumbnails over 32 KB, so the thumb is scaled to this edge first.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 保存到相册并提示
     */
    public static void shareImage(Bitmap bitmap, String fileName) {
        // The .jpg suffix is added here, so fileName comes without an extension. The toast appears
        // only when the private file was written.
        String path = O2UIHelper.saveBitmap(Utils.getApp(), bitmap, fileName + ".jpg", true);
        if (path != null) {
            ToastHelper.showToast(R.string.public_save_to_album_success);
        }
    }

    /**
     * 以图片分享到微信；path 为空时先把 bitmap 存成文件再分享
     */
    public static void shareImage(String path, Bitmap bitmap, String fileName, int scene) {
        if (!LingyuWeChat.getInstance().isWeChatInstalled(true)) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            // This copy goes only to the app's own folder, not to the album.
            path = O2UIHelper.saveBitmap(Utils.getApp(), bitmap, fileName + ".jpg", false);
            if (path == null) {
                return;
            }
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = path;
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        msg.title = fileName;
        msg.thumbData = thumbData(bitmap);
        LingyuWeChat.getInstance().shareMessage(msg, "img", scene);
    }

    /**
     * 以文件（如 PDF 报告）分享到微信，bitmap 作缩略图
     */
    public static void shareFile(String path, Bitmap bitmap, String fileName, int scene) {
        if (!LingyuWeChat.getInstance().isWeChatInstalled(true)) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXFileObject(path));
        msg.title = fileName;
        msg.thumbData = thumbData(bitmap);
        LingyuWeChat.getInstance().shareMessage(msg, "file", scene);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    private static byte[] thumbData(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Example: 600x300 gives scale 150/600 = 0.25 and a 150x75 thumb, while a 100x80 image
        // keeps scale 1.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // At scale 1, createScaledBitmap can return the source itself. Only a distinct copy is
        // recycled, so the caller's bitmap stays usable.
        return bitmapToBytes(thumb, thumb != bitmap);
    }
}
