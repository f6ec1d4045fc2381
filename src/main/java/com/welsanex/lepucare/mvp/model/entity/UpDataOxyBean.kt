/*
 * Mutable bean whose three strings start empty rather than null when built through the no-argument
 * constructor.
 */
package com.welsanex.lepucare.mvp.model.entity

import java.io.Serializable

/**
 * Body of the SpO2 record upload response: the server's id of the stored record and its file,
 * which OxyViewModel copies onto the local record.
 */
class UpDataOxyBean : Serializable {
    var id: String = ""
    var fileUrl: String = ""
    var originalFileName: String = ""
}
