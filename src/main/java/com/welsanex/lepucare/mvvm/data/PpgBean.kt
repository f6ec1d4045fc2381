/*
 * Describes one PPG recording: its timing strings, upload and analysis status, diagnosis items,
 * and its waveform file name and path.
 */
package com.welsanex.lepucare.mvvm.data

data class PpgBean(
    val dataType : Int,
    val isUploaded: Boolean,
    val startTime : String,
    val ecgTime : String,
    val analysisDescription: List<DiagnoseItems>,
    val analysisStatus: Int,
    val waveformFileName:String,
    val testId: String,
    val filePath: String
)
