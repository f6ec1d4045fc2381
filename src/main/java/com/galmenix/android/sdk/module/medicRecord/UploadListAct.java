/*
 * Shows the images of an UploadList, read from the "images" extra, as full-width rows in a
 * vertical scroll view.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galmenix.android.sdk.model.HHCaseImageModel;

/**
 * The photos uploaded for the call's record, one under the other.
 */
public class UploadListAct extends AppCompatActivity {
    public LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        UploadList upload = (UploadList) getIntent().getSerializableExtra("images");
        // Without the extra, the screen stays as an empty scroll view.
        if (upload == null) return;
        int size = getResources().getDisplayMetrics().widthPixels;
        for (HHCaseImageModel image : upload.images) {
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each row is screen-wide at a 4:3 ratio; for example, a width of 1080 gives rows of
            // 1080×810.
            list.addView(view, new LinearLayout.LayoutParams(size, size * 3 / 4));
            // Glide is tied to this activity, so loads stop when it is destroyed. url may be a
            // local path or the server address that RecordHelper stored.
            Glide.with(this).load(image.url).into(view);
        }
    }
}
