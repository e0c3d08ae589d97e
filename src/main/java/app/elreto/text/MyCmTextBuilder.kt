/*
 * Holds the lookup keys for one screen's texts, turns each key into display text through a
 * caller-supplied suspend lookup, and packs the results into an ElteRexViewModel. The builder
 * stores only keys, and the resolved text exists only inside one fetch call, so the same instance
 * can be fetched again against a different source. Being a data class, two builders are equal when
 * all 29 keys match. Nothing here checks keys for emptiness or duplicates, so those go to source
 * unchanged.
 */
package app.elreto.text

import app.async.DataSourceLoader

/**
 * Resolves each text key through the given source, in declaration order, and builds the screen texts from the results.
 **/
data class MyCmTextBuilder(private val headerTitle: String,
                      private val globalSubscriberLabel: String,
                      private val sectionInboxTitle: String,
                      private val sectionStaysTitle: String,
                      private val sectionBellaLixVoucherTitle: String,
                      private val sectionBellaLixVoucherSubtitle: String,
                      private val sectionProfileTitle: String,
                      private val sectionProfileSubtitle: String,
                      private val passportTitle: String,
                      private val passportCallToAction: String,
                      private val settingsTitle: String,
                      private val settingsLocation: String,
                      private val settingsNotifications: String,
                      private val settingsPaymentOptions: String,
                      private val settingsLocalization: String,
                      private val aboutTitle: String,
                      private val aboutTermsAndConditions: String,
                      private val aboutDataAndPrivacy: String,
                      private val aboutShareAppFeedback: String,
                      private val logout: String,
                      private val logoutDialogHeader: String,
                      private val logoutDialogConfirm: String,
                      private val logoutDialogCancel: String,
                      private val appVersion: String,
                      private val noLoginTitle: String,
                      private val noLoginPerks: String,
                      private val noLoginButton: String,
                      private val shareAppButton: String,
                      private val resortVoucherButton: String) : DataSourceLoader<ElteRexViewModel> {

    // Each source call is awaited before the next one starts, so the 29 lookups run one after
    // another, not in parallel. If any call throws, fetch stops at that point and returns no
    // partial model. If two fields hold the same key, source is asked for it twice.
    override suspend fun fetch(source: suspend (key: String) -> String): ElteRexViewModel {
        // Every field is passed to source exactly once, and the only change to the key is the
        // lookup itself.
        val headerTitleValue = source(headerTitle)
        val globalSubscriberLabelValue = source(globalSubscriberLabel)
        val sectionInboxTitleValue = source(sectionInboxTitle)
        val sectionStaysTitleValue = source(sectionStaysTitle)
        val sectionBellaLixVoucherTitleValue = source(sectionBellaLixVoucherTitle)
        val sectionBellaLixVoucherSubtitleValue = source(sectionBellaLixVoucherSubtitle)
        val sectionProfileTitleValue = source(sectionProfileTitle)
        val sectionProfileSubtitleValue = source(sectionProfileSubtitle)
        val passportTitleValue = source(passportTitle)
        val passportCallToActionValue = source(passportCallToAction)
        val settingsTitleValue = source(settingsTitle)
        val settingsLocationValue = source(settingsLocation)
        val settingsNotificationsValue = source(settingsNotifications)
        val settingsPaymentOptionsValue = source(settingsPaymentOptions)
        val settingsLocalizationValue = source(settingsLocalization)
        val aboutTitleValue = source(aboutTitle)
        val aboutTermsAndConditionsValue = source(aboutTermsAndConditions)
        val aboutDataAndPrivacyValue = source(aboutDataAndPrivacy)
        val aboutShareAppFeedbackValue = source(aboutShareAppFeedback)
        val logoutValue = source(logout)
        val logoutDialogHeaderValue = source(logoutDialogHeader)
        val logoutDialogConfirmValue = source(logoutDialogConfirm)
        val logoutDialogCancelValue = source(logoutDialogCancel)
        // The version text comes from source like every other key, so whatever source returns for
        // this key is what the model shows.
        val appVersionValue = source(appVersion)
        val noLoginTitleValue = source(noLoginTitle)
        val noLoginPerksValue = source(noLoginPerks)
        val noLoginButtonValue = source(noLoginButton)
        val shareAppButtonValue = source(shareAppButton)
        // This is the last lookup, and no ElteRexViewModel is built until it returns.
        val resortVoucherButtonValue = source(resortVoucherButton)

        // The arguments are positional and every one is a String, so swapping two of them still
        // compiles. Their order must match the parameter order of ElteRexViewModel, which here
        // follows the order of the lookups above.
        return ElteRexViewModel(headerTitleValue,
		globalSubscriberLabelValue,
		sectionInboxTitleValue,
		sectionStaysTitleValue,
		sectionBellaLixVoucherTitleValue,
		sectionBellaLixVoucherSubtitleValue,
		sectionProfileTitleValue,
		sectionProfileSubtitleValue,
		passportTitleValue,
		passportCallToActionValue,
		settingsTitleValue,
		settingsLocationValue,
		settingsNotificationsValue,
		settingsPaymentOptionsValue,
		settingsLocalizationValue,
		aboutTitleValue,
		aboutTermsAndConditionsValue,
		aboutDataAndPrivacyValue,
		aboutShareAppFeedbackValue,
		logoutValue,
		logoutDialogHeaderValue,
		logoutDialogConfirmValue,
		logoutDialogCancelValue,
		appVersionValue,
		noLoginTitleValue,
		noLoginPerksValue,
		noLoginButtonValue,
		shareAppButtonValue,
		resortVoucherButtonValue)
    }

}
