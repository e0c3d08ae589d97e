/*
 * Open subclass of KotlinIndentedBase that holds a private four-space indent constant.
 */
package app.psi

open class KotlinIndentedNode : KotlinIndentedBase(){

    companion object {
        private val INDENT: String = " ".repeat(4)
    }
}
