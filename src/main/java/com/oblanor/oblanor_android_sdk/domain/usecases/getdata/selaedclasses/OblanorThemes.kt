/*
 * Defines a fixed set of colour themes as a sealed class whose seven data-class subtypes each
 * carry ten Int colours built from hex string literals through getColorFromHexString. The
 * companion map links a string key to a default-constructed instance of each subtype, so a theme
 * can be looked up by name. The parent class declares no colour properties, so code that reads
 * colours must check or cast to a concrete subtype, for example with a when over the sealed cases.
 */
package com.oblanor.oblanor_android_sdk.domain.usecases.getdata.selaedclasses

import com.oblanor.oblanor_android_sdk.core.ex.getColorFromHexString

sealed class OblanorThemes {

    /**
     * The map and its seven instances are created when the companion object is first initialised,
     * and every default hex conversion for those instances runs at that point.
     */
    companion object {
        /**
         * Keys match the subtype names exactly and are case-sensitive, so a lookup with
         * "materialblue" finds nothing. HashMap.get returns null for a missing key, which callers
         * must handle. The map is mutable and shared through the companion.
         */
        val map = hashMapOf(
            "MaterialBlue" to MaterialBlue(),
            "PurpleRain" to PurpleRain(),
            "IndigoDream" to IndigoDream(),
            "LeafyGreen" to LeafyGreen(),
            "Redtastic" to Redtastic(),
            "PinkPanther" to PinkPanther(),
            "SnowWhite" to SnowWhite()
        )
    }

    /**
     * In this theme the header background, selected control and action button share one colour.
     * The previous button has a white background and #212121 text, while action button text is
     * white. Because these are data classes, two MaterialBlue() instances are equal, and the copy
     * function can override single colours.
     */
    data class MaterialBlue(
        val headerBgColor: Int = "#03A9F4".getColorFromHexString(),
        val headerTextColor: Int = "#FFFFFF".getColorFromHexString(),
        val selectedControlColor: Int = "#03A9F4".getColorFromHexString(),
        val actionButtonBgColor: Int = "#03A9F4".getColorFromHexString(),
        val previousButtonBgColor: Int = "#FFFFFF".getColorFromHexString(),
        val darkTextColor: Int = "#212121".getColorFromHexString(),
        val grayTextColor: Int = "#616161".getColorFromHexString(),
        val requiredMarkColor: Int = "#D32F2F".getColorFromHexString(),
        val previousButtonTextColor: Int = "#212121".getColorFromHexString(),
        val actionButtonTextColor: Int = "#FFFFFF".getColorFromHexString()
    ) : OblanorThemes()

    /**
     * Uses the same layout as MaterialBlue, with #512DA8 as the shared header, selected-control
     * and action-button colour. The text, previous-button and required-mark colours are unchanged.
     */
    data class PurpleRain(
        val headerBgColor: Int = "#512DA8".getColorFromHexString(),
        val headerTextColor: Int = "#FFFFFF".getColorFromHexString(),
        val selectedControlColor: Int = "#512DA8".getColorFromHexString(),
        val actionButtonBgColor: Int = "#512DA8".getColorFromHexString(),
        val previousButtonBgColor: Int = "#FFFFFF".getColorFromHexString(),
        val darkTextColor: Int = "#212121".getColorFromHexString(),
        val grayTextColor: Int = "#616161".getColorFromHexString(),
        val requiredMarkColor: Int = "#D32F2F".getColorFromHexString(),
        val previousButtonTextColor: Int = "#212121".getColorFromHexString(),
        val actionButtonTextColor: Int = "#FFFFFF".getColorFromHexString()
    ) : OblanorThemes()

    /**
     * Differs from the other accent themes only in its shared colour, #303F9F.
     */
    data class IndigoDream(
        val headerBgColor: Int = "#303F9F".getColorFromHexString(),
        val headerTextColor: Int = "#FFFFFF".getColorFromHexString(),
        val selectedControlColor: Int = "#303F9F".getColorFromHexString(),
        val actionButtonBgColor: Int = "#303F9F".getColorFromHexString(),
        val previousButtonBgColor: Int = "#FFFFFF".getColorFromHexString(),
        val darkTextColor: Int = "#212121".getColorFromHexString(),
        val grayTextColor: Int = "#616161".getColorFromHexString(),
        val requiredMarkColor: Int = "#D32F2F".getColorFromHexString(),
        val previousButtonTextColor: Int = "#212121".getColorFromHexString(),
        val actionButtonTextColor: Int = "#FFFFFF".getColorFromHexString()
    ) : OblanorThemes()

    /**
     * Differs from the other accent themes only in its shared colour, #388E3C.
     */
    data class LeafyGreen(
        val headerBgColor: Int = "#388E3C".getColorFromHexString(),
        val headerTextColor: Int = "#FFFFFF".getColorFromHexString(),
        val selectedControlColor: Int = "#388E3C".getColorFromHexString(),
        val actionButtonBgColor: Int = "#388E3C".getColorFromHexString(),
        val previousButtonBgColor: Int = "#FFFFFF".getColorFromHexString(),
        val darkTextColor: Int = "#212121".getColorFromHexString(),
        val grayTextColor: Int = "#616161".getColorFromHexString(),
        val requiredMarkColor: Int = "#D32F2F".getColorFromHexString(),
        val previousButtonTextColor: Int = "#212121".getColorFromHexString(),
        val actionButtonTextColor: Int = "#FFFFFF".getColorFromHexString()
    ) : OblanorThemes()

    /**
     * The shared colour #D32F2F is the same value as requiredMarkColor, so in this theme a
     * required mark has the same colour as the header background and the action button.
     */
    data class Redtastic(
        val headerBgColor: Int = "#D32F2F".getColorFromHexString(),
        val headerTextColor: Int = "#FFFFFF".getColorFromHexString(),
        val selectedControlColor: Int = "#D32F2F".getColorFromHexString(),
        val actionButtonBgColor: Int = "#D32F2F".getColorFromHexString(),
        val previousButtonBgColor: Int = "#FFFFFF".getColorFromHexString(),
        val darkTextColor: Int = "#212121".getColorFromHexString(),
        val grayTextColor: Int = "#616161".getColorFromHexString(),
        val requiredMarkColor: Int = "#D32F2F".getColorFromHexString(),
        val previousButtonTextColor: Int = "#212121".getColorFromHexString(),
        val actionButtonTextColor: Int = "#FFFFFF".getColorFromHexString()
    ) : OblanorThemes()

    /**
     * Differs from the other accent themes only in its shared colour, #C2185B.
     */
    data class PinkPanther(
        val headerBgColor: Int = "#C2185B".getColorFromHexString(),
        val headerTextColor: Int = "#FFFFFF".getColorFromHexString(),
        val selectedControlColor: Int = "#C2185B".getColorFromHexString(),
        val actionButtonBgColor: Int = "#C2185B".getColorFromHexString(),
        val previousButtonBgColor: Int = "#FFFFFF".getColorFromHexString(),
        val darkTextColor: Int = "#212121".getColorFromHexString(),
        val grayTextColor: Int = "#616161".getColorFromHexString(),
        val requiredMarkColor: Int = "#D32F2F".getColorFromHexString(),
        val previousButtonTextColor: Int = "#212121".getColorFromHexString(),
        val actionButtonTextColor: Int = "#FFFFFF".getColorFromHexString()
    ) : OblanorThemes()

    /**
     * Unlike the other themes, the header background is white and the header text is #212121. The
     * selected-control and action-button colours are not tied to the header; both use #03A9F4, the
     * MaterialBlue accent.
     */
    data class SnowWhite(
        val headerBgColor: Int = "#FFFFFF".getColorFromHexString(),
        val headerTextColor: Int = "#212121".getColorFromHexString(),
        val selectedControlColor: Int = "#03A9F4".getColorFromHexString(),
        val actionButtonBgColor: Int = "#03A9F4".getColorFromHexString(),
        val previousButtonBgColor: Int = "#FFFFFF".getColorFromHexString(),
        val darkTextColor: Int = "#212121".getColorFromHexString(),
        val grayTextColor: Int = "#616161".getColorFromHexString(),
        val requiredMarkColor: Int = "#D32F2F".getColorFromHexString(),
        val previousButtonTextColor: Int = "#212121".getColorFromHexString(),
        val actionButtonTextColor: Int = "#FFFFFF".getColorFromHexString(),
    ) : OblanorThemes()
}
