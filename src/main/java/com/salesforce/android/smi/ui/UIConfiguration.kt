/*
 * Holds the settings a messaging screen needs as a Parcelable, so they can travel in an Intent.
 * These are the Configuration values plus a conversation UUID and a create-on-submit flag. The
 * secondary constructor copies values from any Configuration, and the getters expose them. The
 * equals, hashCode and toString methods are written out by hand over all six fields.
 */
package com.salesforce.android.smi.ui

import android.os.Parcelable
import com.salesforce.android.smi.core.Configuration
import kotlinx.parcelize.Parcelize
import java.net.URL
import java.util.UUID

@Parcelize
class UIConfiguration(
    private val serviceAPI: URL,
    private val organizationId: String,
    private val developerName: String,
    private val conversationId: UUID,
    private val createConversationOnSubmit: Boolean,
    private val isUserVerificationRequired: Boolean,
): Configuration, Parcelable {

    /**
     * Copies the service URL, organization id, developer name and verification flag from the given
     * configuration; new conversations are created on submit unless false is passed.
     */
    constructor(
        configuration: Configuration,
        conversationId: UUID,
        createConversationOnSubmit: Boolean = true
    ) : this(
        serviceAPI = configuration.getServiceAPI(),
        organizationId = configuration.getOrganizationId(),
        developerName = configuration.getDeveloperName(),
        conversationId = conversationId,
        createConversationOnSubmit = createConversationOnSubmit,
        isUserVerificationRequired = configuration.isUserVerificationRequired(),
    )

    override fun getServiceAPI(): URL = serviceAPI
    override fun getOrganizationId(): String = organizationId
    override fun getDeveloperName(): String = developerName
    override fun isUserVerificationRequired(): Boolean = isUserVerificationRequired
    fun getConversationId(): UUID = conversationId
    fun getCreateConversationOnSubmit(): Boolean = createConversationOnSubmit

    /**
     * The verification flag is printed under the label isAuthenticated; trimMargin strips each
     * line up to and including its leading bar.
     */
    override fun toString(): String {
        return """UIConfiguration:
            |serviceAPI: ${serviceAPI}
            |organizationId: ${organizationId}
            |developerName: ${developerName}
            |conversationId: ${conversationId}
            |createConversationOnSubmit: ${createConversationOnSubmit}
            |isAuthenticated: ${isUserVerificationRequired}""".trimMargin()
    }

    /**
     * Combines the same six fields that equals compares, using a 31 multiplier and booleans as 1
     * or 0, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = serviceAPI.hashCode()
        result = 31 * result + organizationId.hashCode()
        result = 31 * result + developerName.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + (if (createConversationOnSubmit) 1 else 0)
        result = 31 * result + (if (isUserVerificationRequired) 1 else 0)
        return result
    }

    /**
     * Value equality: two instances match only when all six fields match, even if they were built
     * through different constructors.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UIConfiguration) return false

        if (serviceAPI != other.serviceAPI) return false
        if (organizationId != other.organizationId) return false
        if (developerName != other.developerName) return false
        if (conversationId != other.conversationId) return false
        if (createConversationOnSubmit != other.createConversationOnSubmit) return false
        if (isUserVerificationRequired != other.isUserVerificationRequired) return false

        return true
    }
}
