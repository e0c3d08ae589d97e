// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// a file attached to a message (image, PDF or other), with the local copy once downloaded.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import java.io.File

sealed class FileAsset {
    abstract val id: String
    abstract val name: String
    abstract val entryId: String?
    abstract val url: String?
    abstract val mimeType: String

    /** The downloaded file, once there is one. */
    var file: File? = null

    open class ImageAsset(
        override val id: String,
        override val name: String,
        override val entryId: String?,
        override val url: String?,
        override val mimeType: String,
    ) : FileAsset() {
        enum class ImageMimeType(val value: String) {
            PNG("image/png"), GIF("image/gif"), BMP("image/bmp"), JPG("image/jpg"), TIFF("image/tiff"), JPEG("image/jpeg"),
        }

        val isGif: Boolean get() = mimeType == ImageMimeType.GIF.value

        class CarouselImage(id: String, name: String, entryId: String?, url: String?, mimeType: String) :
            ImageAsset(id, name, entryId, url, mimeType)

        class RichLinkImage(
            id: String,
            name: String,
            entryId: String?,
            url: String?,
            mimeType: String,
            val description: String? = null,
        ) : ImageAsset(id, name, entryId, url, mimeType)
    }

    class PdfAsset(
        override val id: String,
        override val name: String,
        override val entryId: String?,
        override val url: String?,
        override val mimeType: String,
    ) : FileAsset() {
        enum class PdfMimeType(val value: String) { PDF("application/pdf") }
    }

    class UnknownAsset(
        override val id: String,
        override val name: String,
        override val entryId: String?,
        override val url: String?,
        override val mimeType: String,
    ) : FileAsset()
}
