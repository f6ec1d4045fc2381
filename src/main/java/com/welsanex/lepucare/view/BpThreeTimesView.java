/*
 * Shows progress through three measurements as three numbered icons joined by two progress bars.
 * setInterval sets the maximum of both bars, 120 by default. setState redraws every icon and bar
 * for one of six steps. A measurement step shows its icon large and blue. FIRST_END and SECOND_END
 * shrink that icon and set the following bar to the given value. Each later step shows the earlier
 * bars full.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.R;

public class BpThreeTimesView extends FrameLayout {

    public ImageView firstIcon;
    public ProgressBar firstProgress;
    public ImageView secondIcon;
    public ProgressBar secondProgress;
    public ImageView thirdIcon;
    /**
     * The last step passed to setState; null until setState is first called.
     */
    public STATE state;


    public enum STATE {
        FIRST, FIRST_END, SECOND, SECOND_END, THIRD, THIRD_END
    }

    public int interval;

    public BpThreeTimesView(@NonNull Context context) {
        this(context, null);
    }

    public BpThreeTimesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BpThreeTimesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Inflated without a parent, then added as the only child. setInterval runs after the bars
        // are found because it sets their maximum.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_bp_three_times, null);
        firstProgress = view.findViewById(R.id.progressbar_bp2p_2);
        secondProgress = view.findViewById(R.id.progressbar_bp2p_3);

        firstIcon = view.findViewById(R.id.first_icon);
        secondIcon = view.findViewById(R.id.second_icon);
        thirdIcon = view.findViewById(R.id.third_icon);
        addView(view);
        setInterval(120);
    }

    /**
     * 获取测量间隔
     */
    public int getInterval() {
        return interval;
    }

    public STATE getState() {
        return state;
    }

    /**
     * 刷新测量进度条
     *
     * @param interval 整个间隔
     */
    public void setInterval(int interval) {
        LogUtils.i("set interval:" + interval);
        // Only the maximums change; each bar keeps its current progress, which ProgressBar clamps
        // if the new maximum is smaller.
        this.interval = interval;
        firstProgress.setMax(interval);
        secondProgress.setMax(interval);
    }

    /**
     * 更新当前状态
     *
     * @param state           状态
     * @param remainingSecond 中间间隔的进度
     */
    public void setState(STATE state, int remainingSecond) {
        this.state = state;
        switch (state) {
            // Resets both bars to 0 and greys the later icons, so a new cycle starts from here.
            case FIRST:
                firstIcon.setBackgroundResource(R.mipmap.ic_bp_measure_1_blue_big);
                firstProgress.setProgress(0);
                secondIcon.setBackgroundResource(R.mipmap.ic_bp_measure_2_grey_small);
                secondProgress.setProgress(0);
                thirdIcon.setBackgroundResource(R.mipmap.ic_bp_measure_3_grey_small);
                break;
            case FIRST_END:
                firstIcon.setBackgroundResource(R.mipmap.ic_bp_measure_1_blue_small);
                // remainingSecond becomes the bar's progress directly, so with interval 120 a
                // value of 30 fills a quarter of the bar. ProgressBar clamps values outside 0 to
                // interval.
                firstProgress.setProgress(remainingSecond);
                secondIcon.setBackgroundResource(R.mipmap.ic_bp_measure_2_grey_small);
                secondProgress.setProgress(0);
                thirdIcon.setBackgroundResource(R.mipmap.ic_bp_measure_3_grey_small);
                break;
            case SECOND:
                firstIcon.setBackgroundResource(R.mipmap.ic_bp_measure_1_blue_small);
                // From SECOND on, the first bar is filled to whatever its maximum is at call time.
                firstProgress.setProgress(firstProgress.getMax());
                secondIcon.setBackgroundResource(R.mipmap.ic_bp_measure_2_blue_big);
                secondProgress.setProgress(0);
                thirdIcon.setBackgroundResource(R.mipmap.ic_bp_measure_3_grey_small);
                break;
            case SECOND_END:
                firstIcon.setBackgroundResource(R.mipmap.ic_bp_measure_1_blue_small);
                firstProgress.setProgress(firstProgress.getMax());
                secondIcon.setBackgroundResource(R.mipmap.ic_bp_measure_2_blue_small);
                // Same rule as FIRST_END: with interval 120, remainingSecond 90 shows the second
                // bar three-quarters full.
                secondProgress.setProgress(remainingSecond);
                thirdIcon.setBackgroundResource(R.mipmap.ic_bp_measure_3_grey_small);
                break;
            case THIRD:
                firstIcon.setBackgroundResource(R.mipmap.ic_bp_measure_1_blue_small);
                firstProgress.setProgress(firstProgress.getMax());
                secondIcon.setBackgroundResource(R.mipmap.ic_bp_measure_2_blue_small);
                secondProgress.setProgress(secondProgress.getMax());
                thirdIcon.setBackgroundResource(R.mipmap.ic_bp_measure_3_blue_big);
                break;
            // The final step leaves all three icons small and blue and both bars full.
            case THIRD_END:
                firstIcon.setBackgroundResource(R.mipmap.ic_bp_measure_1_blue_small);
                firstProgress.setProgress(firstProgress.getMax());
                secondIcon.setBackgroundResource(R.mipmap.ic_bp_measure_2_blue_small);
                secondProgress.setProgress(secondProgress.getMax());
                thirdIcon.setBackgroundResource(R.mipmap.ic_bp_measure_3_blue_small);
                break;
        }
    }
}
