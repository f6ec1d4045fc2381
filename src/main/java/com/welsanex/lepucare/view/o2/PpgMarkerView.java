package com.welsanex.lepucare.view.o2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.welsanex.lepucare.R;

/**
 * Marker for the PPG chart. Its text depends on the highlighted entry's getData() tag and on isHighlightEnabled() of
 * data set 0 or 1.
 */
public class PpgMarkerView extends MarkerView{
    /**
     * Field initializers run after super(), so the layout passed to the constructor is already
     * inflated when this lookup runs.
     */
    public TextView valueText = findViewById(R.id.ppg_tvContent);
    public LineData lineData;
    public long timestamp;

    /**
     * ts is unboxed into a long, so a null ts throws NullPointerException.
     */
    public PpgMarkerView(Context context, int layoutResource, LineData lineData, Long ts) {
        super(context, layoutResource);
        this.lineData = lineData;
        timestamp = ts;
    }

    @Override
    public int getXOffset(float xpos) {
        return 0;
    }

    @Override
    public int getYOffset(float ypos) {
        return -200;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Every entry needs a non-null getData(), because equals is called on it. An invalid_mark entry
        // shows "--" above its getXVals() item, and a vibrate_mark entry shows nothing.
        if(e.getData().equals("invalid_mark")){
            valueText.setText(lineData.getDataSetByIndex(1).isHighlightEnabled()? "--\n"+lineData.getXVals().get(e.getXIndex()):"");
        }else if(e.getData().equals("vibrate_mark")){
            valueText.setText("");
        }else{
            if(lineData.getDataSetByIndex(0).isHighlightEnabled()){
                valueText.setText((CharSequence) lineData.getXVals().get(e.getXIndex()));
            }else {
                valueText.setText("");
            }
        }
    }
}
