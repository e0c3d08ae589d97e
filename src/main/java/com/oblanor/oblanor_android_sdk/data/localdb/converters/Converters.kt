/*
 * Converts lists, SDK model objects and Gson JsonObjects to JSON text and back, in to-string and
 * from-string pairs. Every method fetches the Gson from SdkComponents.instance at call time and
 * shares no other state. When that object is a Gson it goes through New Relic's
 * GsonInstrumentation wrapper, and otherwise calls toJson or fromJson on it directly. Only the
 * ClockModel, ThemeCustom and JsonObject readers and the JsonObject writer check for null or empty
 * input themselves. Malformed text fails inside Gson's parser.
 */
package com.oblanor.oblanor_android_sdk.data.localdb.converters

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.ClockModel
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.DateModel
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.SendOptions
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.StreamProperties
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.TargetModel
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Text
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.ThemeCustom
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type
import app.survey.SdkComponents

/**
 * The class keeps no fields, so one instance can be reused freely, and a change to the shared
 * Gson's settings changes every conversion here at once.
 */
@Instrumented
class Converters {

    /**
     * Gson writes a null list as the text "null", and ["a","b"] becomes ["a","b"], so this text
     * reads back through fromStringToStringList.
     */
    fun fromStringListToString(list: List<String>?): String? {
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.toJson(
            gson,
            list
        ) else gson.toJson(list)
    }

    fun fromStringToStringList(value: String?): List<String> {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds an ArrayList of String rather than guessing element types.
        val listType = object : TypeToken<ArrayList<String?>?>() {}.type
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.fromJson(
            gson,
            value,
            listType
        ) else gson.fromJson(value, listType)
    }

    /**
     * Null elements stay in place in the array, so [1, null, 3] is written as [1,null,3].
     */
    fun fromIntListToString(intList: List<Int?>): String? {
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.toJson(
            gson,
            intList
        ) else gson.toJson(intList)
    }

    fun fromStringToIntList(value: String?): List<Int> {
        // With Int as the element type, Gson reads "[1,2]" back as the integers 1 and 2 rather
        // than as doubles.
        val listType = object : TypeToken<ArrayList<Int?>?>() {}.type
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.fromJson(
            gson,
            value,
            listType
        ) else gson.fromJson(value, listType)
    }

    fun fromStreamPropertiesToString(streamProperties: StreamProperties): String? {
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.toJson(
            gson,
            streamProperties
        ) else gson.toJson(streamProperties)
    }

    fun fromStringToStreamProperties(value: String): StreamProperties {
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.fromJson(
            gson,
            value,
            StreamProperties::class.java
        ) else gson.fromJson(
            value, StreamProperties::class.java
        )
    }


    /**
     * Each element is written by its runtime class, so nested objects become JSON objects.
     */
    fun fromObjectListToString(objectList: List<Any?>): String? {
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.toJson(
            gson,
            objectList
        ) else gson.toJson(objectList)
    }

    fun fromStringToObjectList(value: String?): List<Any> {
        // Here the element type is Any, so with default Gson settings a number comes back as a
        // Double and an object as a map. For example, "[1]" reads back as [1.0], not as the Int
        // that was stored.
        val listType = object : TypeToken<ArrayList<Any?>?>() {}.type
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.fromJson(
            gson,
            value,
            listType
        ) else gson.fromJson(value, listType)
    }

    fun fromSendOptionsToString(sendOptions: SendOptions): String? {
        val gson = SdkComponents.instance.gson
        return (if (gson is Gson) GsonInstrumentation.toJson(
            gson,
            sendOptions
        ) else gson.toJson(sendOptions))
    }

    /**
     * Text that is not valid JSON for SendOptions makes Gson throw instead of returning a default.
     */
    fun fromStringToSendOptions(value: String): SendOptions {
        val gson = SdkComponents.instance.gson
        return (if (gson is Gson) GsonInstrumentation.fromJson(
            gson,
            value,
            SendOptions::class.java
        ) else gson.fromJson(value, SendOptions::class.java))
    }

    fun fromTextToString(text: Text): String? {
        val gson = SdkComponents.instance.gson
        return (if (gson is Gson) GsonInstrumentation.toJson(
            gson,
            text
        ) else gson.toJson(text))
    }

    fun fromStringToText(value: String): Text {
        val gson = SdkComponents.instance.gson
        return (if (gson is Gson) GsonInstrumentation.fromJson(
            gson,
            value,
            Text::class.java
        ) else gson.fromJson(value, Text::class.java))
    }

    /**
     * A null list is written as "null", and an empty list as "[]".
     */
    fun targetModelToString(targetModel: List<TargetModel>?): String? {
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.toJson(
            gson,
            targetModel
        ) else
            gson.toJson(targetModel)

    }

    fun jsonToTargetModel(data: String): List<TargetModel> {
        // An explicit Type is needed because List<TargetModel> alone would lose TargetModel to
        // erasure, and the elements would come back as maps.
        val listType: Type = object : TypeToken<ArrayList<TargetModel?>?>() {}.type
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.fromJson(
            gson,
            data,
            listType
        ) else gson.fromJson(
            data, listType
        )
    }

    fun dateLogicToString(dateModel: DateModel?): String? {
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.toJson(
            gson,
            dateModel
        ) else gson.toJson(dateModel)
    }

    /**
     * A rule without a date is stored as the text "null", which reads back as null.
     */
    fun jsonToDateLogic(data: String): DateModel? {
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.fromJson(
            gson,
            data,
            DateModel::class.java
        ) else
            gson.fromJson(data, DateModel::class.java)

    }

    /**
     * The result is declared non-null because Gson gives the text "null" for a null clock instead
     * of returning null.
     */
    fun hourModelToString(clock: ClockModel?): String {
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.toJson(
            gson,
            clock
        ) else
            gson.toJson(clock)
    }

    fun jsonToHourModel(data: String?): ClockModel? {
        // The explicit null check returns early, so Gson is never handed a null string here.
        if (data == null) return null
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.fromJson(
            gson,
            data,
            ClockModel::class.java
        ) else
            gson.fromJson(data, ClockModel::class.java)
    }


    fun fromThemeCustomToString(themeCustom: ThemeCustom?): String? {
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.toJson(
            gson,
            themeCustom
        ) else
            gson.toJson(themeCustom)
    }

    fun fromStringToThemeCustom(value: String?): ThemeCustom? {
        // A null value returns before Gson is fetched. The stored text "null" still reaches Gson,
        // which reads it as null.
        value ?: return null
        val gson = SdkComponents.instance.gson
        return (if (gson is Gson) GsonInstrumentation.fromJson(
            gson,
            value,
            ThemeCustom::class.java
        ) else gson.fromJson(
            value,
            ThemeCustom::class.java
        ))
    }

    fun fromJsonObjectToString(jsonObject: JsonObject?): String? {
        // Unlike the other writers, a null object gives a null result instead of the text "null".
        // fromStringToJsonObject accepts both forms as an absent object.
        jsonObject ?: return null
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.toJson(
            gson,
            jsonObject
        ) else
            gson.toJson(jsonObject)
    }

    fun fromStringToJsonObject(value: String?): JsonObject? {

        // Null, empty and "null" inputs all mean no object, and each returns null without parsing.
        // Any other text must be a JSON object, or Gson throws.
        if (value == null || value.isEmpty() || value == "null") return null
        else {
            val gson = SdkComponents.instance.gson
            return (if (gson is Gson) GsonInstrumentation.fromJson(
                gson,
                value,
                JsonObject::class.java
            ) else gson.fromJson(value, JsonObject::class.java))
        }
    }

    /**
     * The whole feedback model, including nested fields, becomes one JSON string.
     */
    fun feedbackModelToString(feedbackPostModel: FeedbackPostModel): String? {
        val gson = SdkComponents.instance.gson
        return if (gson is Gson) GsonInstrumentation.toJson(
            gson,
            feedbackPostModel
        ) else gson.toJson(feedbackPostModel)
    }

    /**
     * The JSON must describe a FeedbackPostModel object; the parser rejects malformed text.
     */
    fun jsonToFeedbackModel(json: String): FeedbackPostModel {
        val gson = SdkComponents.instance.gson
        return (if (gson is Gson) GsonInstrumentation.fromJson(
            gson,
            json,
            FeedbackPostModel::class.java
        ) else gson.fromJson(
            json, FeedbackPostModel::class.java
        ))
    }
}
