/*
 * Holds one page of measurement records with paging counters typed as String, and each Record can
 * derive its file name without the extension.
 */
package com.welsanex.lepucare.mvp.model.entity

data class FhrListResponse(
        val current: String,
        val pages: String,
        val records: List<Record>,
        val size: String,
        val total: String
) {
    data class Record(
            val accountId: String,
            val avgFhr: Int,
            val dueDate: String,
            val fhrFileName: String,
            val fhrFilePath: String?,
            val id: String,
            val fileName: String,
            val filePath: String?,
            val measureTime: String,
            val memberId: String,
            val recordingTime: Int,
            val updateTime: String
    ){
        /**
         * Recomputed on every read by an immediately invoked lambda, and an empty fileName gives
         * an empty string.
         */
        val fileNameNoSuffix : String
            get() ={
                if(fileName.isNotEmpty()){
                // Cuts at the first dot, so "a.b.txt" yields "a".
                val dotIndex = fileName.indexOf(".")
                // names without an extension are returned unchanged
                if (dotIndex >= 0) fileName.substring(0, dotIndex) else fileName
                } else ""
            }()
    }
}
