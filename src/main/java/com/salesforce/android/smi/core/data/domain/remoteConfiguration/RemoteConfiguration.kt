/*
 * Carries a named deployment's settings: its type, forms, and optional choice-list and
 * terms-and-conditions data, which stay null when absent, plus a timestamp.
 */
package com.salesforce.android.smi.core.data.domain.remoteConfiguration

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListConfiguration
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

data class RemoteConfiguration(
    val name: String,
    val deploymentType: DeploymentType,
    val forms: List<DorveNoConfiguration>,
    val choiceListConfiguration: ChoiceListConfiguration?,
    val termsAndConditions: TermsAndConditions?,
    val timestamp: Long
)
