/*
 * Collects the string keys read from form JSON, grouped by the element kind they belong to,
 * together with theme names and a few default values. The key values mix lowercase, snake_case and
 * camelCase spellings, and each must match the JSON field name exactly, so changing a value
 * changes which field is read.
 */
package com.oblanor.oblanor_android_sdk.domain.constants

object DomainConstants {
    // Keys to parse form json
    const val TYPE = "type"
    const val TEXT = "text"
    const val PLAIN_TEXT = "plaintext"
    const val TITLE = "title"
    const val FORMAT = "format"
    const val ELEMENTS = "elements"
    const val MULTIMEDIA = "multimedia"
    const val ACTION = "action"
    const val CONDITION = "condition"
    const val OPERATOR = "operator"
    const val TARGETS = "targets"
    const val VALUE = "value"
    const val OPTIONS = "options"
    const val PROPERTIES = "properties"
    const val SHOW = "show"
    const val SUB_ELEMENTS = "subelements"
    const val DESCRIPTION = "description"
    const val OPTION_EXTRA = "option_extra"
    const val ELEMENTS_EXTRA = "elements_extra"
    const val LABEL = "label"
    const val TOOLTIP = "tooltip"
    const val REQUIRED = "required"
    const val COMBINE = "combine"
    const val BUSINESS_ONLY = "business_only"
    const val AUTO_POST = "autopost"
    /**
     * IC_IMAGE and IC_UNDO are single Unicode private-use characters rather than JSON keys; they
     * show as glyphs only with a font that defines those code points.
     */
    const val IC_IMAGE = "\uf03e"
    const val IC_UNDO = "\uf0e2"
    const val HIDE_ON_INIT = "hide_on_init"
    const val USE_TOGGLE = "useToggle"
    const val LINK_TYPE = "linktype"
    const val LINK_TYPE_FUNCTION = "linktype_function"
    const val MEDIA_TYPE = "mediatype"
    const val HYPER_LINK_TEXT = "hyperlinktext"
    const val HYPER_LINK_PROTOCOL = "hyperlinkprotocol"
    const val HYPER_LINK_HREF = "hyperlinkhref"
    const val MEDIA_SIZE = "media_size"
    const val MEDIA_ALIGN = "media_align"
    const val UUID = "uuid"

    /*Options element keys*/
    const val SCALE = "scale"
    const val TYPE_NAME = "typeName"
    const val TOGGLE_OPTIONS = "toggleOptions"
    const val HIDE_SELECTED_CHECK = "hideSelectedCheck"
    const val NEXT_LABEL = "nextLabel"
    const val PICK_LABEL = "pickLabel"
    const val UNDO_LABEL = "undoLabel"
    const val PREV_LABEL = "prevLabel"
    const val RANDOMIZE = "randomize"

    /*Range-scale element keys*/
    const val REVERSE_SCORE = "reverseScore"
    const val INCLUDE_ZERO = "includeZero"
    const val SHOW_CAPTIONS = "showCaptions"
    const val LEGEND_LOW = "legendLow"
    const val LEGEND_HIGH = "legendHigh"

    /*Emoji element keys*/
    const val EMOJI = "emoji"
    const val LEGEND = "legend"

    /*Starred Element*/
    const val ICON = "icon"

    /*Shared between elements*/
    const val ALLOW_UPLOAD = "allow_upload"
    /**
     * The key string is plural even though the constant name is singular.
     */
    const val SHOW_AS_BUTTON = "show_as_buttons"
    const val PLACE_HOLDER = "placeholder"

    const val MEDIA_HEIGHT = "media_height"
    const val MEDIA_WIDTH = "media_width"
    const val REACT_MEDIA = "react_media"
    const val COUNTRY_CODE = "countrycode"
    /**
     * The JSON key is abbreviated to default_lang.
     */
    const val DEFAULT_LANGUAGE = "default_lang"
    const val TRIGGER_ELEMENT = "trigger_element"

    const val FIRST_NAME = "firstname"
    const val LAST_NAME = "lastname"
    const val FEEDBACK = "feedback"
    /**
     * Unlike the surrounding strings, this is an Int, and no unit is attached to it.
     */
    const val DEFAULT_REFRESH_INTERVAL = 30

    /**
     * Display text rather than a JSON key.
     */
    const val DEFAULT_PLACEHOLDER = "Default language"

    //Theme Names:
    const val REDTASTIC = "Redtastic"
    const val INDIGO_DREAM = "IndigoDream"
    const val LEAFY_GREEN = "LeafyGreen"
    const val PURPLE_RAIN = "PurpleRain"
    const val PINK_PANTHER = "PinkPanther"
    const val SNOW_WHITE = "SnowWhite"
    const val MATERIAL_BLUE = "MaterialBlue"

    /**
     * Although it follows the theme names, this is a JSON key like those at the top.
     */
    const val LOCATION = "location"
}
