/*
 * Groups two file names with two File objects; nothing here checks that each name matches its
 * file.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.File

data class FileNameData(
    val analyseFileName: String,
    val datFileName: String,
    val analyseFile: File,
    val datFile: File
)
