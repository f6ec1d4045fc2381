/*
 * Callback receiving an FhrRecord with its key and URL after a successful upload.
 */
package com.welsanex.lepucare.mvvm.repository

import com.evvelor.lib.duoek.model.FhrRecord

interface FhrCosSuccessListener {
    fun onCosUploadSuccess(localFhr: FhrRecord, key: String, url: String)
}
