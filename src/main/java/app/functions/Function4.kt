/*
 * Four-argument function type: invoke takes P1 to P4 and returns R.
 */
package app.functions

interface Function4<P1, P2, P3, P4, R> : Function<R> {
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
