/*
 * Shows a static description screen: the layout from getLayoutId with a fixed title set in
 * onCreate, and no other behaviour.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity

@Route(path = "/app/PpgHrExceptionDescriptionActivity")
class PpgHrExceptionDescriptionActivity:BaseActivity() {

    override fun getLayoutId(): Int =R.layout.activity_ppg_hrexception_description

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("说明")
    }

}
