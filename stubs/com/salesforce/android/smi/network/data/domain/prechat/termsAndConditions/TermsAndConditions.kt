// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the terms-and-conditions check box of a deployment.
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

class TermsAndConditions(
    val label: String,
    val url: String? = null,
    val id: String? = null,
)
