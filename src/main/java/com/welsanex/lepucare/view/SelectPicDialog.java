/*
 * A full-screen dialog that offers three choices: take a photo, pick one from the gallery, or
 * cancel. Both picture paths launch PictureSelector on whichever activity is on top. Each is
 * limited to one compressed image and sends the chosen media to the callback given at
 * construction. Every choice closes the dialog.
 */
package com.welsanex.lepucare.view;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.selectpic.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class SelectPicDialog extends BaseAllScreenDialog {
    public OnResultCallbackListener<LocalMedia> callback;
    public TextView cameraText, galleryText, cancelText;

    public SelectPicDialog(OnResultCallbackListener<LocalMedia> callback) {
        this.callback = callback;
        initViews();
    }

    /**
     * Final because the constructor calls it; an override in a subclass would run before that
     * subclass's own fields were initialised.
     */
    public final void initViews() {
        cameraText = findViewById(R.id.dialog_select_pic_tv_camera);
        galleryText = findViewById(R.id.dialog_select_pic_tv_gallery);
        cancelText = findViewById(R.id.dialog_select_pic_tv_cancel);

        galleryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The top activity is looked up at click time, so the dialog holds no activity
                // reference of its own. The callback field is also read only here, so reassigning
                // it after construction still takes effect.
                PictureSelector.create(ActivityUtils.getTopActivity())
                .openGallery(SelectMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)                       // 是否压缩
                .maxSelectNum(1)         // Maximum number of pictures.
                .forResult(callback);     // Return is a List<LocalMedia>.
                // The dialog closes as soon as the picker launches, not when a picture comes back;
                // the result reaches only the callback.
                dismiss();
            }
        });

        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(ActivityUtils.getTopActivity())
                .openCamera(SelectMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)                       // 是否压缩
                .maxSelectNum(1)         // Maximum number of pictures.
                .forResult(callback);     // Return is a List<LocalMedia>.
                dismiss();
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_picture;
    }
}
