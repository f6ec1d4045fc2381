/*
 * Derives a file's path by walking up through its parents.
 */
package com.welsanex.lepucare.mvp.inter

import com.github.mjdev.libaums.fs.UsbFile

/**
 * Path of the file from the root of its USB file system ("/" for the root itself), built from the
 * parent chain; libaums 0.5.5 has no getter for it.
 */
val UsbFile.absolutePath: String
    get() {
        if (isRoot) return UsbFile.separator
        val parentPath = parent?.absolutePath ?: ""
        // A separator is added only when the parent path lacks one: root gives /, folder a gives
        // /a, file b in it /a/b.
        return if (parentPath.endsWith(UsbFile.separator)) parentPath + name else parentPath + UsbFile.separator + name
    }
