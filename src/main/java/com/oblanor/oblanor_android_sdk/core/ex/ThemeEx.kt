/*
 * Builds the colour set for a form from optional custom colours and a preset name. The preset
 * branches used with custom colours write out their own default hex strings instead of reading the
 * preset object from OblanorThemes.map. A change to a preset's colours must therefore also change
 * the matching literals here, or the two paths will give different defaults for the same name.
 * Each named preset with custom colours defaults its header background, selected control and
 * action button to one shared colour, with white header text. The one exception is SnowWhite,
 * whose defaults match the empty-name branch.
 */
package com.oblanor.oblanor_android_sdk.core.ex

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.ThemeCustom
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.domain.usecases.getdata.selaedclasses.OblanorThemes

/**
 * Resolves the colours for a form. A non-null themeCustom wins field by field, and each null field
 * falls back to the default of the theme named by themeName. The inner if/else never yields null,
 * so the trailing `?:` branch runs only when themeCustom is null; it then copies the preset from
 * OblanorThemes.map unchanged. Whenever themeCustom is given, darkTextColor and grayTextColor are
 * always "#212121" and "#616161", because those two fields are never read from it. Every branch
 * runs getColorFromHexString, so this function does all the hex parsing for a theme. Example:
 * themeCustom with only actionButtonBgColor = "#000000" and themeName = "" gives a black action
 * button, a "#FFFFFF" header with "#212121" header text, and a "#D32F2F" required mark.
 */
internal fun getTheme(themeCustom: ThemeCustom?, themeName: String): Theme =
    (if (themeCustom == null) null
    else {
        // An empty name is checked before the map lookup, so OblanorThemes.map is never read for
        // it. Its defaults are the same as the SnowWhite and unknown-name branches. Note that
        // themeCustom.errorColor feeds requiredMarkColor. Example: themeCustom with only
        // errorColor = "#FF0000" and an empty name gives a red required mark, a "#FFFFFF" header
        // with "#212121" text, and a "#03A9F4" action button and selected control.
        if (themeName.isEmpty()) Theme(
            headerBgColor = (themeCustom.headerBgColor ?: "#FFFFFF").getColorFromHexString(),
            headerTextColor = (themeCustom.headerTextColor ?: "#212121").getColorFromHexString(),
            selectedControlColor = (themeCustom.selectedControlColor ?: "#03A9F4").getColorFromHexString(),
            actionButtonBgColor = (themeCustom.actionButtonBgColor ?: "#03A9F4").getColorFromHexString(),
            previousButtonBgColor = (themeCustom.previousButtonBgColor ?: "#FFFFFF").getColorFromHexString(),
            darkTextColor = "#212121".getColorFromHexString(),
            grayTextColor = "#616161".getColorFromHexString(),
            requiredMarkColor = (themeCustom.errorColor ?: "#D32F2F").getColorFromHexString(),
            previousButtonTextColor = (themeCustom.previousButtonTextColor ?: "#212121").getColorFromHexString(),
            actionButtonTextColor = (themeCustom.actionButtonTextColor ?: "#FFFFFF").getColorFromHexString(),
        )
        else when (OblanorThemes.map[themeName]) {
            is OblanorThemes.IndigoDream -> Theme(
                headerBgColor = (themeCustom.headerBgColor ?: "#303F9F").getColorFromHexString(),
                headerTextColor = (themeCustom.headerTextColor ?: "#FFFFFF").getColorFromHexString(),
                selectedControlColor = (themeCustom.selectedControlColor ?: "#303F9F").getColorFromHexString(),
                actionButtonBgColor = (themeCustom.actionButtonBgColor ?: "#303F9F").getColorFromHexString(),
                previousButtonBgColor = (themeCustom.previousButtonBgColor ?: "#FFFFFF").getColorFromHexString(),
                darkTextColor = "#212121".getColorFromHexString(),
                grayTextColor = "#616161".getColorFromHexString(),
                requiredMarkColor = (themeCustom.errorColor ?: "#D32F2F").getColorFromHexString(),
                previousButtonTextColor = (themeCustom.previousButtonTextColor ?: "#212121").getColorFromHexString(),
                actionButtonTextColor = (themeCustom.actionButtonTextColor ?: "#FFFFFF").getColorFromHexString(),
            )
            is OblanorThemes.LeafyGreen -> Theme(
                headerBgColor = (themeCustom.headerBgColor ?: "#388E3C").getColorFromHexString(),
                headerTextColor = (themeCustom.headerTextColor ?: "#FFFFFF").getColorFromHexString(),
                selectedControlColor = (themeCustom.selectedControlColor ?: "#388E3C").getColorFromHexString(),
                actionButtonBgColor = (themeCustom.actionButtonBgColor ?: "#388E3C").getColorFromHexString(),
                previousButtonBgColor = (themeCustom.previousButtonBgColor ?: "#FFFFFF").getColorFromHexString(),
                darkTextColor = "#212121".getColorFromHexString(),
                grayTextColor = "#616161".getColorFromHexString(),
                requiredMarkColor = (themeCustom.errorColor ?: "#D32F2F").getColorFromHexString(),
                previousButtonTextColor = (themeCustom.previousButtonTextColor ?: "#212121").getColorFromHexString(),
                actionButtonTextColor = (themeCustom.actionButtonTextColor ?: "#FFFFFF").getColorFromHexString(),
            )
            is OblanorThemes.MaterialBlue -> Theme(
                headerBgColor = (themeCustom.headerBgColor ?: "#03A9F4").getColorFromHexString(),
                headerTextColor = (themeCustom.headerTextColor ?: "#FFFFFF").getColorFromHexString(),
                selectedControlColor = (themeCustom.selectedControlColor ?: "#03A9F4").getColorFromHexString(),
                actionButtonBgColor = (themeCustom.actionButtonBgColor ?: "#03A9F4").getColorFromHexString(),
                previousButtonBgColor = (themeCustom.previousButtonBgColor ?: "#FFFFFF").getColorFromHexString(),
                darkTextColor = "#212121".getColorFromHexString(),
                grayTextColor = "#616161".getColorFromHexString(),
                requiredMarkColor = (themeCustom.errorColor ?: "#D32F2F").getColorFromHexString(),
                previousButtonTextColor = (themeCustom.previousButtonTextColor ?: "#212121").getColorFromHexString(),
                actionButtonTextColor = (themeCustom.actionButtonTextColor ?: "#FFFFFF").getColorFromHexString(),
            )
            is OblanorThemes.PinkPanther -> Theme(
                headerBgColor = (themeCustom.headerBgColor ?: "#C2185B").getColorFromHexString(),
                headerTextColor = (themeCustom.headerTextColor ?: "#FFFFFF").getColorFromHexString(),
                selectedControlColor = (themeCustom.selectedControlColor ?: "#C2185B").getColorFromHexString(),
                actionButtonBgColor = (themeCustom.actionButtonBgColor ?: "#C2185B").getColorFromHexString(),
                previousButtonBgColor = (themeCustom.previousButtonBgColor ?: "#FFFFFF").getColorFromHexString(),
                darkTextColor = "#212121".getColorFromHexString(),
                grayTextColor = "#616161".getColorFromHexString(),
                requiredMarkColor = (themeCustom.errorColor ?: "#D32F2F").getColorFromHexString(),
                previousButtonTextColor = (themeCustom.previousButtonTextColor ?: "#212121").getColorFromHexString(),
                actionButtonTextColor = (themeCustom.actionButtonTextColor ?: "#FFFFFF").getColorFromHexString(),
            )
            is OblanorThemes.PurpleRain -> Theme(
                headerBgColor = (themeCustom.headerBgColor ?: "#512DA8").getColorFromHexString(),
                headerTextColor = (themeCustom.headerTextColor ?: "#FFFFFF").getColorFromHexString(),
                selectedControlColor = (themeCustom.selectedControlColor ?: "#512DA8").getColorFromHexString(),
                actionButtonBgColor = (themeCustom.actionButtonBgColor ?: "#512DA8").getColorFromHexString(),
                previousButtonBgColor = (themeCustom.previousButtonBgColor ?: "#FFFFFF").getColorFromHexString(),
                darkTextColor = "#212121".getColorFromHexString(),
                grayTextColor = "#616161".getColorFromHexString(),
                requiredMarkColor = (themeCustom.errorColor ?: "#D32F2F").getColorFromHexString(),
                previousButtonTextColor = (themeCustom.previousButtonTextColor ?: "#212121").getColorFromHexString(),
                actionButtonTextColor = (themeCustom.actionButtonTextColor ?: "#FFFFFF").getColorFromHexString(),
            )
            is OblanorThemes.Redtastic -> Theme(
                headerBgColor = (themeCustom.headerBgColor ?: "#D32F2F").getColorFromHexString(),
                headerTextColor = (themeCustom.headerTextColor ?: "#FFFFFF").getColorFromHexString(),
                selectedControlColor = (themeCustom.selectedControlColor ?: "#D32F2F").getColorFromHexString(),
                actionButtonBgColor = (themeCustom.actionButtonBgColor ?: "#D32F2F").getColorFromHexString(),
                previousButtonBgColor = (themeCustom.previousButtonBgColor ?: "#FFFFFF").getColorFromHexString(),
                darkTextColor = "#212121".getColorFromHexString(),
                grayTextColor = "#616161".getColorFromHexString(),
                requiredMarkColor = (themeCustom.errorColor ?: "#D32F2F").getColorFromHexString(),
                previousButtonTextColor = (themeCustom.previousButtonTextColor ?: "#212121").getColorFromHexString(),
                actionButtonTextColor = (themeCustom.actionButtonTextColor ?: "#FFFFFF").getColorFromHexString(),
            )
            is OblanorThemes.SnowWhite -> Theme(
                headerBgColor = (themeCustom.headerBgColor ?: "#FFFFFF").getColorFromHexString(),
                headerTextColor = (themeCustom.headerTextColor ?: "#212121").getColorFromHexString(),
                selectedControlColor = (themeCustom.selectedControlColor ?: "#03A9F4").getColorFromHexString(),
                actionButtonBgColor = (themeCustom.actionButtonBgColor ?: "#03A9F4").getColorFromHexString(),
                previousButtonBgColor = (themeCustom.previousButtonBgColor ?: "#FFFFFF").getColorFromHexString(),
                darkTextColor = "#212121".getColorFromHexString(),
                grayTextColor = "#616161".getColorFromHexString(),
                requiredMarkColor = (themeCustom.errorColor ?: "#D32F2F").getColorFromHexString(),
                previousButtonTextColor = (themeCustom.previousButtonTextColor ?: "#212121").getColorFromHexString(),
                actionButtonTextColor = (themeCustom.actionButtonTextColor ?: "#FFFFFF").getColorFromHexString(),
            )
            // A non-empty name missing from OblanorThemes.map lands here even though themeCustom
            // is present. Each field still reads from themeCustom first and falls back to the
            // same default as the empty-name branch.
            null -> Theme(
                headerBgColor = (themeCustom.headerBgColor ?: "#FFFFFF").getColorFromHexString(),
                headerTextColor = (themeCustom.headerTextColor ?: "#212121").getColorFromHexString(),
                selectedControlColor = (themeCustom.selectedControlColor ?: "#03A9F4").getColorFromHexString(),
                actionButtonBgColor = (themeCustom.actionButtonBgColor ?: "#03A9F4").getColorFromHexString(),
                previousButtonBgColor = (themeCustom.previousButtonBgColor ?: "#FFFFFF").getColorFromHexString(),
                darkTextColor = "#212121".getColorFromHexString(),
                grayTextColor = "#616161".getColorFromHexString(),
                requiredMarkColor = (themeCustom.errorColor ?: "#D32F2F").getColorFromHexString(),
                previousButtonTextColor = (themeCustom.previousButtonTextColor ?: "#212121").getColorFromHexString(),
                actionButtonTextColor = (themeCustom.actionButtonTextColor ?: "#FFFFFF").getColorFromHexString(),
            )
        }
    }) ?: when (val themes = OblanorThemes.map[themeName]) {
        is OblanorThemes.IndigoDream -> Theme(
            headerBgColor = themes.headerBgColor,
            headerTextColor = themes.headerTextColor,
            selectedControlColor = themes.selectedControlColor,
            actionButtonBgColor = themes.actionButtonBgColor,
            previousButtonBgColor = themes.previousButtonBgColor,
            darkTextColor = themes.darkTextColor,
            grayTextColor = themes.grayTextColor,
            requiredMarkColor = themes.requiredMarkColor,
            previousButtonTextColor = themes.previousButtonTextColor,
            actionButtonTextColor = themes.actionButtonTextColor,
        )
        is OblanorThemes.LeafyGreen -> Theme(
            headerBgColor = themes.headerBgColor,
            headerTextColor = themes.headerTextColor,
            selectedControlColor = themes.selectedControlColor,
            actionButtonBgColor = themes.actionButtonBgColor,
            previousButtonBgColor = themes.previousButtonBgColor,
            darkTextColor = themes.darkTextColor,
            grayTextColor = themes.grayTextColor,
            requiredMarkColor = themes.requiredMarkColor,
            previousButtonTextColor = themes.previousButtonTextColor,
            actionButtonTextColor = themes.actionButtonTextColor,
        )
        is OblanorThemes.MaterialBlue -> Theme(
            headerBgColor = themes.headerBgColor,
            headerTextColor = themes.headerTextColor,
            selectedControlColor = themes.selectedControlColor,
            actionButtonBgColor = themes.actionButtonBgColor,
            previousButtonBgColor = themes.previousButtonBgColor,
            darkTextColor = themes.darkTextColor,
            grayTextColor = themes.grayTextColor,
            requiredMarkColor = themes.requiredMarkColor,
            previousButtonTextColor = themes.previousButtonTextColor,
            actionButtonTextColor = themes.actionButtonTextColor,
        )
        is OblanorThemes.PinkPanther -> Theme(
            headerBgColor = themes.headerBgColor,
            headerTextColor = themes.headerTextColor,
            selectedControlColor = themes.selectedControlColor,
            actionButtonBgColor = themes.actionButtonBgColor,
            previousButtonBgColor = themes.previousButtonBgColor,
            darkTextColor = themes.darkTextColor,
            grayTextColor = themes.grayTextColor,
            requiredMarkColor = themes.requiredMarkColor,
            previousButtonTextColor = themes.previousButtonTextColor,
            actionButtonTextColor = themes.actionButtonTextColor,
        )
        is OblanorThemes.PurpleRain -> Theme(
            headerBgColor = themes.headerBgColor,
            headerTextColor = themes.headerTextColor,
            selectedControlColor = themes.selectedControlColor,
            actionButtonBgColor = themes.actionButtonBgColor,
            previousButtonBgColor = themes.previousButtonBgColor,
            darkTextColor = themes.darkTextColor,
            grayTextColor = themes.grayTextColor,
            requiredMarkColor = themes.requiredMarkColor,
            previousButtonTextColor = themes.previousButtonTextColor,
            actionButtonTextColor = themes.actionButtonTextColor,
        )
        is OblanorThemes.Redtastic -> Theme(
            headerBgColor = themes.headerBgColor,
            headerTextColor = themes.headerTextColor,
            selectedControlColor = themes.selectedControlColor,
            actionButtonBgColor = themes.actionButtonBgColor,
            previousButtonBgColor = themes.previousButtonBgColor,
            darkTextColor = themes.darkTextColor,
            grayTextColor = themes.grayTextColor,
            requiredMarkColor = themes.requiredMarkColor,
            previousButtonTextColor = themes.previousButtonTextColor,
            actionButtonTextColor = themes.actionButtonTextColor,
        )
        is OblanorThemes.SnowWhite -> Theme(
            headerBgColor = themes.headerBgColor,
            headerTextColor = themes.headerTextColor,
            selectedControlColor = themes.selectedControlColor,
            actionButtonBgColor = themes.actionButtonBgColor,
            previousButtonBgColor = themes.previousButtonBgColor,
            darkTextColor = themes.darkTextColor,
            grayTextColor = themes.grayTextColor,
            requiredMarkColor = themes.requiredMarkColor,
            previousButtonTextColor = themes.previousButtonTextColor,
            actionButtonTextColor = themes.actionButtonTextColor,
        )
        // Reached only when themeCustom is null and themeName is empty or not in
        // OblanorThemes.map. Every field is a constant, and the values equal the empty-name
        // defaults above, so both lists must change together to stay consistent.
        null -> Theme(
            headerBgColor = "#FFFFFF".getColorFromHexString(),
            headerTextColor = "#212121".getColorFromHexString(),
            selectedControlColor = "#03A9F4".getColorFromHexString(),
            actionButtonBgColor = "#03A9F4".getColorFromHexString(),
            previousButtonBgColor = "#FFFFFF".getColorFromHexString(),
            darkTextColor = "#212121".getColorFromHexString(),
            grayTextColor = "#616161".getColorFromHexString(),
            requiredMarkColor = "#D32F2F".getColorFromHexString(),
            previousButtonTextColor = "#212121".getColorFromHexString(),
            actionButtonTextColor = "#FFFFFF".getColorFromHexString(),
        )
    }
