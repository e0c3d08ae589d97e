/*
 * Wraps the deployment DAO so callers can read, insert, update and delete cached forms and rules
 * through suspend functions without touching Room directly. Most methods pass straight through.
 * updateRule spreads an entity into separate column values, and the shown-timestamp update
 * supplies the current time itself.
 */
package com.oblanor.oblanor_android_sdk.data.localdb.services

import app.survey.SdkComponents
import com.oblanor.oblanor_android_sdk.data.localdb.DeploymentDao
import com.oblanor.oblanor_android_sdk.data.localdb.model.FormEntity
import com.oblanor.oblanor_android_sdk.data.localdb.model.FormRulesEntity
import java.time.LocalDateTime
import java.time.ZoneOffset

class LocalDatabaseService {

    /**
     * Fetched when the service is built, so SdkComponents.database must be ready before any
     * LocalDatabaseService is created.
     */
    private val dao: DeploymentDao = SdkComponents.database.deploymentDao()

    suspend fun clearCache() = dao.clearCache()

    suspend fun deleteRule(ruleId : String) = dao.deleteRule(ruleId)

    suspend fun getAllForms() : List<FormEntity> = dao.getAllForms()

    suspend fun getAllFormsRules() : List<FormRulesEntity> = dao.getAllFormsRules()

    suspend fun getForm(formKey : String) : FormEntity? = dao.getForm(formKey)

    suspend fun insertForm(formEntity: FormEntity) = dao.insertFormData(formEntity)

    suspend fun insertFormRules(formRulesEntity: FormRulesEntity) = dao.insertFormRules(formRulesEntity)

    suspend fun searchForExistingRuleId(ruleId: String) : FormRulesEntity? = dao.searchForExistingRuleId(ruleId)

    suspend fun searchForExistingRuleIdWithFormKey(formKey: String) : FormRulesEntity? = dao.searchForExistingRuleIdWithFormKey(formKey)

    suspend fun updateForm(formEntity: FormEntity) = dao.updateForm(formEntity)

    /**
     * The DAO call receives neither localId nor shownTimestamp, so this call cannot change a
     * rule's row key or the time it was last shown.
     */
    suspend fun updateRule(formRulesEntity: FormRulesEntity) {
        dao.updateFormRule(
            formRulesEntity.ruleId,
            formRulesEntity.formKey,
            formRulesEntity.percentage,
            formRulesEntity.trigger,
            formRulesEntity.session,
            formRulesEntity.target,
            formRulesEntity.date,
            formRulesEntity.clock,
            formRulesEntity.isWebView,
            formRulesEntity.dateTimeRuleAdded,
            formRulesEntity.events,
            formRulesEntity.domain
        )
    }

    /**
     * Writes epoch seconds, while dateTimeRuleAdded holds milliseconds. The same instant reads
     * 1700000000 here and 1700000000000 there, so the two must be converted before they are
     * compared.
     */
    suspend fun updateRuleShownTimestampByFormKey(formKey: String) = dao.updateRuleShownTimestampByFormKey(
        formKey,
        LocalDateTime.now().toEpochSecond(ZoneOffset.UTC).toString())
}
