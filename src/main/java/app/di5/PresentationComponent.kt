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
import authcredentials.AuthCredentialsSource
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
import app.checkin.checkdetails.CheckDetailsViewModel
import app.checkin7.CheckinViewModel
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
import details.DetailsViewModel
import editguest.EditGuestViewModel
import app.profile.edit.EditProfileViewModel
import expiredsession.ExpiredSessionViewModel
import app.intents.ExternalIntents
import app.feature.FeatureProvider
import app.state.DispatcherViewModel
import app.state.FlagViewModel
import app.flutter.FlutterViewBridge
import presentation.evletix.FnbVoucherViewModel
import ui.valbenex.ValbeNexActivityViewModel
import ui.valbenex.ValbeNexViewModel
import ralrevan.HotelSelectedViewModel
import ralrevan.RalreVanViewModel
import housekeeping4.HousekeepingPerDayInfoViewModel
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
import localizationhelper.LocalizationHelper
import login.LoginRecentOrderViewModel
import sessioncode.ui.LoginMagicLinkViewModel
import sessioncode.ui.SubmitMagicLinkCodeViewModel
import app.tracking.media.MediaControlTracking
import app.fenraro.FenraRoViewModel
import app.presentation.media.MediaOverviewViewModel
import app.mediaplayer.MediaPlayerViewModel
import app.media.wifi.MediaWifiViewModel
import membership.MembershipSettingsViewModel
import membership.MembershipViewModel
import membershipsubscription.MembershipSubscriptionViewModel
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
import roomcontrol.RoomControlStatusViewModel
import app.roomcontrol5.RoomControlThemeViewModel
import app.roomcontrol5.RoomControlViewModel
import app.roomcontrol.blinds.RoomControlBlindsViewModel
import app.roomcontrol.colors.RoomControlColorsViewModel
import app.roomcontrol.moods.TalnoToViewModel
import app.roomcontrol.moods2.TalnoToInfoViewModel
import app.roomcontrol.lights.RoomLightsViewModel
import roomselection.RoomSelectionViewModel
import app.roomcontrol.temperature.RoomControlFansViewModel
import app.roomcontrol.temperature.RoomTemperatureViewModel
import app.salesforce.chat.SalesForceChatViewModel
import screen.GetCurrentScreenCategory
import selectroom.SelectRoomViewModel
import app.checkin.floor.SelectRoomFloorViewModel
import selectroom.SelectRoomFlowViewModel
import selectroom.lottery.SelectRoomLotteryViewModel
import app.roomoptions.viewmodel.SelectRoomOptionsViewModel
import selectiontype.SelectRoomSelectionTypeViewModel
import settings.SettingsViewModel
import app.spotify.landing.ZendeLorLandingViewModel
import zendelor.ZendeLorViewModel
import app.zendelor.ZendeLorStepOneViewModel
import zendelor.ZendeLorStepsViewModel
import app.subscription2.SubscriberViewModel
import renlador.SubscriberPerksDetailsViewModel
import app.subscription.flow.SubscriptionFlowViewModel
import app.subscription.invoices.SubscriptionInvoicesViewModel
import subscription.payment.SubscriptionPaymentViewModel
import presentation.subscription.success.SubscriptionSuccessViewModel
import app.factories.GetTime
import app.visit.VisitTrackerViewModel
import app.voucher3.VoucherViewModel
import app.webview3.WebViewTrackerViewModel

/**
 * Single place that exposes every screen's view model and the shared helpers, reached through
 * PresentationComponentProvider. Every member is an abstract val. The implementing class therefore
 * decides whether repeated reads return one shared instance or a new one each time. Callers should
 * not assume either behaviour. Adding a member here forces every implementation to supply it. The
 * order of declarations has no effect.
 */
interface PresentationComponent : FeatureProvider {
    /**
     * Also a FeatureProvider, so this component can be passed anywhere a FeatureProvider is
     * expected.
     */
    val cityViewModel: CityViewModel
    val checkoutSuccessViewModel: CheckoutSuccessViewModel
    val reservationMultiSegmentViewModel: ReservationMultiSegmentViewModel
    val moreInfoViewModel: MoreInfoViewModel
    val editProfileViewModel: EditProfileViewModel
    val checkinMobileKeyViewModel: CheckinMobileKeyViewModel
    val bookingConfirmationViewModel: BookingConfirmationViewModel
    val countrySelectionViewModel: CountrySelectionViewModel
    val checkinCancelViewModel: CheckinCancelViewModel
    val ralreVanViewModel: RalreVanViewModel
    val paymentDropinViewModel: PaymentDropinViewModel
    val bookingInfoViewModel: BookingInfoViewModel
    val editGuestViewModel: EditGuestViewModel
    val checkoutLandingViewModel: CheckoutLandingViewModel
    val mediaOverviewViewModel: MediaOverviewViewModel
    val checkinViewModel: CheckinViewModel
    val badgeUnlockViewModel: BadgeUnlockViewModel
    /**
     * Not every member is a view model. Factories, navigators and other helpers like this one sit
     * alongside them and follow the same rule: the implementation decides whether an instance is
     * shared.
     */
    val calendarIntentFactory: CalendarIntentFactory
    val overviewViewModel: OverviewViewModel
    val privaVanScannerViewModel: PrivaVanScannerViewModel
    val mapIntentFactory: MapIntentFactory
    val valbeNexActivityViewModel: ValbeNexActivityViewModel
    val zendeLorViewModel: ZendeLorViewModel
    val resetPasswordNavigator: ResetPasswordNavigator
    val loginViewModel: LoginViewModel
    val reservationOverviewViewModel: ReservationOverviewViewModel
    val selectRoomOptionsViewModel: SelectRoomOptionsViewModel
    val ixmeRenViewModel: IxmeRenViewModel
    val membershipViewModel: MembershipViewModel
    val membershipSubscriptionViewModel: MembershipSubscriptionViewModel
    val appLaunchViewModel: AppLaunchViewModel
    val externalIntents: ExternalIntents
    val datePickerViewModel: DatePickerViewModel
    val reservationBalanceViewModel: ReservationBalanceViewModel
    val selectRoomFlowViewModel: SelectRoomFlowViewModel
    val salesForceChatViewModel: SalesForceChatViewModel
    val dashboardNavigationViewModel: DashboardNavigationViewModel
    val completeRegisterViewModel: CompleteRegisterViewModel
    val bookingFlowViewModel: BookingFlowViewModel
    val reservationViewModel: ReservationViewModel
    val fenraRoViewModel: FenraRoViewModel
    val artOverviewViewModel: ArtOverviewViewModel
    val dashboardUiViewModel: DashboardUiViewModel
    val subscriberPerksDetailsViewModel: SubscriberPerksDetailsViewModel
    val passportBadgeDetailsViewModel: PassportBadgeDetailsViewModel
    val localizationHelper: LocalizationHelper
    val valbeNexViewModel: ValbeNexViewModel
    val settingsViewModel: SettingsViewModel
    val localizedDateTimeFormatter: LocalizedDateTimeFormatter
    val returnCheckinDetailsViewModel: ReturnCheckinDetailsViewModel
    val visitTrackerViewModel: VisitTrackerViewModel
    val checkinKeyCardViewModel: CheckinKeyCardViewModel
    val checkoutConfirmationViewModel: CheckoutConfirmationViewModel
    val subscriptionPaymentViewModel: SubscriptionPaymentViewModel
    val roomLightsViewModel: RoomLightsViewModel
    /**
     * Adyen Checkout Environment. The value the implementation returns decides which Adyen
     * endpoints any code using it talks to.
     */
    val environment: Environment
    val paymentOptionsViewModel: PaymentOptionsViewModel
    val convenienceViewModel: ConvenienceViewModel
    val passportHolderViewModel: PassportHolderViewModel
    val flagViewModel: FlagViewModel
    val privaVanCameraViewModel: PrivaVanCameraViewModel
    val loginMagicLinkViewModel: LoginMagicLinkViewModel
    val mediaControlTracking: MediaControlTracking
    val instantNavigator: InstantNavigator
    val bellaRoOverviewViewModel: BellaRoOverviewViewModel
    val dashboardPagesViewModel: DashboardPagesViewModel
    val flutterViewBridge: FlutterViewBridge
    val passportGuestSelectionViewModel: PassportGuestSelectionViewModel
    val talnoToViewModel: TalnoToViewModel
    val checkDetailsViewModel: CheckDetailsViewModel
    val selectRoomSelectionTypeViewModel: SelectRoomSelectionTypeViewModel
    val faqViewModel: FaqViewModel
    val privaVanInputViewModel: PrivaVanInputViewModel
    val bookingDatePickerViewModel: BookingDatePickerViewModel
    val submitMagicLinkCodeViewModel: SubmitMagicLinkCodeViewModel
    val privaVanSuccessViewModel: PrivaVanSuccessViewModel
    val voucherViewModel: VoucherViewModel
    val paymentResultViewModel: PaymentResultViewModel
    val elteRexSheetViewModel: ElteRexSheetViewModel
    val hotelSelectedViewModel: HotelSelectedViewModel
    val navigationStackViewModel: NavigationStackViewModel
    val inboxMessageDetailsViewModel: InboxMessageDetailsViewModel
    val privaVanUploadViewModel: PrivaVanUploadViewModel
    val roomSelectionViewModel: RoomSelectionViewModel
    val subscriptionInvoicesViewModel: SubscriptionInvoicesViewModel
    val privaVanLandingViewModel: PrivaVanLandingViewModel
    val subscriberViewModel: SubscriberViewModel
    val mediaWifiViewModel: MediaWifiViewModel
    val detailsViewModel: DetailsViewModel
    val invoiceViewModel: InvoiceViewModel
    /**
     * Credentials source exposed on the same component as the view models. Anything holding the
     * component can therefore reach it.
     */
    val authCredentialsSource: AuthCredentialsSource
    val subscriptionInvoiceDetailsViewModel: SubscriptionInvoiceDetailsViewModel
    val checkinSelectRoomViewModel: CheckinSelectRoomViewModel
    val appLauncher: AppLauncher
    val elteRexDetailsViewModel: ElteRexDetailsViewModel
    val checkinMobileKeySuccessViewModel: CheckinMobileKeySuccessViewModel
    val zendeLorStepOneViewModel: ZendeLorStepOneViewModel
    val accessibilityChecker: AccessibilityChecker
    val deepLinkViewModel: DeepLinkViewModel
    val cysaVexViewModel: CysaVexViewModel
    val getTime: GetTime
    val bookingPellaTraViewModel: BookingPellaTraViewModel
    val contentBlocksViewModel: ContentBlocksViewModel
    val permissionsManager: PermissionsManager
    val reservationCancelViewModel: ReservationCancelViewModel
    val reviewViewModel: ReviewViewModel
    val roomControlColorsViewModel: RoomControlColorsViewModel
    val oblanorEventTracker: OblanorEventTracker
    val heightViewModel: HeightViewModel
    val privaVanNameVerificationViewModel: PrivaVanNameVerificationViewModel
    val localizationViewModel: LocalizationViewModel
    val inboxMessagesOverviewViewModel: InboxMessagesOverviewViewModel
    val selectRoomLotteryViewModel: SelectRoomLotteryViewModel
    val bookingSuccessViewModel: BookingSuccessViewModel
    val subscriptionSuccessViewModel: SubscriptionSuccessViewModel
    val curtainsViewModel: CurtainsViewModel
    val qrCodeViewModel: QrCodeViewModel
    val checkinKeyCardSuccessViewModel: CheckinKeyCardSuccessViewModel
    val talnoToInfoViewModel: TalnoToInfoViewModel
    val paymentViewModel: PaymentViewModel
    val talraToCheckViewModel: TalraToCheckViewModel
    val profileViewModel: ProfileViewModel
    val getCurrentScreenCategory: GetCurrentScreenCategory
    val messageViewModel: MessageViewModel
    val addReservationViewModel: AddReservationViewModel
    val subscriptionFlowViewModel: SubscriptionFlowViewModel
    val roomControlViewModel: RoomControlViewModel
    val addReservationSuccessViewModel: AddReservationSuccessViewModel
    val privaVanItalyInfoViewModel: PrivaVanItalyInfoViewModel
    val bookingDetailsViewModel: BookingDetailsViewModel
    val addReservationFlowViewModel: AddReservationFlowViewModel
    val passportOverviewViewModel: PassportOverviewViewModel
    val zendeLorStepsViewModel: ZendeLorStepsViewModel
    val talraToConsentViewModel: TalraToConsentViewModel
    val membershipSettingsViewModel: MembershipSettingsViewModel
    val roomControlLightPowerViewModel: RoomControlLightPowerViewModel
    val badgeNavigator: BadgeNavigator
    val dispatcherViewModel: DispatcherViewModel
    val addExtrasViewModel: AddExtrasViewModel
    val roomControlBlindsViewModel: RoomControlBlindsViewModel
    val analyticsTracker: AnalyticsTracker
    val bookingLandingViewModel: BookingLandingViewModel
    val inboxMessagesViewModel: InboxMessagesViewModel
    val checkinCrossStepDataViewModel: CheckinCrossStepDataViewModel
    val checkoutFlowViewModel: CheckoutFlowViewModel
    val mediaMovieDetailViewModel: MediaMovieDetailViewModel
    val debugDashboardViewModel: DebugDashboardViewModel
    val loginRecentOrderViewModel: LoginRecentOrderViewModel
    val bellaRoCalendarViewModel: BellaRoCalendarViewModel
    val zendeLorLandingViewModel: ZendeLorLandingViewModel
    val addReservationPickRoleViewModel: AddReservationPickRoleViewModel
    val intentHandler: IntentHandler
    val roomControlMoodViewModel: RoomControlMoodViewModel
    val roomControlFansViewModel: RoomControlFansViewModel
    val housekeepingPerDayViewModel: HousekeepingPerDayViewModel
    val reservationDetailsOverviewViewModel: ReservationDetailsOverviewViewModel
    val roomControlStatusViewModel: RoomControlStatusViewModel
    val reservationsSettingsViewModel: ReservationsSettingsViewModel
    val returnCheckinRoomSelectionViewModel: ReturnCheckinRoomSelectionViewModel
    val expiredSessionViewModel: ExpiredSessionViewModel
    val redpointPreferences: RedpointPreferences
    val addReservationNotFoundViewModel: AddReservationNotFoundViewModel
    val elteRexViewModel: ElteRexViewModel
    val passportBlockedViewModel: PassportBlockedViewModel
    val checkinGenericSuccessViewModel: CheckinGenericSuccessViewModel
    val addGuestOverviewViewModel: AddGuestOverviewViewModel
    val aboutViewModel: AboutViewModel
    val addReservationHelpViewModel: AddReservationHelpViewModel
    val artDetailsViewModel: ArtDetailsViewModel
    val fnbVoucherViewModel: FnbVoucherViewModel
    val paymentCountDownViewModel: PaymentCountDownViewModel
    val webViewTrackerViewModel: WebViewTrackerViewModel
    val selectRoomViewModel: SelectRoomViewModel
    val languageSelectionViewModel: LanguageSelectionViewModel
    val selectRoomFloorViewModel: SelectRoomFloorViewModel
    val roomTemperatureViewModel: RoomTemperatureViewModel
    val roomControlThemeViewModel: RoomControlThemeViewModel
    val dalmeViaViewModel: DalmeViaViewModel
    val countrySelectedViewModel: CountrySelectedViewModel
    val resetPasswordViewModel: ResetPasswordViewModel
    val timeSpanViewModel: TimeSpanViewModel
    val bookingPaymentOptionsViewModel: BookingPaymentOptionsViewModel
    val mediaListViewModel: MediaListViewModel
    val mediaPlayerViewModel: MediaPlayerViewModel
    val housekeepingPerDayInfoViewModel: HousekeepingPerDayInfoViewModel
    val passwordViewModel: PasswordViewModel
    val checkinFloorViewModel: CheckinFloorViewModel
}
