/*
 * Gives the audio screens one type that is both a SensorEventListener and an
 * AccelerometerListener. The list activities override onShake and onSensorChanged, while accuracy
 * and raw-acceleration callbacks stay empty for them.
 */
package com.calculator.photovault.ui.audio

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.calculator.photovault.ui.panicswitch.AccelerometerListener

/**
 * The locale-aware base activity plus the panic-switch listener interfaces, so screens that extend
 * it can override the sensor and shake callbacks and pass themselves to the sensor manager and
 * AccelerometerManager. It registers nothing itself; every callback is a no-op until overridden.
 */
open class BaseActivity : com.calculator.photovault.ui.BaseActivity(), SensorEventListener,
    AccelerometerListener {

    override fun onSensorChanged(event: SensorEvent) {}

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onAccelerationChanged(x: Float, y: Float, z: Float) {}

    override fun onShake(force: Float) {}
}
