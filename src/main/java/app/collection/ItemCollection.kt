/*
 * Declares an abstract base for collections whose elements are typed Any.
 */
package app.collection

abstract class ItemCollection : Collection<Any>
