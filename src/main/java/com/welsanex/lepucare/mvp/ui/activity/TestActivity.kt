/*
 * Hilt entry-point activity that only inflates the `activity_test` layout in onCreate, with no
 * state or handlers of its own.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.os.Bundle

import com.welsanex.lepucare.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestActivity : Hilt_TestActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
    }
}
