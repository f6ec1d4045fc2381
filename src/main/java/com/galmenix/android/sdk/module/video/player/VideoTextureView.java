/*
 * TextureView that sizes itself from the video's dimensions. setVideoSize and setRotation request
 * a new layout only when the value actually changes. onMeasure fits the video's aspect ratio into
 * the given measure specs, and swaps the specs when the view is rotated by 90 or 270 degrees. When
 * keepAspectRatio is set and all sizes are known, it computes a scaled size once and reuses it on
 * every later measure.
 */
package com.galmenix.android.sdk.module.video.player;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class VideoTextureView extends TextureView {

    public int videoWidth;
    public int videoHeight;
    /**
     * 保持比例
     */
    public boolean keepAspectRatio;
    public int scaledHeight;
    public int scaledWidth;
    /**
     * Once cleared, scaledWidth and scaledHeight are reused even if the video or parent size
     * changes later.
     */
    public boolean firstMeasure = true;

    public VideoTextureView(Context context) {
        super(context);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        // An unchanged size returns early, so repeated size callbacks cause no extra layout pass.
        if (this.videoWidth == videoWidth && this.videoHeight == videoHeight) {
            return;
        }
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float rotation = getRotation();

        // Reads sizes from the parent's previous measure pass. These can be zero at first, and the
        // check further down handles that for the aspect-ratio branch.
        int measuredParentHeight = ((View) getParent()).getMeasuredHeight();
        int measuredParentWidth = ((View) getParent()).getMeasuredWidth();


        if (rotation == 90F || rotation == 270F) {
            // When rotated, the stored videoHeight field is overwritten to match the parent's
            // shape. For example, videoWidth 1280 with a parent of 1080 by 1920 gives
            // 1280*1920/1080 = 2275. Later setVideoSize checks compare against this derived value.
            videoHeight = videoWidth * measuredParentHeight / measuredParentWidth;
            int t = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = t;
        }

        // getDefaultSize gives the fallback when the video size is still unknown (zero).
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            width = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            // With both sides exact, the side that is too long for the video's ratio shrinks. For
            // example, a 1080 by 1920 spec and a 1280 by 720 video give 1280*1920 > 1080*720, so
            // height becomes 1080*720/1280 = 607.
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight;
                } else if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                // Width is fixed, so height follows the ratio unless an AT_MOST height is
                // exceeded; then width shrinks to fit that height instead.
                int tempHeight = width * videoHeight / videoWidth;
                if (heightSpecMode == MeasureSpec.AT_MOST && tempHeight > height) {
                    width = videoWidth * height / videoHeight;
                } else {
                    height = tempHeight;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                // Mirror of the case above, with height fixed.
                int tempWidth = height * videoWidth / videoHeight;
                if (widthSpecMode == MeasureSpec.AT_MOST && tempWidth > width) {
                    height = videoHeight * width / videoWidth;
                } else {
                    width = tempWidth;
                }
            } else {
                // Neither side is exact, so the view starts from the native video size and clamps
                // to any AT_MOST height, then width, keeping the ratio.
                int tempWidth = videoWidth;
                int tempHeight = videoHeight;
                if (heightSpecMode == MeasureSpec.AT_MOST && tempHeight > height) {
                    tempHeight = height;
                    tempWidth = tempHeight * videoWidth / videoHeight;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && tempWidth > width) {
                    tempWidth = width;
                    tempHeight = tempWidth * videoHeight / videoWidth;
                }
                width = tempWidth;
                height = tempHeight;
            }
        }

        // Uses the ratio-fitted size when the parent has not been measured, the video size is
        // unknown, or keepAspectRatio is off.
        if (measuredParentWidth == 0 || measuredParentHeight == 0 ||
                videoWidth == 0 || videoHeight == 0 || !keepAspectRatio) {
            setMeasuredDimension(width, height);
            return;
        }


        // When not rotated, the parent's width and height are swapped so the same formulas below
        // serve both orientations.
        if (rotation != 90F && rotation != 270F) {
            int tempWidth = measuredParentHeight;
            measuredParentHeight = measuredParentWidth;
            measuredParentWidth = tempWidth;
        }

        if (firstMeasure) {
            // For example, an unrotated 1080 by 1920 parent becomes 1920 and 1080 after the swap.
            // A 1280 by 720 video gives 1.78 > 0.5625, so scaledWidth = 1920*1280/720 = 3413. Both
            // branches set scaledHeight to the value now held in measuredParentWidth.
            if (((float) videoWidth / videoHeight) > ((float) measuredParentHeight / measuredParentWidth)) {
                //视频的宽高比大于父view的宽高比
                scaledWidth = (int) ((float) measuredParentWidth * videoWidth / videoHeight);
                scaledHeight = measuredParentWidth;

            } else {
                scaledWidth = (int) ((float) measuredParentHeight * videoHeight / videoWidth);
                scaledHeight = measuredParentWidth;
            }
            firstMeasure = false;
        }

        setMeasuredDimension(scaledWidth, scaledHeight);

    }

    @Override
    public void setRotation(float rotation) {
        // onMeasure depends on rotation, so a real change requests a new layout, and the same
        // value is ignored.
        if (rotation == getRotation()) {
            return;
        }
        super.setRotation(rotation);
        requestLayout();
    }


}
