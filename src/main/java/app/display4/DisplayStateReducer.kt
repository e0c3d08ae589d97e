/*
 * Produces updated copies of a convenience view state: dropping an alert, clearing a selection and
 * setting membership visibility. Each function only changes the Scenario variant and returns any
 * other state as it is.
 */
package app.display4

import app.convenience.model.ConvenienceAlert
import app.convenience2.ConvenienceData
import app.convenience2.ConvenienceViewState
import pricing.PriceCurrencyMapper
import app.translate.Translate

class DisplayStateReducer(
    private val priceCurrencyMapper: PriceCurrencyMapper,
    private val translate: Translate,
) {
    fun removeMatchingAlert(
        display: ConvenienceViewState,
        alert: ConvenienceAlert,
    ): ConvenienceViewState =
        when (display) {
            is ConvenienceViewState.Scenario -> {
                display.copy(
                    alerts = display.alerts.copy(
                        items = display.alerts.items.filter { it.data?.alert?.id != alert.id },
                    ),
                )
            }
            else -> display
        }

    fun clearSelection(display: ConvenienceViewState): ConvenienceViewState =
        when (display) {
            is ConvenienceViewState.Scenario -> {
                display.copy(
                    elteRex = ConvenienceData(data = null, isLoading = false, show = false),
                )
            }
            else -> display
        }

    fun updateVisibility(
        display: ConvenienceViewState,
        visibility: Boolean,
    ): ConvenienceViewState =
        when (display) {
            is ConvenienceViewState.Scenario -> {
                display.copy(
                    membershipId = display.membershipId?.copy(isVisible = visibility),
                )
            }
            else -> display
        }

    companion object
}
