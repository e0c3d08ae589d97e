/*
 * Maps each PaletteColor entry to one Colors value, evaluated again on every property access.
 */
package app.keycard.viewmodel

import palette.PaletteColor
import app.resources2.Colors

/**
 * The when has no else branch, so a new PaletteColor entry stops this from compiling until it gets
 * its own arm.
 */
val PaletteColor.res
    get() = when (this) {
        PaletteColor.PRIMARY_RED -> Colors.colorQ
        PaletteColor.PRIMARY_BLACK -> Colors.colorN
        PaletteColor.PRIMARY_WHITE -> Colors.colorP

        PaletteColor.SECONDARY_BLUE -> Colors.colorS
        PaletteColor.SECONDARY_GREEN -> Colors.colorT
        PaletteColor.SECONDARY_ORANGE -> Colors.colorU
        PaletteColor.SECONDARY_PURPLE -> Colors.colorV
        PaletteColor.SECONDARY_YELLOW -> Colors.colorW

        PaletteColor.GREY_1 -> Colors.colorB
        PaletteColor.GREY_2 -> Colors.colorC
        PaletteColor.GREY_3 -> Colors.colorD
        PaletteColor.GREY_4 -> Colors.colorE
        PaletteColor.GREY_5 -> Colors.colorF
        PaletteColor.GREY_6 -> Colors.colorG
    }
