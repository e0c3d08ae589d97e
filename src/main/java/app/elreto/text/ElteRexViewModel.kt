package app.elreto.text

/**
 * The profile tab's texts, each resolved by MyCmTextBuilder from its key, in the builder's
 * constructor order.
 */
data class ElteRexViewModel(
    val headerTitle: String,
    val globalSubscriberLabel: String,
    val sectionInboxTitle: String,
    val sectionStaysTitle: String,
    val sectionBellaLixVoucherTitle: String,
    val sectionBellaLixVoucherSubtitle: String,
    val sectionProfileTitle: String,
    val sectionProfileSubtitle: String,
    val passportTitle: String,
    val passportCallToAction: String,
    val settingsTitle: String,
    val settingsLocation: String,
    val settingsNotifications: String,
    val settingsPaymentOptions: String,
    val settingsLocalization: String,
    val aboutTitle: String,
    val aboutTermsAndConditions: String,
    val aboutDataAndPrivacy: String,
    val aboutShareAppFeedback: String,
    val logout: String,
    val logoutDialogHeader: String,
    val logoutDialogConfirm: String,
    val logoutDialogCancel: String,
    val appVersion: String,
    val noLoginTitle: String,
    val noLoginPerks: String,
    val noLoginButton: String,
    val shareAppButton: String,
    val resortVoucherButton: String,
)
