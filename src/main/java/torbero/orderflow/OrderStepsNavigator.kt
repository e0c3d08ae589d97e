/*
 * Drives the order flow through the six OrderStep values, visiting DRINKS only when the flow has
 * six steps. getTotalStepCount picks six or five steps from the basket and the outlet's serving
 * types, and that count is passed into getStepIndex, getNextStep and getPreviousStep so that
 * numbering and navigation skip DRINKS consistently. The class holds no state.
 */
package torbero.orderflow

import app.torbero.orderstep.OrderStep
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoMenu
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.TorbeRoType
import dining.torbero.ServingType

class OrderStepsNavigator {
     /**
      * Positions are one-based; with five steps DRINKS is skipped, so PAYMENT_METHOD moves from 5
      * to 4 and STEP_OVERVIEW from 6 to 5.
      */
     fun getStepIndex(totalAmountOfSteps: Int, currentStep: OrderStep) = when(currentStep) {
         OrderStep.ORDER_OVERVIEW -> 1
         OrderStep.CONTACT_DETAILS -> 2
         OrderStep.SERVICE_TYPE -> 3
         OrderStep.DRINKS -> 4
         OrderStep.PAYMENT_METHOD -> if(totalAmountOfSteps == 6) 5 else 4
         OrderStep.STEP_OVERVIEW -> if(totalAmountOfSteps == 6) 6 else 5
    }

    /**
     * Returns true at the first basket item typed BEVERAGE, or whose selected frequent request ids
     * match a BEVERAGE request on the menu item with the same pluId; without such a menu item no
     * request can match.
     */
    fun hasBeverageInMenu(basket: TorbeRoBasket, menu: TorbeRoMenu): Boolean {
        val basketItemsWithCategories = menu.categories.flatMap {
            it.items
        }

        basket.items.forEach { basketItem ->
            val correspondingItem = basketItemsWithCategories.firstOrNull { it.pluId == basketItem.productId }

            if (basketItem.type == TorbeRoType.BEVERAGE) {
                return true
            }

            basketItem.selectedFrequentRequests.forEach {
                val correspondingRequest = correspondingItem?.frequentRequests?.firstOrNull { request -> request.pluId == it }

                if (correspondingRequest?.type == TorbeRoType.BEVERAGE) {
                    return true
                }
            }
        }
        return false
    }

    fun getTotalStepCount(
        basket: TorbeRoBasket?,
        menuInfo: TorbeRoSelectedOutletMenuInfo?
    ) = when {
        basket == null || menuInfo == null -> 0
        else -> {
            val types = menuInfo.outletMenu.outlet.servingTypes
            // Six steps need a beverage and both serving types; a beverage with only
            // BEVERAGES_FIRST offered still gives five.
            if(hasBeverageInMenu(basket, menuInfo.outletMenu) && types.contains(ServingType.BEVERAGES_FIRST) && types.contains(ServingType.BEVERAGES_WITH_FOOD)) {
                OrderStep.values().size
            }else { //-1 because we are not using the DRINKS step, as we are not offering beverages first
                OrderStep.values().size-1
            }
        }
    }

    fun getNextStep(currentStep: OrderStep?, amountOfSteps: Int) =
        when (currentStep) {
            null -> OrderStep.ORDER_OVERVIEW
            OrderStep.ORDER_OVERVIEW -> OrderStep.CONTACT_DETAILS
            OrderStep.CONTACT_DETAILS -> OrderStep.SERVICE_TYPE
            // A count of six inserts DRINKS here; any other count goes straight to payment.
            OrderStep.SERVICE_TYPE -> {if(amountOfSteps == 6){OrderStep.DRINKS}else{OrderStep.PAYMENT_METHOD}}
            OrderStep.DRINKS -> OrderStep.PAYMENT_METHOD
            OrderStep.PAYMENT_METHOD -> OrderStep.STEP_OVERVIEW
            OrderStep.STEP_OVERVIEW -> null
        }


    /**
     * Mirrors getNextStep, returning null before ORDER_OVERVIEW and stepping back over DRINKS
     * unless the count is six.
     */
    fun getPreviousStep(currentStep: OrderStep?, amountOfSteps: Int): OrderStep? = when(currentStep) {
        null -> OrderStep.ORDER_OVERVIEW
        OrderStep.ORDER_OVERVIEW -> null
        OrderStep.CONTACT_DETAILS -> OrderStep.ORDER_OVERVIEW
        OrderStep.SERVICE_TYPE -> OrderStep.CONTACT_DETAILS
        OrderStep.DRINKS -> OrderStep.SERVICE_TYPE
        OrderStep.PAYMENT_METHOD -> {if(amountOfSteps == 6){OrderStep.DRINKS}else{OrderStep.SERVICE_TYPE}}
        OrderStep.STEP_OVERVIEW -> OrderStep.PAYMENT_METHOD
    }

    /**
     * True only for the six-step flow; a null basket or menuInfo gives false.
     */
    fun isOverviewStep(
        basket: TorbeRoBasket?,
        menuInfo: TorbeRoSelectedOutletMenuInfo?
    ) =
        basket != null && menuInfo != null && getTotalStepCount(basket, menuInfo) == 6
}
