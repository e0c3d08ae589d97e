/*
 * Keeps the typing-indicator composables as stored lambdas: an avatar for lazy-list items, the
 * animated ellipsis on its own, and a bubble that wraps that ellipsis with start padding.
 */
package app.telletix.entry

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.attachment.MessageBubble
import app.attachment.AnimatedEllipsis
import app.form.theme.Spacing.PaddingTokens as SpacingTokens
import ui.scaffold.ParticipantMoreAvatar

internal object TypingEntrySingletons {

    val typingEntryContent: @Composable LazyItemScope.() -> Unit = {
        ParticipantMoreAvatar()
    }

    /**
     * The overlay preview below reuses this as its bubble content, so changing it changes both.
     */
    val typingEntryPreview: @Composable () -> Unit = {
        AnimatedEllipsis()
    }

    /**
     * Drawn as an inbound bubble in its default colours; its only content is the animated
     * ellipsis.
     */
    val typingEntryOverlayPreview: @Composable LazyItemScope.() -> Unit = {
        MessageBubble(
            modifier = Modifier.padding(start = SpacingTokens.small),
            content = typingEntryPreview,
        )
    }
}
