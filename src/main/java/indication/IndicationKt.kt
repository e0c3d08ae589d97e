package indication

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.debugInspectorInfo

/**
 * A composition local to set a default [Indication] for all indications throughout the app
 */
public val DefaultIndication: ProvidableCompositionLocal<Indication> = staticCompositionLocalOf { StandardIndication }

/**
 * Draw visual affordance around the component.
 *
 * @param interactionSource the [InteractionSource] representing the stream of
 *          interactions for this indication.
 * @param indication a factory method to create a visual effect drawing with the given
 *          [InteractionSource]; [NoIndication] is used when it is null.
 */
public fun Modifier.indication(
    interactionSource: InteractionSource,
    indication: Indication?
): Modifier = composed(inspectorInfo = debugInspectorInfo {
    name = "indication"
    properties["indication"] = indication
    properties["interactionSource"] = interactionSource
}) {
    // A null indication falls back to NoIndication, so the modifier always draws through some
    // instance.
    val instance = (indication ?: NoIndication).rememberUpdatedInstance(interactionSource)
    // Keyed on the instance, so a new drawer is built only when rememberUpdatedInstance returns a
    // different instance.
    val drawer = remember(instance) { IndicationDrawer(instance) }
    drawer
}

private class IndicationDrawer(
    private val indicationInstance: ReservationExtra
) : DrawModifier {
    /**
     * The instance gets the whole ContentDrawScope, so it must call drawContent itself for the
     * content to appear.
     */
    override fun ContentDrawScope.draw() {
        indicationInstance.drawIndication(this)
    }
}
