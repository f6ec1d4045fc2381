package com.welsanex.lepucare.view.o2;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.welsanex.lepucare.R;

import java.text.DecimalFormat;

public class HrMarkerView extends MarkerView{

    public TextView tvContent;
    public DecimalFormat decimalFormat;
    public LineData lineData;

    public HrMarkerView(Context context, int layoutResource, LineData data) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tv_pwChart_content);
        decimalFormat = new DecimalFormat("###");
        lineData = data;
    }

    @Override
    public int getXOffset(float xpos) {
        // Shifts the marker left by an eighth of its width; 80 px wide gives -10.
        return -(getWidth() / 8);
    }

    @Override
    public int getYOffset(float ypos) {
        // Shifts the marker up by an eighth of its height.
        return -(getHeight() / 8);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text depends on e.getData(): "invalid_mark" shows dashes, "vibrate_mark" shows nothing.
        if (e.getData().equals("invalid_mark")) {
            // Empty unless data set 1 has highlighting enabled; the second line is the x label at e.getXIndex().
            String strLinkTag = lineData.getDataSetByIndex(1).isHighlightEnabled() ? "--\n" + lineData.getXVals().get(e.getXIndex()) : "";
            tvContent.setText(strLinkTag);
        } else if (e.getData().equals("vibrate_mark")){
            tvContent.setText("");
        } else {
            // Here e.getData() must hold a number, since parseFloat throws otherwise; "###" rounds it,
            // so 72.6 shows as 73/min.
            String strLinkTag = lineData.getDataSetByIndex(0).isHighlightEnabled() ? decimalFormat.format(Float.parseFloat(e.getData().toString())) + "/min\n"
                    + lineData.getXVals().get(e.getXIndex()) : "";
            tvContent.setText(strLinkTag);
        }
    }
}
