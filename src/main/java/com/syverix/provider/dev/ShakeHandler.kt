package com.syverix.provider.dev

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Listens for a shake of the device while the app is in the foreground (AppLifecycleObserver
 * starts and stops it) and then runs [onShake] (a developer tool, e.g. switching the server).
 */
class ShakeHandler(
    private val context: Context,
    private val onShake: () -> Unit = {}
) : SensorEventListener {

    // Looked up on every access; null when the system has no sensor service.
    private val sensorManager: SensorManager? get() = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private var lastShakeAt = 0L

    fun start() {
        // Without a sensor service or an accelerometer, start() does nothing and raises no error.
        val manager = sensorManager ?: return
        val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    fun stop() {
        // Removes this listener from every sensor it is registered on.
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        // Magnitude in multiples of gravity. A device at rest reads about 9.81 m/s², which gives
        // 1.0; the 2.7 threshold needs about 26.5 m/s².
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        val now = System.currentTimeMillis()
        // At most one onShake per 1000 ms, because a single shake produces many readings above the
        // threshold.
        if (gForce > SHAKE_THRESHOLD_G && now - lastShakeAt > SHAKE_INTERVAL_MS) {
            lastShakeAt = now
            onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    private companion object {
        const val SHAKE_THRESHOLD_G = 2.7f
        const val SHAKE_INTERVAL_MS = 1000L
    }
}
