/*
 * Abstract lookup that maps a Class key to a value of type V.
 */
package reflect

abstract class Caller<V> {
    abstract fun resolve(key: Class<*>): V
}
