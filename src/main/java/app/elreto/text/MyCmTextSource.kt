/*
 * Turns an ElteRexViewModel into a loader for the profile tab's texts by passing each of its key
 * strings, untranslated, to MyCmTextBuilder.
 */
package app.elreto.text

import app.async.DataSourceLoader

/**
 * Copies the key strings of [text] unchanged into the builder, which resolves them later.
 */
fun createDataSource(text: ElteRexViewModel): DataSourceLoader<ElteRexViewModel> =
    with(text) {
        // The arguments are positional and all Strings, so their order must match the builder's
        // parameter order exactly; swapping two would compile and silently show one text under
        // another's label.
        MyCmTextBuilder(
            headerTitle, globalSubscriberLabel, sectionInboxTitle, sectionStaysTitle,
            sectionBellaLixVoucherTitle, sectionBellaLixVoucherSubtitle, sectionProfileTitle,
            sectionProfileSubtitle, passportTitle, passportCallToAction, settingsTitle,
            settingsLocation, settingsNotifications, settingsPaymentOptions, settingsLocalization,
            aboutTitle, aboutTermsAndConditions, aboutDataAndPrivacy, aboutShareAppFeedback, logout,
            logoutDialogHeader, logoutDialogConfirm, logoutDialogCancel, appVersion, noLoginTitle,
            noLoginPerks, noLoginButton, shareAppButton, resortVoucherButton,
        )
    }
