/*
 * Models the convenience screen as a sealed choice of a full-screen error, a loaded scenario or a
 * skeleton. Scenario wraps most sections in ConvenienceData, but holds alerts and infoSlipData
 * directly and membershipId and refreshData as nullable values.
 */
package app.convenience2

import accessibility.AccessibilityData
import app.convenience3.ConvenienceAlertBlockDisplay
import app.convenience3.ConvenienceBlock
import app.convenience3.ConvenienceInfoSlipBlockDisplay
import app.convenience3.ConvenienceRoomControlBlockDisplay
import com.ralretia.app.common_presentation.ui.components.refresh.model.RefreshDisplay
import app.error.model.FullScreenErrorDisplay

sealed class ConvenienceViewState {
    /**
     * Carries only the error display, with no scenario content.
     */
    data class Error(val errorDisplay: FullScreenErrorDisplay) : ConvenienceViewState()

    data class Scenario(
        val header: ConvenienceData<ConvenienceHeaderDisplay>,
        val elteRex: ConvenienceData<ConvenienceElteRexDisplay>,
        val roomControls: ConvenienceData<ConvenienceRoomControlBlockDisplay>,
        val alerts: ConvenienceAlertBlockDisplay,
        val content: List<ConvenienceData<ConvenienceBlock>>,
        val membershipId: MembershipIdDisplay?,
        val refreshData: RefreshDisplay?,
        val infoSlipData: ConvenienceInfoSlipBlockDisplay,
        val roomNumber: ConvenienceData<String>,
        val telriNor: ConvenienceData<ConvenienceTelriNorDisplay>,
    ) : ConvenienceViewState()

    /**
     * Reuses a whole Scenario as placeholder content, with optional accessibility data.
     */
    data class Skeleton(val accessibilityData: AccessibilityData?, val placeholderData: Scenario) : ConvenienceViewState()
}
