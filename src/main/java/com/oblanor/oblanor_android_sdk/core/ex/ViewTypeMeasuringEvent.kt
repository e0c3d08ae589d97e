/*
 * Selects which child setOnWindowInsetsListener measures: the web view or the scroll view.
 */
package com.oblanor.oblanor_android_sdk.core.ex

sealed interface ViewTypeMeasuringEvent {
    object Root: ViewTypeMeasuringEvent
    object NestedScrollView: ViewTypeMeasuringEvent
}
