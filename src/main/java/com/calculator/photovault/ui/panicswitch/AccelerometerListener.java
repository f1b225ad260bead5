/*
 * Implemented by the vault screens. For each reading, onAccelerationChanged comes first, and
 * onShake follows only when that reading passes the shake test.
 */
package com.calculator.photovault.ui.panicswitch;

/** Receives the readings and shakes that AccelerometerManager detects. */
public interface AccelerometerListener {

  void onAccelerationChanged(float x, float y, float z);

  /** force: the peak acceleration of the shake, in multiples of earth gravity. */
  void onShake(float force);
}
