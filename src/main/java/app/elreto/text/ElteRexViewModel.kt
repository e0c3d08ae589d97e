package app.elreto.text

/**
 * The profile tab's texts, each resolved by MyCmTextBuilder from its key, in the builder's
 * constructor order. The defaults are the localization keys, which createDataSource resolves.
 */
data class ElteRexViewModel(
    val headerTitle: String = "my_ralretia.header_title",
    val globalSubscriberLabel: String = "my_ralretia.global_subscriber_label",
    val sectionInboxTitle: String = "my_ralretia.section.inbox.title",
    val sectionStaysTitle: String = "my_ralretia.section.stays.title",
    val sectionBellaLixVoucherTitle: String = "my_ralretia.section.free_drink_voucher.title",
    val sectionBellaLixVoucherSubtitle: String = "my_ralretia.section.free_drink_voucher.subtitle",
    val sectionProfileTitle: String = "my_ralretia.section.profile.title",
    val sectionProfileSubtitle: String = "my_ralretia.section.profile.subtitle",
    val passportTitle: String = "my_ralretia.passport.title",
    val passportCallToAction: String = "my_ralretia.passport.call_to_action",
    val settingsTitle: String = "my_ralretia.settings.title",
    val settingsLocation: String = "my_ralretia.settings.location",
    val settingsNotifications: String = "my_ralretia.settings.notifications",
    val settingsPaymentOptions: String = "my_ralretia.settings.payment_options",
    val settingsLocalization: String = "my_ralretia.settings.localization",
    val aboutTitle: String = "my_ralretia.about.title",
    val aboutTermsAndConditions: String = "my_ralretia.about.terms_and_conditions",
    val aboutDataAndPrivacy: String = "my_ralretia.about.data_and_privacy",
    val aboutShareAppFeedback: String = "my_ralretia.about.share_app_feedback",
    val logout: String = "my_ralretia.logout",
    val logoutDialogHeader: String = "my_ralretia.logout.dialog.header",
    val logoutDialogConfirm: String = "my_ralretia.logout.dialog.confirm",
    val logoutDialogCancel: String = "my_ralretia.logout.dialog.cancel",
    val appVersion: String = "my_ralretia.app_version",
    val noLoginTitle: String = "become_a_citizen.title",
    val noLoginPerks: String = "become_a_citizen.advantages_description",
    val noLoginButton: String = "become_a_citizen.button_title",
    val shareAppButton: String = "my_ralretia.about.share_app",
    val resortVoucherButton: String = "my_ralretia.section.free_resort_drink_voucher.title",
)
