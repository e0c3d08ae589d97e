// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): maps the
// config service's answers to the SDK's domain types.
package mapper

import com.salesforce.android.smi.core.data.domain.businessHours.BusinessHoursInfo
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.DeploymentType
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.DorveNoConfiguration
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.core.internal.data.domain.dorveNo.InternalDorveNoField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListConfiguration
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.network.internal.dto.response.businesshours.NetworkBusinessHoursConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkDorveNoField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkRemoteConfiguration

internal fun NetworkRemoteConfiguration.toRemoteConfiguration(): RemoteConfiguration = RemoteConfiguration(
    name = name,
    deploymentType = DeploymentType.entries.firstOrNull { it.name == deploymentType } ?: DeploymentType.Mobile,
    forms = forms.map { form ->
        DorveNoConfiguration(
            formFields = form.formFields.map { it.toPreChatField(isHidden = false) },
            hiddenFormFields = form.hiddenFormFields.map { it.toPreChatField(isHidden = true) },
        )
    },
    choiceListConfiguration = if (hasChoiceListConfiguration) ChoiceListConfiguration() else null,
    termsAndConditions = termsAndConditions?.let {
        TermsAndConditions(label = it.label, isTermsAndConditionsRequired = it.isTermsAndConditionsRequired)
    },
    timestamp = timestamp,
)

private fun NetworkDorveNoField.toPreChatField(isHidden: Boolean): PreChatField = InternalDorveNoField(
    name = name,
    order = order,
    labels = PreChatLabels(labels?.display ?: name),
    type = PreChatFieldType.entries.firstOrNull { it.name == type.name } ?: PreChatFieldType.Text,
    required = required,
    maxLength = maxLength,
    isHidden = isHidden,
)

internal fun NetworkBusinessHoursConfiguration.toBusinessHoursInfo(): BusinessHoursInfo =
    BusinessHoursInfo(
        name = businessHoursInfo.name,
        isActive = businessHoursInfo.isActive,
        businessHours = businessHoursInfo.businessHours.map { BusinessHoursInfo.BusinessHours(it.startTime, it.endTime) },
    )
