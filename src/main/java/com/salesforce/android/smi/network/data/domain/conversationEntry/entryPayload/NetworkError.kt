/*
 * Describes network failures as data classes that share a nullable message and code, so callers
 * can tell error kinds apart by type; FileSizeLimitError also carries a nullable fileSizeLimit.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

public interface NetworkError {
    public val message: String?
    public val code: Int?

    public data class UnsupportedFileTypeError(
        override val message: String?,
        override val code: Int?
    ): NetworkError

    public data class GeneralError(
        override val message: String?,
        override val code: Int?
    ): NetworkError

    public data class ExpectationFailedError(
        override val message: String?,
        override val code: Int?
    ): NetworkError

    public data class PreconditionFailedError(
        override val message: String?,
        override val code: Int?
    ): NetworkError

    /**
     * The only variant with an extra field; as a data class, its equality and copy cover all three
     * fields.
     */
    public data class FileSizeLimitError(
        override val message: String?,
        override val code: Int?,
        val fileSizeLimit: Int?
    ): NetworkError
}
