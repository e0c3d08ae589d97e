/*
 * Draws a row with a label, an optional caption and an embedded CMToggle view, and exposes the
 * whole row to accessibility as one switch. The AndroidView factory creates the CMToggle once and
 * stores it in a remembered MutableState, so the semantics click handler can read its current
 * checked state. On each recomposition the update block pushes display.enabled and display.toggled
 * into the view, keeping ToggleDisplay the source of truth. The loading flag is passed to the
 * placeholder modifiers of both texts and the toggle.
 */
package app.ui.toggle

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.viewinterop.AndroidView
import app.loading.placeholder
import app.theme2.AppTheme
import app.theme2.SpacingScale
import app.ui.model.ToggleDisplay
import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle

@Composable
fun ToggleLine(
    display: ToggleDisplay,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onClicked: ((toggled: Boolean, enabled: Boolean) -> Unit)? = null
) {
    // Stays null until the factory runs; a semantics click before then reads checked as false, so
    // onCheckedChange receives true.
    val toggle = remember { mutableStateOf<CMToggle?>(null) }
    Row(
        modifier = modifier.clearAndSetSemantics {
            role = Role.Switch
            if (!display.enabled) disabled()
            selected = display.toggled
            contentDescription = "${display.label}, ${display.description ?: ""}"
            // The accessibility click reports the inverse of the view's checked state through
            // onCheckedChange only; onClicked is not called on this path.
            onClick {
                if (display.enabled) {
                    val checked = toggle.getToggle()?.isChecked() == true
                    onCheckedChange?.invoke(!checked)
                }
                // The returned value tells the framework whether the click action was handled, so
                // a disabled row reports false.
                display.enabled
            }
        },
        verticalAlignment = if (display.description == null) Alignment.CenterVertically else Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = display.label,
                style = AppTheme.typography.body,
                color = AppTheme.colors.primary,
                modifier = Modifier.placeholder(visible = loading),
            )
            display.description?.let {
                Spacer(Modifier.height(SpacingScale.spacing4))
                Text(
                    text = it,
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.primary,
                    modifier = Modifier.placeholder(visible = loading),
                )
            }
        }
        Spacer(Modifier.width(SpacingScale.spacing12))
        AndroidView(
            factory = {
                CMToggle(it).apply {
                    // Listeners are bound when the view is created and rebound in update, so
                    // lambdas passed on later recompositions take effect.
                    this.setOnCheckedChangeListener(onCheckedChange)
                    this.setOnClickedLister(onClicked)
                    // Publishes the new view to the remembered state that the onClick semantics
                    // handler reads.
                    toggle.setToggle(this)
                }
            },
            modifier = Modifier.placeholder(visible = loading, shape = RoundedCornerShape(100)),
            update = {
                it.setOnCheckedChangeListener(onCheckedChange)
                it.setOnClickedLister(onClicked)
                it.setEnabled(display.enabled)
                it.setChecked(display.toggled)
            }
        )
    }
}

private fun MutableState<CMToggle?>.getToggle() = this.value
private fun MutableState<CMToggle?>.setToggle(toggle: CMToggle?) {
    this.value = toggle
}
