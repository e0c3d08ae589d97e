/*
 * Holds a two-dimensional velocity as immutable x and y float components.
 */
package motion.model

class Velocity(val x: Float, val y: Float)
