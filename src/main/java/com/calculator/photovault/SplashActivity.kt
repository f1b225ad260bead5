/*
 * Shows the splash layout and, after a fixed three seconds, opens MainActivity and finishes
 * itself, so back does not return here.
 */
package com.calculator.photovault

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.calculator.photovault.databinding.ActivitySplashBinding
import com.calculator.photovault.ui.BaseActivity
import com.calculator.photovault.ui.home.MainActivity

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handler.postDelayed({
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending move, so a splash closed within the three seconds does not open
        // MainActivity afterwards.
        handler.removeCallbacksAndMessages(null)
    }
}
