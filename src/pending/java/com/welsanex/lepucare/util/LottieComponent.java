package com.welsanex.lepucare.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.binioter.guideview.Component;
import com.welsanex.lepucare.R;

/**
 * Guide overlay component that inflates lottie_guide with no parent.
 */
public class LottieComponent implements Component {

    @Override
    public View b(LayoutInflater inflater) {
        return (RelativeLayout) inflater.inflate(R.layout.lottie_guide, null);
    }

    @Override
    public int a() {
        return 4;
    }

    @Override
    public int e() {
        return 0;
    }

    @Override
    public int d() {
        return 0;
    }

    @Override
    public int c() {
        return 32;
    }
}
