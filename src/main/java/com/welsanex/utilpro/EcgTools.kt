/*
 * Wraps the native ECG filter and decompression routines from the fastecgfilterandroid library,
 * which the object's init loads on first access before any native call. Filtering tries the GPU
 * routine first and falls back to the CPU routine when that returns null.
 */
package com.welsanex.utilpro

object EcgTools {
    private external fun shortFilterCpu(ecgArray:ShortArray):ShortArray
    private external fun shortFilterGpu(ecgArray: ShortArray):ShortArray?

    fun shortFilterAsync(shorts: ShortArray, callback: (ShortArray) -> Unit) {
        // The callback runs on the new worker thread, not on the caller's thread.
        Thread {
            val outArray = shortFilterGpu(shorts)
            callback.invoke(outArray ?: shortFilterCpu(shorts))
        }.start()
    }

    fun shortFilterSync(shorts: ShortArray): ShortArray {
        return shortFilterGpu(shorts) ?: shortFilterCpu(shorts)
    }

    external fun uncompressEcgData(channelNum:Int, absolutePath:String)

    fun uncompressEcgDataAsync(channelNum: Int, absolutePath: String, callback: () -> Unit) {
        // The callback runs on the worker thread only after the native decompression call returns.
        Thread {
            uncompressEcgData(channelNum, absolutePath)
            callback()
        }.start()
    }

    /**
     * Lead type 0 decompresses 8 channels; any other value, including a negative one, decompresses
     * 4.
     */
    fun uncompressEcgDataByType(leadType: Int,absolutePath: String){
        when(leadType){
            0 ->{
                uncompressEcgData(8,absolutePath)
            }
            else ->{
                uncompressEcgData(4,absolutePath)
            }
        }
    }

    fun uncompressEcgDataByTypeAsync(leadType: Int,absolutePath: String,callback: () -> Unit){
        Thread {
            when(leadType){
                0 ->{
                    uncompressEcgData(8,absolutePath)
                }
                else ->{
                    uncompressEcgData(4,absolutePath)
                }
            }
            callback()
        }.start()
    }

    init {
        System.loadLibrary("fastecgfilterandroid")
    }
}
