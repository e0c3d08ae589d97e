/*
 * Turns a form response body into a FormResponseEvent. The body is rewritten in place: fields
 * whose array or object shape doesn't fit FormModel are dropped, forceCustomer and notify are
 * rebuilt as typed objects under new keys, and template_id is normalized. The result is then
 * parsed with a plain Gson. A NullPointerException along the way is read as a possible "survey not
 * found" error body, and a JsonSyntaxException becomes an Error event.
 */
package com.oblanor.oblanor_android_sdk.data.network.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.data.models.deployment.responses.FormModel
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.ForceCustomer
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.NotifyObject
import app.survey.SdkComponents
import java.lang.reflect.Type

private const val TAG = "FormResponseDeserializer.kt"

/**
 * [FormResponseDeserializer]
 * class is used to deserialize the [FormModel] json response.
 */
internal class FormResponseDeserializer : JsonDeserializer<FormResponseEvent> {

	override fun deserialize(
		json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?,
	): FormResponseEvent {
		// This check sits outside the try, so a null body is thrown to the caller rather than
		// turned into an Error event.
		json?.asJsonObject ?: throw NullPointerException(Constants.JSON_NULL_EXCEPTION_MESSAGE)
		return try {
			val formJsonObject = json.asJsonObject.modifiedFormJsonObject()
			val jsonFormModel = Gson().fromJson(
				formJsonObject, FormModel::class.java
			) as FormModel
			FormResponseEvent.FormExists(jsonFormModel)

		} catch (e: NullPointerException) {
			try {
				// Reading the error fields throws when the response lacks a code or message.
				val isNotFound = json.asJsonObject[Constants.CODE].asString.contains(Constants.FOUR_O_FOUR) &&
					json.asJsonObject[Constants.MESSAGE].asString.contains(Constants.SURVEY_NOT_FOUND)
				// For a body like {"code":"404","message":"survey not found"} this gives
				// FormDoesNotExist; with code "500", the original NullPointerException is wrapped
				// in an Error.
				if (isNotFound) FormResponseEvent.FormDoesNotExist
				else FormResponseEvent.Error(JsonSyntaxException(e))
			} catch (e: JsonSyntaxException) {
				logging(TAG, "Error during casting values. Handle this polymorphism at $TAG.")
				FormResponseEvent.Error(e)
			}
		} catch (e: JsonSyntaxException) {
			logging(TAG, "Error during casting values. Handle this polymorphism at $TAG.")
			FormResponseEvent.Error(e)
		}
	}

	/**
	 * Modifies jsonObject to be able to be used by the json deserializer.
	 * @return the modified [JsonObject]
	 */
	private fun JsonObject.modifiedFormJsonObject(): JsonObject {
		// The receiver itself is mutated, not a copy, so the catch blocks in deserialize read the
		// rewritten object; code and message are never touched here.
		val formJsonObject = this
		// themeCustom is kept only when it is present and not an array; when absent, the elvis
		// branch's remove changes nothing.
		formJsonObject[Constants.THEME_CUSTOM]?.let {
			if (it.isJsonArray) remove(Constants.THEME_CUSTOM)
		} ?: formJsonObject.remove(Constants.THEME_CUSTOM)

		// A body without blocks, such as an error body with only code and message, makes this line
		// throw NullPointerException, which sends deserialize to its not-found check. Missing
		// surveyRules, sendOptions, properties or blockRules do the same.
		if (formJsonObject[Constants.BLOCKS].isJsonArray) {
			formJsonObject.remove(Constants.BLOCKS)
		}

		if (formJsonObject["surveyRules"].isJsonObject) {
			formJsonObject.remove("surveyRules")
		}

		val sendOptions = formJsonObject[Constants.SEND_OPTIONS].asJsonObject
		// Only an object-valued forceCustomer is converted, and it ends up under
		// forceCustomerObject; any other value stays under forceCustomer.
		if (sendOptions[Constants.FORCE_CUSTOMER].isJsonObject) {
			val gson = SdkComponents.instance.getGson()

			val getForceCustomerValues = getForceCustomerValues(sendOptions)

			val forceCustomerObject = gson.toJson(getForceCustomerValues)

			sendOptions.remove(Constants.FORCE_CUSTOMER)
			sendOptions.add(Constants.FORCE_CUSTOMER_OBJECT, JsonParser.parseString(forceCustomerObject).asJsonObject)
		}

		val properties = formJsonObject[Constants.PROPERTIES].asJsonObject
		if (properties[Constants.NOTIFY].isJsonObject) {
			val gson = SdkComponents.instance.getGson()

			val getNotifyObjectValues = getNotifyObjectValues(properties)

			val notifyObject = gson.toJson(getNotifyObjectValues)

			properties.remove(Constants.NOTIFY)
			properties.add(Constants.NOTIFY_OBJECT, JsonParser.parseString(notifyObject).asJsonObject)
		}

		if (properties[Constants.SLIDER_PROPS].isJsonArray) {
			properties.remove(Constants.SLIDER_PROPS)
		}

		val advanced = properties[Constants.ADVANCED].asJsonObject
		// A numeric "7" or 7 becomes 7; a missing or non-numeric value such as "abc" becomes null
		// and is written back as JSON null, so template_id is always present afterwards.
		val templateId = try {
			advanced[Constants.TEMPLATE_ID].asInt
		} catch (e: Exception) {
			null
		}
		advanced.remove(Constants.TEMPLATE_ID)
		advanced.add(Constants.TEMPLATE_ID, JsonParser.parseString(templateId.toString()))

		if (formJsonObject[Constants.BLOCK_RULES].isJsonArray) formJsonObject.remove(Constants.BLOCK_RULES)

		return formJsonObject
	}

	/**
	 * Creates and object <[ForceCustomer]>
	 * from the json prop values for these keys: [Constants.FORCE_CUSTOMER]
	 * @param sendOptionsObject - the [JsonObject] that contains the forced values.
	 *
	 * @return the [ForceCustomer] object
	 */
	private fun getForceCustomerValues(sendOptionsObject: JsonObject?): ForceCustomer? {
		val values = sendOptionsObject?.get(Constants.FORCE_CUSTOMER)?.asJsonObject ?: return null
		// value and label are required: if either is missing, the NullPointerException raised here
		// goes to the not-found handling in deserialize.
		val value = values[Constants.VALUE].asString
		val label = values[Constants.LABEL].asString
		return ForceCustomer(label, value)
	}

	/**
	 * Creates and object <[NotifyObject]>
	 * from the json prop values for these keys: [Constants.NOTIFY]
	 * @param propertiesObject - the [JsonObject] that contains the notify values.
	 *
	 * @return the [NotifyObject] object
	 */
	private fun getNotifyObjectValues(propertiesObject: JsonObject?): NotifyObject? {
		val values = propertiesObject?.get(Constants.NOTIFY)?.asJsonObject ?: return null
		// Each notify field is optional and becomes null when absent, but a present field of the
		// wrong type still throws.
		val replyTo = if (values.has(Constants.REPLY_TO)) values[Constants.REPLY_TO].asString else null
		val message = if (values.has(Constants.MESSAGE)) values[Constants.MESSAGE].asString else null
		val addFeedback = if (values.has(Constants.ADD_FEEDBACK)) values[Constants.ADD_FEEDBACK].asBoolean else null
		val send = if (values.has(Constants.SEND)) values[Constants.SEND].asBoolean else null
		val subject = if (values.has(Constants.SUBJECT)) values[Constants.SUBJECT].asString else null
		return NotifyObject(replyTo, message, addFeedback, send, subject)
	}
}
