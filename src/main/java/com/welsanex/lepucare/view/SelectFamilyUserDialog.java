/*
 * Full-screen dialog showing the select_family_user_dialog layout.
 */
package com.welsanex.lepucare.view;

import com.welsanex.lepucare.R;

public class SelectFamilyUserDialog extends BaseAllScreenDialog {

    @Override
    public int getLayoutId() {
        return R.layout.select_family_user_dialog;
    }
}
