package app.telletix.entry

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.attachment.MessageBubble
import app.attachment.animatedEllipsis
import app.form.theme.Spacing
import app.form.theme.Spacing.PaddingTokens as SpacingTokens
import ui.scaffold.participantMoreAvatar

internal object TypingEntrySingletons {

    val typingEntryContent: @Composable LazyItemScope.() -> Unit = {
        participantMoreAvatar()
    }

    val typingEntryPreview: @Composable () -> Unit = {
        animatedEllipsis()
    }

    /**
     * Drawn as a non-agent bubble with zero avatar spacing, so no avatar space is reserved; its
     * only content is the animated ellipsis.
     */
    val typingEntryOverlayPreview: @Composable LazyItemScope.() -> Unit = {
        MessageBubble(
            modifier = Modifier.padding(start = SpacingTokens.small),
            isAgentMessage = false,
            avatar = Spacing.zero,
            bubbleColor = null,
            content = typingEntryPreview,
        )
    }
}
