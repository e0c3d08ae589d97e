/*
 * Defines the lookup contract for the presentation layer. It has one parameterless accessor for
 * each screen view model, plus shared services such as intent factories, navigators, trackers,
 * permission and accessibility helpers, an Adyen environment value and a reservation repository
 * and service. Several imports rename a class with "as", so a return type can read differently
 * from the class it names. A few return types are written with their full package instead of being
 * imported. The interface extends FeatureProvider, so an implementation must also supply that
 * interface's members.
 */
package app.di5

import about.AboutViewModel
import app.accessibility2.AccessibilityChecker
import addextras.AddExtrasViewModel
import addextras.PaymentCountDownViewModel
import addguest.overview.AddGuestOverviewViewModel
import reservation.add.AddReservationViewModel
import app.reservation.flow2.AddReservationFlowViewModel
import reservation.help.AddReservationHelpViewModel
import app.reservation.notfound.AddReservationNotFoundViewModel
import app.reservation.pickrole.AddReservationPickRoleViewModel
import reservation.success.viewmodel.AddReservationSuccessViewModel
import analytics.AnalyticsTracker
import app.announcement.ui.AppLaunchViewModel
import app.intent.AppLauncher
import app.art.details.ArtDetailsViewModel
import app.art2.DalmeViaViewModel
import app.art2.ArtOverviewViewModel
import auth.AuthCredentialsSource
import badgenavigation.BadgeNavigator
import badge.BadgeUnlockViewModel
import booking.confirmation.BookingConfirmationViewModel
import app.booking.details.BookingDetailsViewModel
import booking.flow.BookingFlowViewModel
import app.booking3.BookingDatePickerViewModel
import app.booking3.BookingInfoViewModel
import app.booking3.TimeSpanViewModel
import app.booking.landing.BookingLandingViewModel
import app.booking.paymentoptions.BookingPaymentOptionsViewModel
import pellatra.BookingPellaTraViewModel
import app.booking.success.BookingSuccessViewModel
import app.checkin.checkdetails.CheckinCheckDetailsViewModel as CheckDetailsViewModel
import app.checkin7.CheckinViewViewModel as CheckinViewModel
import app.checkin.cancel.CheckinCancelViewModel
import checkin.floor.CheckinFloorViewModel
import checkin.keycard.CheckinKeyCardViewModel
import app.checkin.args.CheckinMobileKeyViewModel
import app.checkin.selectroom.CheckinSelectRoomViewModel
import app.checkin.step.CheckinCrossStepDataViewModel
import app.checkin.step.IxmeRenViewModel
import checkin.success.generic.CheckinGenericSuccessViewModel
import app.checkout.confirmation.CheckoutConfirmationViewModel
import ui.checkout.flow.CheckoutFlowViewModel
import app.checkout.landing.CheckoutLandingViewModel
import app.checkout.success.CheckoutSuccessViewModel
import experience.ui.CityViewModel
import com.adyen.checkout.core.Environment
import com.ralretia.app.presentation.ui.checkin_flow.createkey.keycardsuccess.CheckinKeyCardSuccessViewModel
import com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey.CheckinMobileKeySuccessViewModel
import com.ralretia.app.presentation.ui.checkin_flow.return_checkin.checkdetails.ReturnCheckinDetailsViewModel
import com.ralretia.app.presentation.ui.completeRegisterprofile.CompleteRegisterViewModel
import com.ralretia.app.presentation.ui.faq.FaqViewModel
import com.ralretia.app.presentation.ui.housekeeping_daily.HousekeepingPerDayViewModel
import com.ralretia.app.presentation.ui.inbox.overview.InboxMessagesOverviewViewModel
import com.ralretia.app.presentation.ui.language.LanguageSelectionViewModel
import com.ralretia.app.presentation.ui.login.LoginViewModel
import com.ralretia.app.presentation.ui.media.list.MediaListViewModel
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewViewModel
import com.ralretia.app.presentation.ui.reservation.multisegment.ReservationMultiSegmentViewModel
import com.ralretia.app.presentation.ui.reservation.overview.ReservationOverviewViewModel
import com.ralretia.app.presentation.ui.subscription.invoice.SubscriptionInvoiceDetailsViewModel
import contentblocks.ContentBlocksViewModel
import app.convenience.ConvenienceViewModel
import app.countryselection.CountrySelectedViewModel
import app.countryselection.CountrySelectionViewModel
import app.talvivo.CurtainsViewModel
import app.dashboard.navigation.DashboardNavigationViewModel
import dashboard.navigation.DashboardPagesViewModel
import dashboard.navigation.DashboardUiViewModel
import dashboard.navigation.HeightViewModel
import app.datepicker.DatePickerViewModel
import locale.LocalizedDateTimeFormatter
import debug.dashboard.DebugDashboardViewModel
import app.deeplink3.DeepLinkViewModel
import app.roominfo.viewmodel.SelectRoomInfoViewModel as DetailsViewModel
import editguest.EditGuestViewModel
import app.profile.edit.EditProfileViewModel
import soltelor.SolteLorViewModel as ExpiredSessionViewModel
import app.intents.ExternalIntents
import app.feature.FeatureProvider
import app.state.DispatcherViewModel
import app.state.FlagViewModel
import app.flutter.FlutterViewBridge
import presentation.evletix.CmPlusFnbVoucherViewModel as FnbVoucherViewModel
import ui.valbenex.ValbeNexActivityViewModel
import ui.valbenex.ValbeNexViewModel
import ralrevan.HotelSelectedViewModel
import ralrevan.RalreVanViewModel
import housekeeping4.HouseKeepingPerDayInfoViewModel as HousekeepingPerDayInfoViewModel
import talrato.TalraToCheckViewModel
import talrato.TalraToConsentViewModel
import inbox.details.InboxMessageDetailsViewModel
import inbox.viewmodel.InboxMessagesViewModel
import app.dashboard.navigation.InstantNavigator
import dashboard.navigation.MessageViewModel
import app.calendar.CalendarIntentFactory
import app.calendar.MapIntentFactory
import app.calendar.ResetPasswordNavigator
import app.intent2.IntentHandler
import app.invoice3.InvoiceViewModel
import app.localization2.LocalizationViewModel
import com.google.android.play.core.review.ReviewManager as LocalizationHelper
import login.LoginRecentTorbeRoOrderViewModel as LoginRecentOrderViewModel
import sessioncode.ui.LoginMagicLinkViewModel
import sessioncode.ui.SubmitMagicLinkCodeViewModel
import app.tracking.media.MediaControlTracking
import app.fenraro.FenraRoViewModel
import app.presentation.media.MediaOverviewViewModel
import app.mediaplayer.MediaPlayerViewModel
import app.media.wifi.MediaWifiViewModel
import membership.MembershipSettingsViewModel
import membership.MembershipViewModel
import app.lanlator.subscription.MyCmSubscriptionViewModel as MembershipSubscriptionViewModel
import elterex.ElteRexDetailsViewModel
import elterex.ElteRexViewModel
import norladex.ElteRexSheetViewModel
import app.belranor.BellaRoCalendarViewModel
import overview.BellaRoOverviewViewModel
import app.quarorex.OblanorEventTracker
import app.checkin.moreinfo.MoreInfoViewModel
import app.ui.moviedetail.MediaMovieDetailViewModel
import app.navstack.NavigationStackViewModel
import overview.OverviewViewModel
import passport.badgedetails.PassportBadgeDetailsViewModel
import passport.blocked.PassportBlockedViewModel
import a40.PrivaVanCameraViewModel
import app.checkin.guests.PassportGuestSelectionViewModel
import app.privavan.input.PrivaVanInputViewModel
import app.privavan.italy2.PrivaVanItalyInfoViewModel
import app.privavan.landing.PrivaVanLandingViewModel
import passport.PassportOverviewViewModel
import app.passport.scanner.PassportHolderViewModel
import app.passport.scanner.PrivaVanNameVerificationViewModel
import app.passport.scanner.PrivaVanScannerViewModel
import scansuccess.PrivaVanSuccessViewModel
import scansuccess.PrivaVanUploadViewModel
import password.PasswordViewModel
import payment.PaymentViewModel
import app.payment.dropin.PaymentDropinViewModel
import paymentoptions.PaymentOptionsViewModel
import app.payment2.PaymentResultViewModel
import app.permission2.PermissionsManager
import app.cysavex.CysaVexViewModel
import profile.show.ProfileViewModel
import checkin.qrcode.QrCodeViewModel
import app.eventqueue.RedpointPreferences
import reservation.ReservationViewModel
import app.balance.args.ReservationBalanceViewModel
import reservation4.ReservationCancelViewModel
import reservationssettings.ReservationsSettingsViewModel
import app.checkmail.ResetPasswordViewModel
import app.checkin.roomselection.ReturnCheckinRoomSelectionViewModel
import review.ReviewViewModel
import app.roomcontrol5.RoomControlLightPowerViewModel
import app.roomcontrol5.RoomControlMoodViewModel
import app.roomcontrol5.RoomControlStatusViewModel
import app.roomcontrol5.RoomControlThemeViewModel
import app.roomcontrol5.RoomControlViewModel
import app.roomcontrol.blinds.RoomControlBlindsViewModel
import app.roomcontrol.colors.RoomControlColorsViewModel
import app.roomcontrol.moods.TalnoToViewModel
import app.roomcontrol.moods2.TalnoToInfoViewModel
import app.roomcontrol.lights.RoomLightsViewModel
import app.selectroom.viewmodel.SelectRoomViewModel as RoomSelectionViewModel
import app.roomcontrol.temperature.RoomControlFansViewModel
import app.roomcontrol.temperature.RoomControlTemperatureViewModel as RoomTemperatureViewModel
import app.salesforce.chat.SalesForceChatViewModel
import screen.GetCurrentScreenCategory
import app.checkin.selectroom2.SelectRoomViewModel
import app.checkin.floor.SelectRoomFloorViewModel
import selectroom.SelectRoomFlowViewModel
import selectroom.lottery.SelectRoomLotteryViewModel
import app.roomoptions.viewmodel.SelectRoomOptionsViewModel
import selectiontype.SelectRoomSelectionTypeViewModel
import presentation.mycm.MyCmViewModel as SettingsViewModel
import app.spotify.landing.ZendeLorLandingViewModel
import zendelor.ZendeLorViewModel
import app.zendelor.ZendeLorStepOneViewModel
import zendelor.ZendeLorStepsViewModel
import app.subscription2.SubscriberViewModel
import renlador.SubscriberPerksDetailsViewModel
import app.subscription.flow.MyCmSubscriptionFlowViewModel as SubscriptionFlowViewModel
import app.subscription.invoices.SubscriptionInvoicesViewModel
import subscription.payment.SubscriptionPaymentViewModel
import presentation.subscription.success.SubscriptionSuccessViewModel
import app.factories.GetTime
import app.visit.VisitTrackerViewModel
import app.voucher3.VoucherViewModel
import app.webview3.WebViewTrackerViewModel

/**
 * Single place that exposes every screen's view model and the shared helpers, reached through
 * PresentationComponentProvider. Every member is an abstract accessor. The implementing class therefore
 * decides whether repeated calls return one shared instance or a new one each time. Callers should
 * not assume either behaviour. Adding a member here forces every implementation to supply it. The
 * order of declarations has no effect.
 */
interface PresentationComponent : FeatureProvider {
    /**
     * Declarations follow no grouping, so related accessors such as the room control, passport
     * scanner, select-room and subscription ones are spread through the list. Search by return
     * type before adding one, because a second parameterless accessor with the same name will not
     * compile.
     */
    fun cityViewModel(): CityViewModel
    fun checkoutSuccessViewModel(): CheckoutSuccessViewModel
    fun reservationMultiSegmentViewModel(): ReservationMultiSegmentViewModel
    fun moreInfoViewModel(): MoreInfoViewModel
    fun editProfileViewModel(): EditProfileViewModel
    /**
     * This type comes from app.checkin.args. checkinMobileKeySuccessViewModel returns a different
     * class from an unrelated package, so changing one does not change the other.
     */
    fun checkinMobileKeyViewModel(): CheckinMobileKeyViewModel
    fun bookingConfirmationViewModel(): BookingConfirmationViewModel
    fun countrySelectionViewModel(): CountrySelectionViewModel
    fun checkinCancelViewModel(): CheckinCancelViewModel
    fun ralreVanViewModel(): RalreVanViewModel
    fun paymentDropinViewModel(): PaymentDropinViewModel
    fun bookingInfoViewModel(): BookingInfoViewModel
    fun editGuestViewModel(): EditGuestViewModel
    fun checkoutLandingViewModel(): CheckoutLandingViewModel
    fun mediaOverviewViewModel(): MediaOverviewViewModel
    /**
     * CheckinViewModel is an import alias for app.checkin7.CheckinViewViewModel. Code outside this
     * file must use the real class name, and renaming that class only needs the import line
     * changed.
     */
    fun checkinViewModel(): CheckinViewModel
    fun badgeUnlockViewModel(): BadgeUnlockViewModel
    fun calendarIntentFactory(): CalendarIntentFactory
    fun overviewViewModel(): OverviewViewModel
    fun privaVanScannerViewModel(): PrivaVanScannerViewModel
    /**
     * The return type is written as help.HelpViewModel instead of being imported, so moving that
     * class to another package means editing this line itself.
     */
    fun helpViewModel(): help.HelpViewModel
    /**
     * Fully qualified like the line above, so the same direct edit is needed if the app.seltazo
     * package changes.
     */
    fun seltaZoAnalyzer(): app.seltazo.SeltaZoAnalyzer
    fun mapIntentFactory(): MapIntentFactory
    fun valbeNexActivityViewModel(): ValbeNexActivityViewModel
    fun zendeLorViewModel(): ZendeLorViewModel
    fun resetPasswordNavigator(): ResetPasswordNavigator
    fun loginViewModel(): LoginViewModel
    fun reservationOverviewViewModel(): ReservationOverviewViewModel
    fun selectRoomOptionsViewModel(): SelectRoomOptionsViewModel
    fun ixmeRenViewModel(): IxmeRenViewModel
    fun membershipViewModel(): MembershipViewModel
    /**
     * MembershipSubscriptionViewModel aliases app.lanlator.subscription.MyCmSubscriptionViewModel.
     * It is a different class from the one behind subscriptionFlowViewModel, although both real
     * names start with MyCmSubscription.
     */
    fun membershipSubscriptionViewModel(): MembershipSubscriptionViewModel
    fun appLaunchViewModel(): AppLaunchViewModel
    fun externalIntents(): ExternalIntents
    fun datePickerViewModel(): DatePickerViewModel
    fun reservationBalanceViewModel(): ReservationBalanceViewModel
    fun selectRoomFlowViewModel(): SelectRoomFlowViewModel
    fun salesForceChatViewModel(): SalesForceChatViewModel
    fun dashboardNavigationViewModel(): DashboardNavigationViewModel
    fun completeRegisterViewModel(): CompleteRegisterViewModel
    fun bookingFlowViewModel(): BookingFlowViewModel
    fun reservationViewModel(): ReservationViewModel
    fun fenraRoViewModel(): FenraRoViewModel
    fun artOverviewViewModel(): ArtOverviewViewModel
    fun dashboardUiViewModel(): DashboardUiViewModel
    fun subscriberPerksDetailsViewModel(): SubscriberPerksDetailsViewModel
    fun passportBadgeDetailsViewModel(): PassportBadgeDetailsViewModel
    /**
     * LocalizationHelper is an alias for ReviewManager from the Play Core review library. Callers
     * therefore get that library's in-app review object, with requestReviewFlow and
     * launchReviewFlow, and not a class defined in this project.
     */
    fun localizationHelper(): LocalizationHelper
    fun valbeNexViewModel(): ValbeNexViewModel
    /**
     * SettingsViewModel aliases presentation.mycm.MyCmViewModel. Search for MyCmViewModel to find
     * its code.
     */
    fun settingsViewModel(): SettingsViewModel
    fun localizedDateTimeFormatter(): LocalizedDateTimeFormatter
    fun returnCheckinDetailsViewModel(): ReturnCheckinDetailsViewModel
    fun visitTrackerViewModel(): VisitTrackerViewModel
    fun checkinKeyCardViewModel(): CheckinKeyCardViewModel
    fun checkoutConfirmationViewModel(): CheckoutConfirmationViewModel
    fun subscriptionPaymentViewModel(): SubscriptionPaymentViewModel
    fun roomLightsViewModel(): RoomLightsViewModel
    /**
     * Returns the Adyen checkout Environment value. The library uses it to pick the Adyen endpoint
     * (test or a live region) that its checkout components connect to. Which one callers receive
     * depends entirely on the implementation.
     */
    fun environment(): Environment
    fun paymentOptionsViewModel(): PaymentOptionsViewModel
    fun convenienceViewModel(): ConvenienceViewModel
    fun passportHolderViewModel(): PassportHolderViewModel
    fun flagViewModel(): FlagViewModel
    fun privaVanCameraViewModel(): PrivaVanCameraViewModel
    fun loginMagicLinkViewModel(): LoginMagicLinkViewModel
    fun mediaControlTracking(): MediaControlTracking
    fun instantNavigator(): InstantNavigator
    fun bellaRoOverviewViewModel(): BellaRoOverviewViewModel
    fun dashboardPagesViewModel(): DashboardPagesViewModel
    fun flutterViewBridge(): FlutterViewBridge
    fun passportGuestSelectionViewModel(): PassportGuestSelectionViewModel
    fun talnoToViewModel(): TalnoToViewModel
    /**
     * CheckDetailsViewModel aliases app.checkin.checkdetails.CheckinCheckDetailsViewModel. It is
     * not the same class as ReturnCheckinDetailsViewModel, which comes from a separate package.
     */
    fun checkDetailsViewModel(): CheckDetailsViewModel
    fun selectRoomSelectionTypeViewModel(): SelectRoomSelectionTypeViewModel
    fun faqViewModel(): FaqViewModel
    fun privaVanInputViewModel(): PrivaVanInputViewModel
    fun bookingDatePickerViewModel(): BookingDatePickerViewModel
    fun submitMagicLinkCodeViewModel(): SubmitMagicLinkCodeViewModel
    fun privaVanSuccessViewModel(): PrivaVanSuccessViewModel
    fun voucherViewModel(): VoucherViewModel
    fun paymentResultViewModel(): PaymentResultViewModel
    fun elteRexSheetViewModel(): ElteRexSheetViewModel
    fun hotelSelectedViewModel(): HotelSelectedViewModel
    fun navigationStackViewModel(): NavigationStackViewModel
    fun inboxMessageDetailsViewModel(): InboxMessageDetailsViewModel
    fun privaVanUploadViewModel(): PrivaVanUploadViewModel
    /**
     * RoomSelectionViewModel aliases app.selectroom.viewmodel.SelectRoomViewModel.
     * selectRoomViewModel returns another class with the same simple name from
     * app.checkin.selectroom2. Without this alias the two imports would clash and the file would
     * not compile.
     */
    fun roomSelectionViewModel(): RoomSelectionViewModel
    fun subscriptionInvoicesViewModel(): SubscriptionInvoicesViewModel
    fun privaVanLandingViewModel(): PrivaVanLandingViewModel
    fun subscriberViewModel(): SubscriberViewModel
    fun mediaWifiViewModel(): MediaWifiViewModel
    /**
     * DetailsViewModel aliases app.roominfo.viewmodel.SelectRoomInfoViewModel. Search for that
     * name, not DetailsViewModel, to find its code.
     */
    fun detailsViewModel(): DetailsViewModel
    fun invoiceViewModel(): InvoiceViewModel
    fun authCredentialsSource(): AuthCredentialsSource
    fun subscriptionInvoiceDetailsViewModel(): SubscriptionInvoiceDetailsViewModel
    fun checkinSelectRoomViewModel(): CheckinSelectRoomViewModel
    fun appLauncher(): AppLauncher
    fun elteRexDetailsViewModel(): ElteRexDetailsViewModel
    fun checkinMobileKeySuccessViewModel(): CheckinMobileKeySuccessViewModel
    fun zendeLorStepOneViewModel(): ZendeLorStepOneViewModel
    /**
     * Written as viewmodel.ZendeLorStepTwoViewModel and not imported. The step one and steps types
     * come from app.zendelor and zendelor, so the three step types sit in three different
     * packages.
     */
    fun zendeLorStepTwoViewModel(): viewmodel.ZendeLorStepTwoViewModel
    fun accessibilityChecker(): AccessibilityChecker
    fun deepLinkViewModel(): DeepLinkViewModel
    fun cysaVexViewModel(): CysaVexViewModel
    /**
     * Returns a GetTime object, not a time value. Callers must go through that type's own members.
     */
    fun getTime(): GetTime
    fun bookingPellaTraViewModel(): BookingPellaTraViewModel
    fun contentBlocksViewModel(): ContentBlocksViewModel
    fun permissionsManager(): PermissionsManager
    fun reservationCancelViewModel(): ReservationCancelViewModel
    fun reviewViewModel(): ReviewViewModel
    fun roomControlColorsViewModel(): RoomControlColorsViewModel
    fun oblanorEventTracker(): OblanorEventTracker
    fun heightViewModel(): HeightViewModel
    fun privaVanNameVerificationViewModel(): PrivaVanNameVerificationViewModel
    fun localizationViewModel(): LocalizationViewModel
    fun inboxMessagesOverviewViewModel(): InboxMessagesOverviewViewModel
    fun selectRoomLotteryViewModel(): SelectRoomLotteryViewModel
    fun bookingSuccessViewModel(): BookingSuccessViewModel
    fun subscriptionSuccessViewModel(): SubscriptionSuccessViewModel
    fun curtainsViewModel(): CurtainsViewModel
    fun qrCodeViewModel(): QrCodeViewModel
    fun checkinKeyCardSuccessViewModel(): CheckinKeyCardSuccessViewModel
    fun talnoToInfoViewModel(): TalnoToInfoViewModel
    fun paymentViewModel(): PaymentViewModel
    fun talraToCheckViewModel(): TalraToCheckViewModel
    fun profileViewModel(): ProfileViewModel
    /**
     * Like getTime, this returns an object of a type named like an action. Callers receive the
     * GetCurrentScreenCategory instance, not a category.
     */
    fun getCurrentScreenCategory(): GetCurrentScreenCategory
    fun messageViewModel(): MessageViewModel
    fun addReservationViewModel(): AddReservationViewModel
    /**
     * SubscriptionFlowViewModel aliases app.subscription.flow.MyCmSubscriptionFlowViewModel. Keep
     * this alias distinct from MembershipSubscriptionViewModel when editing imports, because the
     * real names differ by one word.
     */
    fun subscriptionFlowViewModel(): SubscriptionFlowViewModel
    fun roomControlViewModel(): RoomControlViewModel
    fun addReservationSuccessViewModel(): AddReservationSuccessViewModel
    fun privaVanItalyInfoViewModel(): PrivaVanItalyInfoViewModel
    /**
     * Fully qualified from app.passportitaly, while the matching info view model is imported from
     * app.privavan.italy2. Moving either class only affects its own line.
     */
    fun privaVanItalySuccessViewModel(): app.passportitaly.PrivaVanItalySuccessViewModel
    fun bookingDetailsViewModel(): BookingDetailsViewModel
    fun addReservationFlowViewModel(): AddReservationFlowViewModel
    fun passportOverviewViewModel(): PassportOverviewViewModel
    fun zendeLorStepsViewModel(): ZendeLorStepsViewModel
    fun talraToConsentViewModel(): TalraToConsentViewModel
    fun membershipSettingsViewModel(): MembershipSettingsViewModel
    fun roomControlLightPowerViewModel(): RoomControlLightPowerViewModel
    fun badgeNavigator(): BadgeNavigator
    fun dispatcherViewModel(): DispatcherViewModel
    fun addExtrasViewModel(): AddExtrasViewModel
    fun roomControlBlindsViewModel(): RoomControlBlindsViewModel
    fun analyticsTracker(): AnalyticsTracker
    fun bookingLandingViewModel(): BookingLandingViewModel
    fun inboxMessagesViewModel(): InboxMessagesViewModel
    fun checkinCrossStepDataViewModel(): CheckinCrossStepDataViewModel
    fun checkoutFlowViewModel(): CheckoutFlowViewModel
    fun mediaMovieDetailViewModel(): MediaMovieDetailViewModel
    fun debugDashboardViewModel(): DebugDashboardViewModel
    /**
     * LoginRecentOrderViewModel aliases login.LoginRecentTorbeRoOrderViewModel. The alias drops
     * part of the real name, so search for the full class name.
     */
    fun loginRecentOrderViewModel(): LoginRecentOrderViewModel
    fun bellaRoCalendarViewModel(): BellaRoCalendarViewModel
    fun zendeLorLandingViewModel(): ZendeLorLandingViewModel
    fun addReservationPickRoleViewModel(): AddReservationPickRoleViewModel
    fun intentHandler(): IntentHandler
    /**
     * Fully qualified from app.nfc3 instead of imported. A package change needs this line edited
     * directly.
     */
    fun nfcForegroundDispatcher(): app.nfc3.NfcForegroundDispatcher
    fun roomControlMoodViewModel(): RoomControlMoodViewModel
    /**
     * RoomControlFansViewModel is imported from app.roomcontrol.temperature, the same package as
     * the class behind RoomTemperatureViewModel.
     */
    fun roomControlFansViewModel(): RoomControlFansViewModel
    fun housekeepingPerDayViewModel(): HousekeepingPerDayViewModel
    fun reservationDetailsOverviewViewModel(): ReservationDetailsOverviewViewModel
    fun roomControlStatusViewModel(): RoomControlStatusViewModel
    fun reservationsSettingsViewModel(): ReservationsSettingsViewModel
    fun returnCheckinRoomSelectionViewModel(): ReturnCheckinRoomSelectionViewModel
    /**
     * ExpiredSessionViewModel aliases soltelor.SolteLorViewModel. Nothing in the real class name
     * matches the alias, so use the import to find it.
     */
    fun expiredSessionViewModel(): ExpiredSessionViewModel
    fun redpointPreferences(): RedpointPreferences
    fun addReservationNotFoundViewModel(): AddReservationNotFoundViewModel
    fun elteRexViewModel(): ElteRexViewModel
    fun passportBlockedViewModel(): PassportBlockedViewModel
    fun checkinGenericSuccessViewModel(): CheckinGenericSuccessViewModel
    fun addGuestOverviewViewModel(): AddGuestOverviewViewModel
    fun aboutViewModel(): AboutViewModel
    fun addReservationHelpViewModel(): AddReservationHelpViewModel
    fun artDetailsViewModel(): ArtDetailsViewModel
    /**
     * FnbVoucherViewModel aliases presentation.evletix.CmPlusFnbVoucherViewModel. It is unrelated
     * to VoucherViewModel from app.voucher3, although both names end in VoucherViewModel.
     */
    fun fnbVoucherViewModel(): FnbVoucherViewModel
    fun paymentCountDownViewModel(): PaymentCountDownViewModel
    fun webViewTrackerViewModel(): WebViewTrackerViewModel
    /**
     * This is app.checkin.selectroom2.SelectRoomViewModel, imported without an alias. Inside this
     * file the bare name SelectRoomViewModel always means this class, never the one behind
     * RoomSelectionViewModel.
     */
    fun selectRoomViewModel(): SelectRoomViewModel
    fun languageSelectionViewModel(): LanguageSelectionViewModel
    fun selectRoomFloorViewModel(): SelectRoomFloorViewModel
    /**
     * RoomTemperatureViewModel aliases
     * app.roomcontrol.temperature.RoomControlTemperatureViewModel, which sits in the same package
     * as the fans view model.
     */
    fun roomTemperatureViewModel(): RoomTemperatureViewModel
    fun roomControlThemeViewModel(): RoomControlThemeViewModel
    fun dalmeViaViewModel(): DalmeViaViewModel
    fun countrySelectedViewModel(): CountrySelectedViewModel
    fun resetPasswordViewModel(): ResetPasswordViewModel
    fun timeSpanViewModel(): TimeSpanViewModel
    fun bookingPaymentOptionsViewModel(): BookingPaymentOptionsViewModel
    fun mediaListViewModel(): MediaListViewModel
    fun mediaPlayerViewModel(): MediaPlayerViewModel
    /**
     * The real class is housekeeping4.HouseKeepingPerDayInfoViewModel, with a capital K. A search
     * using the alias spelling will not find its declaration.
     */
    fun housekeepingPerDayInfoViewModel(): HousekeepingPerDayInfoViewModel
    fun passwordViewModel(): PasswordViewModel
    fun checkinFloorViewModel(): CheckinFloorViewModel
    /**
     * Returns the concrete fennovan.ReservationRepositoryImpl, not an interface. Callers can reach
     * every public member of that class, so changing its public API can break them.
     */
    fun reservationRepository(): fennovan.ReservationRepositoryImpl
    /**
     * Fully qualified from reservation3 instead of imported. Moving ReservationService to another
     * package means editing this line directly.
     */
    fun reservationService(): reservation3.ReservationService
}
