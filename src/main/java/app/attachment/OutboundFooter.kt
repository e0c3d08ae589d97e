package app.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.SMIIcons
import app.form.theme.branding
import app.ui.R
import chat.feed.TimeFormatter

/**
 * The outbound Footer composition that renders the status icon, the status text and the time of an outbound
 * entry in a row. The Footer is clickable only when [onClick] is set.
 *
 * @param status The [ConversationEntryStatus] used to render the information state.
 * @param timestamp The time of the entry, formatted for display.
 * @param networkError The [NetworkError] used to render the error information.
 * @param onClick A [Function0] used to handle the Footer [onClick] event.
 */
@Composable
fun OutboundFooter(
    status: ConversationEntryStatus,
    timestamp: Long,
    networkError: NetworkError?,
    onClick: Function0<Unit>? = null,
) {
    // Merged semantics read the status, separator and time as one node. The row is clickable only
    // when onClick is set; otherwise it takes no click events. IntrinsicSize.Max makes the row as
    // tall as its tallest child.
    Row(
        modifier =
            Modifier
                .semantics(mergeDescendants = true) {}
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .clickable(enabled = onClick != null, onClick = { onClick?.invoke() }),
        horizontalArrangement = Arrangement.spacedBy(PaddingTokens.small, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Computed once so the icon and the status text always come from the same status branch.
        val resources = status.statusResources(networkError)

        FooterIcon(resources = resources, status = status)
        // With fill = false the status text can shrink to make room for the separator and time,
        // but never takes extra width. This keeps the row packed against the end.
        FooterText(
            modifier = Modifier.weight(1f, fill = false),
            text = resources.first,
            status = status,
        )
        FooterText(
            text = stringResource(R.string.footer),
            status = status,
        )
        FooterText(
            text = TimeFormatter.formatTime(timestamp),
            status = status,
        )
    }
}

/**
 * Creates a pair of footer information from the current [ConversationEntryStatus].
 *
 * @param networkError The [NetworkError] we handle in case of `Error` or `PreconditionFailedError`
 * @return a Pair of information with the information and the rendering icon.
 */
@Composable
private fun ConversationEntryStatus.statusResources(networkError: NetworkError?): Pair<String, Painter> =
    when (this) {
        // Both statuses take their text from networkError, so a null error still yields the
        // generic message and the error icon.
        ConversationEntryStatus.Error, ConversationEntryStatus.PreconditionFailedError ->
            networkError.errorResources

        ConversationEntryStatus.Sending -> stringResource(R.string.sending) to SMIIcons.StatusSending

        ConversationEntryStatus.Sent -> stringResource(R.string.sent) to SMIIcons.StatusSent

        // Delivered shares the sent icon; only the text tells them apart.
        ConversationEntryStatus.Delivered -> stringResource(R.string.delivered) to SMIIcons.StatusSent

        ConversationEntryStatus.Read -> stringResource(R.string.read) to SMIIcons.StatusRead
    }

/**
 * A pair of error information from the current [NetworkError]; a missing error gets the generic message.
 */
private val NetworkError?.errorResources: Pair<String, Painter>
    @Composable
    get() =
        when (this) {
            is NetworkError.FileSizeLimitError -> {
                // The suffix is appended with no space: a fileSizeLimit of 5 becomes "5" followed
                // directly by the suffix string.
                stringResource(
                    R.string.fileSizeLimitError,
                    "${fileSizeLimit}${stringResource(R.string.fileSizeSuffix)}",
                )
            }

            is NetworkError.PreconditionFailedError -> {
                stringResource(R.string.preconditionFailed)
            }

            is NetworkError.UnsupportedFileTypeError -> {
                stringResource(R.string.unsupportedFileType)
            }

            is NetworkError.ExpectationFailedError -> {
                stringResource(R.string.expectationFailed)
            }

            else -> {
                // Covers a null networkError as well as any error type without its own message.
                stringResource(R.string.genericError)
            }
        } to SMIIcons.StatusFailed

/**
 * The [TextStyle] of the Footer texts: the theme text style with a font weight corresponding to the
 * [ConversationEntryStatus].
 */
private val ConversationEntryStatus.style: TextStyle
    @Composable
    get() =
        MaterialTheme.typography.labelSmall.copy(
            fontWeight =
                when (this) {
                    // Only Error is bold; PreconditionFailedError shows error text at normal
                    // weight.
                    ConversationEntryStatus.Error -> FontWeight.Bold

                    else -> FontWeight.Normal
                },
        )

/**
 * The [Color] of the Footer texts, also used as background of the icon in case of `Error`.
 */
private val ConversationEntryStatus.color: Color
    @Composable
    get() =
        when (this) {
            // Only Error gets this color. FooterIcon also uses it as the circle behind the error
            // icon.
            ConversationEntryStatus.Error -> MaterialTheme.colorScheme.error

            else -> MaterialTheme.branding.text.secondary
        }

/**
 * Renders a text of the Footer.
 *
 * @param modifier The [Modifier] to modify the [Text] composition.
 * @param text The text to render.
 * @param status Current conversation entry status, used for the text style and color.
 */
@Composable
private fun FooterText(
    modifier: Modifier = Modifier,
    text: String,
    status: ConversationEntryStatus,
) {
    Text(
        modifier = modifier,
        text = text,
        style = status.style,
        color = status.color,
        textAlign = TextAlign.Center,
    )
}

/**
 * Renders the status icon of the Footer. In case of `Error` the icon gets a circular background.
 *
 * @param resources The text message and the icon of the Footer.
 * @param status Current conversation entry status.
 */
@Composable
private fun FooterIcon(
    resources: Pair<String, Painter>,
    status: ConversationEntryStatus,
) {
    // Only Error counts here, so a PreconditionFailedError shows the error icon without the circle
    // and with the secondary tint.
    val isError = status == ConversationEntryStatus.Error
    // No content description, because the status text beside the icon carries the same meaning
    // inside the merged node.
    Icon(
        painter = resources.second,
        contentDescription = null,
        modifier =
            if (isError) {
                Modifier.background(
                    color = status.color,
                    shape = CircleShape,
                )
            } else {
                Modifier
            },
        tint =
            if (isError) {
                // The onError tint is drawn on top of the error-colored circle.
                MaterialTheme.branding.icon.onError
            } else {
                MaterialTheme.branding.text.secondary
            },
    )
}
