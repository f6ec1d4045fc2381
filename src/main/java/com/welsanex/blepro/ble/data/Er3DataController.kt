/*
 * All state lives in the companion object and is shared by every caller. addWave appends
 * lead-off-adjusted frames to a pending queue. writeFrames drains a fixed number of frames from
 * that queue into twelve per-lead rings, starting at writeIndex. The draw loop then reads the
 * rings and the index through the getters. setMaxIndex must be given a positive width before
 * writeFrames writes anything.
 */
package com.welsanex.blepro.ble.data

/**
 * Live 12-lead wave buffer of the ER3 monitor for the dashboard's draw loop. addWave() takes the
 * samples of one LepodBleResponse.RtData packet: frames of 8 interleaved values in mV
 * (I, II, V1, V2, V3, V4, V5, V6) with the LA/LL lead-off flags (a lead off flattens I or II and
 * the limb leads derived from it). writeFrames(n) moves n frames into the ring of getMaxIndex()
 * samples (one screen width), where III = II - I, aVR = -(I + II) / 2, aVL = I - II / 2, aVF = II - I / 2.
 * getGain() is in mm/mV; reset() restarts at an index, clear() empties the rings.
 */
class Er3DataController {
    companion object {
        private var maxIndex = 0
        private var mmPerPixel = 1f
        private var gain = 10f
        private var writeIndex = 0
        private var pending = FloatArray(0)
        private var leads = Array(12) { FloatArray(0) }

        fun addWave(wave: FloatArray, laOff: Boolean, llOff: Boolean) {
            // A trailing partial frame is dropped: 20 values keep the first 16, which is two
            // frames.
            val frames = wave.copyOf(wave.size / 8 * 8)
            for (i in frames.indices step 8) {
                if (laOff) frames[i] = 0f
                if (llOff) frames[i + 1] = 0f
            }
            // Appending under the lock keeps each batch whole for writeFrames, which takes from
            // the same array under the same lock.
            synchronized(this) { pending += frames }
        }

        fun writeFrames(n: Int) {
            if (maxIndex <= 0 || n <= 0) return
            // The rings are reallocated, and their old samples dropped, the first time writeFrames
            // runs after the width changes.
            if (leads[0].size != maxIndex) leads = Array(12) { FloatArray(maxIndex) }
            val take = synchronized(this) {
                // Unless n whole frames are waiting, everything stays queued and nothing is
                // written; this return leaves writeFrames itself.
                if (pending.size < n * 8) return
                pending.copyOfRange(0, n * 8).also { pending = pending.copyOfRange(n * 8, pending.size) }
            }
            for (f in 0 until n) {
                val lI = take[f * 8]
                val lII = take[f * 8 + 1]
                val idx = writeIndex
                leads[0][idx] = lI
                leads[1][idx] = lII
                // With I = 1.0 and II = 0.5, III is -0.5, aVR -0.75, aVL 0.75 and aVF 0.0.
                leads[2][idx] = lII - lI
                leads[3][idx] = -(lI + lII) / 2f
                leads[4][idx] = lI - lII / 2f
                leads[5][idx] = lII - lI / 2f
                for (v in 0 until 6) leads[6 + v][idx] = take[f * 8 + 2 + v]
                // Wraps to the left edge: with maxIndex 500, a write at 499 moves the index to 0.
                writeIndex = (writeIndex + 1) % maxIndex
            }
        }

        fun reset(index: Int) {
            synchronized(this) { pending = FloatArray(0) }
            // index should lie in 0 until getMaxIndex(), because writeFrames writes at it
            // directly.
            writeIndex = index
        }

        fun clear() {
            synchronized(this) { pending = FloatArray(0) }
            writeIndex = 0
            leads = Array(12) { FloatArray(maxIndex) }
        }

        fun getPending() = pending
        fun getGain() = gain
        fun getWriteIndex() = writeIndex
        fun getMaxIndex() = maxIndex
        fun getMmPerPixel() = mmPerPixel

        /**
         * Resets the index but not the rings, which writeFrames resizes on its next call.
         */
        fun setMaxIndex(size: Int) {
            maxIndex = size
            writeIndex = 0
        }

        fun setMmPerPixel(mm: Float) {
            mmPerPixel = mm
        }

        fun getLeadI() = leads[0]
        fun getLeadII() = leads[1]
        fun getLeadIII() = leads[2]
        fun getLeadAVR() = leads[3]
        fun getLeadAVL() = leads[4]
        fun getLeadAVF() = leads[5]
        fun getLeadV1() = leads[6]
        fun getLeadV2() = leads[7]
        fun getLeadV3() = leads[8]
        fun getLeadV4() = leads[9]
        fun getLeadV5() = leads[10]
        fun getLeadV6() = leads[11]
    }
}
