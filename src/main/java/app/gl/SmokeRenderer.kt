/*
 * Draws a full-screen quad through a smoke shader program. Each draw passes the color, visibility,
 * aspect ratio and elapsed time as uniforms. The program, the shader locations and the vertex
 * buffer are all created lazily on the first draw, so draw must be called on a thread with a
 * current GL context.
 */
package app.gl

import android.content.Context
import android.opengl.GLES20
import app.graphics.ShaderLoader
import app.graphics.toFloatBuffer
import java.nio.FloatBuffer
import java.util.Date

class SmokeRenderer(context: Context) {
    /**
     * Construction time is the zero point for vTime, so animation time starts when the renderer is
     * created, not at the first draw.
     */
    private val startTime = Date()

    /**
     * These public values are read again on every draw, so a change takes effect on the next
     * frame.
     */
    var aspectRatio: Float = 1f
    var color = floatArrayOf(1f, 1f, 1f, 1f)
    var visibility: Float = 1f

    /**
     * Reading any location for the first time forces program to compile and link.
     */
    private val positionLocation by lazy { GLES20.glGetAttribLocation(program, "vPosition") }
    private val visibilityLocation by lazy { GLES20.glGetUniformLocation(program, "vVisibility") }
    private val colorLocation by lazy { GLES20.glGetUniformLocation(program, "vColor") }
    private val aspectRatioLocation by lazy { GLES20.glGetUniformLocation(program, "vAspectRatio") }
    private val timeLocation by lazy { GLES20.glGetUniformLocation(program, "vTime") }

    private val vertexBuffer: FloatBuffer by lazy { quadVertices.toFloatBuffer() }
    /**
     * The corner order lets a triangle strip form triangles 0-1-2 and 1-2-3, which cover clip
     * space from -1 to 1.
     */
    private val quadVertices: Array<Float> by lazy {
        arrayOf(
            -1f, 1f, 0f, // 0. left-top
            -1f, -1f, 0f, // 1. left-bottom
            1f, 1f, 0f, // 2. right-top
            1f, -1f, 0f  // 3. right-bottom
        )
    }

    private val program: Int by lazy {
        GLES20.glCreateProgram().also {
            GLES20.glAttachShader(it, ShaderLoader.compileShader(
                context = context,
                type = GLES20.GL_VERTEX_SHADER,
                file = "shaders/smoke.vert"
            ))
            GLES20.glAttachShader(it, ShaderLoader.compileShader(
                context = context,
                type = GLES20.GL_FRAGMENT_SHADER,
                file = "shaders/smoke.frag"
            ))
            GLES20.glLinkProgram(it)
        }
    }

    fun draw() {
        // Add program to OpenGL environment
        GLES20.glUseProgram(program)

        // Set the uniforms for the shaders
        GLES20.glUniform4fv(colorLocation, 1, color, 0)
        GLES20.glUniform1f(visibilityLocation, visibility)
        GLES20.glUniform1f(aspectRatioLocation, aspectRatio)
        GLES20.glUniform1f(timeLocation, elapsedSeconds())

        // Prepare the quad vertices for drawing as a triangle strip
        GLES20.glEnableVertexAttribArray(positionLocation)
        // The stride is 3 * 4 = 12 bytes, three four-byte floats per vertex, matching the x,y,z
        // layout of quadVertices.
        GLES20.glVertexAttribPointer(
            positionLocation,
            3,
            GLES20.GL_FLOAT,
            false,
            3 * 4,
            vertexBuffer
        )

        // Draw quad
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // Disable vertex array
        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
    }

    /**
     * Subtracts the start time in milliseconds from now and divides by 1000; for example, 2500 ms
     * gives 2.5f.
     */
    private fun elapsedSeconds() : Float = (Date().time - startTime.time).toFloat() / 1000f
}
