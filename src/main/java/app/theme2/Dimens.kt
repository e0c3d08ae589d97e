package app.theme2

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object Dimens {
    val gap12 = 12.dp
    val gap16 = 16.dp
    val gap24 = 24.dp
    val gap28 = 28.dp

    /**
     * size32, size32Alt and size32Wide are equal but independent, so editing one does not change
     * the others.
     */
    val size32 = 32.dp
    val size40 = 40.dp
    val size26 = 26.dp
    val size50 = 50.dp
    val size1Point5 = 1.5.dp
    val size45 = 45.dp
    val size55 = 55.dp
    val size32Alt = 32.dp
    val size170 = 170.dp
    val size36 = 36.dp
    val size10 = 10.dp
    val size32Wide = 32.dp
    val size60 = 60.dp
    val size20 = 20.dp
    val size60Alt = 60.dp
    val size18 = 18.dp
    val size1 = 1.dp
    val size2 = 2.dp
    val size90 = 90.dp
    val size2Alt = 2.dp
    val size40Alt = 40.dp

    /**
     * These are measured in sp, not dp, so they cannot be passed where a Dp is expected.
     */
    val durationShort = 30.sp
    val durationLong = 40.sp

    val size100 = 100.dp
    val size100Alt = 100.dp
    val size300 = 300.dp
    val size72 = 72.dp
    val size40Wide = 40.dp
    val size10Alt = 10.dp
    val size380 = 380.dp
    val size220 = 220.dp
    val size120 = 120.dp
    val size200 = 200.dp
    val size56 = 56.dp
    val size44 = 44.dp
    val size60Wide = 60.dp
    val size80 = 80.dp
    val size4 = 4.dp
    val size6 = 6.dp
    val size8 = 8.dp
    private val size10Wide = 10.dp
}
