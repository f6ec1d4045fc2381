/*
 * Shows the scanner layout when created and adds no behavior of its own, so anything on screen
 * comes from that layout.
 */
package com.evvelor.lib.duoek.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvelor.lib.duoek.R;

public class ScannerActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duoek_activity_scanner);
    }
}
