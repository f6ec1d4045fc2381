/*
 * Lists selectable records as checkboxes. Each checkbox shows the record name and the item's
 * checked flag, and a 15-character name is rendered as a formatted date and time.
 */
package com.welsanex.lepucare.mvp.ui.adapter.ER1;

import android.os.Build;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.db.R;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanSelectDownload;

import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.jetbrains.annotations.NotNull;

public class EcgSelectListAdapter extends BaseQuickAdapter<BeanSelectDownload, BaseViewHolder> {

    public boolean allSelected = false;

    public EcgSelectListAdapter(@Nullable List<BeanSelectDownload> data) {
        super(R.layout.item_ecg_select_list, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(@NotNull BaseViewHolder helper, BeanSelectDownload item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        String name = item.getName();
        if (name.contains("E")) {
            name = name.length() == 15 ? formatTimestamp(name, "yyyy-MM-dd HH:mm:ss") + "标记" : name + "标记";
        } else {
            name = name.length() == 15 ? formatTimestamp(name, "yyyy-MM-dd HH:mm:ss") : name;
        }
        checkBox.setText(name);
        checkBox.setChecked(item.isChecked());
    }

    /**
     * Expects one leading character followed by 14 digits: year from chars 1 to 4, then month,
     * day, hour, minute and second two chars each. A non-digit in any slice makes Integer.valueOf
     * throw NumberFormatException.
     */
    public String formatTimestamp(String timestamp, String pattern) {
        char[] timeList = timestamp.toCharArray();
        return DateConvert.formatDate(Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeList, 1, 5))),
                Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeList, 5, 7))),
                Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeList, 7, 9))),
                Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeList, 9, 11))),
                Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeList, 11, 13))),
                Integer.valueOf(String.valueOf(Arrays.copyOfRange(timeList, 13, 15))), pattern);
    }
}
