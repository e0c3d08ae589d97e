/*
 * Base runtime exception that carries the fragment involved along with an optional message.
 */
package app.fragment

import androidx.fragment.app.Fragment

abstract class FragmentException(public val fragment: Fragment, violationMessage: String?) :
    RuntimeException(violationMessage)
