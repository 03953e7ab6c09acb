package app.common

import android.hardware.camera2.CameraCharacteristics

/** Gives the characteristics of one camera. */
fun interface CameraCharacteristicsProvider {
    val characteristics: CameraCharacteristics
        get() = get()

    fun get(): CameraCharacteristics
}
