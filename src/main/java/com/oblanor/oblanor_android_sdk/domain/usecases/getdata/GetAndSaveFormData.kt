/*
 * Decides whether a form needs downloading, stores it locally and reports the outcome as a
 * GetFormDataEvent. A cached form is kept unless doRefresh is set or its stored add time is older
 * than the refresh interval. Otherwise, or when nothing is cached, the form is fetched from the
 * deployment service. A fetched form is converted to an entity and inserted before FormDoesExists
 * is returned. A missing form or a fetch error is passed on as FormDoesNotExist or Error, and the
 * database is left as it was.
 */
package com.oblanor.oblanor_android_sdk.domain.usecases.getdata

import com.oblanor.oblanor_android_sdk.core.ex.isOlderThanRefreshInterval
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.data.localdb.model.toDomain
import com.oblanor.oblanor_android_sdk.data.localdb.services.LocalDatabaseService
import com.oblanor.oblanor_android_sdk.data.models.deployment.responses.toEntity
import com.oblanor.oblanor_android_sdk.data.network.deserializer.FormResponseEvent
import com.oblanor.oblanor_android_sdk.data.network.services.DeploymentDataService
import com.oblanor.oblanor_android_sdk.domain.events.GetFormDataEvent

private const val TAG = "GetAndSaveFormData.kt"

internal class GetAndSaveFormData {

    private val dataService = DeploymentDataService()
    private val dao = LocalDatabaseService()

    /**
     * Every branch inside let returns explicitly, so the run fallback executes only when
     * dao.getForm yields null.
     */
    suspend operator fun invoke(
        formKey: String,
        domain: String,
        doRefresh: Boolean
    ): GetFormDataEvent {
        logging(TAG, "Into form CRUD logic...")
        dao.getForm(formKey)?.let {
            logging(TAG, "Form does exists in local database...")

            val localForm = it.toDomain()

            //Check if form needs to be fetched
            when {
                doRefresh -> logging(TAG, "Refreshed triggered, fetching form...")

                // Here !doRefresh is always true, because the first branch already matched
                // doRefresh. A null add time reaches isOlderThanRefreshInterval as null, and that
                // function decides whether to fetch.
                !doRefresh && ((localForm.dateTimeFormAdded?.toLong()
                    ).isOlderThanRefreshInterval()
                        ) -> logging(
                    TAG,
                    "Fetching form... the time between the last time the form was fetched and today is bigger than the established refresh interval."
                )

                else -> {
                    logging(
                        TAG,
                        "Not necessary to fetch form. The time between the last time the form was fetched and today is not bigger than the established refresh interval."
                    )
                    // Returns without any network call and reports the cached form as present.
                    return GetFormDataEvent.FormDoesExists
                }
            }

            return when (val response = dataService.getForm(formKey = formKey, domain = domain)) {
                is FormResponseEvent.FormExists -> {
                    logging(TAG, "Form fetched correctly.")

                    // Shadows the cached localForm; this entity is built from the fresh response.
                    val localForm = response.formModel.toEntity()

                    logging(TAG, "Inserting form into local database...")
                    dao.insertForm(localForm)
                    logging(TAG, "Form inserted correctly into local database.")
                    GetFormDataEvent.FormDoesExists
                }

                is FormResponseEvent.FormDoesNotExist -> {
                    // The cached form stays in the database even though the service reports it
                    // missing.
                    logging(TAG, "Form does not exists...")
                    GetFormDataEvent.FormDoesNotExist
                }

                is FormResponseEvent.Error -> {
                    // The stale cached form is kept, and the caller receives the exception wrapped
                    // in Error.
                    logging(TAG, "Error while fetching form. ${response.exception.printStackTrace()}")
                    GetFormDataEvent.Error(response.exception)
                }
            }
        } ?: run {
            // No local copy exists, so the form is always fetched, whatever doRefresh is.
            logging(TAG, "form does not exists in local database...")
            logging(TAG, "Fetching form...")

            // Handles the response the same way as the cached path, but there is no local form to
            // fall back on.
            return when (val response = dataService.getForm(formKey = formKey, domain = domain)) {
                is FormResponseEvent.FormExists -> {
                    logging(TAG, "Form fetched correctly.")
                    val localForm = response.formModel.toEntity()

                    logging(TAG, "Inserting form into local database...")
                    dao.insertForm(localForm)
                    logging(TAG, "Form inserted corectly into local database.")
                    GetFormDataEvent.FormDoesExists
                }

                FormResponseEvent.FormDoesNotExist -> {
                    logging(TAG, "Form does not exists...")
                    GetFormDataEvent.FormDoesNotExist
                }

                is FormResponseEvent.Error -> {
                    logging(TAG, "Error while fetching form. ${response.exception.printStackTrace()}")
                    GetFormDataEvent.Error(response.exception)
                }
            }
        }
    }
}
