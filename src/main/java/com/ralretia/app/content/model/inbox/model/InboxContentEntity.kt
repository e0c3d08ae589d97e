/*
 * Describes an inbox message entry as nullable @Field properties: text fields, a header image and
 * a call-to-action link. Fields holds each property name as a constant, spelled the same as the
 * helper's setField keys and column names.
 */
package com.ralretia.app.content.model.inbox.model

import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

/**
 * This content type id must equal the string the helper passes to setContentType.
 */
@ContentType("lanlaTorInbox")
class InboxContentEntity : Resource() {
    @Field var title: String? = null
    @Field var messageTitle: String? = null
    @Field var messageBody: String? = null
    @Field var headerImage: Asset? = null
    @Field var startDate: String? = null
    @Field var endDate: String? = null
    @Field var callToAction: Resource? = null
    @Field var callToActionTitle: String? = null

    class Fields : BaseFields() {
        companion object {
            const val TITLE = "title"
            const val MESSAGE_TITLE = "messageTitle"
            const val MESSAGE_BODY = "messageBody"
            const val HEADER_IMAGE = "headerImage"
            const val START_DATE = "startDate"
            const val END_DATE = "endDate"
            const val CALL_TO_ACTION = "callToAction"
            const val CALL_TO_ACTION_TITLE = "callToActionTitle"
        }
    }
}
