/*
 * Draws 256 random particles as GL points with a shader pair, and feeds a rotation uniform from
 * the gyroscope. Construction registers a gyroscope listener if the device has one; release must
 * later be called with a context to unregister it. The program, locations and vertex buffers are
 * all lazy and are first touched inside draw, so draw must run where a GL context is current. Each
 * draw uploads the public fields and the elapsed seconds as uniforms before issuing the points.
 */
package app.gl

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.GLES20
import app.graphics.ShaderLoader
import app.graphics.createRandomVertices
import app.graphics.toPositionBuffer
import app.graphics.toTextureBuffer
import motion.model.MotionState
import java.nio.FloatBuffer
import java.util.Date

class ParticleRenderer(context: Context) : SensorEventListener {

	var visibility: Float = 1f

	var aspectRatio = 1f

	var foregroundColor: FloatArray = floatArrayOf(1f, 1f, 1f, 0f)

	var backgroundColor: FloatArray = floatArrayOf(1f, 1f, 1f, 0.3f)

	var pointSize = 0f

	private val startTime = Date()

	/**
	 * Milliseconds since construction divided by 1000. For example, 2500 ms gives 2.5.
	 */
	private val elapsedSeconds: Float
		get() = (Date().time - startTime.time).toFloat() / 1e3f

	private val timeLocation by lazy {
		GLES20.glGetUniformLocation(program, "vTime")
	}

	private val pointSizeLocation by lazy {
		GLES20.glGetUniformLocation(program, "vPointSize")
	}

	private val positionLocation by lazy {
		GLES20.glGetAttribLocation(program, "vPosition")
	}

	private val velocityLocation by lazy {
		GLES20.glGetAttribLocation(program, "vVelocity")
	}

	private val visibilityLocation by lazy {
		GLES20.glGetUniformLocation(program, "vVisibility")
	}

	private val rotationLocation by lazy {
		GLES20.glGetUniformLocation(program, "vRotation")
	}

	private val foregroundColorLocation by lazy {
		GLES20.glGetUniformLocation(program, "vForegroundColor")
	}

	private val backgroundColorLocation by lazy {
		GLES20.glGetUniformLocation(program, "vBackgroundColor")
	}

	private val aspectRatioLocation by lazy {
		GLES20.glGetUniformLocation(program, "vAspectRatio")
	}

	/**
	 * Compiled from the two asset paths and linked on first access, which is the first call to
	 * draw.
	 */
	private val program: Int by lazy {
		GLES20.glCreateProgram().also {
			GLES20.glAttachShader(it, ShaderLoader.compileShader(context, GLES20.GL_VERTEX_SHADER, "shaders/particle.vert"))
			GLES20.glAttachShader(it, ShaderLoader.compileShader(context, GLES20.GL_FRAGMENT_SHADER, "shaders/particle.frag"))
			GLES20.glLinkProgram(it)
		}
	}

	/**
	 * Both buffers below are built from this one array, so their vertex counts match the
	 * particles.size passed to glDrawArrays.
	 */
	private val particles: Array<MotionState> by lazy { MotionState.createRandomVertices(256) }

	private val positionBuffer: FloatBuffer by lazy { particles.toPositionBuffer() }

	private val texCoordBuffer: FloatBuffer by lazy { particles.toTextureBuffer() }

	fun draw() {
		GLES20.glUseProgram(program)
		GLES20.glUniform1f(pointSizeLocation, pointSize)
		GLES20.glUniform1f(visibilityLocation, visibility)
		GLES20.glUniform1f(aspectRatioLocation, aspectRatio)
		GLES20.glUniform3fv(rotationLocation, 1, gravity, 0)
		GLES20.glUniform4fv(foregroundColorLocation, 1, foregroundColor, 0)
		GLES20.glUniform4fv(backgroundColorLocation, 1, backgroundColor, 0)
		GLES20.glUniform1f(timeLocation, elapsedSeconds)
		GLES20.glEnableVertexAttribArray(positionLocation)
		// Three floats (a 12-byte stride) per vertex. The velocity attribute below reads two
		// floats (8 bytes) per vertex from the texture buffer.
		GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 12, positionBuffer)
		GLES20.glEnableVertexAttribArray(velocityLocation)
		GLES20.glVertexAttribPointer(velocityLocation, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer)
		GLES20.glDrawArrays(GLES20.GL_POINTS, 0, particles.size)
		// Disabling the arrays leaves attribute state as it was for whatever draws next in the
		// same context.
		GLES20.glDisableVertexAttribArray(positionLocation)
		GLES20.glDisableVertexAttribArray(velocityLocation)
	}

	override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

	/**
	 * Each reading replaces the array with a new one, adding the raw rate values without any time
	 * scaling.
	 */
	override fun onSensorChanged(event: SensorEvent) {
		// Accumulates the gyroscope readings into the rotation uniform
		gravity = floatArrayOf(
			gravity[0] + event.values[0],
			gravity[1] + event.values[1],
			gravity[2] + event.values[2]
		)
	}

	/**
	 * Starts at (1,1,1). For example, a reading of (0.1, 0, -0.2) turns it into (1.1, 1, 0.8).
	 */
	private var gravity = floatArrayOf(1f, 1f, 1f)

	private fun initSensor(context: Context) {
		val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
		val gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
		if (gravity != null) {
			// 20000 is the sampling period in microseconds, about 50 readings a second. Without a
			// gyroscope nothing is registered, and the rotation stays at its start value.
			sensorManager.registerListener(this@ParticleRenderer, gravity, 20000)
		}
	}

	/**
	 * Placed after the gravity property, so that array is initialised before registration can lead
	 * to any sensor callback.
	 */
	init {
		initSensor(context)
	}

	/**
	 * Stops the gyroscope readings that init asked for.
	 */
	fun release(context: Context) {
		(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
	}
}
