/*
 * Parses the content bytes of a BP2 file into header fields and raw ECG wave bytes when
 * constructed, then decodes the wave bytes into signed 16-bit samples on request. filterWave
 * passes these samples through AlgorithmUtil.shortFilter and stores scaled doubles in
 * filteredWave, so filteredWave stays empty until filterWave is called. getWaveShorts returns the
 * same samples unfiltered, and decodeWave does this for any byte array.
 */
package com.evvelor.bp.objs

import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToUnsignedInt
import com.welsanex.utilpro.AlgorithmUtil

open class Bp2EcgResult(file: Bp2BleFile) {
    @JvmField var fileName: String = ""
    @JvmField var deviceName: String = ""
    @JvmField var fileVersion = 0
    @JvmField var fileType = 0
    @JvmField var time = 0L
    @JvmField var duration = 0
    @JvmField var reserved: ByteArray = ByteArray(0)
    @JvmField var ecgHeader1 = 0
    @JvmField var ecgHeader2 = 0
    @JvmField var ecgHeader3 = 0
    @JvmField var ecgHeader4 = 0
    @JvmField var ecgFlag = 0
    @JvmField var waveData: ByteArray = ByteArray(0)
    @JvmField var filteredWave: DoubleArray = DoubleArray(0)
    @JvmField var waveShorts: ShortArray = ShortArray(0)
    @JvmField var extraText = ""
    @JvmField var extraText2 = ""

    /**
     * The header uses fixed offsets: byte 0 is the version, 1 the type, 2–5 the time, 10–13 the
     * duration, 16–19 reserved, 20–27 four 2-byte headers and 28 the flag. Single bytes go through
     * Byte.toInt, so values of 0x80 and above come out negative.
     */
    init {
        fileName = file.fileName
        deviceName = file.deviceName
        val data = file.content
        fileVersion = data[0].toInt()
        fileType = data[1].toInt()
        time = data.copyOfRange(2, 6).bytesToUnsignedInt().toLong()
        duration = data.copyOfRange(10, 14).bytesToUnsignedInt()
        reserved = data.copyOfRange(16, 20)
        ecgHeader1 = data.copyOfRange(20, 22).bytesToUnsignedInt()
        ecgHeader2 = data.copyOfRange(22, 24).bytesToUnsignedInt()
        ecgHeader3 = data.copyOfRange(24, 26).bytesToUnsignedInt()
        ecgHeader4 = data.copyOfRange(26, 28).bytesToUnsignedInt()
        ecgFlag = data[28].toInt()
        // Wave bytes start at offset 48, so content shorter than 48 bytes makes copyOfRange throw.
        waveData = data.copyOfRange(48, data.size)
    }

    /**
     * 对Wave数据进行滤波
     */
    fun filterWave() {
        // The last two wave bytes are never decoded: 10 bytes give (10-2)/2 = 4 samples from pairs
        // starting at 0, 2, 4 and 6, and fewer than 4 bytes give an empty array.
        val ecgArr = ShortArray(((waveData.size - 2) / 2).coerceAtLeast(0))
        for (i in 0..waveData.size - 4 step 2){
            ecgArr[i / 2] = ByteUtils.bytesToSignedShort(waveData[i], waveData[i + 1])
        }

        val filtShortArray = AlgorithmUtil.shortFilter(ecgArr)
        // A null filter result leaves filteredWave empty; otherwise each filtered sample is
        // divided by 768.0, so 1536 becomes 2.0.
        filteredWave = DoubleArray(filtShortArray?.size ?: 0){
            filtShortArray!![it] / 768.0
        }
    }

    /**
     * 获取为shorts数组的原始Wave数据
     */
    fun getWaveShorts():ShortArray?{
        val ecgShorts = ShortArray(((waveData.size - 2) / 2).coerceAtLeast(0))
        for (i in 0..waveData.size - 4 step 2){
            ecgShorts[i / 2] = ByteUtils.bytesToSignedShort(waveData[i], waveData[i + 1])
        }
        return ecgShorts
    }

    companion object{
        @JvmStatic
        fun decodeWave(wave:ByteArray):ShortArray?{
            // This is the same decoding as getWaveShorts, and it needs no instance.
            val ecgShorts = ShortArray(((wave.size - 2) / 2).coerceAtLeast(0))
            for (i in 0..wave.size - 4 step 2){
                ecgShorts[i / 2] = ByteUtils.bytesToSignedShort(wave[i], wave[i + 1])
            }
            return ecgShorts
        }
    }
}
