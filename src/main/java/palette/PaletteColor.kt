/*
 * Names the fixed set of palette colours: primary, secondary and six grey shades.
 */
package palette

enum class PaletteColor {
    PRIMARY_RED,
    PRIMARY_BLACK,
    PRIMARY_WHITE,
    SECONDARY_BLUE,
    SECONDARY_GREEN,
    SECONDARY_ORANGE,
    SECONDARY_PURPLE,
    SECONDARY_YELLOW,
    GREY_1,
    GREY_2,
    GREY_3,
    GREY_4,
    GREY_5,
    GREY_6
}
