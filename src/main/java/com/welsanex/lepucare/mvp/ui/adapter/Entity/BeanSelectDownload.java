/*
 * A sortable list row holding a file name and whether it is ticked; sorting a list of rows orders
 * it by name alone.
 */
package com.welsanex.lepucare.mvp.ui.adapter.Entity;

/**
 * One row of the select-to-download dialogs: a record file name and whether it is ticked.
 * Rows sort by file name.
 */
public class BeanSelectDownload implements Comparable<BeanSelectDownload> {
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int compareTo(BeanSelectDownload o) {
        // This is case-sensitive lexicographic order. Both rows need a non-null name, because
        // String.compareTo is called on them directly.
        return name.compareTo(o.name);
    }
}
