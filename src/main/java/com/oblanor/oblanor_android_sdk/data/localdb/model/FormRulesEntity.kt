/*
 * Describes how a deployment rule is stored as a Room row in form_rules_entity and converts that
 * row to the domain FormRules. The primary key is a random UUID made when the entity is built,
 * separate from ruleId, so a rule is found by its server id through the rule_id column, not
 * through the key. localId and dateTimeRuleAdded are filled by defaults when the row is built.
 */
package com.oblanor.oblanor_android_sdk.data.localdb.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.ClockModel
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.DateModel
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.TargetModel
import com.oblanor.oblanor_android_sdk.domain.model.FormRules
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.UUID

/**
 * A stored deployment rule. dateTimeRuleAdded holds the epoch milliseconds of the fetch.
 */
@Entity(tableName = "form_rules_entity")
data class FormRulesEntity(
    @PrimaryKey val localId: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = "rule_id") val ruleId: String,
    @ColumnInfo(name = "form_key") val formKey: String,
    val percentage: String? = null,
    val trigger: String,
    val session: Int,
    val target: List<TargetModel>? = null,
    val date: DateModel? = null,
    val clock: ClockModel? = null,
    val isWebView: Boolean? = null,
    val dateTimeRuleAdded: String = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli().toString(),
    val shownTimestamp: String? = null,
    val events: List<String>,
    val domain: String
)

/**
 * Copies every field except localId and dateTimeRuleAdded, so the domain rule carries neither the
 * row key nor the fetch time.
 */
fun FormRulesEntity.toDomain(): FormRules {
    return FormRules(
        ruleId = ruleId,
        formKey = formKey,
        percentage = percentage,
        trigger = trigger,
        session = session,
        target = target,
        date = date,
        clock = clock,
        isWebView = isWebView,
        events = events,
        shownTimestamp = shownTimestamp,
        domain = domain
    )
}
