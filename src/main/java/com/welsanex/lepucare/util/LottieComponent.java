/*
 * Supplies the lottie_guide layout as a guide-view component, with a fixed anchor, a fixed fit
 * value and zero offsets.
 */
package com.welsanex.lepucare.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.binioter.guideview.Component;
import com.welsanex.lepucare.R;

public class LottieComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflating with a null parent means the layout root's layout params are not applied.
        return (RelativeLayout) inflater.inflate(R.layout.lottie_guide, null);
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }
}
