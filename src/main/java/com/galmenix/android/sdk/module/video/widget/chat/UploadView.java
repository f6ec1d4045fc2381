/*
 * Shows a badge for the photos attached to a medical record: the photo count, a cover of the last
 * photo, an upload progress bar, an error tip, and a video marker when the last item is a video.
 * setRecordInfo stores the record, subscribes updateView to the record's change notifications and
 * renders once. Each later notification re-reads the record and redraws. release passes cleanup on
 * to the record.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.sdk.module.medicRecord.MRecordInfo;
import com.galmenix.android.sdk.uikit.utils.HHFileUtils;
import com.orhanobut.logger.Logger;

public class UploadView extends FrameLayout {
    public UploadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImageView coverView;
    public TextView countText;
    public ProgressBar progressBar;

    public ImageView mIVVideoIcon;

    /**
     * The record whose photos and upload state are shown. It stays null until a non-null record is
     * passed to setRecordInfo, and updateView does nothing until then.
     */
    public MRecordInfo recordInfo;
    public View errorTipsLayout;

    public void setRecordInfo(MRecordInfo recordInfo) {
        if (recordInfo != null) {
            this.recordInfo = recordInfo;
            // The view re-renders on every change the record reports, so the progress and error
            // state follow the upload without polling.
            recordInfo.addListener(() -> updateView());
            updateView();
        }
    }

    public final void initViews() {
        inflate(getContext(), R.layout.hh_av_upload_photo_layout, this);
        coverView = findViewById(R.id.cover);
        errorTipsLayout = findViewById(R.id.error_tips_layout);
        countText = findViewById(R.id.count);
        progressBar = findViewById(R.id.progress);
        mIVVideoIcon=findViewById(R.id.iv_upload_video);
    }

    public void release() {
        if (recordInfo != null) {
            recordInfo.release();
        }
    }
    public final void updateView() {
        try {
            if (recordInfo == null) return;
            if (recordInfo.getPhotos().isEmpty()) {
                // INVISIBLE rather than GONE keeps the badge's space in the layout while there is
                // nothing to show.
                setVisibility(INVISIBLE);
                return;
            }
            setVisibility(VISIBLE);
            HHCaseImageModel photo = recordInfo.getLastPhoto();
            countText.setText(String.valueOf(recordInfo.getPhotos().size()));
            int progress = recordInfo.getUploadProgress();
            progressBar.setProgress(progress);
            // An error swaps the progress bar for the error tip. The check below hides the bar
            // once progress reaches 100, so with no error and progress 100 both the tip and the
            // bar end up GONE.
            if (recordInfo.isError()) {
                errorTipsLayout.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
            } else {
                errorTipsLayout.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
            }
            if (progress == 100) {
                progressBar.setVisibility(GONE);
            }
            if(photo!=null){
                if(mIVVideoIcon!=null){
                    // The video marker depends only on the small URL of the last photo.
                    mIVVideoIcon.setVisibility(HHFileUtils.isVideoFile(photo.getSmallUrl())?
                            View.VISIBLE:View.GONE);
                }
                Glide.with(getContext())
                        .asBitmap()
                        .load(photo.getSmallUrl())
                        .into(coverView);
            }
        } catch (Exception ex) {
            // Any failure while rendering is logged and swallowed, so it does not reach the
            // caller.
            Logger.d(ex.getMessage());
        }
    }
}
