/*
 * Decodes a 10-byte block of alarm thresholds into one small object per warning, each defaulting
 * to 0 when built without bytes. The byte constructor cuts fixed slices and passes each to a
 * nested class that converts it to an unscaled Int. toString lists the decoded values in the same
 * order the bytes are read.
 */
package com.welsanex.blepro.ble.data.ventilator

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToUnsignedInt

class WarningSetting {

    var warningApnea = WarningApnea()

    var warningLeak = WarningLeak()

    var warningVt = WarningVt()

    var warningVentilation = WarningVentilation()

    var warningRrHigh = WarningRrHigh()

    var warningRrLow = WarningRrLow()

    var warningSpo2Low = WarningSpo2Low()

    var warningHrHigh = WarningHrHigh()

    var warningHrLow = WarningHrLow()

    constructor()

    /**
     * Requires at least 10 bytes, otherwise copyOfRange throws IndexOutOfBoundsException; extra
     * bytes are ignored. Slices follow the wire order, not the field order: apnea is declared
     * first but read from the last index, 9.
     */
    constructor(bytes: ByteArray) : this() {
        warningLeak = WarningLeak(bytes.copyOfRange(0, 1))
        warningVentilation = WarningVentilation(bytes.copyOfRange(1, 2))
        // This is the only two-byte threshold, indices 2 and 3, so the thresholds after it start
        // at index 4.
        warningVt = WarningVt(bytes.copyOfRange(2, 4))
        warningRrHigh = WarningRrHigh(bytes.copyOfRange(4, 5))
        warningRrLow = WarningRrLow(bytes.copyOfRange(5, 6))
        warningSpo2Low = WarningSpo2Low(bytes.copyOfRange(6, 7))
        warningHrHigh = WarningHrHigh(bytes.copyOfRange(7, 8))
        warningHrLow = WarningHrLow(bytes.copyOfRange(8, 9))
        warningApnea = WarningApnea(bytes.copyOfRange(9, 10))
    }

    /**
     * Every nested class here shares one pattern: the empty constructor keeps 0, and the byte
     * constructor converts the first byte of its slice with ByteUtils.byteToUnsignedInt, except
     * WarningVt, which reads two bytes.
     */
    class WarningApnea {
        var apnea = 0

        constructor()

        constructor(bytes: ByteArray) : this() {
            apnea = ByteUtils.byteToUnsignedInt(bytes[0])
        }
    }

    class WarningLeak {
        var leak = 0

        constructor()

        constructor(bytes: ByteArray) : this() {
            leak = ByteUtils.byteToUnsignedInt(bytes[0])
        }
    }

    class WarningVt {
        var vt = 0

        constructor()

        constructor(bytes: ByteArray) : this() {
            // The two bytes are combined by the bytesToUnsignedInt extension, so the byte order is
            // the one that helper applies.
            vt = bytes.copyOfRange(0, 2).bytesToUnsignedInt()
        }
    }

    class WarningVentilation {
        var ventilation = 0

        constructor()

        constructor(bytes: ByteArray) : this() {
            ventilation = ByteUtils.byteToUnsignedInt(bytes[0])
        }
    }

    class WarningRrHigh {
        var rrHigh = 0

        constructor()

        constructor(bytes: ByteArray) : this() {
            rrHigh = ByteUtils.byteToUnsignedInt(bytes[0])
        }
    }

    class WarningRrLow {
        var rrLow = 0

        constructor()

        constructor(bytes: ByteArray) : this() {
            rrLow = ByteUtils.byteToUnsignedInt(bytes[0])
        }
    }

    class WarningSpo2Low {
        var spo2Low = 0

        constructor()

        constructor(bytes: ByteArray) : this() {
            spo2Low = ByteUtils.byteToUnsignedInt(bytes[0])
        }
    }

    class WarningHrHigh {
        var hrHigh = 0

        constructor()

        constructor(bytes: ByteArray) : this() {
            hrHigh = ByteUtils.byteToUnsignedInt(bytes[0])
        }
    }

    class WarningHrLow {
        var hrLow = 0

        constructor()

        constructor(bytes: ByteArray) : this() {
            hrLow = ByteUtils.byteToUnsignedInt(bytes[0])
        }
    }

    /**
     * The lines follow the byte layout rather than the field declarations, which puts apnea last.
     */
    override fun toString(): String {
        return """
            WarningSetting : 
            warningLeak : ${warningLeak.leak}
            warningVentilation : ${warningVentilation.ventilation}
            warningVt : ${warningVt.vt}
            warningRrHigh : ${warningRrHigh.rrHigh}
            warningRrLow : ${warningRrLow.rrLow}
            warningSpo2Low : ${warningSpo2Low.spo2Low}
            warningHrHigh : ${warningHrHigh.hrHigh}
            warningHrLow : ${warningHrLow.hrLow}
            warningApnea : ${warningApnea.apnea}
        """.trimIndent()
    }

}
