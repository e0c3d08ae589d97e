/*
 * Fetches a deployment's rule configuration and a survey form over HTTP through one Retrofit API
 * client, and turns each outcome into a result value instead of letting exceptions escape.
 * getDeploymentRules wraps its outcome in ResponseSource.Success or ResponseSource.Error. Even
 * after a successful HTTP call, it also rejects a body whose own code field is not 200. getForm
 * passes on the FormResponseEvent subtype found in the body, and maps a null body, a non-2xx
 * status or a thrown Exception to FormResponseEvent.Error. Both methods are suspend functions and
 * share only the client, so no state carries over between calls.
 */
package com.oblanor.oblanor_android_sdk.data.network.services

import app.survey.NetworkComponents
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.data.models.deployment.responses.DeploymentModel
import com.oblanor.oblanor_android_sdk.data.network.ResponseSource
import com.oblanor.oblanor_android_sdk.data.network.api.OblanorDeployAPI
import com.oblanor.oblanor_android_sdk.data.network.deserializer.FormResponseEvent

private const val TAG = "DeploymentDataService.kt"

class DeploymentDataService {

    /**
     * Created once per service instance; each method builds its full request URL itself and hands
     * it to this client.
     */
    private val retrofit = NetworkComponents.getRetrofit2().create(OblanorDeployAPI::class.java)


    /**
     * A null key short-circuits to Error before any network call or URL is built.
     */
    suspend fun getDeploymentRules(deploymentKey: String?): ResponseSource<DeploymentModel> {
        return if (deploymentKey == null) {
            logging(TAG, "Deployment key is null")
            ResponseSource.Error(NullPointerException("Deployment key is null."))
        } else {
            val deploymentLink = "https://deploy.feedbackvendor.example/config/mobile/$deploymentKey"
            try {
                logging(TAG, "Starting deployment rules GET call to $deploymentLink")
                val response = retrofit.getDeploymentRules(deploymentLink)
                // A 2xx status only means the transport succeeded; the body's own code is checked
                // separately below.
                if (response.isSuccessful()) {
                    logging(TAG, "REST deployment rules GET call was successful...")
                    val data = response.body()
                    if (data == null) {
                        logging(TAG, "Response body is null.")
                        ResponseSource.Error(Exception("Response body is null"))
                    } else {
                        logging(TAG, "Response deployment rules body is not null...")
                        val code = data.code
                        // For example, HTTP 200 with a body code of 404 yields Error with the
                        // message ending "Response code is: 404".
                        if (code == 200) {
                            logging(TAG, "Deployment rules code value is 200, success call process")
                            ResponseSource.Success(data)
                        } else {
                            logging(
                                TAG,
                                "Request deployment rules Error. Deployment response code value is: ${code}"
                            )
                            ResponseSource.Error(Exception("Request Error deployment rules. Response code is: $code"))
                        }
                    }
                } else {
                    logging(
                        TAG,
                        "Response to https://deploy.feedbackvendor.example/config/mobile/$deploymentKey not successful."
                    )
                    ResponseSource.Error(Exception(response.errorBody().toString()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logging(TAG, "Exception during the REST call to $deploymentLink: $e")
                // Only the message is kept, so callers receive a plain Exception without the
                // original type or stack trace, and its message may be null.
                ResponseSource.Error(Exception(e.message))
            }
        }
    }

    /**
     * The form key and domain go into the query string, and withBase=true is always sent.
     */
    suspend fun getForm(formKey: String, domain: String): FormResponseEvent {
        val formLink =
            "https://cacheorcheck.feedbackvendor.example/survey/public/json-stream?key=${formKey}&domain=${domain}&withBase=true"
        return try {
            logging(TAG, "Starting GET call to: $formLink...")
            val response = retrofit.getForm(formLink)
            if (response.isSuccessful()) {
                logging(TAG, "Response is successful...")
                // The body is already deserialized into a FormResponseEvent subtype. Each case is
                // passed on as the same kind of event, with FormExists and Error rebuilt from
                // their payloads.
                when (val data = response.body()) {
                    is FormResponseEvent.FormDoesNotExist -> FormResponseEvent.FormDoesNotExist

                    is FormResponseEvent.FormExists -> {
                        logging(TAG, "Response body is NOT empty.")
                        FormResponseEvent.FormExists(data.formModel)
                    }

                    is FormResponseEvent.Error -> {
                        logging(TAG, "Error: ${data.exception.message}")
                        FormResponseEvent.Error(data.exception)
                    }

                    // Only reached when the body is null
                    else -> {
                        logging(TAG, "Error: response body is empty.")
                        FormResponseEvent.Error(Exception("Response body is null"))
                    }
                }
            } else {
                logging(TAG, "Error: response is NOT successful. error body: ${response.errorBody()}")
                // A non-2xx status becomes Error, whose message is the string form of the error
                // body object.
                FormResponseEvent.Error(Exception(response.errorBody().toString()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logging(TAG, "Exception during the REST call to $formLink: $e")
            // As in getDeploymentRules, only the caught exception's message survives into the
            // returned Error.
            FormResponseEvent.Error(Exception(e.message))
        }
    }
}
