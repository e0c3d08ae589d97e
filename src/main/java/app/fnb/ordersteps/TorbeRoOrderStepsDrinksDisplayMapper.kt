/*
 * Builds the drinks-timing step display by translating the option labels and next-button text,
 * then pairing them with the step's chosen serving type.
 */
package app.fnb.ordersteps

import app.torbero.drinks.TorbeRoOrderStepsDrinksDisplay
import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo
import app.translation.InstantTranslate
import dining.torbero.ServingType

class DrinksDisplayMapper(private val translate: InstantTranslate) {

    suspend fun map(stepInfo: OrderStepInfo): TorbeRoOrderStepsDrinksDisplay {

        // Each translate call suspends, so the three labels are resolved one after another.
        val drinksFirstText = translate("fnb.option_picker.option.drinksFirst.title")
        val drinksTogetherText = translate("fnb.option_picker.option.drinksTogetherWithFood.title")
        val nextButtonText = translate("fnb.order_steps.next_button.paymentMethod.title")

        // If no serving type has been chosen yet, the display preselects BEVERAGES_FIRST.
        return TorbeRoOrderStepsDrinksDisplay(
            drinksFirst = drinksFirstText,
            drinksWithFood = drinksTogetherText,
            primaryButtonText = nextButtonText,
            selectedServingType = stepInfo.selectedServingType ?: ServingType.BEVERAGES_FIRST
        )
    }

    companion object
}
