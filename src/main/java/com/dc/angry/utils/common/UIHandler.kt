/*
 * Runs work on the main looper after a delay, or on a new thread named angry-sub. Each call
 * creates a new Handler or Thread.
 */
package com.dc.angry.utils.common

import android.os.Handler
import android.os.Looper

object UIHandler {

    fun postDelay(runnable: Runnable, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed(runnable, delay)
    }

    fun runOnSubThread(runnable: Runnable) {
        Thread(runnable, "angry-sub").start()
    }
}
