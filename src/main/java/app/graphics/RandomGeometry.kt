/*
 * Builds amount MotionState values with x, y and both velocity parts drawn from [-1, 1), and z set
 * to index / amount, so amount 4 gives z of 0, 0.25, 0.5 and 0.75.
 */
package app.graphics

import java.util.Random
import motion.model.MotionState
import motion.model.MotionPosition as Vector3
import motion.model.Velocity

fun MotionState.Companion.createRandomVertices(amount: Int): Array<MotionState> {
    val rnd = Random()
    return Array(amount) {
        MotionState(
            position =
            Vector3(
                rnd.nextFloat() * 2f - 1f,
                rnd.nextFloat() * 2f - 1f,
                it.toFloat() / amount
            ),
            velocity =
            Velocity(
                rnd.nextFloat() * 2f - 1f,
                rnd.nextFloat() * 2f - 1f
            )
        )
    }
}
