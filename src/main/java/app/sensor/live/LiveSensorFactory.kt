/*
 * Provides one top-level builder per sensor type number from 0 to 11. Each builder makes a
 * SensorLiveData for its fixed type with the caller's context and sampling rate.
 */
package app.sensor.live

import android.content.Context

/**
 * Construction does all the work. The SensorLiveData constructor asks
 * SensorFactory.createSensorOrSimulated for a source, so an unsupported type, or a missing sensor
 * that has no simulation, throws at this call.
 */
fun createLiveSensorType0(
    context: Context,
    samplingRate: Int
): SensorLiveData {
    return SensorLiveData(context, 0, samplingRate)
}

fun createLiveSensorType1(
    context: Context,
    samplingRate: Int
): SensorLiveData {
    return SensorLiveData(context, 1, samplingRate)
}

fun createLiveSensorType2(
    context: Context,
    samplingRate: Int
): SensorLiveData {
    return SensorLiveData(context, 2, samplingRate)
}

fun createLiveSensorType3(
    context: Context,
    samplingRate: Int
): SensorLiveData {
    return SensorLiveData(context, 3, samplingRate)
}

fun createLiveSensorType4(
    context: Context,
    samplingRate: Int
): SensorLiveData {
    return SensorLiveData(context, 4, samplingRate)
}

/**
 * SensorFactory turns type 6 into the same orientation chain as type 8, so this yields the same
 * kind of source as createLiveSensorType8.
 */
fun createLiveSensorType6(
    context: Context,
    samplingRate: Int
): SensorLiveData {
    return SensorLiveData(context, 6, samplingRate)
}

fun createLiveSensorType5(
    context: Context,
    samplingRate: Int
): SensorLiveData {
    return SensorLiveData(context, 5, samplingRate)
}

fun createLiveSensorType7(
    context: Context,
    samplingRate: Int
): SensorLiveData {
    return SensorLiveData(context, 7, samplingRate)
}

fun createLiveSensorType8(
    context: Context,
    samplingRate: Int
): SensorLiveData {
    return SensorLiveData(context, 8, samplingRate)
}

fun createLiveSensorType10(
    context: Context,
    samplingRate: Int
): SensorLiveData {
    return SensorLiveData(context, 10, samplingRate)
}

fun createLiveSensorType9(
    context: Context,
    samplingRate: Int
): SensorLiveData {
    return SensorLiveData(context, 9, samplingRate)
}

fun createLiveSensorType11(
    context: Context,
    samplingRate: Int
): SensorLiveData {
    return SensorLiveData(context, 11, samplingRate)
}
