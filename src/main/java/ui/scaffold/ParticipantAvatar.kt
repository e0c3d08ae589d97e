package ui.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.conversation.ext.ParticipantRole
import app.conversation.ext.initials
import resources.R
import app.form.theme.SMIIcons
import app.form.theme.Spacing
import app.form.theme.smiColors

/**
 * A participant view to create avatar ui
 *
 * @param name: Participant name. Used to create participant initials.
 * @param roleType:Participant role. Used to decide the correct icon.
 * @param isVisible: An overriding flag to display/hide avatar on demand
 * @param avatarSize: Avatar view size.
 * @param textStyle: A text style of initials.
 * @param autoScale: Enables adaptive size scaling to container.
 */
@Composable
internal fun ParticipantAvatar(
    name: String,
    roleType: ParticipantRole,
    isVisible: Boolean = true,
    avatarSize: Dp = Spacing.SizeTokens.iconSmall,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    autoScale: Boolean = true,
) {
    // The container takes avatarSize even when the avatar is hidden or the role has no branch, so
    // the surrounding layout keeps the same slot.
    AvatarContainer(avatarSize) {
        if (isVisible) {
            when (roleType) {
                ParticipantRole.Agent -> AgentAvatar(name, avatarSize, textStyle, autoScale)
                ParticipantRole.Chatbot -> ChatBotAvatar(avatarSize)
                ParticipantRole.EndUser -> EndUserAvatar(avatarSize)
                else -> {} // noop
            }
        }
    }
}

@Composable
internal fun ParticipantMoreAvatar(avatarSize: Dp = Spacing.SizeTokens.iconSmall) {
    AvatarContainer(avatarSize) {
        Icon(
            painter = SMIIcons.OptionsMenu,
            contentDescription = stringResource(R.string.participant_avatar_description),
            modifier = Modifier
                .size(avatarSize)
                .background(color = MaterialTheme.smiColors.avatar.background, shape = CircleShape)
                .padding(Spacing.PaddingTokens.small),
            tint = MaterialTheme.smiColors.avatar.onBackground,
        )
    }
}

@Composable
private fun AgentAvatar(
    name: String,
    avatarSize: Dp,
    textStyle: TextStyle,
    autoScale: Boolean,
) {
    // Small avatars get a tighter padding around the initials
    val initialsPadding = when {
        // The check is inclusive, so an avatar exactly compactAvatar in size gets the compact
        // padding.
        avatarSize <= Spacing.SizeTokens.compactAvatar -> Spacing.compactPadding
        else -> Spacing.PaddingTokens.medium
    }
    // Resize the text till it fits inside the container
    var style by remember { mutableStateOf(textStyle) }
    // When autoScale is off, the first layout is drawn at once at the given style.
    var readyToDraw by remember { mutableStateOf(!autoScale) }

    // The initials sit centred on a circular background the size of the avatar.
    Box(
        modifier = Modifier
            .size(avatarSize)
            .background(color = MaterialTheme.smiColors.avatar.background, shape = CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = name.initials,
            modifier = Modifier
                .padding(initialsPadding)
                .drawWithContent {
                    // Drawing is held back until a layout fits, so the oversized steps of the
                    // shrink loop are never shown.
                    if (readyToDraw) drawContent()
                },
            color = MaterialTheme.smiColors.avatar.onBackground,
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1,
            style = style,
            onTextLayout = { textLayoutResult: TextLayoutResult ->
                if (autoScale && textLayoutResult.hasVisualOverflow) {
                    // With autoScale on, each layout that overflows shrinks the font to 85% of its
                    // size, for example 16sp to 13.6sp to 11.56sp. The new style causes another
                    // layout, and this repeats until the initials fit.
                    style = style.copy(
                        fontSize = style.fontSize * 0.85,
                    )
                } else {
                    // The first layout that fits allows drawing. Nothing sets the flag back to
                    // false.
                    readyToDraw = true
                }
            },
        )
    }
}

@Composable
private fun ChatBotAvatar(avatarSize: Dp) {
    Icon(
        painter = SMIIcons.BotAvatar,
        contentDescription = stringResource(R.string.chatbot_avatar_description),
        modifier = Modifier
            .size(avatarSize)
            .background(color = MaterialTheme.smiColors.avatar.background, shape = CircleShape),
        tint = MaterialTheme.smiColors.avatar.onBackground,
    )
}

@Composable
private fun EndUserAvatar(avatarSize: Dp) {
    Icon(
        painter = SMIIcons.UserAvatar,
        contentDescription = stringResource(R.string.participant_avatar_description),
        modifier = Modifier
            .size(avatarSize)
            .background(color = MaterialTheme.smiColors.avatar.background, shape = CircleShape)
            .padding(Spacing.PaddingTokens.large),
        tint = MaterialTheme.smiColors.avatar.onBackground,
    )
}

@Composable
private fun AvatarContainer(
    avatarSize: Dp,
    content: @Composable () -> Unit,
) {
    // Every avatar variant is drawn at this same fixed size inside the container.
    Box(
        modifier = Modifier
            .size(avatarSize)
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics {},
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
