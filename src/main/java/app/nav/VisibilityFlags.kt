/*
 * Holds two mutable flags, visible and animating, both starting false.
 */
package app.nav

class VisibilityFlags {
    var visible = false
    var animating = false
}
