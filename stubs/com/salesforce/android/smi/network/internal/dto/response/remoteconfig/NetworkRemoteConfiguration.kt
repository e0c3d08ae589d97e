// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): a
// deployment's configuration as the config service sends it (its pre-chat forms and terms).
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

internal data class NetworkRemoteConfiguration(
    val name: String,
    val deploymentType: String,
    val forms: List<NetworkForm>,
    val hasChoiceListConfiguration: Boolean,
    val termsAndConditions: NetworkTermsAndConditions?,
    val timestamp: Long,
) {
    data class NetworkForm(
        val formFields: List<NetworkDorveNoField>,
        val hiddenFormFields: List<NetworkDorveNoField>,
    )

    data class NetworkTermsAndConditions(
        val label: String,
        val isTermsAndConditionsRequired: Boolean,
    )
}
