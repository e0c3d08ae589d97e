/*
 * Flattens an array of MotionState into direct float buffers, with three floats per state from its
 * position or two from its velocity, each copied in array order through toFloatBuffer.
 */
package app.graphics

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import motion.model.MotionState

fun Array<MotionState>.toPositionBuffer(): FloatBuffer {
    val rawList =
        map {
            arrayOf(
                it.position.x,
                it.position.y,
                it.position.z
            )
        }.toTypedArray().flatten().toTypedArray()
    return rawList.toFloatBuffer()
}

fun Array<MotionState>.toTextureBuffer(): FloatBuffer {
    val rawList =
        map {
            arrayOf(
                it.velocity.x,
                it.velocity.y
            )
        }.toTypedArray().flatten().toTypedArray()
    return rawList.toFloatBuffer()
}

fun Array<Float>.toFloatBuffer(): FloatBuffer {
    // Two states give six position floats here, so 24 bytes; native byte order matches what OpenGL
    // reads.
    val bb: ByteBuffer = ByteBuffer.allocateDirect(this.size * Float.SIZE_BYTES)
    bb.order(ByteOrder.nativeOrder())
    val fb: FloatBuffer = bb.asFloatBuffer()
    fb.put(toFloatArray())
    // After put the position sits at the end, so it is rewound for the reader to start at the
    // first float.
    fb.position(0)
    return fb
}
