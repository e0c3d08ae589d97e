/*
 * Room DAO over three tables: form definitions, trigger rules tied to a form by form_key, and
 * stored feedback. Room generates the implementation, and because every call is a suspend function
 * it must run inside a coroutine. Rules are written with insertFormRules or updated field by field
 * through updateFormRule. Display times are stamped per form key, and feedback rows are removed
 * either all at once or per rule id.
 */
package com.oblanor.oblanor_android_sdk.data.localdb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.oblanor.oblanor_android_sdk.data.localdb.model.FeedbackEntity
import com.oblanor.oblanor_android_sdk.data.localdb.model.FormEntity
import com.oblanor.oblanor_android_sdk.data.localdb.model.FormRulesEntity
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.ClockModel
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.DateModel
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.TargetModel

@Dao
internal interface DeploymentDao {

    /**
     * REPLACE means a form with an existing primary key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFormData(form: FormEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateForm(form: FormEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFormRules(deployment: FormRulesEntity)

    /**
     * Feedback rows are replaced on a key clash, just like forms and rules.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFeedback(feedbackEntity: FeedbackEntity)

    @Query("SELECT * FROM form_entity")
    suspend fun getAllForms(): List<FormEntity>

    @Query("SELECT * FROM form_rules_entity")
    suspend fun getAllFormsRules(): List<FormRulesEntity>

    @Query("DELETE FROM feedback_entity")
    suspend fun deleteAllFeedbacks()

    /**
     * Removes the feedback rows whose id_rule_id matches; rows in form_rules_entity are left as
     * they are.
     */
    @Query("DELETE FROM feedback_entity WHERE id_rule_id = :ruleId")
    suspend fun deleteRule(ruleId: String)

    /**
     * Only rows that match both the rule id and the form key change, so a rule id stored under
     * another form key is left alone. The isWebView argument is written to the rules_running
     * column. The list and model arguments are stored through the type converters registered on
     * the database.
     */
    @Query("UPDATE form_rules_entity SET percentage=:percentage, trigger=:trigger, session=:session, `target`=:target, date=:date, clock=:clock, rules_running=:isWebView, rule_added_date=:dateTimeRuleAdded, events=:events, form_domain=:domain  WHERE rule_id = :ruleId AND form_key = :formKey")
    suspend fun updateFormRule(
        ruleId: String,
        formKey: String,
        percentage: String?,
        trigger: String,
        session: Int,
        target: List<TargetModel>?,
        date: DateModel?,
        clock: ClockModel?,
        isWebView: Boolean?,
        dateTimeRuleAdded: String,
        events: List<String>,
        domain: String,
    )

    /**
     * Stamps every rule row of the form key with the same shown time; no match changes nothing.
     */
    @Query("UPDATE form_rules_entity SET last_shown_rule_rule_shown = :shownTime WHERE form_key = :formKey")
    suspend fun updateRuleShownTimestampByFormKey(formKey: String, shownTime: String)

    /**
     * Gives null when no row has this rule id.
     */
    @Query("SELECT * FROM form_rules_entity WHERE rule_id = :ruleId")
    suspend fun searchForExistingRuleId(ruleId: String): FormRulesEntity?

    @Query("SELECT * FROM form_entity WHERE form_key = :surveyKey")
    suspend fun getForm(surveyKey: String): FormEntity

    /**
     * Gives null when the form key has no rule. If there are several, Room returns one of them.
     */
    @Query("SELECT * FROM form_rules_entity WHERE form_key = :formKey")
    suspend fun searchForExistingRuleIdWithFormKey(formKey: String): FormRulesEntity?

    @Query("SELECT * FROM feedback_entity ORDER BY storage_date DESC LIMIT 1")
    suspend fun getLatestFeedback(): FeedbackEntity?

    @Query("DELETE FROM form_entity")
    suspend fun clearCache()
}
