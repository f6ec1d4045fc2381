/*
 * Keeps files downloaded from devices on disk. Every call first resolves the path from the model's
 * raw folder in BleServiceHelper. When that model has no folder, the writers and clearFile do
 * nothing and loadFileData returns empty bytes. loadFileData only reads the .dat file, so data
 * written with any other ext is never read back by it.
 */
package com.welsanex.blepro.download

import com.welsanex.blepro.BleServiceHelper
import java.io.File

/**
 * Files read from the devices, kept while they download: <raw folder of the model>/<userId><fileName>.<ext>.
 */
class DownloadHelper {
    companion object {
        /**
         * Returns null when the folder map is null or has no entry for the model. userId and
         * fileName are joined with no separator: "u1" and "rec" with "dat" give u1rec.dat.
         */
        private fun file(model: Int, userId: String, fileName: String, ext: String): File? {
            val folder = BleServiceHelper.getInstance().getRawFolder()?.get(model) ?: return null
            return File(folder, "$userId$fileName.$ext")
        }

        /** The bytes downloaded so far, empty when there are none. */
        @JvmStatic
        fun loadFileData(model: Int, userId: String, fileName: String): ByteArray {
            val f = file(model, userId, fileName, "dat") ?: return ByteArray(0)
            return if (f.exists()) f.readBytes() else ByteArray(0)
        }

        @JvmStatic
        fun clearFile(model: Int, userId: String, fileName: String, ext: String) {
            // A missing file is not an error; delete then simply returns false.
            file(model, userId, fileName, ext)?.delete()
        }

        @JvmStatic
        fun appendFileData(model: Int, userId: String, fileName: String, ext: String, bytes: ByteArray) {
            val f = file(model, userId, fileName, ext) ?: return
            // Creates missing folders first, because appending to a file whose directory does not
            // exist would throw.
            f.parentFile?.mkdirs()
            f.appendBytes(bytes)
        }

        /** Writes the whole file anew. */
        @JvmStatic
        fun writeFileData(model: Int, userId: String, fileName: String, ext: String, bytes: ByteArray) {
            val f = file(model, userId, fileName, ext) ?: return
            f.parentFile?.mkdirs()
            f.writeBytes(bytes)
        }
    }
}
