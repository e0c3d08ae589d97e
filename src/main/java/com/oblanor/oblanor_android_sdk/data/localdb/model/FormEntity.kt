package com.oblanor.oblanor_android_sdk.data.localdb.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.JsonObject
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.SendOptions
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.StreamProperties
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.ThemeCustom
import com.oblanor.oblanor_android_sdk.domain.model.Form
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * A stored form, keyed by its form key (localID). dateTimeFormAdded holds the epoch milliseconds
 * of the fetch, which the refresh interval is measured from.
 */
@Entity(tableName = "form_entity")
data class FormEntity(
    @PrimaryKey val localID: String,
    val blockRules: JsonObject? = null,
    val blocks: JsonObject? = null,
    val cip: String? = null,
    val errors: List<Any>? = null,
    val host: String? = null,
    val layout: List<Int>? = null,
    val pageMap: JsonObject? = null,
    val streamProperties: StreamProperties? = null,
    val requiredMap: JsonObject? = null,
    val sendOptions: SendOptions? = null,
    val surveyKey: String? = null,
    val text: String? = null,
    val theme: String? = null,
    val themeCustom: ThemeCustom? = null,
    val dateTimeFormAdded: String = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli().toString()
)

/**
 * dateTimeFormAdded is passed through unchanged, so the domain form carries the time recorded on
 * this entity rather than a fresh one. Because localID is not copied, the domain form does not
 * know its own key.
 */
fun FormEntity.toDomain() = Form(
    blockRules = blockRules,
    blocks = blocks,
    cip = cip,
    errors = errors,
    host = host,
    layout = layout,
    pageMap = pageMap,
    streamProperties = streamProperties,
    requiredMap = requiredMap,
    sendOptions = sendOptions,
    surveyKey = surveyKey,
    text = text,
    theme = theme,
    themeCustom = themeCustom,
    dateTimeFormAdded = dateTimeFormAdded
)
