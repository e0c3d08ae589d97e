/*
 * Turns order step info into the translated texts and choices for the service type step. Titles
 * appear only for services the menu offers, while the bodies and the hint are always translated.
 * The button label and the preselected service both follow from the step info.
 */
package app.torbero.mapper4

import dining.torbero.ServiceType
import app.torbero.ordersteps.TorbeRoOrderStepsServiceTypeDisplay
import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo
import app.translation.InstantTranslate

class TorbeRoOrderStepsServiceTypeDisplayMapper(
    private val translator: InstantTranslate,
) {

    /**
     * Reads menuInfo, contactDetails, selectedServiceType and servingTypeSelectionAvailable, where
     * menuInfo and contactDetails may be null.
     */
    suspend fun map(orderStepInfo: OrderStepInfo): TorbeRoOrderStepsServiceTypeDisplay {
        // False when menuInfo or its service list is null, since null == true is false.
        val servicesIncludePickup = orderStepInfo.menuInfo?.availableServices
            ?.contains(ServiceType.PICKUP_SERVICE) == true

        val servicesIncludeTableService = orderStepInfo.menuInfo?.availableServices
            ?.contains(ServiceType.TABLE_SERVICE) == true

        return TorbeRoOrderStepsServiceTypeDisplay(
            pickupTitle = if (servicesIncludePickup) {
                translator(
                    "fnb.option_picker.option.pickupService.title"
                )
            } else null,

            pickupBody = translator(
                "fnb.option_picker.option.pickupService.description"
            ),

            tableTitle = if (servicesIncludeTableService) {
                translator("fnb.option_picker.option.tableService.title")
            } else null,

            tableBody = translator(
                "fnb.option_picker.option.tableService.description"
            ),

            tableHint = translator(
                "fnb.option_picker.additional_info.placeholder"
            ),

            tableNumber = orderStepInfo.contactDetails?.tableNumber,

            primaryButtonText = if (orderStepInfo.servingTypeSelectionAvailable.not()) {
                // With no serving type selection available, the button names the payment method
                // step instead.
                translator("fnb.order_steps.next_button.paymentMethod.title")
            } else {
                translator("fnb.order_steps.next_button.servingType.title")
            },

            // Falls back to the only available service when none was selected
            selectedServiceType = orderStepInfo.selectedServiceType
                ?: orderStepInfo.menuInfo?.availableServices?.takeIf {
                    // For example, services [PICKUP_SERVICE] yield PICKUP_SERVICE, while zero or
                    // two services leave the result null.
                    it.size == 1
                }?.firstOrNull()
        )
    }

    companion object
}
