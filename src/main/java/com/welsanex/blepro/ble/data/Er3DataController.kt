package com.welsanex.blepro.ble.data

/**
 * Live 12-lead wave buffer of the ER3 monitor for the dashboard's draw loop. u() takes the
 * samples of one LepodBleResponse.RtData packet: frames of 8 interleaved values in mV
 * (I, II, V1, V2, V3, V4, V5, V6) with the LA/LL lead-off flags (a lead off flattens I or II and
 * the limb leads derived from it). b(n) moves n frames into the ring of g() samples (one screen
 * width), where III = II - I, aVR = -(I + II) / 2, aVL = I - II / 2, aVF = II - I / 2.
 * Accessors the app calls: e() pending samples, f() write index, d() gain (mm/mV), h() mm per
 * pixel, w()/x() set the ring size and mm per pixel, v() resets to an index, a() clears; the
 * leads: m I, n II, t III, j aVR, k aVL, l aVF, o V1, p V2, q V3, r V4, s V5, i V6.
 */
class Er3DataController {
    companion object a {
        private var maxIndex = 0
        private var mmPerPixel = 1f
        private var gain = 10f
        private var writeIndex = 0
        private var pending = FloatArray(0)
        private var leads = Array(12) { FloatArray(0) }

        fun u(wave: FloatArray, laOff: Boolean, llOff: Boolean) {
            val frames = wave.copyOf(wave.size / 8 * 8)
            for (i in frames.indices step 8) {
                if (laOff) frames[i] = 0f
                if (llOff) frames[i + 1] = 0f
            }
            synchronized(this) { pending += frames }
        }

        fun b(n: Int) {
            if (maxIndex <= 0 || n <= 0) return
            if (leads[0].size != maxIndex) leads = Array(12) { FloatArray(maxIndex) }
            val take = synchronized(this) {
                if (pending.size < n * 8) return
                pending.copyOfRange(0, n * 8).also { pending = pending.copyOfRange(n * 8, pending.size) }
            }
            for (f in 0 until n) {
                val lI = take[f * 8]
                val lII = take[f * 8 + 1]
                val idx = writeIndex
                leads[0][idx] = lI
                leads[1][idx] = lII
                leads[2][idx] = lII - lI
                leads[3][idx] = -(lI + lII) / 2f
                leads[4][idx] = lI - lII / 2f
                leads[5][idx] = lII - lI / 2f
                for (v in 0 until 6) leads[6 + v][idx] = take[f * 8 + 2 + v]
                writeIndex = (writeIndex + 1) % maxIndex
            }
        }

        fun v(index: Int) {
            synchronized(this) { pending = FloatArray(0) }
            writeIndex = index
        }

        fun a() {
            synchronized(this) { pending = FloatArray(0) }
            writeIndex = 0
            leads = Array(12) { FloatArray(maxIndex) }
        }

        fun e() = pending
        fun d() = gain
        fun f() = writeIndex
        fun g() = maxIndex
        fun h() = mmPerPixel

        fun w(size: Int) {
            maxIndex = size
            writeIndex = 0
        }

        fun x(mm: Float) {
            mmPerPixel = mm
        }

        fun m() = leads[0]
        fun n() = leads[1]
        fun t() = leads[2]
        fun j() = leads[3]
        fun k() = leads[4]
        fun l() = leads[5]
        fun o() = leads[6]
        fun p() = leads[7]
        fun q() = leads[8]
        fun r() = leads[9]
        fun s() = leads[10]
        fun i() = leads[11]
    }
}
