/*
 * Maps string tokens to sealed event objects: visibility actions (show, hide, submit) and
 * comparison operators (=== and !==), each through its own companion lookup map.
 */
package com.oblanor.oblanor_android_sdk.ui.stateprovider

class ViewStateEvent {
    sealed interface VisibilityEvent {
        object Show : VisibilityEvent
        object Hide : VisibilityEvent
        object Submit : VisibilityEvent

        companion object {
            /**
             * Lookup is exact and case-sensitive, so a token such as "Show" gets null from get.
             */
            val map: HashMap<String, VisibilityEvent> = hashMapOf(
                "show" to Show,
                "hide" to Hide,
                "submit" to Submit
            )
        }
    }

    sealed class OperatorEvent {
        object Equals : OperatorEvent()
        object IsNotEqual : OperatorEvent()

        companion object {
            val map: HashMap<String, OperatorEvent> = hashMapOf(
                "===" to Equals,
                "!==" to IsNotEqual
            )
        }
    }
}
