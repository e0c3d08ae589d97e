/*
 * Builds a DeeplinkDestination (the resolved ChatDestination, an optional reservation id, the
 * concrete ReservationNavigationAction and the launch source) from whatever started the app.
 * create checks three inputs in a fixed priority: the in-app DeeplinkArguments first, then the
 * intent Uri's path and query, then the AppsFlyer DeepLink, and the first one that resolves to an
 * action wins. Each input has its own reader for actions that take parameters, and all three fall
 * back to getParamlessDestination for the rest. That fallback may look up the in-house
 * reservation, register a voucher or throw ApiException, and all of this runs inside
 * TResult.safeRunAsync.
 */
package app.dashboard.mapper

import android.net.Uri
import android.os.Bundle
import app.charge.CanChargeToRoom
import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.common.result.ApiException
import app.common.result.ErrorCode
import app.convenience.model.DeeplinkDestination
import app.convenience.model.ReservationNavigationAction
import app.deeplink.DeepLinkResolver
import app.deeplink.arguments.DeeplinkArguments
import app.reservation.usecase2.GetInHouseReservation
import app.reservation.usecase2.GetReservationDetails
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.safeRunAsync
import booking.usecase.GetBookingEngineUrl
import checkinout.usecase.IsDayOfCheckOut
import com.appsflyer.deeplink.DeepLink
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import navigation2.ChatDestination
import navigation2.DeepLinkSource
import voucher2.RegisterCitiBlocksVoucher
import java.util.Locale

/**
 * Holds only injected collaborators and no mutable state, so the same instance can serve repeated
 * create calls.
 */
class DeeplinkDestinationFactory(
    private val deeplinkExperienceMapper: DeeplinkFilterParser,
    private val deeplinkCityMapper: DeeplinkCityMapper,
    private val getTheInHouseReservation: GetInHouseReservation,
    private val getReservationDetails: GetReservationDetails,
    private val deeplinkTorbeRoOrderMapper: ReservationInfoFactory,
    private val getBookingEngineUrl: GetBookingEngineUrl,
    private val deeplinkActionMapper: DeepLinkResolver,
    private val isDayOfCheckOut: IsDayOfCheckOut,
    private val canChargeToRoom: CanChargeToRoom,
    private val registerCitiBlocksVoucher: RegisterCitiBlocksVoucher,
) {

    /**
     * Returns a null destination when no input resolves to a known action. Reservation details are
     * fetched only when the chosen input carries a parseable reservation id.
     */
    suspend fun create(
        arguments: DeeplinkArguments?,
        intentData: Uri?,
        intentExtras: Bundle?,
        appFlyerDeepLink: DeepLink?,
    ): TResult<DeeplinkDestination?> {
        // The source is computed once, before and outside the block, and attached to whichever
        // destination wins, so it reflects the intent even when the action came from arguments or
        // AppsFlyer.
        val intentSource = parseIntentSource(intentData, intentExtras)
        return TResult.safeRunAsync {
            if (arguments != null) {
                // An argument set whose action does not resolve is ignored and control falls
                // through to the intent Uri, not to a null result.
                parseArgumentsAction(arguments)?.let { destination ->
                    val reservationId = parseArgumentsReservationId(arguments)
                    // A failed details lookup becomes null here, so the reservation-bound actions
                    // in getParamlessDestination then throw DEEPLINK_RESERVATION_REQUIRED instead
                    // of navigating.
                    val reservationDetails = reservationId?.let { id ->
                        getValidatedReservationDetails(id)
                    }
                    return@safeRunAsync DeeplinkDestination(
                        destination,
                        reservationId,
                        getArgumentsDestination(destination, reservationDetails, arguments),
                        intentSource,
                    )
                }
            }

            val externalDeeplinkAction = parseIntentAction(intentData)
            // parseIntentAction can only be non-null when intentData is non-null, but the explicit
            // check lets intentData be used as non-null below.
            if (externalDeeplinkAction != null && intentData != null) {
                val reservationId = parseIntentReservationId(intentData)
                val reservationDetails = reservationId?.let { id ->
                    getValidatedReservationDetails(id)
                }
                return@safeRunAsync DeeplinkDestination(
                    externalDeeplinkAction,
                    reservationId,
                    getIntentDestination(externalDeeplinkAction, reservationDetails, intentData),
                    intentSource
                )
            }

            // AppsFlyer links never carry a reservation id here, so the id is null and paramless
            // actions reached through this path get no reservation details.
            if (appFlyerDeepLink != null) {
                parseDeepLinkAction(appFlyerDeepLink)?.let { destination ->
                    return@safeRunAsync DeeplinkDestination(
                        destination,
                        null,
                        getAppFlyerDestination(destination, appFlyerDeepLink),
                        intentSource
                    )
                }
            }

            // Reached only when none of the three inputs produced a destination.
            null
        }
    }

    /**
     * Resolves the link's deepLinkValue through the same resolver used for arguments and intent
     * paths, so all three inputs share one action vocabulary.
     */
    private fun parseDeepLinkAction(deeplink: DeepLink?): ChatDestination? {
        return deeplink?.deepLinkValue?.let { deeplinkActionMapper.resolve(it) }
    }

    /**
     * Reads parameters from AppsFlyer's custom keys, which for some actions include
     * deep_link_sub6/7/8 ahead of the plain names used by the other inputs.
     */
    private suspend fun getAppFlyerDestination(
        deeplinkAction: ChatDestination,
        deepLink: DeepLink
    ): ReservationNavigationAction? {
        when (deeplinkAction) {
            ChatDestination.BOOKING -> {
                val hotelCode = deepLink.getStringValue("hotel_code")
                val checkInDate = deepLink.getStringValue("arrival")
                val checkOutDate = deepLink.getStringValue("departure")
                // A missing or non-numeric count falls back to 1; for example rooms=two gives 1,
                // while rooms=0 is kept as 0.
                val roomCount = deepLink.getStringValue("rooms")
                    ?.toIntOrNull() ?: 1 // Default to 1 room
                val adultCount = deepLink.getStringValue("adults")
                    ?.toIntOrNull() ?: 1  // Default to 1 adult

                return ReservationNavigationAction.BookingLanding(
                    hotelCode, checkInDate, checkOutDate, roomCount, adultCount
                )
            }

            ChatDestination.EXPERIENCE -> {
                val filters = deepLink.getStringValue("filter")?.let {
                    deeplinkExperienceMapper.parse(it)
                } ?: emptyList()

                val hotelId = deepLink.getStringValue("city")?.let {
                    deeplinkCityMapper.map(it)
                }

                return ReservationNavigationAction.ExperienceOverview(filters, hotelId)
            }

            ChatDestination.FNB_MENU,
            ChatDestination.FNB_ORDER -> {
                // The in-house reservation is looked up before the keys are read so its hotel code
                // can serve as the last fallback.
                val inHouseReservation = getInHouseReservation()
                // Precedence is deep_link_sub6, then hotel, then the in-house reservation's hotel;
                // the first non-null wins.
                val hotelCode = deepLink.getStringValue("deep_link_sub6")
                    ?: deepLink.getStringValue("hotel")
                    ?: inHouseReservation?.hotel?.hotelCode

                val roomNumber = deepLink.getStringValue("roomNumber")
                    ?: deepLink.getStringValue("room")
                val tableNumber = deepLink.getStringValue("deep_link_sub8")
                    ?: deepLink.getStringValue("tableNumber") ?: deepLink.getStringValue("table")
                val outlet = deepLink.getStringValue("deep_link_sub7")
                    ?: deepLink.getStringValue("outlet")

                // Without an in-house reservation, room charging is always offered as false, and
                // the charge use case is not called.
                return if (inHouseReservation == null) {
                    deeplinkTorbeRoOrderMapper.create(
                        reservation = null,
                        hotelCode = hotelCode?.uppercase(Locale.ROOT),
                        outlet = outlet,
                        room = roomNumber,
                        table = tableNumber,
                        canCharge = false
                    )
                } else deeplinkTorbeRoOrderMapper.create(
                    reservation = inHouseReservation,
                    hotelCode = hotelCode?.uppercase(Locale.ROOT),
                    outlet = outlet,
                    room = roomNumber,
                    table = tableNumber,
                    canCharge = canCharge(inHouseReservation)
                )
            }

            ChatDestination.FAQ -> {
                val inHouseReservation = getInHouseReservation()
                // With an in-house reservation, its hotel becomes the last fallback for the hotel
                // code; the return inside this block leaves the function, so the code after it
                // runs only when there is no in-house reservation.
                inHouseReservation?.let { reservation ->
                    val hotelCode = deepLink.getStringValue("deep_link_sub6")
                        ?: deepLink.getStringValue("main")
                        ?: deepLink.getStringValue("hotel")
                        ?: reservation.hotel.hotelCode

                    val itemId = deepLink.getStringValue("deep_link_sub7")
                        ?: deepLink.getStringValue("item")

                    if (hotelCode == null) return null
                    return ReservationNavigationAction.Faqs(hotelCode.uppercase(Locale.ROOT), itemId)
                }

                // Without a reservation, only the link keys (deep_link_sub6, main, hotel) can
                // supply the hotel, and a link lacking all three yields no destination.
                val hotelCode = deepLink.getStringValue("deep_link_sub6")
                    ?: deepLink.getStringValue("main")
                    ?: deepLink.getStringValue("hotel")

                val itemId = deepLink.getStringValue("deep_link_sub7")
                    ?: deepLink.getStringValue("item")

                if (hotelCode == null) return null
                // Codes are uppercased with Locale.ROOT so the result does not depend on the
                // device language; for example ams becomes AMS.
                return ReservationNavigationAction.Faqs(hotelCode.uppercase(Locale.ROOT), itemId)
            }

            ChatDestination.ART -> {
                val inHouseReservation = getInHouseReservation()
                val hotelId = deepLink.getStringValue("deep_link_sub6")
                    ?: deepLink.getStringValue("hotel")
                    ?: inHouseReservation?.hotel?.hotelCode
                // HotelArt may receive a null hotel when neither the link nor an in-house
                // reservation supplies one.
                return ReservationNavigationAction.HotelArt(hotelId)
            }

            // This branch returns Help directly without calling getParamlessDestination.
            ChatDestination.CM_PLUS_SUBSCRIPTION -> return ReservationNavigationAction.Help

            else -> return getParamlessDestination(deeplinkAction, null)
        }
    }

    /**
     * Reads parameters from the in-app DeeplinkArguments. Unlike the Uri and AppsFlyer readers,
     * BOOKING here passes only the hotel code, leaving dates and counts to the action's defaults.
     */
    private suspend fun getArgumentsDestination(
        deeplinkAction: ChatDestination,
        reservationDetails: ReservationDetails?,
        arguments: DeeplinkArguments,
    ): ReservationNavigationAction? {
        when (deeplinkAction) {
            ChatDestination.BOOKING -> return ReservationNavigationAction.BookingLanding(arguments.hotelCode)
            ChatDestination.EXPERIENCE -> {
                val filters = arguments.filter?.let {
                    deeplinkExperienceMapper.parse(it)
                } ?: emptyList()
                val hotelId = arguments.city?.let {
                    deeplinkCityMapper.map(it)
                }

                return ReservationNavigationAction.ExperienceOverview(filters, hotelId)
            }

            ChatDestination.FNB_MENU,
            ChatDestination.FNB_ORDER -> {
                // For FNB_MENU the hotel comes from arguments.hotelCode. For FNB_ORDER an action
                // of ams-order splits into [ams, order] and gives ams, later AMS. An action with
                // no dash gives a one-element list, which falls back to the in-house reservation's
                // hotel.
                val inHouseReservation = getInHouseReservation()
                // Order actions carry the hotel code as a dash-separated part of the action
                val hotelCode =
                    (if (deeplinkAction == ChatDestination.FNB_MENU) arguments.hotelCode else
                        arguments.action?.split("-")?.takeIf { it.size > 1 }
                            ?.run { first() })
                        ?: inHouseReservation?.hotel?.hotelCode

                return if (inHouseReservation == null) deeplinkTorbeRoOrderMapper.create(
                    reservation = null,
                    hotelCode = hotelCode?.uppercase(Locale.ROOT),
                    outlet = arguments.outlet,
                    room = arguments.room,
                    table = arguments.table,
                    canCharge = false
                ) else deeplinkTorbeRoOrderMapper.create(
                    reservation = inHouseReservation,
                    hotelCode = hotelCode?.uppercase(Locale.ROOT),
                    outlet = arguments.outlet,
                    room = arguments.room,
                    table = arguments.table,
                    canCharge = canCharge(inHouseReservation)
                )
            }

            // There is no reservation fallback here: arguments without a hotelCode yield no FAQ
            // destination.
            ChatDestination.FAQ -> {
                val hotelCode = arguments.hotelCode ?: return null
                return ReservationNavigationAction.Faqs(hotelCode.uppercase(Locale.ROOT), arguments.item)
            }

            ChatDestination.CM_PLUS_SUBSCRIPTION -> return ReservationNavigationAction.Help

            else -> return getParamlessDestination(deeplinkAction, reservationDetails)
        }
    }

    /**
     * A null argument set or a null action string both give null, so create moves on to the intent
     * Uri.
     */
    private fun parseArgumentsAction(
        arguments: DeeplinkArguments?
    ): ChatDestination? = arguments?.action?.let { deeplinkActionMapper.resolve(it) }

    /**
     * Every slash is removed, not just the leading one; for example /faq becomes faq and /a/b
     * becomes ab, and the result is resolved as the action name.
     */
    private fun parseIntentAction(intentData: Uri?): ChatDestination? {
        val intentAction = intentData?.path?.replace("/", "") ?: return null
        return deeplinkActionMapper.resolve(intentAction)
    }

    /**
     * Any failure from the in-house reservation use case is treated as having no in-house
     * reservation.
     */
    private suspend fun getInHouseReservation(): Reservation? = getTheInHouseReservation().getOrNull()
    /**
     * Reads parameters from the intent Uri's query string. For FNB_ORDER, the hotel code is also
     * read from the path.
     */
    private suspend fun getIntentDestination(
        deeplinkAction: ChatDestination,
        reservationDetails: ReservationDetails?,
        intentData: Uri?,
    ): ReservationNavigationAction? {
        if (intentData == null) return null
        when (deeplinkAction) {
            ChatDestination.BOOKING -> {
                val hotelCode = intentData.getQueryParameter("hotel_code")
                val checkInDate = intentData.getQueryParameter("arrival")
                val checkOutDate = intentData.getQueryParameter("departure")
                val roomCount = intentData.getQueryParameter("rooms")
                    ?.toIntOrNull() ?: 1 // Default to 1 room
                val adultCount = intentData.getQueryParameter("adults")
                    ?.toIntOrNull() ?: 1  // Default to 1 adult

                return ReservationNavigationAction.BookingLanding(
                    hotelCode, checkInDate, checkOutDate, roomCount, adultCount
                )
            }

            ChatDestination.EXPERIENCE -> {
                // All repeated filter parameters are gathered; ?filter=a&filter=b is joined to a,b
                // and handed to the parser as one string.
                val filters = intentData.getQueryParameters("filter")?.let {
                    deeplinkExperienceMapper.parse(it.joinToString(","))
                } ?: emptyList()
                val hotelId = intentData.getQueryParameter("city")?.let {
                    deeplinkCityMapper.map(it)
                }

                return ReservationNavigationAction.ExperienceOverview(filters, hotelId)
            }

            ChatDestination.FNB_MENU,
            ChatDestination.FNB_ORDER -> {
                val inHouseReservation = getInHouseReservation()
                // For FNB_ORDER the hotel is taken from the path, the same string
                // parseIntentAction resolved; /ams-order gives ams, while a path without a dash
                // falls back to the in-house reservation's hotel.
                val hotelCode =
                    (if (deeplinkAction == ChatDestination.FNB_MENU) intentData
                        .getQueryParameter("hotel") else
                        intentData.path?.replace("/", "")?.split("-")
                            ?.takeIf { it.size > 1 }?.run { first() })
                        ?: inHouseReservation?.hotel?.hotelCode
                val room = intentData.getQueryParameter("room")
                // table is preferred over tableNumber when both are present.
                val table = intentData.getQueryParameter("table") ?: intentData.getQueryParameter("tableNumber")
                val outlet = intentData.getQueryParameter("outlet")

                return if (inHouseReservation == null) deeplinkTorbeRoOrderMapper.create(
                    reservation = null,
                    hotelCode = hotelCode?.uppercase(Locale.ROOT),
                    outlet = outlet,
                    room = room,
                    table = table,
                    canCharge = false
                ) else deeplinkTorbeRoOrderMapper.create(
                    reservation = inHouseReservation,
                    hotelCode = hotelCode?.uppercase(Locale.ROOT),
                    outlet = outlet,
                    room = room,
                    table = table,
                    canCharge = canCharge(inHouseReservation)
                )
            }

            ChatDestination.FAQ -> {
                // Unlike the FNB cases, the fallback here is the hotel of the reservation named by
                // subReservationId, not the in-house reservation.
                val hotelCode = intentData.getQueryParameter("main")
                    ?: intentData.getQueryParameter("hotel")
                    ?: reservationDetails?.reservation?.hotel?.hotelCode
                val item = intentData.getQueryParameter("item")
                if (hotelCode == null) return null
                return ReservationNavigationAction.Faqs(hotelCode.uppercase(Locale.ROOT), item)
            }

            ChatDestination.CM_PLUS_SUBSCRIPTION -> return ReservationNavigationAction.Help

            else -> return getParamlessDestination(deeplinkAction, reservationDetails)
        }
    }

    /**
     * Handles actions whose destination depends only on the action and reservation state; any
     * action not listed here throws DEEPLINK_UNAVAILABLE. The three readers call it for every
     * action they do not handle themselves.
     */
    private suspend fun getParamlessDestination(
        deeplinkAction: ChatDestination,
        reservationDetails: ReservationDetails?,
    ): ReservationNavigationAction? {
        when (deeplinkAction) {
            ChatDestination.CM_PLUS_SUBSCRIPTION -> return ReservationNavigationAction.Help

            ChatDestination.BUY_LATE_CHECKOUT,
            ChatDestination.PRE_CHECKIN,
            ChatDestination.RESERVATION_DETAILS,
            ChatDestination.CHECKIN,
                -> {
                // These four actions all need the linked reservation; a missing id or a failed
                // details lookup ends here.
                if (reservationDetails == null) {
                    throw ApiException(ErrorCode.DEEPLINK_RESERVATION_REQUIRED)
                }

                // For a reservation that is not RESERVED, late checkout is refused with an error,
                // while the other three actions degrade to the plain reservation detail screen.
                if (reservationDetails.reservation.status != Reservation.ReservationStatus.RESERVED) {
                    if (deeplinkAction == ChatDestination.BUY_LATE_CHECKOUT) {
                        throw ApiException(ErrorCode.DEEPLINK_RESERVED_RESERVATION_REQUIRED)
                    } else return ReservationNavigationAction.ReservationDetail(reservationDetails.reservation.identifier)
                }

                // Only RESERVED reservations reach this line, and the original action is passed
                // along so the target screen knows which flow to open.
                return ReservationNavigationAction.IxmeRen(reservationDetails.reservation.identifier, deeplinkAction)
            }

            // This branch uses the current in-house reservation, not the linked one, and yields no
            // destination when there is none.
            ChatDestination.HOUSEKEEPING -> {
                val reservation = getInHouseReservation()
                if (reservation != null)
                    return ReservationNavigationAction.Housekeeping(
                        reservationId = reservation.identifier,
                        hotelCode = reservation.hotel.hotelCode,
                        inMaintenance = reservation.hotel.inMaintenance
                    )
                return null
            }

            ChatDestination.HOUSEKEEPING_INFO -> {
                // Without linked reservation details, the hotel code defaults to AMS.
                val hotelCode = reservationDetails?.reservation?.hotel?.hotelCode ?: "AMS"
                return ReservationNavigationAction.HouseKeepingInfo(hotelCode)
            }
            // Importing a booking resolves to Back with no parameters.
            ChatDestination.IMPORT_BOOKING -> return ReservationNavigationAction.Back
            // Checkout needs the linked reservation to be IN_HOUSE and today to be its checkout
            // day; any other state throws DEEPLINK_CHECKOUT_UNAVAILABLE.
            ChatDestination.CHECKOUT -> {
                if (reservationDetails == null) throw ApiException(ErrorCode.DEEPLINK_RESERVATION_REQUIRED)
                if (reservationDetails.reservation.status == Reservation.ReservationStatus.IN_HOUSE &&
                    isDayOfCheckOut(reservationDetails)) {
                    return ReservationNavigationAction.Checkout(
                        reservationDetails.reservation.identifier,
                        reservationDetails.reservation.hotel.inMaintenance
                    )
                } else throw ApiException(ErrorCode.DEEPLINK_CHECKOUT_UNAVAILABLE)
            }

            // Room controls always open on page 0 for the in-house reservation, or give no
            // destination without one.
            ChatDestination.ROOMCONTROLS -> {
                val reservation = getInHouseReservation()
                if (reservation != null) return ReservationNavigationAction.RoomControl(
                    reservation = reservation,
                    hotel = reservation.hotel,
                    page = 0
                )
                return null
            }
            ChatDestination.CHAT -> return ReservationNavigationAction.Done

            // The voucher registration is awaited before Exit is returned, so a failure there
            // propagates out of create instead of navigating.
            ChatDestination.CITIBLOCKS -> {
                registerCitiBlocksVoucher.register()
                return ReservationNavigationAction.Exit
            }

            else -> throw ApiException(ErrorCode.DEEPLINK_UNAVAILABLE)
        }
    }

    /**
     * Only numeric ids are accepted and wrapped as Amadeus ids; for example 12345 parses, while
     * abc or a missing id gives null.
     */
    private fun parseArgumentsReservationId(arguments: DeeplinkArguments?): ReservationID? {
        return arguments?.reservationId?.toLongOrNull()?.let(ReservationID::Amadeus)
    }

    /**
     * The Uri reads the id from its subReservationId query parameter, under the same numeric-only
     * rule.
     */
    private fun parseIntentReservationId(intentData: Uri?): ReservationID? {
        return intentData?.getQueryParameter("subReservationId")
            ?.toLongOrNull()?.let(ReservationID::Amadeus)
    }

    /**
     * An explicit deeplink_source extra takes precedence over the Uri host; an extra naming no
     * DeepLinkSource constant, or holding no string, maps to OTHER.
     */
    private fun parseIntentSource(
        intentData: Uri?,
        intentExtras: Bundle?
    ) = if (intentExtras?.containsKey("deeplink_source") == true) {
        try {
            // valueOf is case-sensitive, so the extra must match a constant's name exactly.
            DeepLinkSource.valueOf(intentExtras.getString("deeplink_source") ?: "")
        } catch (e: IllegalArgumentException) {
            DeepLinkSource.OTHER
        }
    } else when (intentData?.host?.lowercase()) {
        "dynamic.app.example" -> DeepLinkSource.DYNAMIC_LINK
        "link.app.example", "onelink.app.example" -> DeepLinkSource.APP_FLYER
        else -> DeepLinkSource.OTHER
    }

    /**
     * Fetches the details and converts a failed lookup to null; no further checks happen here, and
     * callers decide what a missing reservation means.
     */
    private suspend fun getValidatedReservationDetails(
        reservationId: ReservationID
    ): ReservationDetails? {
        return getReservationDetails.getReservationDetails(reservationId).getOrNull()
    }

    /**
     * A failed eligibility check is treated as not chargeable, so FNB destinations are still built
     * when the charge lookup fails.
     */
    private suspend fun canCharge(reservation: Reservation) = when(val result = canChargeToRoom.canChargeToRoom(reservation.identifier)) {
        is TResult.Failure -> false
        is TResult.Success -> result.value
    }
}
