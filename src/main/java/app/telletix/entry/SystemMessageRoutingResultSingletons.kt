/*
 * Stores composable lambdas for the routing-result system message: a content wrapper and two
 * previews with the initial and the transfer payload.
 */
package app.telletix.entry

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import java.util.Date

internal object SystemMessageRoutingResultSingletons {
    /**
     * Adds nothing around its argument and only invokes it.
     */
    val routingResultEntryContent: @Composable (@Composable () -> Unit) -> Unit = {
        it()
    }

    /**
     * Date().time is read on each composition, so the shown time is the current time.
     */
    val routingResultEntryPreview: @Composable () -> Unit = {
        SystemMessageRoutingResultEntry(
            routingResultPayload = PreviewTestData.initialRoutingPayload,
            timestamp = Date().time,
        )
    }

    val routingResultEntryPreviewAlt: @Composable () -> Unit = {
        SystemMessageRoutingResultEntry(
            routingResultPayload = PreviewTestData.transferRoutingPayload,
            timestamp = Date().time,
        )
    }
}
