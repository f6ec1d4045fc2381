package com.welsanex.lepucare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.welsanex.lepucare.R;

/**
 * 下拉刷新头：一行状态文字，下面一行可选的进度文字（同步设备数据时显示下载进度）。
 * 各状态的文字可由页面替换。
 */
public class ClassicsHeaderMy extends SimpleComponent implements RefreshHeader {

    private final TextView titleText;
    private final TextView progressText;
    private String textPulling;
    private String textRelease;
    private String textRefreshing;
    private String textFinish;

    public ClassicsHeaderMy(Context context) {
        this(context, null);
    }

    public ClassicsHeaderMy(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        textPulling = context.getString(R.string.pull_to_refresh);
        textRelease = context.getString(R.string.release_to_refresh);
        textRefreshing = context.getString(R.string.refreshing);
        textFinish = context.getString(R.string.sync_done);

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        center.setPadding(0, padding, 0, padding);
        titleText = new TextView(context);
        titleText.setText(textPulling);
        progressText = new TextView(context);
        progressText.setVisibility(GONE);
        center.addView(titleText);
        center.addView(progressText);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(center, lp);
    }

    /**
     * 进度文字所在的 View，由页面控制显示或隐藏
     */
    public TextView getProgressView() {
        return progressText;
    }

    public void setProgressText(String text) {
        progressText.setText(text);
    }

    public ClassicsHeaderMy setTextPulling(String text) {
        textPulling = text;
        return this;
    }

    public ClassicsHeaderMy setTextRelease(String text) {
        textRelease = text;
        return this;
    }

    public ClassicsHeaderMy setTextRefreshing(String text) {
        textRefreshing = text;
        return this;
    }

    public ClassicsHeaderMy setTextFinish(String text) {
        textFinish = text;
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText(textPulling);
                break;
            case ReleaseToRefresh:
                titleText.setText(textRelease);
                break;
            case Refreshing:
            case RefreshReleased:
                titleText.setText(textRefreshing);
                break;
            default:
                break;
        }
    }

    /**
     * 显示完成文字，并让刷新头在收起前停留 500 毫秒
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        titleText.setText(textFinish);
        return 500;
    }
}
