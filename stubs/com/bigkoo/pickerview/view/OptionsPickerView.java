// Stand-in for Android-PickerView 4.x view.OptionsPickerView: up to three wheels, linked (setPicker) or not (setNPicker).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> flat2, flat3;
    private boolean linkage;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, String title, boolean outSideCancelable) {
        super(context);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        if (title != null) setTitleText(title);
        setOutSideCancelable(outSideCancelable);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> {
            if (linkage && picker == wheel1) { wheel2.setValue(0); refreshLinked(); }
            if (linkage && picker == wheel2) { wheel3.setValue(0); refreshLinked(); }
            if (this.changeListener != null) this.changeListener.onOptionsSelectChanged(sel(wheel1), sel(wheel2), sel(wheel3));
        };
        wheel1.setOnValueChangedListener(onChange);
        wheel2.setOnValueChangedListener(onChange);
        wheel3.setOnValueChangedListener(onChange);
    }

    private static int sel(NumberPicker p) { return p.getVisibility() == View.VISIBLE ? p.getValue() : 0; }

    private static <E> List<String> labels(List<E> list) {
        List<String> out = new ArrayList<>();
        if (list != null) for (E e : list) out.add(String.valueOf(e));
        return out;
    }

    public void setPicker(List<T> options1Items) { setPicker(options1Items, null, null); }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) { setPicker(options1Items, options2Items, null); }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linkage = true;
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        fill(wheel1, labels(items1));
        refreshLinked();
    }

    private void refreshLinked() {
        int i1 = wheel1.getValue();
        fill(wheel2, linked2 != null && i1 < linked2.size() ? labels(linked2.get(i1)) : null);
        int i2 = wheel2.getValue();
        fill(wheel3, linked3 != null && i1 < linked3.size() && i2 < linked3.get(i1).size()
                ? labels(linked3.get(i1).get(i2)) : null);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkage = false;
        items1 = options1Items;
        flat2 = options2Items;
        flat3 = options3Items;
        fill(wheel1, labels(items1));
        fill(wheel2, labels(flat2));
        fill(wheel3, labels(flat3));
    }

    public void setSelectOptions(int option1) { setSelectOptions(option1, 0, 0); }

    public void setSelectOptions(int option1, int option2) { setSelectOptions(option1, option2, 0); }

    public void setSelectOptions(int option1, int option2, int option3) {
        set(wheel1, option1);
        if (linkage) refreshLinked();
        set(wheel2, option2);
        if (linkage) refreshLinked();
        set(wheel3, option3);
    }

    private static void set(NumberPicker p, int value) {
        p.setValue(Math.max(p.getMinValue(), Math.min(value, p.getMaxValue())));
    }

    @Override
    protected void onSubmit(View v) {
        if (selectListener != null) selectListener.onOptionsSelect(sel(wheel1), sel(wheel2), sel(wheel3), v);
    }
}
