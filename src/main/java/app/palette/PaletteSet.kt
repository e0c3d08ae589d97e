/*
 * Holds three LongVector values, each built from a fixed array of six Long constants.
 * palettePrimary is private to the class, while paletteLight and paletteDark are readable by
 * callers. All three are created anew for every PaletteSet instance.
 */
package app.palette

import app.security.LongVector

class PaletteSet {
    private val palettePrimary = LongVector(
        longArrayOf(
            -50555171648175728L, -7617770783727668146L, 5863867515855926345L,
            -9062286894934876423L, 3667232348538426752L, -8042117672503925128L,
        )
    )
    val paletteLight = LongVector(
        longArrayOf(
            4711667383213870260L, 8175025191761954604L, -5594410449194535134L,
            5034475826477151644L, 3009869665461677494L, 3819521024972799278L,
        )
    )
    val paletteDark = LongVector(
        longArrayOf(
            -9004596980753724256L, -2607000377883888821L, -7927438445361090691L,
            1208055564030205322L, 819621950219070730L, 3012296208015228024L,
        )
    )
}
