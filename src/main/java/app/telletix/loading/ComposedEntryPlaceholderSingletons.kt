/*
 * Keeps ready-made @Composable lambdas for the composed-entry loading placeholder as properties of
 * one object, so each is created once and the same instance is passed to every caller. Most only
 * call a TelleTixPlaceholders drawing function.
 */
package app.telletix.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.form.theme.Spacing

internal object ComposedEntryPlaceholderSingletons {

    /**
     * Cached lambda for the avatar placeholder slot.
     */
    val placeholderLambda1: @Composable () -> Unit = {
        TelleTixPlaceholders.drawAvatarPlaceholder()
    }

    /**
     * Cached lambda for the footer placeholder slot.
     */
    val placeholderLambda2: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.PaddingTokens.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The footer slot shows two identical footer placeholders side by side, separated by
            // Spacing.PaddingTokens.small and centred vertically.
            TelleTixPlaceholders.drawFooterPlaceholder()
            TelleTixPlaceholders.drawFooterPlaceholder()
        }
    }

    /**
     * Lambdas 3 and 4 differ only in hasAvatar.
     */
    val placeholderLambda3: @Composable () -> Unit = {
        TelleTixPlaceholders.drawComposedEntryPlaceholder(hasAvatar = true)
    }

    val placeholderLambda4: @Composable () -> Unit = {
        TelleTixPlaceholders.drawComposedEntryPlaceholder(hasAvatar = false)
    }
}
