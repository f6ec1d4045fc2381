/*
 * Decodes a fixed 14-byte block of ventilation settings into one object per setting, or holds a
 * default for each setting when built with no bytes. The byte constructor cuts the array at fixed
 * offsets and hands each slice to a nested class, whose own byte constructor turns it into a
 * number. Pressures and durations are stored as the byte's value divided by 10, while mode, rate
 * and sensitivities keep the plain value. Each nested class can also be built empty and then keeps
 * its field's initial value, so a default VentilationSetting is fully populated without any bytes.
 */
package com.welsanex.blepro.ble.data.ventilator

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToUnsignedInt

class VentilationSetting {

    var ventilationMode = VentilationMode()

    var cpapPressure = CpapPressure()

    var apapPressureMax = ApapPressureMax()

    var apapPressureMin = ApapPressureMin()

    var pressureExhale = PressureExhale()

    var pressureInhale = PressureInhale()

    var inhaleDuration = InhaleDuration()

    var respiratoryRate = RespiratoryRate()

    var pressureRaiseDuration = PressureRaiseDuration()

    var exhaleSensitive = ExhaleSensitive()

    var inhaleSensitive = InhaleSensitive()

    var inhaleDurationMax = InhaleDurationMax()

    var inhaleDurationMin = InhaleDurationMin()

    constructor()

    /**
     * Needs at least 14 bytes: a shorter array makes copyOfRange throw IndexOutOfBoundsException,
     * and bytes past index 13 are ignored. The wire order differs from the field order above:
     * inhale pressure is at index 4 before exhale pressure at 5, and inhale sensitivity is at 10
     * before exhale sensitivity at 11. Keep each offset paired with its target when editing.
     */
    constructor(bytes: ByteArray) : this() {
        ventilationMode = VentilationMode(bytes.copyOfRange(0, 1))
        cpapPressure = CpapPressure(bytes.copyOfRange(1, 2))
        apapPressureMax = ApapPressureMax(bytes.copyOfRange(2, 3))
        apapPressureMin = ApapPressureMin(bytes.copyOfRange(3, 4))
        pressureInhale = PressureInhale(bytes.copyOfRange(4, 5))
        pressureExhale = PressureExhale(bytes.copyOfRange(5, 6))
        inhaleDuration = InhaleDuration(bytes.copyOfRange(6, 7))
        respiratoryRate = RespiratoryRate(bytes.copyOfRange(7, 8))
        // This is the only two-byte setting, indices 8 and 9, so the settings after it start at
        // index 10 rather than 9.
        pressureRaiseDuration = PressureRaiseDuration(bytes.copyOfRange(8, 10))
        inhaleSensitive = InhaleSensitive(bytes.copyOfRange(10, 11))
        exhaleSensitive = ExhaleSensitive(bytes.copyOfRange(11, 12))
        inhaleDurationMax = InhaleDurationMax(bytes.copyOfRange(12, 13))
        inhaleDurationMin = InhaleDurationMin(bytes.copyOfRange(13, 14))
    }


    /**
     * Every nested class below has the same shape: the empty constructor keeps the field's initial
     * value, and the byte constructor reads only the first element of its slice, except
     * PressureRaiseDuration, which reads two.
     */
    class VentilationMode {
        var mode = 0

        constructor()

        constructor(bytes: ByteArray) : this() {
            mode = ByteUtils.byteToUnsignedInt(bytes[0])
        }
    }

    class CpapPressure {
        var pressure = 6.0f

        constructor()

        constructor(bytes: ByteArray) : this() {
            // Tenths scaling: a byte of 60 gives 6.0 and 125 gives 12.5; the same division by 10
            // applies to every Float setting in this class.
            pressure = ByteUtils.byteToUnsignedInt(bytes[0]) / 10.0f
        }
    }

    class ApapPressureMax {
        var pressureMax = 12.0f

        constructor()

        constructor(bytes: ByteArray) : this() {
            pressureMax = ByteUtils.byteToUnsignedInt(bytes[0]) / 10.0f
        }
    }

    class ApapPressureMin {
        var pressureMin = 4.0f

        constructor()

        constructor(bytes: ByteArray) : this() {
            pressureMin = ByteUtils.byteToUnsignedInt(bytes[0]) / 10.0f
        }
    }


    class PressureInhale {
        var pressureInhale = 10.0f

        constructor()

        constructor(bytes: ByteArray) : this() {
            pressureInhale = ByteUtils.byteToUnsignedInt(bytes[0]) / 10.0f
        }
    }

    class PressureExhale {
        var pressureExhale = 6.0f

        constructor()

        constructor(bytes: ByteArray) : this() {
            pressureExhale = ByteUtils.byteToUnsignedInt(bytes[0]) / 10.0f
        }
    }

    class InhaleDuration {
        var duration = 1.0f

        constructor()

        constructor(bytes: ByteArray) : this() {
            duration = ByteUtils.byteToUnsignedInt(bytes[0]) / 10.0f
        }
    }

    class InhaleDurationMax {
        var durationMax = 1.0f

        constructor()

        constructor(bytes: ByteArray) : this() {
            durationMax = ByteUtils.byteToUnsignedInt(bytes[0]) / 10.0f
        }
    }

    class InhaleDurationMin {
        var durationMin = 1.0f

        constructor()

        constructor(bytes: ByteArray) : this() {
            durationMin = ByteUtils.byteToUnsignedInt(bytes[0]) / 10.0f
        }
    }

    class RespiratoryRate {
        var rate = 5

        constructor()

        constructor(bytes: ByteArray) : this() {
            // Stored unscaled, unlike the Float settings, so a byte of 15 gives 15.
            rate = ByteUtils.byteToUnsignedInt(bytes[0])
        }
    }

    class PressureRaiseDuration {
        var raiseDuration = 100

        constructor()

        constructor(bytes: ByteArray) : this() {
            // Both bytes are combined by the bytesToUnsignedInt extension, so the byte order is
            // whatever that helper applies.
            raiseDuration = bytes.copyOfRange(0, 2).bytesToUnsignedInt()
        }
    }

    class InhaleSensitive {
        var inhaleSensitivity = 3

        constructor()

        constructor(bytes: ByteArray) : this() {
            inhaleSensitivity = ByteUtils.byteToUnsignedInt(bytes[0])
        }
    }

    class ExhaleSensitive {
        var exhaleSensitivity = 3

        constructor()

        constructor(bytes: ByteArray) : this() {
            exhaleSensitivity = ByteUtils.byteToUnsignedInt(bytes[0])
        }
    }

    /**
     * Multi-line dump for logging; trimIndent strips the shared leading indentation so each line
     * starts at column zero.
     */
    override fun toString(): String {
        return """
            VentilationSetting : 
            ventilationMode : ${ventilationMode.mode}
            cpapPressure : ${cpapPressure.pressure}
            apapPressureMax : ${apapPressureMax.pressureMax}
            apapPressureMin : ${apapPressureMin.pressureMin}
            pressureInhale : ${pressureInhale.pressureInhale}
            inhaleDuration : ${inhaleDuration.duration}
            respiratoryRate : ${respiratoryRate.rate}
            pressureRaiseDuration : ${pressureRaiseDuration.raiseDuration}
            inhaleSensitive : ${inhaleSensitive.inhaleSensitivity}
            exhaleSensitive : ${exhaleSensitive.exhaleSensitivity}
            inhaleDurationMax : ${inhaleDurationMax.durationMax}
            inhaleDurationMin : ${inhaleDurationMin.durationMin}
        """.trimIndent()
    }

}
