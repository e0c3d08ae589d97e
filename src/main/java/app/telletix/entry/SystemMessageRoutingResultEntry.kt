/*
 * Picks which system message to show for a routing-result payload. Any of the three failure types
 * takes precedence and shows the failure reason through the content wrapper. Otherwise the routing
 * type chooses either an estimated-wait-time message for initial routing or a timestamped transfer
 * notice.
 */
package app.telletix.entry

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.attachment.PageBreak
import chat.feed.TimeFormatter
import app.form.theme.branding
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

/**
 * Renders a routing-result entry: a failure message, the estimated wait time or a transfer notice.
 * The [content] composable wraps the failure message.
 */
@Composable
fun SystemMessageRoutingResultEntry(
    routingResultPayload: EntryPayload.RoutingResultPayload,
    timestamp: Long,
    content: @Composable (@Composable () -> Unit) -> Unit = { it() },
) {
    val routingType = routingResultPayload.routingType
    val failureType = routingResultPayload.failureType
    val failureReason = routingResultPayload.failureReason
    val isEwtAvailable = routingResultPayload.isEwtAvailable
    val estimatedWaitTime = routingResultPayload.estimatedWaitTime

    // The failure type is checked before the routing type, so a failed transfer shows only the
    // failure message. None and Unknown fall through to the routing type, and any other failure
    // type renders nothing.
    when (failureType) {
        RoutingFailureType.SubmissionError,
        RoutingFailureType.RoutingError,
        RoutingFailureType.Cancelled,
        -> {
            // Only this branch goes through content; the wait-time and transfer messages are
            // emitted directly.
            content {
                SystemMessageTextEntry(routingFailureMessage(failureReason))
            }
        }

        RoutingFailureType.None,
        RoutingFailureType.Unknown,
        -> {
            when (routingType) {
                RoutingType.Initial -> {
                    // With EWT unavailable, initial routing shows nothing. When the seconds value
                    // is missing, the subtext is null.
                    if (isEwtAvailable) {
                        SystemMessageTextEntry(
                            text = stringResource(R.string.routing_ewt_message),
                            subtext = estimatedWaitTimeMessage(estimatedWaitTime),
                        )
                    }
                }

                RoutingType.Transfer -> {
                    TransferRequestedEntry(timestamp)
                }

                else -> {
                    // nothing to display
                }
            }
        }

        else -> {}
    }
}

@Composable
private fun TransferRequestedEntry(timestamp: Long) {
    // The formatted time is inserted into the transfer string. The copy forces the secondary
    // colour to full opacity.
    PageBreak {
        Text(
            text = stringResource(R.string.routing_transfer_requested, TimeFormatter.formatTime(timestamp)),
            color = MaterialTheme.branding.colors.secondary.copy(alpha = 1f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

// ---------------------------------------------------------------------------
// Private helpers
// ---------------------------------------------------------------------------

@Composable
private fun estimatedWaitTimeMessage(time: EstimatedWaitTime): String? {
    // A missing seconds value yields null. The value is converted with toInt, so 60 still gives
    // the under-a-minute text while 61 goes to the minutes branch.
    val seconds = time.estimatedWaitTimeInSeconds?.toInt() ?: return null
    return if (seconds <= 60) {
        stringResource(R.string.routing_ewt_under_minute)
    } else {
        val minutes = TimeFormatter.toMinutes(seconds)
        stringResource(R.string.routing_ewt_minutes, minutes.toString())
    }
}

@Composable
private fun routingFailureMessage(text: String): String {
    // An empty reason falls back to the default failure text. A whitespace-only reason is not
    // empty, so it is shown as it is.
    val normalized = text.takeIf { it.isNotEmpty() }
    return normalized ?: stringResource(R.string.routing_failure_default)
}
