/*
 * Chart marker that labels a highlighted SpO2 point with its whole-number percentage and its x
 * label, and sits up and to the left of the point by an eighth of its own size.
 */
package com.welsanex.lepucare.view.o2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.welsanex.lepucare.R;

import java.text.DecimalFormat;

/**
 * Shows the SpO2 value with its getXVals() item. It uses the same invalid_mark and vibrate_mark rules as
 * the PPG marker.
 */
public class SpO2MarkerView extends MarkerView{
    public TextView valueText = findViewById(R.id.valueText);
    /**
     * The "###" pattern prints no decimals and no grouping, so 97.6 becomes "98".
     */
    public DecimalFormat formatter = new DecimalFormat("###");
    public LineData lineData;

    public SpO2MarkerView(Context context, int layoutResource, LineData lineData) {
        super(context, layoutResource);
        this.lineData = lineData;
    }

    @Override
    public int getXOffset(float xpos) {
        // The offsets scale with the measured marker, so a view 160 px wide is shifted 20 px to
        // the left.
        return -(getWidth() / 8);
    }

    @Override
    public int getYOffset(float ypos) {
        // Logs the y position on every call.
        LogUtils.i("ypos--"+ypos);
        return -(getHeight() / 8);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The tags are checked before the value branch. The highlight flag of data set 1 decides
        // whether the "--" text shows, and the flag of data set 0 decides whether the value text
        // shows.
        if(e.getData().equals("invalid_mark")){
            valueText.setText(lineData.getDataSetByIndex(1).isHighlightEnabled()? "--\n"+lineData.getXVals().get(e.getXIndex()):"");
        }else if(e.getData().equals("vibrate_mark")){
            valueText.setText("");
        } else{
            if(lineData.getDataSetByIndex(0).isHighlightEnabled()){
                // The getXVals() item at index getXIndex() goes on a second line under the percentage.
                valueText.setText(formatter.format(e.getVal()) + "%\n" + lineData.getXVals().get(e.getXIndex()));
            }else {
                valueText.setText("");
            }
        }
    }
}
