package app.presentation.buttons

import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.d_2
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.SpacingScale
import d1.j_2
import p1.o4_2
import p1.v_2

@Composable
fun RoundedSelectionButton(
    modifier: d_2 = d_2.a_6,
    text: String,
    onButtonClicked: () -> Unit,
    selected: Boolean
) {
    val sizedModifier = t_2.a(modifier, 1.dp, 1.dp)
    // Only an unselected button shows an outline
    val unselectedBorder = if (!selected) s0.h_2.a(1.dp, AppTheme.colors.primary) else null
    // Top padding is 6.dp while bottom uses spacing4. Horizontal padding stays symmetric at
    // spacing8.
    v_2.c(
        onClick = onButtonClicked,
        modifier = sizedModifier,
        shape = j_2.a(50),
        colors = if (selected) p1.t_2.u(AppTheme.colors.primary) else p1.t_2.t(),
        border = unselectedBorder,
        contentPadding = q_2.d(
            start = SpacingScale.spacing8,
            top = 6.dp,
            end = SpacingScale.spacing8,
            bottom = SpacingScale.spacing4
        )
    ) {
        // Selected text uses onPrimary. Unselected text uses primary, the same color as the
        // unselected outline.
        val color = if (selected) AppTheme.colors.onPrimary else AppTheme.colors.primary
        o4_2.b(
            text = text,
            color = color,
            style = AppTheme.typography.button,
        )
    }
}
