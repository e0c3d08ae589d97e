/*
 * Builds the order overview screen's display model from one order step's info. Each caption is
 * looked up through the translator, and each value is derived from the step's selections. The
 * header and basket sections come from two injected mappers and need menu info. Contact details
 * and payment method are formatted by private helpers. Sections tied to one service type stay null
 * unless that type is selected. Every translation call suspends, so map must run inside a
 * coroutine.
 */
package app.torbero.mapper6

import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo
import app.translation.InstantTranslate
import jalvavik.hasMatchingItem
import dining.torbero.PaymentMethod
import dining.torbero.ServiceType
import mapper2.TorbeRoBasketDisplayMapper
import menumapper.TorbeRoOrderOverviewHeaderDisplayMapper
import orderoverview.TorbeRoOrderStepStepOverviewDisplay as TorbeRoOrderStepOverviewDisplay

class DisplayMapper(
    private val translate: InstantTranslate,
    private val basketDisplayMapper: TorbeRoBasketDisplayMapper,
    private val headerDisplayMapper: TorbeRoOrderOverviewHeaderDisplayMapper,
) {
    suspend fun map(stepInfo: OrderStepInfo): TorbeRoOrderStepOverviewDisplay {
        val overviewTitle = translate("fnb.order_overview.title")

        val menuInfo = stepInfo.menuInfo
        // The header is null whenever the step has no menu info.
        val header = menuInfo?.let { headerDisplayMapper.map(it) }

        // The takeIf guard ensures menuInfo is non-null when the lambda runs, so the basket
        // section is null if either the basket or the menu info is missing.
        val basketDisplay = stepInfo.basket.takeIf {
            menuInfo != null
        }?.let { basket ->
            basketDisplayMapper.mapMenuInfo(
                menuInfo!!,
                basket,
                menuInfo.outletMenu.categories,
            )
        }

        val requestsTitle = translate("fnb.order_overview.requests.title")
        val commentText = stepInfo.comment

        val contactDetailsTitle = translate("fnb.order_steps.step.contactDetails.title")
        val contactDetailsValue = mapContactDetails(stepInfo)

        val servingTypeTitle =
            translate("fnb.order_steps.step.servingType.title")
        // The option key is built by substituting the serving type into the placeholder
        val servingTypeValue = if (stepInfo.servingTypeSelectionAvailable) {
            // The result is null when serving-type selection is unavailable or no type was picked.
            // For example, an lsKey of K is looked up as fnb.option_picker.option.K.title.
            stepInfo.selectedServingType?.let { servingType ->
                translate(
                    "fnb.option_picker.option.[SERVING_TYPE].title".replace(
                        "[SERVING_TYPE]",
                        servingType.lsKey
                    )
                )
            }
        } else null

        // The table number is shown only for table service; for any other service type it is
        // dropped even when the contact details hold one.
        val tableNumber = if (stepInfo.selectedServiceType == ServiceType.TABLE_SERVICE) {
            stepInfo.contactDetails?.tableNumber
        } else null

        val paymentMethodTitle = translate("fnb.order_steps.step.paymentMethod.title")
        val paymentMethodValue = mapPaymentType(stepInfo.selectedPaymentType)

        val serviceTypeTitle = translate("fnb.order_steps.step.serviceType.title")
        // This uses the same substitution as the serving type, but with the service type's
        // teamOption; it is null when no service type is selected.
        val serviceTypeValue = stepInfo.selectedServiceType?.let { serviceType ->
            translate(
                "fnb.option_picker.option.[SERVICE_TYPE].title".replace(
                    "[SERVICE_TYPE]",
                    serviceType.teamOption
                )
            )
        }

        // The disclaimer appears only when hasMatchingItem finds a basket item against the menu
        // categories. The categories may be null when menu info is absent. The outlet's legal
        // drinking age is put into the placeholder as text.
        val legalAgeDisclaimer = stepInfo.basket?.takeIf { basket ->
            basket.hasMatchingItem(menuInfo?.outletMenu?.categories)
        }?.let {
            translate(
                "fnb.order_overview.legal_age_disclaimer",
                "[LEGAL_DRINKING_AGE]" to menuInfo?.outletMenu?.outlet?.legalDrinkingAge.toString()
            )
        }

        val placeOrderAction = translate("fnb.order_overview.submit_button")

        // The currency and hotel code come from the menu's hotel details and are null when the
        // menu info is missing.
        val importantInformationCurrency = menuInfo?.hotelDetails?.currencyCode
        val importantInformationHotelCode = menuInfo?.hotelDetails?.hotel?.hotelCode

        val returnToMenuButtonTitle = translate("fnb.order_overview.menu_button")

        // The notification toggle title and subtitle are both produced only for pickup service.
        val notificationPermissionTitle = if(stepInfo.selectedServiceType == ServiceType.PICKUP_SERVICE) {
            translate("fnb.order_overview.notification_permission.title")
        } else null

        val notificationPermissionDescription = if(stepInfo.selectedServiceType == ServiceType.PICKUP_SERVICE) {
            translate("fnb.order_overview.notification_permission.subtitle")
        } else null

        return TorbeRoOrderStepOverviewDisplay(
            stepInfo = stepInfo,
            pageTitle = overviewTitle,
            pageHeader = header,
            basket = basketDisplay,
            instructionsTitle = requestsTitle,
            instructions = commentText,
            contactDetailsTitle = contactDetailsTitle,
            contactDetails = contactDetailsValue,
            servingTypeTitle = servingTypeTitle,
            servingType = servingTypeValue,
            tableNumber = tableNumber,
            paymentMethodTitle = paymentMethodTitle,
            paymentMethod = paymentMethodValue,
            serviceTypeTitle = serviceTypeTitle,
            serviceType = serviceTypeValue,
            ageDisclaimer = legalAgeDisclaimer,
            buttonText = placeOrderAction,
            currencyCode = importantInformationCurrency,
            hotelCode = importantInformationHotelCode,
            menuButton = returnToMenuButtonTitle,
            notificationToggleTitle = notificationPermissionTitle,
            notificationToggleSubtitle = notificationPermissionDescription
        )
    }

    // Joins the non-blank contact lines, one per line
    private suspend fun mapContactDetails(stepInfo: OrderStepInfo?): String {
        // An empty room number is skipped before any translation. Null or blank entries are
        // dropped, so a first name of A, an empty phone and a room of 12 give A, a newline, then
        // the translated room line. With nothing present the result is an empty string, not null.
        return listOf(
            stepInfo?.contactDetails?.firstName,
            stepInfo?.contactDetails?.phoneNumber,
            stepInfo?.contactDetails?.roomNumber
                ?.takeIf { s -> s.isNotEmpty() }
                ?.let { roomNumber ->
                    translate(
                        "fnb.order_steps.step.contact_details.room",
                        "[ROOM_NUMBER]" to roomNumber
                    )
                }
        ).filterNot { s -> s.isNullOrBlank() }
            .joinToString(separator = "\n")
    }

    private suspend fun mapPaymentType(selectedPaymentType: PaymentMethod?): String? {
        // Because this when is used as a value it must cover every PaymentMethod case, so a new
        // method needs its own branch here. A null selection maps to null.
        return when (selectedPaymentType) {
            null -> null
            PaymentMethod.CARD_PAYMENT -> translate("fnb.option_picker.option.byCard.title")
            PaymentMethod.FOLIO_PAYMENT -> translate("fnb.option_picker.option.chargeRoom.title")
        }
    }

    companion object
}
