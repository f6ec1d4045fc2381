/*
 * Copies content behind Uris into local files and reads bytes back out of files, doing the I/O on
 * the IO dispatcher. Two copy helpers launch their own coroutine scope and return three lambdas in
 * a fixed order (pause, resume, cancel). These lambdas steer the running copy loop through shared
 * flags and a lock object that the loop waits on. The other helpers suspend and return their
 * result. getFileSize supplies the byte total behind percentage progress, and several helpers turn
 * failures into null or a false completion callback.
 */
package com.welsanex.lepucare.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Copies each Uri to its mapped File in its own child coroutine, all running at once, and returns
 * [pause, resume, cancel]. Per-file progress is a 0–100 percentage. Total progress is the sum of
 * those percentages, so three files at 50, 100 and 0 report 150 out of a possible 300. The index
 * passed to callbacks is the entry's position in the map's iteration order.
 */
fun Context.copyMultipleFilesWithResilientProgressCancel(
    uriToFileMap: Map<Uri, File>,
    onFileProgress: (Uri, Int, Int ) -> Unit,
    onTotalProgress: (Int, Int,Int) -> Unit,
    onComplete: (Uri, Boolean, File,Int) -> Unit
): List<() -> Unit> {
    // Holds the latest percentage per Uri and is shared by all child coroutines, so every access
    // is synchronized on this map.
    val fileProgressMap = mutableMapOf<Uri, Int>()
    val totalFiles = uriToFileMap.size
    var totalProgress = 0
    val jobs = mutableListOf<Job>()
    // Read by every copy loop under lock; resume and cancel call notifyAll on lock so waiting
    // loops check it again.
    var isPaused = false
    val lock = Object()

    // Children are launched inside this parent, so cancelling the parent also reaches children
    // that are not in jobs.
    val parentJob = CoroutineScope(Dispatchers.IO).launch {
        // 让所有协程独立运行
        uriToFileMap.entries.forEachIndexed { index, (uri, destFile) ->
            val job = launch {
                try {
                    // Registers the file at 0 before any bytes are read, so it counts toward the
                    // sum from the start.
                    synchronized(fileProgressMap) { fileProgressMap[uri] = 0 }

                    contentResolver.openInputStream(uri)?.use { input ->
                        FileOutputStream(destFile).use { output ->
                            val buffer = ByteArray(8192)
                            // -1 when the provider gives no size, which keeps this file's progress
                            // at 0.
                            val totalBytes = getFileSize(this@copyMultipleFilesWithResilientProgressCancel, uri)  // 获取正确的文件大小
                            LogUtils.i("totalBytes = $totalBytes")
                            var copiedBytes = 0L
                            var bytes = input.read(buffer)
                            while (bytes != -1) {
                                // 检查是否需要暂停（但不会取消）
                                synchronized(lock) {
                                    // isActive lets a cancelled coroutine leave the wait once
                                    // cancel calls notifyAll; lock.wait parks the IO thread
                                    // itself.
                                    while (isPaused && isActive) {
                                        lock.wait()
                                    }
                                }
                                // Throws CancellationException after cancel, and the catch below
                                // handles it like any other failure.
                                ensureActive()

                                output.write(buffer, 0, bytes)
                                copiedBytes += bytes
                                // Example: 4096 bytes copied of 16384 gives 25.
                                val progress = if (totalBytes > 0) {
                                    ((copiedBytes * 100) / totalBytes).toInt()
                                } else {
                                    0  // 如果无法获取大小，显示0%
                                }
                                synchronized(fileProgressMap) { fileProgressMap[uri] = progress }
                                onFileProgress(uri, progress, index)
                                // The sum is taken under the same lock as the per-file writes, so
                                // it is one consistent snapshot across files.
                                val currentTotal = synchronized(fileProgressMap) {
                                    totalProgress = fileProgressMap.values.sum()
                                    totalProgress
                                }
                                onTotalProgress(currentTotal, totalFiles, index)
                                bytes = input.read(buffer)
                            }
                        }
                    }
                    // Also reached when openInputStream returns null, because the copy block is
                    // then skipped.
                    onComplete(uri,true,destFile,index)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On any failure, cancellation included, the file counts as 100 so the total
                    // can still reach its maximum, and onComplete then reports false.
                    val currentTotal = synchronized(fileProgressMap) {
                        fileProgressMap[uri] = 100
                        totalProgress = fileProgressMap.values.sum()
                        totalProgress
                    }
                    onTotalProgress(currentTotal, totalFiles, index)
                    onComplete(uri,false,destFile,index)
                }
            }
            jobs.add(job)
        }
    }

    // Provide methods to pause, resume, and cancel
    return listOf(
        {
            // Pause method
            isPaused = true
        },
        {
            // Resume method
            synchronized(lock) {
                // Cleared inside the lock before notifyAll, so a woken loop sees false and
                // continues.
                isPaused = false
                lock.notifyAll()
            }
        },
        {
            // Cancel method
            jobs.forEach { it.cancel() }
            // Covers children launched after the forEach above has run.
            parentJob.cancel()
            synchronized(lock) {
                // Wakes loops parked in lock.wait so they see isActive false and leave.
                lock.notifyAll()
            }
            LogUtils.i("All jobs cancelled")
        }
    )
}

/**
 * Copies the whole stream into a new cacheDir file named from the current time and returns it;
 * null when the stream cannot be opened or any exception occurs. Nothing here deletes the file.
 */
suspend fun Context.copyUriToFile(uri: Uri): File? {
    return withContext(Dispatchers.IO) {
        try {
            val inputStream = contentResolver.openInputStream(uri) ?: return@withContext null
            val tempFile = File(cacheDir, "temp_${System.currentTimeMillis()}.tmp")
            inputStream.use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            tempFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * Copies uri into destFile, calling onProgress with a 0–100 percentage after each 8 KB chunk.
 * Exceptions are not caught here and reach the caller.
 */
suspend fun copyUriToFileWithProgress(
    context: Context,
    uri: Uri,
    destFile: File,
    isCancelled: Boolean,
    onProgress: (Int) -> Unit
) {
    withContext(Dispatchers.IO) {
        // When this is null the copy is skipped and destFile is not created.
        val inputStream = context.contentResolver.openInputStream(uri)

        inputStream?.use { input ->
            FileOutputStream(destFile).use { output ->
                val buffer = ByteArray(8192)
                val totalBytes = getFileSize(context, uri)  // 获取正确的文件大小
                var copiedBytes = 0L

                var bytes = input.read(buffer)
                while (bytes != -1 && !isCancelled) {
                    output.write(buffer, 0, bytes)
                    copiedBytes += bytes

                    // Example: 8192 of 32768 bytes gives 25; an unknown size (-1) gives 0
                    // throughout.
                    val progress = if (totalBytes > 0) {
                        ((copiedBytes * 100) / totalBytes).toInt()
                    } else {
                        0
                    }

                    onProgress(progress)
                    bytes = input.read(buffer)
                }
            }
        }
    }
}

/**
 * Copies the bytes from startPos up to but not including endPos of uri into destFile, passing each
 * chunk to onBDataProcessed. Returns [pause, resume, cancel], which act on isPaused, isCancelled
 * and lock. onComplete(true) fires when the loop ends without cancel, including an early end of
 * stream. After cancel onComplete is not called, and any exception reports false with its message.
 */
fun Context.copyTh12UriToTwoFilesWithProgressAndProcessBDataAtRange(
    uri: Uri,
    destFile: File,
    bufferSize: Int,
    startPos: Long,
    endPos: Long,
    onProgress: (Int) -> Unit,
    onBDataProcessed: (ByteArray) -> Unit,
    onComplete: (Boolean, String) -> Unit
): List<() -> Unit> {

    var isPaused = false
    var isCancelled = false
    val lock = Object()

    CoroutineScope(Dispatchers.IO).launch {
        try {
            val inputStream = contentResolver.openInputStream(uri)
            inputStream?.use { inStream ->
                val fileOutputStream = FileOutputStream(destFile)
                var bytesRead = 0
                val buffer = ByteArray(bufferSize)

                inStream.skip(startPos)

                var totalBytesRead = 0L
                // If endPos is not above startPos the loop never runs and destFile stays empty.
                val totalBytesToRead = endPos - startPos

                // 循环读取直到达到指定范围结束
                while (totalBytesRead < totalBytesToRead && !isCancelled) {
                    // 暂停处理
                    synchronized(lock) {
                        // Also exits on cancel, so cancel can release a paused loop.
                        while (isPaused && !isCancelled) {
                            LogUtils.i("isPaused is ture")
                            lock.wait() // 暂停时等待直到恢复信号
                        }
                    }

                    // The read is capped at what is left of the range, so nothing past endPos is
                    // read; with 1000 bytes left and bufferSize 4096, at most 1000 are read.
                    bytesRead = inStream.read(buffer, 0, minOf(bufferSize.toLong(), totalBytesToRead - totalBytesRead).toInt())
                    if (bytesRead == -1) break  // 如果已经到文件末尾，退出循环

                    fileOutputStream.write(buffer, 0, bytesRead)  // 将数据写入目标文件
                    // Gives the callback its own array, because buffer is reused by the next read.
                    val fileBBuffer = buffer.copyOf(bytesRead)  // 只保留读取到的部分数据

                    onBDataProcessed(fileBBuffer)

                    totalBytesRead += bytesRead
                    // For example, with startPos 100 and endPos 1100, 250 bytes read gives 25. The
                    // last chunk stops at the range end, so the value goes no higher than 100.
                    val progress = (totalBytesRead * 100 / totalBytesToRead).toInt()
                    onProgress(progress)
                }

                fileOutputStream.flush()  // 确保所有数据写入文件
                fileOutputStream.close()
            }
            // A cancelled run leaves the callback uncalled.
            if (!isCancelled) {
                onComplete(true, "文件B复制成功")
            }
        } catch (e: Exception) {
            onComplete(false, "发生未知错误: ${e.message}")
        }
    }

    // 返回用来暂停、恢复和取消任务的控制函数
    return listOf(
        {
            isPaused = true
            LogUtils.i("pauseJob")
        }, // 暂停操作
        {
            synchronized(lock) {
                isPaused = false
                // notify wakes a single waiter; only this function's loop waits on lock.
                lock.notify() // 恢复时唤醒等待中的线程
            }
        }, // 恢复操作
        {
            synchronized(lock) {
                isCancelled = true
                lock.notifyAll()
            }
        } // 取消操作
    )
}

/**
 * Runs runnable on the main thread after delay milliseconds. The one-argument delay call inside
 * resolves to the coroutine delay, not to this extension. No handle is returned to cancel it.
 */
fun Context.delay(delay: Long, runnable: Runnable) {
    CoroutineScope(Dispatchers.IO).launch {
        delay(delay)
        withContext(Dispatchers.Main) {
            runnable.run()
        }
    }
}

/**
 * Copies uri into a cacheDir file with FileChannel.transferTo and returns it, or null on any
 * exception.
 */
suspend fun Context.copyUriToMaxFile(uri: Uri): File? = withContext(Dispatchers.IO) {
    try {
        val inputFile = File(cacheDir, "temp_${System.currentTimeMillis()}")
        val inFileDescriptor = contentResolver.openFileDescriptor(uri, "r")

        inFileDescriptor.use {
            // Null when openFileDescriptor returns null; then nothing is transferred and an empty
            // file is returned.
            val channelIn = inFileDescriptor?.fileDescriptor?.let { FileInputStream(it).channel }
            FileOutputStream(inputFile).channel.use { channelOut ->
                channelIn.use {
                    // Transfer the data using file channels
                    if (channelIn != null) {
                        val size = channelIn.size()
                        var position = 0L
                        // transferTo may move fewer bytes than asked, so the loop continues from
                        // the new position. For a size of 10 MB with a first transfer of 8 MB, the
                        // next call starts at 8 MB for the last 2 MB.
                        while (position < size) {
                            val transferred = channelIn.transferTo(position, size - position, channelOut)
                            // Stops an endless loop when no progress is made; the catch below
                            // turns this into null.
                            if (transferred <= 0) throw IOException("Copy stopped early")
                            position += transferred
                        }
                    }
                }
            }
        }
        inputFile
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Reads OpenableColumns.SIZE from the provider's first row. Returns -1 when the query gives no
 * cursor, no rows or no such column, and callers then show 0 percent.
 */
fun getFileSize(context: Context, uri: Uri): Long {
    val cursor = context.contentResolver.query(uri, null, null, null, null)
    return cursor?.use {
        if (it.moveToFirst()) {
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
            if (sizeIndex != -1) {
                it.getLong(sizeIndex)
            } else -1L
        } else -1L
    } ?: -1L
}

/**
 * Content Uris take DISPLAY_NAME from the provider, file Uris take the path's last segment, and
 * any other scheme gives null. A missing DISPLAY_NAME column makes getColumnIndexOrThrow throw,
 * and nothing here catches it.
 */
suspend fun Context.getOriginalFileName(uri: Uri): String? = withContext(Dispatchers.IO) {
    var result: String? = null
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                result = cursor.getString(columnIndex)
            }
        }
    } else if (uri.scheme == ContentResolver.SCHEME_FILE) {
        // The !! throws if a file Uri has no path.
        val file = File(uri.path!!)
        result = file.name
    }
    result
}

/**
 * One read call, so the result can hold fewer than size bytes and is trimmed to the count read. An
 * empty file or an IOException gives null.
 */
suspend fun File.readFirstBytes(size: Int): ByteArray? {
    return withContext(Dispatchers.IO) {
        var result: ByteArray? = null

        try {
            FileInputStream(this@readFirstBytes).use { inputStream ->
                val buffer = ByteArray(size)
                val bytesRead = inputStream.read(buffer)

                if (bytesRead != -1) {
                    result = buffer.copyOf(bytesRead)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        result
    }
}

/**
 * Returns the last min(size, length) bytes. For a 10-byte file and size 4 it seeks to 6 and reads
 * bytes 6–9; size 20 reads the whole file. An IOException gives null.
 */
suspend fun File.readLastBytes(size: Long): ByteArray? {
    return withContext(Dispatchers.IO) {
        var result: ByteArray? = null

        try {
            RandomAccessFile(this@readLastBytes, "r").use { raf ->
                val fileLength = raf.length()
                val bytesToRead = if (fileLength < size) fileLength else size
                val startPosition = fileLength - bytesToRead

                raf.seek(startPosition)

                val buffer = ByteArray(bytesToRead.toInt())
                // A single read call fills the buffer only as far as that call returns.
                raf.read(buffer)

                result = buffer
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        result
    }
}
