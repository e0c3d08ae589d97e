/*
 * Draws a smoke pass (SmokeRenderer) and then a point-particle pass (ParticleRenderer) on each
 * frame of a GLSurfaceView. Both objects are created lazily on first access, and the setters
 * forward colours and visibility to them.
 */
package app.gl

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class GLRenderer(val context: Context) : GLSurfaceView.Renderer {

	/**
	 * Holds the last value given to setVisibility, so onDrawFrame can skip both passes when it is
	 * exactly zero and the frame shows only the clear colour.
	 */
	private var visibility = 1f

	fun setBackgroundColor(color: FloatArray) {
		particleRenderer.backgroundColor = color
	}

	fun setForegroundColor(color: FloatArray) {
		particleRenderer.foregroundColor = color
	}

	fun setInputVector(color: FloatArray) {
		particleSystem.color = color
	}

	fun setVisibility(value: Float) {
		particleRenderer.visibility = value
		particleSystem.visibility = value
		visibility = value
	}

	private val particleRenderer by lazy { ParticleRenderer(context) }

	fun release() {
		particleRenderer.release(context)
	}

	private val particleSystem by lazy { SmokeRenderer(context) }

	override fun onDrawFrame(unused: GL10) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
		if (visibility == 0f) return
		particleSystem.draw()
		particleRenderer.draw()
	}

	override fun onSurfaceChanged(unused: GL10, width: Int, height: Int) {
		// Sets the aspect ratio to width over height. For example, 1080x1920 gives 0.5625, and
		// ParticleRenderer receives the same value.
		particleSystem.aspectRatio = width.toFloat() / height.toFloat()
		particleRenderer.aspectRatio = particleSystem.aspectRatio
		// The point size is two thirds of the width. The viewport is grown by one point size and
		// shifted by half of it, so it reaches half a point past each edge. For example, width
		// 1080 gives point size 720, an origin of -360 and a viewport width of 1800.
		particleRenderer.pointSize = width / 1.5f
		val viewportWidth = width + particleRenderer.pointSize
		val viewportHeight = height + particleRenderer.pointSize
		GLES20.glViewport(-(particleRenderer.pointSize / 2f).toInt(), -(particleRenderer.pointSize / 2f).toInt(), viewportWidth.toInt(), viewportHeight.toInt())
	}

	override fun onSurfaceCreated(unused: GL10, config: EGLConfig) {
		GLES20.glClearColor(0f, 0f, 0f, 1f)
		GLES20.glEnable(GLES20.GL_BLEND)
		// Colour channels use normal alpha blending, while the factors zero and one leave the
		// destination alpha unchanged.
		GLES20.glBlendFuncSeparate(
			GLES20.GL_SRC_ALPHA,
			GLES20.GL_ONE_MINUS_SRC_ALPHA,
			GLES20.GL_ZERO,
			GLES20.GL_ONE
		)
	}
}
