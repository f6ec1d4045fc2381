// Stand-in for TextBannerView 1.0 (com.superluo.textbannerlibrary): cycles through text lines every few seconds.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends FrameLayout {
    private final TextView textView;
    private List<String> datas = new ArrayList<>();
    private int index;
    private final int interval = 3000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (datas.size() < 2) return;
            index = (index + 1) % datas.size();
            textView.setText(datas.get(index));
            postDelayed(this, interval);
        }
    };

    public TextBannerView(Context context) { this(context, null); }

    /**
     * Only FrameLayout receives the attributes; this stub reads none of its own, so the interval
     * stays fixed at 3000 ms, while the library takes view attributes such as its interval.
     */
    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDatas(List<String> datas) {
        this.datas = datas == null ? new ArrayList<String>() : datas;
        index = 0;
        removeCallbacks(next);
        textView.setText(this.datas.isEmpty() ? "" : this.datas.get(0));
        startViewAnimator();
    }

    public void startViewAnimator() { removeCallbacks(next); postDelayed(next, interval); }

    public void stopViewAnimator() { removeCallbacks(next); }

    @Override
    protected void onDetachedFromWindow() {
        stopViewAnimator();
        super.onDetachedFromWindow();
    }
}
