/*
 * Holds the shared state for a landscape view of 8-channel samples. enqueue appends raw
 * interleaved floats to dataRec. consume(n) then takes n frames of 8 floats from the front and
 * writes them into per-channel ring buffers of bufferSize, which share one writeIndex, along with
 * four channels derived from channels 2 and 3. bufferSize must be set above zero before the first
 * consume, because the buffers are allocated only once, when channel1 is empty.
 */
package com.welsanex.lepucare.mvvm.util

object Er3LandscapeDataController {

    var gain = 0f
    var rangeIndex = 0
    var ranges = intArrayOf(5, 10, 20, 40)
    /**
     * Picks the current entry from ranges, e.g. rangeIndex 2 gives 20. Any index outside 0..3
     * throws.
     */
    val currentRange: Int
        get() = ranges[rangeIndex]

    var bufferSize = 0
    var writeIndex = 0
        private set

    /**
     * Only the read position and pending input are reset. The channel arrays keep their size and
     * contents.
     */
    fun clear() {
        writeIndex = 0
        dataRec = floatArrayOf()
    }

    var dataRec = floatArrayOf()

    fun consume(n: Int) {
        if (n == 0) {
            return
        }
        val n8 = n * 8
        val arr: FloatArray
        // If fewer than n frames are pending, n frames of zeros are written instead and dataRec is
        // left untouched. For example, n=2 needs 16 floats.
        if (n8 > dataRec.size) {
            arr = FloatArray(n8)
        } else {
            arr = dataRec.copyOfRange(0, n8)
            dataRec = dataRec.copyOfRange(n8, dataRec.size)
        }

        consume(arr)
    }

    var channel1 = floatArrayOf()
    var channel2 = floatArrayOf()
    var channel3 = floatArrayOf()
    var channel4 = floatArrayOf()
    var channel5 = floatArrayOf()
    var channel6 = floatArrayOf()
    var channel7 = floatArrayOf()
    var channel8 = floatArrayOf()

    // Derived from channel2 and channel3
    var diffChannel = floatArrayOf()
    var sumChannel = floatArrayOf()
    var offsetChannelA = floatArrayOf()
    var offsetChannelB = floatArrayOf()

    // Splits interleaved 8-value frames into per-channel ring buffers of bufferSize
    private fun consume(arr: FloatArray) {
        if (arr.isEmpty()) {
            return
        }
        if (channel1.isEmpty()) {
            channel1 = FloatArray(bufferSize) { i: Int -> 0f }
            channel2 = FloatArray(bufferSize) { i: Int -> 0f }
            channel3 = FloatArray(bufferSize) { i: Int -> 0f }
            channel4 = FloatArray(bufferSize) { i: Int -> 0f }
            channel5 = FloatArray(bufferSize) { i: Int -> 0f }
            channel6 = FloatArray(bufferSize) { i: Int -> 0f }
            channel7 = FloatArray(bufferSize) { i: Int -> 0f }
            channel8 = FloatArray(bufferSize) { i: Int -> 0f }
            diffChannel = FloatArray(bufferSize) { i: Int -> 0f }
            sumChannel = FloatArray(bufferSize) { i: Int -> 0f }
            offsetChannelA = FloatArray(bufferSize) { i: Int -> 0f }
            offsetChannelB = FloatArray(bufferSize) { i: Int -> 0f }
        }
        // Start offset of the last whole frame. For 16 floats this is 15/8*8 = 8, so the loop runs
        // at i=0 and i=8.
        val eighth = (arr.size - 1) / 8 * 8
        for (i in 0..eighth step 8) {
            channel1[writeIndex] = arr[i]
            channel2[writeIndex] = arr[i + 1]
            channel3[writeIndex] = arr[i + 2]
            channel4[writeIndex] = arr[i + 3]
            channel5[writeIndex] = arr[i + 4]
            channel6[writeIndex] = arr[i + 5]
            channel7[writeIndex] = arr[i + 6]
            channel8[writeIndex] = arr[i + 7]
            // With channel2=1 and channel3=3: diff=2, sum=-2, offsetA=-0.5 and offsetB=2.5.
            diffChannel[writeIndex] = arr[i + 2] - arr[i + 1]
            sumChannel[writeIndex] = -(arr[i + 2] + arr[i + 1]) / 2f
            offsetChannelA[writeIndex] = arr[i+1] - arr[i + 2]/2f
            offsetChannelB[writeIndex] = arr[i + 2] - arr[i + 1]/2f
            // Wraps to the oldest slot, e.g. with bufferSize 500, index 499 goes to 0.
            writeIndex = (writeIndex + 1) % bufferSize
        }
    }

    fun enqueue(fs: FloatArray) {
        if (fs.isEmpty()) {
            return
        }
        // Builds a new array each time, so pending data keeps its arrival order.
        val res = FloatArray(dataRec.size + fs.size)
        System.arraycopy(dataRec, 0, res, 0, dataRec.size)
        System.arraycopy(fs, 0, res, dataRec.size, fs.size)
        dataRec = res
    }

}
