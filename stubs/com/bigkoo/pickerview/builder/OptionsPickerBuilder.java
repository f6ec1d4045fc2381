// Stand-in for Android-PickerView 4.x builder.OptionsPickerBuilder.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private OnOptionsSelectChangeListener changeListener;
    private String title;
    private boolean outSideCancelable = true;
    private int[] select = {0, 0, 0};

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) { this.changeListener = listener; return this; }
    public OptionsPickerBuilder setTitleText(String text) { this.title = text; return this; }
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { this.outSideCancelable = cancelable; return this; }
    public OptionsPickerBuilder setSelectOptions(int option1) { select = new int[]{option1, 0, 0}; return this; }
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) { select = new int[]{option1, option2, 0}; return this; }
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) { select = new int[]{option1, option2, option3}; return this; }

    public <T> OptionsPickerView<T> build() {
        OptionsPickerView<T> view = new OptionsPickerView<>(context, listener, changeListener, title, outSideCancelable);
        view.setSelectOptions(select[0], select[1], select[2]);
        return view;
    }
}
