/*
 * Holds the message thrown when a deserializer gets a null body, and the JSON keys that the
 * deserializers read, remove or add while reshaping deployment and form responses before they are
 * mapped to models.
 */
package com.oblanor.oblanor_android_sdk.data.network.deserializer

internal object Constants {
    /**
     * Constants for the JSON deserializers for the network and other purpose.
     */

    const val JSON_NULL_EXCEPTION_MESSAGE = "Empty json response."

    /**
     * Keys used to get from the json response.
     */

    const val DEPLOYMENT = "deployment"
    const val TARGET = "target"
    const val PROPERTIES = "properties"
    const val CLOCK = "clock"
    const val DATE = "date"
    const val STREAM = "stream"
    const val SESSION = "session"
    const val VALUE = "value"
    const val LABEL = "label"
    const val MESSAGE = "message"
    const val CODE = "code"
    /**
     * Matched with a case-sensitive contains against the error body's message; together with
     * FOUR_O_FOUR found in its code, this gives FormDoesNotExist.
     */
    const val SURVEY_NOT_FOUND = "survey not found"
    const val FOUR_O_FOUR = "404"
    const val SEND_OPTIONS = "sendOptions"
    const val ADVANCED = "advanced"
    const val TEMPLATE_ID = "template_id"
    const val THEME_CUSTOM = "themeCustom"
    const val FORCE_CUSTOMER = "force_customer"
    const val BLOCKS = "blocks"
    const val NOTIFY = "notify"
    const val SEND = "send"
    const val REPLY_TO = "reply_to"
    const val ADD_FEEDBACK = "add_feedback"
    const val SUBJECT = "subject"
    const val SLIDER_PROPS = "slider_props"
    const val WEB_VIEW = "webview"
    const val BLOCK_RULES = "blockRules"
    /**
     * Keys written in place of forceCustomer and notify once those objects are rebuilt as typed
     * values.
     */
    const val FORCE_CUSTOMER_OBJECT = "forceCustomerObject"
    const val NOTIFY_OBJECT = "notifyObject"
}
