/*
 * Holds a Translate instance and declares an empty companion object.
 */
package app.addextras.mapper

import app.translate.Translate

class ExtraTextMapper(
    private val translate: Translate
) {

    companion object
}
