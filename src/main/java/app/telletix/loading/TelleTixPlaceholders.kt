package app.telletix.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.attachment.MessageBubblePlaceholder
import app.form.theme.Spacing.RadiusTokens
import app.form.theme.Spacing.SizeTokens
import app.form.theme.Spacing
import app.form.theme.Spacing.SurfaceSizes
import app.form.theme.branding
import animation.effects.shimmerBackground
import telletix.component.MessageLayout
import kotlin.random.Random

/**
 * Placeholder UI components for loading states.
 */
object TelleTixPlaceholders {
    
    /**
     * Avatar placeholder
     */
    @Composable
    fun drawAvatarPlaceholder() {
        // Spacer has no content of its own, so the shimmer is all that shows; size comes before
        // shimmerBackground so the shimmer covers exactly the iconLarge square.
        Spacer(
            modifier = Modifier
                .size(SizeTokens.iconLarge)
                .shimmerBackground(
                    color = MaterialTheme.branding.colors.avatarPlaceholder,
                    shape = CircleShape
                )
        )
    }
    
    /**
     * Shows a message entry placeholder with an optional avatar.
     * 
     * @param hasAvatar Whether to show the avatar placeholder
     * @param messageWidth Width of the message bubble placeholder
     * @param messageHeight Height of the message bubble placeholder
     */
    @Composable
    fun drawComposedEntryPlaceholder(
        hasAvatar: Boolean = Random.nextBoolean(),
        messageWidth: Dp = SurfaceSizes.xl,
        messageHeight: Dp = SurfaceSizes.sm
    ) {
        // A caller that omits hasAvatar gets a fresh random value on every call, recomposition
        // included, so the avatar can come and go; the loading feed always passes it. The same
        // flag goes to MessageLayout and MessageBubblePlaceholder so the avatar slot and bubble agree.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(Spacing.entrySpacing),
            horizontalAlignment = Alignment.Start
        ) {
            // Message entry layout with avatar and footer placeholders
            MessageLayout(
                showFooter = true,
                isOutbound = !hasAvatar,
                avatar = { drawAvatarPlaceholder() },
                footer = { drawFooterPlaceholder() },
                content = {
                    MessageBubblePlaceholder(
                        !hasAvatar,
                        messageWidth.value,
                        messageHeight.value
                    )
                }
            )
        }
    }
    
    /**
     * Footer placeholder
     */
    @Composable
    fun drawFooterPlaceholder() {
        // Same Spacer pattern as the avatar, sized SurfaceSizes.sm wide by SurfaceSizes.xs tall
        // with rounded corners.
        Spacer(
            modifier = Modifier
                .size(width = SurfaceSizes.sm, height = SurfaceSizes.xs)
                .shimmerBackground(
                    color = MaterialTheme.branding.colors.footerPlaceholder,
                    shape = RoundedCornerShape(RadiusTokens.md)
                )
        )
    }
}
