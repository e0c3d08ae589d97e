/*
 * Hosts an OpenGL ES 2 particle renderer inside a GLSurfaceView and forwards display colors and
 * visibility to it. The renderer is created lazily and attached only when the device reports ES 2
 * support. setDisplay converts packed ARGB colors to float arrays before handing them over, and
 * detaching from the window releases the renderer.
 */
package com.ralretia.app.presentation.ui.roomcontrol.ui.particles

import android.app.ActivityManager
import android.content.Context
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import app.gl.GLRenderer
import motion.model.ParticleData

class ParticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs) {
    private val renderer: GLRenderer by lazy { GLRenderer(context) }

    init {
        if (supportsOpenGlEs2()) {
            setEGLContextClientVersion(2)
            // This requests 8 bits per RGBA channel, a 16-bit depth buffer and no stencil,
            // matching the RGBA_8888 surface format set next.
            setEGLConfigChooser(8, 8, 8, 8, 16, 0)
            holder.setFormat(PixelFormat.RGBA_8888)
            setRenderer(renderer)
            renderMode = RENDERMODE_CONTINUOUSLY
        }
    }

    /**
     * Reorders packed ARGB into r, g, b, a in the range 0..1; for example, 0x80FF0000 yields 1, 0,
     * 0 and about 0.502.
     */
    private fun toGlColor(color: Int): FloatArray {
        val r = (color shr 16 and 0xFF) / 255f
        val g = (color shr 8 and 0xFF) / 255f
        val b = (color and 0xFF) / 255f
        val a = (color shr 24 and 0xFF) / 255f
        return floatArrayOf(r, g, b, a)
    }

    private fun supportsOpenGlEs2(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return activityManager?.deviceConfigurationInfo?.reqGlEsVersion
            ?.let { version -> version >= 0x20000 } ?: false
    }

    fun setDisplay(display: ParticleData) {
        renderer.setForegroundColor(toGlColor(display.secondaryColor))
        renderer.setBackgroundColor(toGlColor(display.primaryColor))
        renderer.setInputVector(toGlColor(display.primaryColor))
    }

    fun setVisibility(visibility: Float) {
        renderer.setVisibility(visibility)
    }

    /**
     * The view leaves its window when its screen's view is destroyed; the particles then stop
     * reading the gyroscope.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Because the renderer is lazy, this access creates it if nothing has used it yet.
        renderer.release()
    }
}
