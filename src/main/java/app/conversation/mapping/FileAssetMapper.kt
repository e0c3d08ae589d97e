/*
 * Maps between stored attachment and rich-link records and the messaging SDK's file-asset and
 * format types, in both directions. Reading picks the asset subtype from the record's MIME type,
 * while writing copies the asset's fields into a record tagged with the owning entry's id. Rich
 * links combine an image asset and a link item into one record, and rebuild both from it.
 */
package app.conversation.mapping

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset.ImageAsset.ImageMimeType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import entity.AttachmentEntity
import entity.RichLink
import app.mapper3.map

/**
 * Every subtype gets the same five fields in the same order, so only the MIME type decides which
 * class is built.
 */
fun AttachmentEntity.toFileAsset(): FileAsset = when (detectAttachmentType(mimeType)) {
    AttachmentType.Image -> FileAsset.ImageAsset(id, name, parentEntryId, url, mimeType)
    AttachmentType.Pdf -> FileAsset.PdfAsset(id, name, parentEntryId, url, mimeType)
    AttachmentType.Unknown -> FileAsset.UnknownAsset(id, name, parentEntryId, url, mimeType)
}

/**
 * Comparison is exact, case-sensitive string equality against the SDK constants, so a type that
 * differs from a constant only in letter case falls through to Unknown.
 */
fun detectAttachmentType(mimeType: String): AttachmentType = when {
    mimeType == ImageMimeType.PNG.value || mimeType == ImageMimeType.GIF.value || mimeType == ImageMimeType.BMP.value || mimeType == ImageMimeType.JPG.value || mimeType == ImageMimeType.TIFF.value || mimeType == ImageMimeType.JPEG.value -> AttachmentType.Image
    mimeType == FileAsset.PdfAsset.PdfMimeType.PDF.value -> AttachmentType.Pdf
    else -> AttachmentType.Unknown
}

/**
 * No MIME check is made here: carousel attachments always become CarouselImage, even when their
 * type would make toFileAsset build a PDF or unknown asset.
 */
fun AttachmentEntity.toCarouselImage(): FileAsset.ImageAsset.CarouselImage =
    FileAsset.ImageAsset.CarouselImage(id, name, parentEntryId, url, mimeType)

/**
 * The stored parent id comes from the entryId argument, not from the asset, so the caller decides
 * which entry owns the record.
 */
fun toFileAssetEntry(entryId: String, input: FileAsset): AttachmentEntity =
    AttachmentEntity(
        id = input.id,
        name = input.name,
        mimeType = input.mimeType,
        url = input.url,
        parentEntryId = entryId,
    )

/**
 * Every asset in the list gets the same entryId.
 */
fun toFileAssetEntries(entryId: String, input: List<FileAsset>): List<AttachmentEntity> =
    map(input) { item -> toFileAssetEntry(entryId, item) }

// The image name is stored as the entry's name.
fun List<FileAsset.ImageAsset.CarouselImage>.toCarouselEntries(entryId: String): List<AttachmentEntity> =
    map {
        // On reload, toCarouselImage therefore returns the original name.
        AttachmentEntity(
            id = it.id,
            name = it.name,
            mimeType = it.mimeType,
            url = it.url,
            parentEntryId = entryId,
        )
    }

/**
 * Image fields and link fields come from different arguments; the record's id is the image's id,
 * and a null image URL is stored as an empty string.
 */
fun toRichLinkEntry(entryId: String, image: FileAsset.ImageAsset.RichLinkImage, linkItem: LinkItem): RichLink =
    RichLink(
        id = image.id,
        title = linkItem.titleItem.title,
        url = linkItem.url,
        imageUrl = image.url ?: "",
        mimeType = image.mimeType,
        description = image.description,
        name = image.name,
        entryId = entryId,
    )

/**
 * The text is not kept in RichLink, so the caller must supply it; a URL stored as empty comes back
 * as an empty string, not null, and the title is always rebuilt as a TitleLinkItem.
 */
fun RichLink.toRichLinkFormat(text: String): StaticContentFormat.RichLinkFormat =
    StaticContentFormat.RichLinkFormat(
        FileAsset.ImageAsset.RichLinkImage(
            id = id,
            url = imageUrl,
            mimeType = mimeType,
            description = description,
            name = name,
            entryId = entryId,
        ),
        linkItem = LinkItem(url = url, titleItem = TitleItem.TitleLinkItem(title)),
        text = text,
    )
