/*
 * Captures a window's current pixels into a bitmap and reports the outcome through a callback.
 * Each capture gets its own handler thread for the result and stops it afterwards.
 */
package com.oblanor.oblanor_android_sdk.core.pixelcopy

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.Window

object PixelCopyUtils {
    //get Screenshot bitmap
    fun getViewBitmap(window: Window, event: (PixelCopyEvents) -> Unit) {
        // The bitmap takes the root view's current size, so a view that has not been laid out yet
        // gives zero and makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            window.decorView.rootView.width,
            window.decorView.rootView.height, Bitmap.Config.ARGB_8888,
        )
        // PixelCopy is going to take SurfaceView screenshot
        val thread = HandlerThread(PixelCopyUtils::class.java.simpleName)
        // The thread must be started before its looper is used for the handler below.
        thread.start()
        PixelCopy.request(window, bitmap, { copyResult: Int ->
            if (copyResult == PixelCopy.SUCCESS) {
                event.invoke(PixelCopyEvents.OnCopySuccess(bitmap = bitmap))
            } else {
                event.invoke(PixelCopyEvents.OnCopyError)
            }
            // Runs after either outcome, so the thread is shut down whether the copy succeeds or
            // fails.
            thread.quitSafely()
        }, Handler(thread.looper))
    }

    sealed interface PixelCopyEvents {
        object OnCopyError : PixelCopyEvents
        data class OnCopySuccess(val bitmap: Bitmap) : PixelCopyEvents
    }
}
