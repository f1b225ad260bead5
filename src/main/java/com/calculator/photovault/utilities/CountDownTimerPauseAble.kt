/*
 * Forwards the ticks and the finish of one android CountDownTimer, built from the constructor's
 * duration and interval, to the subclass's onTick and onFinish. start() returns this, so a caller
 * can chain it right after construction.
 */
package com.calculator.photovault.utilities

import android.os.CountDownTimer

/**
 * A CountDownTimer that can be asked to start more than once: start() on a timer that is already
 * running, has finished or was cancelled changes nothing.
 */
abstract class CountDownTimerPauseAble(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {
    private var timer: CountDownTimer? = null

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun start(): CountDownTimerPauseAble {
        if (timer == null) {
            timer = object : CountDownTimer(millisInFuture, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) =
                    this@CountDownTimerPauseAble.onTick(millisUntilFinished)

                override fun onFinish() = this@CountDownTimerPauseAble.onFinish()
            }.start()
        }
        return this
    }

    fun cancel() {
        // Does nothing before the first start(). After that the timer is kept rather than set back
        // to null, so the timer is never rebuilt.
        timer?.cancel()
    }
}
