package com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel

/**
 * # Explanation for `ViewComponentModel`
 *
 * `ViewComponentModel` is a data class representing the model for view components.
 *
 * ## Parameters
 * - `layoutID: String` - The layout ID of the view component.
 * - `indexesList: List<String>?` - An optional list of indexes associated with the view component.
 * - `labelsList: List<String>?` - An optional list of labels associated with the view component.
 * - `numericOrIndexRating: String?` - An optional numeric or index rating associated with the view component.
 * - `textRating: String?` - An optional text rating associated with the view component.
 * - `isSelectionRequiredAndItsEmptyOrNull: Boolean` - Indicates whether selection is required and it's null or empty.
 * - `isOptionExtraSelected: Boolean` - Indicates whether an extra selection option is selected (default is `false`).
 * - `singleInput: String?` - An optional single input associated with the view component (default is `null`).
 * - `isSingleSelectionView: Boolean` - Indicates whether the view is a single-selection view (default is `false`).
 * - `isNumericType: Boolean` - Indicates whether the view is of numeric type (default is `false`).
 * - `contactData: ContactData?` - Optional contact data associated with the view component.
 * - `screenShotData: ScreenShotData?` - Optional screenshot data associated with the view component.
 *
 * ## Constructor
 * The constructor initializes an instance of the `ViewComponentModel` data class.
 *
 * ## Example Usage
 *
 * ```kotlin
 * // Creating a ViewComponentModel instance
 * val viewComponentModel = ViewComponentModel(
 *     layoutID = "layoutID",
 *     indexesList = listOf("index1", "index2"),
 *     labelsList = listOf("label1", "label2"),
 *     numericOrIndexRating = "3",
 *     textRating = "Good",
 *     isSelectionRequiredAndItsEmptyOrNull = false,
 *     isOptionExtraSelected = true,
 *     singleInput = "Sample",
 *     isSingleSelectionView = true,
 *     isNumericType = true,
 *     contactData = contactDataInstance,
 *     screenShotData = screenShotDataInstance
 * )
 * ```
 *
 */

data class ViewComponentModel(
    val layoutID: String,
    val indexesList: List<String>?,
    val labelsList: List<String>?,
    val numericOrIndexRating: String?,
    val textRating: String?,
    val isSelectionRequiredAndItsEmptyOrNull: Boolean,
    val isOptionExtraSelected: Boolean = false,
    val singleInput: String? = null,
    val isSingleSelectionView: Boolean = false,
    val isNumericType: Boolean = false,
    val contactData: ContactData? = null,
    val screenShotData: ScreenShotData? = null
) {
    /** A component's data is valid unless a required selection is missing. */
    val isValid: Boolean get() = !isSelectionRequiredAndItsEmptyOrNull
}
