package com.oblanor.oblanor_android_sdk.data.network.deserializer

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.oblanor.oblanor_android_sdk.data.models.deployment.responses.DeploymentModel
import java.lang.reflect.Type

/**
 * [DeploymentResponseDeserializer]
 * class is used to deserialize the [DeploymentModel] json response.
 */
internal class DeploymentResponseDeserializer : JsonDeserializer<DeploymentModel> {

	override fun deserialize(
		json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?,
	): DeploymentModel {
		// A null element throws NullPointerException here; a non-object element fails inside
		// asJsonObject instead.
		json?.asJsonObject ?: throw NullPointerException(Constants.JSON_NULL_EXCEPTION_MESSAGE)
		// The deployment key must exist and hold an array, otherwise this throws.
		val deploymentArray = json.asJsonObject[Constants.DEPLOYMENT].asJsonArray

		// apply mutates the incoming object, so deploymentJson is the same object as json.
		val deploymentJson = json.asJsonObject.apply {
			remove(Constants.DEPLOYMENT)
			add(Constants.DEPLOYMENT, modifiedDeploymentObject(deploymentArray))
		}
		return Gson().fromJson(deploymentJson, DeploymentModel::class.java)
	}

	/**
	 * Modifies the [deploymentArray] json objects to be able to be deserialized into the [DeploymentModel].
	 * @param deploymentArray - the [JsonArray] that contains the deployment json objects.
	 *
	 * @return the modified [JsonArray] that contains the modified deployment json objects.
	 */
	private fun modifiedDeploymentObject(deploymentArray: JsonArray): JsonArray {
		return JsonArray().apply {
			deploymentArray.asSequence().map {
				it.asJsonObject.apply {
					// Each entry must have clock and date keys, since a missing one throws. Array
					// values are dropped, leaving those fields unset.
					if (get(Constants.CLOCK).isJsonArray) remove(Constants.CLOCK)
					if (get(Constants.DATE).isJsonArray) remove(Constants.DATE)
					// session is kept only when it reads as an int, so "3" stays and "abc",
					// objects or a missing key are removed.
					if (try {
							get(Constants.SESSION).asInt
						} catch (e: Exception) {
							null
						} == null
					) remove(Constants.SESSION)
				}
			}.forEach { add(it) }
		}
	}
}
