/*
 * Holds one form block's properties and gives them the names the components use. Parameters
 * without val are plain constructor arguments. Each is copied once into a property with a
 * different name in the class body, so the JSON-style name is seen only by whoever builds the
 * object. Parameters with val are exposed under their own names. The constructor is internal, so
 * only this module can create one.
 */
package com.oblanor.oblanor_android_sdk.domain.model

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Element
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.ContactElements
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.InputFormats

/**
 * The properties of one form block. The constructor takes the block's JSON property names; the
 * components read them under the names below.
 */
class LayoutProperties internal constructor(
    val required: Boolean? = null,
    val elements: List<Element>? = null,
    hide_on_init: Boolean? = null,
    showAsButtons: Boolean? = null,
    val hideSelectedCheck: Boolean? = null,
    val reverseScore: Boolean? = null,
    internal val translationValues: List<Values>? = null,
    val placeholder: String? = null,
    option_extra: Boolean? = null,
    elements_extra: List<Element>? = null,
    val legend: Legend? = null,
    val description: String? = null,
    buttonBeginCaptureLabel: String? = null,
    buttonCancelSelectedLabel: String? = null,
    allow_upload: Boolean? = null,
    val value: String? = null,
    format: InputFormats? = null,
    val showCaptions: Boolean? = null,
    val type: String? = null,
    business_only: Boolean? = null,
    internal val contactElements: List<ContactElements>? = null,
    react_media: String? = null,
    media_width: String? = null,
    media_size: String? = null,
    mediatype: String? = null,
    media_align: String? = null,
    media_height: String? = null,
    val location: String? = null,
    val scale: Int? = null,
    val includeZero: Boolean? = null,
    val emoji: List<Element>? = null,
    linktype_function: String? = null,
    hyperlinktext: String? = null,
    hyperlinkhref: String? = null,
    hyperlinkprotocol: String? = null,
    linktype: String? = null,
    val plaintext: String? = null
) {
    /**
     * These properties are read-only and are fixed at construction. Most of them just change the
     * casing or drop underscores from their parameter.
     */
    val hideOnInit = hide_on_init
    val showAsButton = showAsButtons
    val optionExtra = option_extra
    val extraElements = elements_extra
    /**
     * Two labels are renamed entirely: buttonBeginCaptureLabel becomes pickLabel and
     * buttonCancelSelectedLabel becomes undoLabel. Search for both names when tracing where a
     * label comes from.
     */
    val pickLabel = buttonBeginCaptureLabel
    val undoLabel = buttonCancelSelectedLabel
    val allowUpload = allow_upload
    val businessOnly = business_only
    val reactMedia = react_media
    val mediaWidth = media_width
    val mediaSize = media_size
    val mediaType = mediatype
    val mediaAlign = media_align
    val mediaHeight = media_height
    val linkTypeFunction = linktype_function
    val hyperLinkText = hyperlinktext
    val hyperLinkHref = hyperlinkhref
    val hyperLinkProtocol = hyperlinkprotocol
    val linkType = linktype
    /**
     * format is kept internal under the name inputFormats, so the input format can only be read
     * inside this module.
     */
    internal val inputFormats = format
    /**
     * values is never null, because a missing translationValues becomes an empty list.
     * translationValues itself keeps the null.
     */
    internal val values = translationValues.orEmpty()
}
