// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): its config
// service, which fetches a deployment's remote configuration and business hours from the
// deployment's service API and reads them from JSON.
package config

import app.network.conversation.ConversationRestService
import app.network.conversation.SmiHttp
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.network.internal.dto.response.businesshours.NetworkBusinessHours
import com.salesforce.android.smi.network.internal.dto.response.businesshours.NetworkBusinessHoursConfiguration
import com.salesforce.android.smi.network.internal.dto.response.businesshours.NetworkBusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkDorveNoField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkDorveNoFieldType
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkDorveNoLabels
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkRemoteConfiguration
import org.json.JSONArray
import org.json.JSONObject

internal class ConfigService(configuration: Configuration) {
    val configApi = ConfigApi(SmiHttp(configuration, null))

    class ConfigApi internal constructor(private val http: SmiHttp) {

        suspend fun fetchRemoteConfiguration(name: String, organizationId: String): NetworkRemoteConfiguration {
            val json = JSONObject(http.get("${ConversationRestService.BASE}/config?orgId=$organizationId&esConfigName=$name"))
            val forms = json.optJSONArray("forms").objects().map { form ->
                NetworkRemoteConfiguration.NetworkForm(
                    formFields = form.optJSONArray("formFields").objects().map(::field),
                    hiddenFormFields = form.optJSONArray("hiddenFormFields").objects().map(::field),
                )
            }
            val terms = json.optJSONObject("termsAndConditions")?.let {
                NetworkRemoteConfiguration.NetworkTermsAndConditions(
                    label = it.optString("termsAndConditionsLabel"),
                    isTermsAndConditionsRequired = it.optBoolean("isTermsAndConditionsRequired"),
                )
            }
            return NetworkRemoteConfiguration(
                name = json.optString("name", name),
                deploymentType = json.optString("deploymentType", "Mobile"),
                forms = forms,
                hasChoiceListConfiguration = json.has("choiceListConfig"),
                termsAndConditions = terms,
                timestamp = System.currentTimeMillis(),
            )
        }

        suspend fun fetchBusinessHours(name: String, organizationId: String): NetworkBusinessHoursConfiguration {
            val json = JSONObject(http.get("${ConversationRestService.BASE}/businesshours?orgId=$organizationId&esConfigName=$name"))
            val info = json.optJSONObject("businessHoursInfo") ?: JSONObject()
            return NetworkBusinessHoursConfiguration(
                businessHoursInfo = NetworkBusinessHoursInfo(
                    name = info.optString("name"),
                    isActive = info.optBoolean("isActive"),
                    businessHours = info.optJSONArray("businessHours").objects().map {
                        NetworkBusinessHours(it.optLong("startTime"), it.optLong("endTime"))
                    },
                ),
                timestamp = System.currentTimeMillis(),
            )
        }

        private fun field(json: JSONObject): NetworkDorveNoField {
            val labels = json.optJSONObject("labels")?.let { NetworkDorveNoLabels(it.optString("display")) }
            val type = NetworkDorveNoFieldType.entries.firstOrNull { it.name == json.optString("type") }
                ?: NetworkDorveNoFieldType.Text
            return if (type == NetworkDorveNoFieldType.ChoiceList) {
                NetworkDorveNoField.ChoiceList(
                    json.optString("name"), json.optInt("order"), labels, json.optBoolean("required"),
                    json.optInt("maxLength"), json.optString("choiceListId"),
                )
            } else {
                NetworkDorveNoField.Default(
                    json.optString("name"), json.optInt("order"), labels, type, json.optBoolean("required"),
                    json.optInt("maxLength"),
                )
            }
        }

        private fun JSONArray?.objects(): List<JSONObject> =
            if (this == null) emptyList() else (0 until length()).mapNotNull { optJSONObject(it) }
    }
}
