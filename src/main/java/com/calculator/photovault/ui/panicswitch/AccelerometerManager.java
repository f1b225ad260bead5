/*
 * All state is static, so one sensor registration serves the whole process, and the listener
 * passed last to startListening receives every event; a second startListening replaces the first
 * screen's listener. The single SensorEventListener turns each reading into an overall force and
 * calls onShake when it passes the limit, with lastShake spacing shakes apart across screens.
 * stopListening both unregisters and drops the listener, so nothing reaches a paused screen.
 */
package com.calculator.photovault.ui.panicswitch;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer for one screen at a time and reports a shake (or flick) when the
 * acceleration goes past SHAKE_THRESHOLD times gravity, at most once per SHAKE_INTERVAL_MS.
 * isSupported(Context) is called before startListening and keeps the context for it.
 */
public class AccelerometerManager {

  private static final float SHAKE_THRESHOLD = 2.2f;
  private static final long SHAKE_INTERVAL_MS = 1000;

  private static Context context;
  private static SensorManager sensorManager;
  private static AccelerometerListener listener;
  private static boolean running = false;
  private static long lastShake = 0;

  private static final SensorEventListener sensorEventListener = new SensorEventListener() {
    @Override
    public void onSensorChanged(SensorEvent event) {
      // Read once, so a stopListening between the null check and the calls cannot turn it null.
      AccelerometerListener current = listener;
      if (current == null) {
        return;
      }
      float x = event.values[0];
      float y = event.values[1];
      float z = event.values[2];
      current.onAccelerationChanged(x, y, z);
      // The vector's length divided by gravity. A phone at rest gives about 1.0; a reading of 24.5
      // m/s² gives about 2.5, which passes the 2.2 limit.
      float force = (float) Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
      long now = System.currentTimeMillis();
      // lastShake starts at 0, so the first strong reading always counts; another one within a
      // second is dropped.
      if (force > SHAKE_THRESHOLD && now - lastShake > SHAKE_INTERVAL_MS) {
        lastShake = now;
        current.onShake(force);
      }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
  };

  public static boolean isListening() {
    return running;
  }

  public static boolean isSupported(Context ctx) {
    // The application context is kept, since the static field outlives any one screen.
    context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
  }

  public static void startListening(AccelerometerListener accelerometerListener) {
    if (running) {
      // Unregistering first keeps just one registration of the shared listener.
      stopListening();
    }
    // Lets a screen that skipped isSupported still start listening when it is a Context.
    if (sensorManager == null && accelerometerListener instanceof Context) {
      isSupported((Context) accelerometerListener);
    }
    if (sensorManager == null) {
      return;
    }
    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    if (sensor == null) {
      return;
    }
    listener = accelerometerListener;
    running = sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_GAME);
    // A refused registration leaves nothing attached, so isListening stays false.
    if (!running) {
      listener = null;
    }
  }

  public static void stopListening() {
    running = false;
    listener = null;
    if (sensorManager != null) {
      sensorManager.unregisterListener(sensorEventListener);
    }
  }
}
