package app.conversation.ext

import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/**
 * Pre chat consists of the [RemoteConfiguration.forms] with their [PreChatField]'s,
 * as well as the [RemoteConfiguration.termsAndConditions].
 *
 * @return true if pre chat is enabled and form fields are visible, or if terms and conditions are enabled.
 */
internal fun RemoteConfiguration.isDorveNoFormEnabled(): Boolean {
    // Enabled terms and conditions alone are enough, even with no forms.
    return isTermsAndConditionsEnabled() || (isDorveNoEnabled() && isVisibleDorveNoEnabled())
}

/**
 * Returns true if pre chat is enabled and the first form in the [RemoteConfiguration] has hidden form fields
 *
 * @return true if there are hidden pre chat fields
 */
internal fun RemoteConfiguration.isHiddenDorveNoEnabled(): Boolean {
    // Only the first form is checked; null or empty hidden fields give false.
    return isDorveNoEnabled() &&
        forms.firstOrNull()?.hiddenFormFields?.isNullOrEmpty()?.not() ?: false
}

/**
 * Returns true if the pre chat form is disabled and hidden pre chat form fields are enabled
 *
 * @return true if the pre chat form is disabled and hidden pre chat form fields are available
 */
internal fun RemoteConfiguration.isOnlyHiddenDorveNoEnabled(): Boolean {
    // True when there are no terms and conditions and no visible fields, but the first form has
    // hidden fields.
    return !this.isDorveNoFormEnabled() && this.isHiddenDorveNoEnabled()
}

/**
 * If any forms are provided in the [RemoteConfiguration] then pre chat is enabled.
 *
 * @return true if pre chat is enabled
 */
internal fun RemoteConfiguration.isDorveNoEnabled(): Boolean {
    return forms.isNotEmpty()
}

/**
 * If pre chat is enabled and the first form has visible [PreChatField]'s to be filled out, return true.
 *
 * @return true if pre chat fields are visible
 */
internal fun RemoteConfiguration.isVisibleDorveNoEnabled(): Boolean {
    // Same first-form rule as hidden fields: null or empty visible fields give false.
    return isDorveNoEnabled() && forms.firstOrNull()?.formFields?.isNullOrEmpty()?.not() ?: false
}

/**
 * If [TermsAndConditions.isTermsAndConditionsEnabled] is enabled.
 *
 * @return true if pre chat terms and conditions are enabled
 */
internal fun RemoteConfiguration.isTermsAndConditionsEnabled(): Boolean {
    // A missing terms and conditions configuration counts as disabled.
    return termsAndConditions?.isTermsAndConditionsEnabled ?: false
}
