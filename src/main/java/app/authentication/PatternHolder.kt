/*
 * Declares an empty class whose only member is an empty companion object.
 */
package app.authentication

class PatternHolder {
    companion object
}
