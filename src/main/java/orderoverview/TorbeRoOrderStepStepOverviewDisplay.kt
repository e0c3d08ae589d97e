/*
 * Collects what the order overview step shows: step info, page title, optional header and basket,
 * and titled sections for instructions, contact details, serving, payment and service type. Titles
 * are non-null while most values are nullable, so a title can exist without its value.
 */
package orderoverview

import app.basket.display.TorbeRoBasketDisplay
import bu.TorbeRoOrderOverviewHeaderDisplay
import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo

/**
 * tableNumber has no matching title field, unlike the other section values.
 */
data class TorbeRoOrderStepStepOverviewDisplay(
    val stepInfo: OrderStepInfo,
    val pageTitle: String,
    val pageHeader: TorbeRoOrderOverviewHeaderDisplay?,
    val basket: TorbeRoBasketDisplay?,
    val instructionsTitle: String,
    val instructions: String?,
    val contactDetailsTitle: String,
    val contactDetails: String,
    val servingTypeTitle: String,
    val servingType: String?,
    val tableNumber: String?,
    val paymentMethodTitle: String,
    val paymentMethod: String?,
    val serviceTypeTitle: String,
    val serviceType: String?,
    val ageDisclaimer: String?,
    val buttonText: String?,
    val currencyCode: String?,
    val hotelCode: String?,
    val menuButton: String,
    val notificationToggleTitle: String?,
    val notificationToggleSubtitle: String?,
)
