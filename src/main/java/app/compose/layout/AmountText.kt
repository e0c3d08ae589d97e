package app.compose.layout

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.Dimens

/**
 * The count between an amount selector's minus and plus buttons: at least an icon wide with the
 * text centred, so the buttons keep their place when the count gains a digit.
 */
fun Modifier.amountText(): Modifier =
    this.widthIn(min = Dimens.iconSize).wrapContentWidth(Alignment.CenterHorizontally)
