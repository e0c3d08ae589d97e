package app.work.constraints

import androidx.work.impl.utils.futures.c_2
import logging.Logger

internal val tag: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Public wrappers over the private helpers below, which pass different values to p.
 */
fun c_2<androidx.work.c_2.a_2>.isConnected(): Boolean {
    return hasConnectedNetwork()
}

fun c_2<androidx.work.c_2.a_2>.isNotRoaming(): Boolean {
    return hasNotRoamingNetwork()
}

private fun c_2<androidx.work.c_2.a_2>.hasConnectedNetwork(): Boolean {
    return this.p(androidx.work.c_2.a_2.a())
}

private fun c_2<androidx.work.c_2.a_2>.hasNotRoamingNetwork(): Boolean {
    return this.p(androidx.work.c_2.a_2.b())
}
