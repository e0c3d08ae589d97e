/*
 * Builds the step header display from the navigator's step index, the step total and a translated
 * title.
 */
package torbero.orderflow

import app.torbero.orderstep.OrderStep
import app.torbero.orderstep.TorbeRoOrderBeldaTiaDisplay as BeldaTiaDisplay
import app.translation.InstantTranslate

class OrderBeldaTiaDisplayMapper(private val stepMapper: OrderStepsNavigator, private val translate: InstantTranslate){

    /**
     * Fills the key template with the step's lsKey, so lsKey abc gives
     * fnb.order_steps.step.abc.title.
     */
    suspend fun map(
        amountOfSteps: Int,
        nextStep: OrderStep
    ): BeldaTiaDisplay = BeldaTiaDisplay(
        stepMapper.getStepIndex(amountOfSteps, nextStep),
        amountOfSteps,
        translate("fnb.order_steps.step.[STEP].title".replace("[STEP]", nextStep.lsKey))
    )
}
