/*
 * Loads a stored form by key and turns it into typed layouts grouped into pages. invoke walks the
 * form's layout ids, reads each block from the serialized blocks map, and picks a provide builder
 * from the block's typeName (for ratings, also from properties.type). The builders take flags and
 * structure from the default block and only display text from translation[language].blocks[id],
 * falling back to the default text. The safe getters turn missing or mistyped JSON into null, "",
 * false or 0; reads made without them can throw, and invoke turns any exception into
 * FormData.Error. The layouts are split into pages at each page break and returned with form-level
 * parameters and the theme.
 */
package com.oblanor.oblanor_android_sdk.domain.usecases.getdata

import app.survey.SdkComponents
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.oblanor.oblanor_android_sdk.core.ex.createGenericException
import com.oblanor.oblanor_android_sdk.core.ex.getTheme
import com.oblanor.oblanor_android_sdk.data.localdb.model.toDomain
import com.oblanor.oblanor_android_sdk.data.localdb.services.LocalDatabaseService
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Element
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.SendOptions
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.StreamProperties
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Text
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.ContactElements
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.FormDataStructure
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.FormParameters
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.InputFormats
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.LayoutsFilter
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.RatingLayoutTypes
import com.oblanor.oblanor_android_sdk.domain.events.FormData
import com.oblanor.oblanor_android_sdk.domain.model.BlockRules
import com.oblanor.oblanor_android_sdk.domain.model.FirstName
import com.oblanor.oblanor_android_sdk.domain.model.Form
import com.oblanor.oblanor_android_sdk.domain.model.Language
import com.oblanor.oblanor_android_sdk.domain.model.LastName
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Legend
import com.oblanor.oblanor_android_sdk.domain.model.NameSubElements
import com.oblanor.oblanor_android_sdk.domain.model.Rule
import com.oblanor.oblanor_android_sdk.domain.model.Values
import org.json.JSONObject

private const val EMPTY_STRING = ""

/**
 * Holds no state apart from dao. invoke uses it for two reads per call: getForm for the form
 * itself and searchForExistingRuleIdWithFormKey for its trigger type. When no argument is given, a
 * new LocalDatabaseService is created.
 */
internal class GetFormDataFromLocalDatabase(private val dao: LocalDatabaseService = LocalDatabaseService()) {

    /**
     * A nullable lookup of a nested object. It returns null when json is null, when the key is
     * missing, or when the value is not a JSON object, because getJSONObject throws in the last
     * two cases and the exception is swallowed. Chained calls such as
     * getJsonObjectSafe(getJsonObjectSafe(block, "properties"), "elements") therefore give null at
     * the first missing level instead of throwing.
     */
    private fun getJsonObjectSafe(json: JSONObject?, objectName: String): JSONObject? {
        if (json == null) return null
        return try {
            json.getJSONObject(objectName)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The same lookup with a fallback, which is returned when the key is missing or the value is
     * not an object; the fallback may itself be null. The translation code passes the default
     * object here, so a translated block without "properties" quietly uses the default properties,
     * and the translated side only ever narrows to what the translation actually contains.
     */
    private fun getJsonObjectSafe(json: JSONObject, name: String, fallbackJSONObject: JSONObject?): JSONObject? {
        return try {
            json.getJSONObject(name)
        } catch (e: Exception) {
            fallbackJSONObject
        }
    }

    /**
     * An untrimmed string read that gives null for a null object, a missing key or any getString
     * failure. The builders use it where an absent value has to stay distinguishable from an empty
     * one, unlike getStringSafeOrEmpty, which never returns null.
     */
    private fun getStringSafeOrNull(json: JSONObject?, stringName: String): String? {
        if (json == null) return null
        return try {
            json.getString(stringName)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A trimmed string read that never returns null. getBoolean is tried first: when it succeeds,
     * the value is treated as a flag and "" is returned, so {"placeholder": false} gives "".
     * Otherwise getString is tried and its trimmed text is returned, so "  Email " gives "Email".
     * A null object, a missing key or a failure gives "".
     */
    private fun getStringSafeOrEmpty(json: JSONObject?, stringName: String): String {
        if (json == null) return ""
        try {
            json.getBoolean(stringName)
            // If is a boolean skip it, last resource parsing.
        } catch (e: Exception) {
            try {
                // If is a string, proceed.
                return json.getString(stringName).trim()
            } catch (e: Exception) {
                // Otherwise return blank.
            }
        }
        return ""
    }

    /**
     * A translation-first string read with the key passed first. The translated value wins,
     * trimmed, whenever getString succeeds, even when it is blank. Otherwise the default object's
     * trimmed value is used, and "" when that fails too. Unlike the two-argument overload, it has
     * no boolean check. Example: translated {"title": "Hola"} with default {"title": "Hello"}
     * gives "Hola", while translated {} gives "Hello".
     */
    private fun getStringSafeOrEmpty(
        stringName: String,
        defaultObject: JSONObject?,
        translatedObject: JSONObject? = null
    ): String {
        if (translatedObject != null) {
            try {
                return translatedObject.getString(stringName).trim()
            } catch (e: Exception) {
                // Just proceed with the default value if fail.
            }
        }

        // If default object is null, return blank.
        if (defaultObject == null) return ""

        try {
            return defaultObject.getString(stringName).trim()
        } catch (e: Exception) {
            // If fail return blank.
        }
        return ""
    }

    /**
     * Returns false for a null object, a missing key or a value that getBoolean rejects. Every
     * layout flag, such as required, randomize or hide_on_init, is read through this method, so an
     * absent flag means off.
     */
    private fun getBooleanSafe(json: JSONObject?, booleanName: String): Boolean {
        if (json == null) return false
        return try {
            json.getBoolean(booleanName)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns 0 when the key is missing or getInt fails. The parameter is not nullable, so callers
     * guard the object with let; a block without properties therefore gets a null scale rather
     * than 0.
     */
    private fun getIntegerSafe(json: JSONObject, name: String): Int {
        return try {
            json.getInt(name)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Converts a JSONObject into a model class by writing it out as JSON text and parsing that
     * text with a fresh Gson instance.
     */
    private fun <T> toGson(json: JSONObject?, clazz: Class<T>): T {
        return Gson().fromJson(json.toString(), clazz)
    }

    /**
     * Converts a model into a JSONObject through Gson's JSON text, and turns null into an empty
     * object. A default Gson leaves out null fields, so a null model field becomes a missing key,
     * which the safe getters treat as an absent value.
     */
    private fun toJson(obj: Any?): JSONObject {
        if (obj == null) return JSONObject()
        return JSONObject(Gson().toJson(obj))
    }

    /**
     * Walks translation[languageVariable].blocks[mappedLayoutID] and returns that block. It gives
     * null when the translation, the language entry, the blocks map or the block itself is
     * missing. A null result sends every builder down its untranslated branch.
     */
    private fun getTranslatedBlock(mappedLayoutID: String, languageVariable: String, translation: JsonObject?): JSONObject? {
        if (translation == null) return null
        // The Gson model is turned into a JSONObject so that the org.json safe getters can walk
        // it.
        val lang = getJsonObjectSafe(JSONObject(Gson().toJson(translation)), languageVariable)
        val blocks = getJsonObjectSafe(lang, "blocks")
        return try {
            blocks?.getJSONObject(mappedLayoutID)
        } catch (e: Exception) {
            null
        }
    }

    // Blocks Processor
    private fun getRatingType(blocks: JSONObject?): String {
        // Rating blocks share one typeName, and properties.type picks the concrete rating. When
        // RatingLayoutTypes.map has no entry for the result (including "" for a missing type),
        // invoke skips the block.
        return getStringSafeOrEmpty(getJsonObjectSafe(blocks, "properties"), "type")
    }

    /**
     * Builds the language picker list from translation.toggleOptions. With no translation, toJson
     * gives an empty object, the lookup fails and the result is empty. Otherwise a "default_lang"
     * entry comes first, followed by one Language per toggle key in key iteration order; value,
     * label and countrycode are each null when absent. A single toggle that is not an object
     * empties the whole result instead of skipping that entry.
     */
    private fun provideLanguages(form: Form): List<Language> {
        val toggleOptions = toJson(form.streamProperties?.translation)
        val toggles = try {
            toggleOptions.getJSONObject("toggleOptions")
        } catch (e: Exception) {
            return emptyList()
        }
        val languages = mutableListOf<Language>()
        // The default entry uses "default_lang", the same key that the other provide methods and
        // invoke treat as "no translation".
        languages.add(Language("default_lang", "Default language", ""))
        toggles.keys().forEach { key ->
            val toggle = try {
                toggles.getJSONObject(key)
            } catch (e: Exception) {
                return emptyList()
            }
            val language = Language(
                getStringSafeOrNull(toggle, "value"),
                getStringSafeOrNull(toggle, "label"),
                getStringSafeOrNull(toggle, "countrycode")
            )
            languages.add(language)
        }
        return languages
    }

    /**
     * Reads useToggle from the translation settings. It is false when there is no translation, or
     * when the flag is absent or not a boolean.
     */
    private fun provideBooleanToggleTranslation(form: Form): Boolean {
        val translation = form.streamProperties?.translation?.let { toJson(it) } ?: return false
        return getBooleanSafe(translation, "useToggle")
    }

    /**
     * Supplies the default-language text. form.text holds the Text model as a JSON string, which
     * is parsed with the SDK's shared Gson. The result is null when the form has no text, which
     * also leaves errorMessage null in invoke.
     */
    private fun provideTextObject(formParams: Form): Text? {
        val text = formParams.text ?: return null
        return SdkComponents.instance.getGson().fromJson(text, Text::class.java)
    }

    /**
     * Looks up translation[languageVariable].text. When the language is absent, the lookup runs on
     * the whole form JSON instead. When no text object is found there, the parsed default text is
     * used whole. The returned Text is built field by field from that text object, with missing
     * fields taken from the default text.
     */
    private fun provideTranslatedTextObject(form: Form, languageVariable: String): Text {
        val translation = form.streamProperties?.translation
        // This is the whole form as JSON, used as the fallback object when the translation has no
        // entry for languageVariable.
        val defaultObject = toJson(form)
        // The three-argument lookup returns either the language object or defaultObject, so
        // translated is never null here and the null check below always takes the lookup branch.
        val translated = getJsonObjectSafe(
            toJson(translation),
            languageVariable,
            defaultObject
        )
        // defaultText is the untranslated Text. It is written back to JSON twice: once as the
        // fallback "text" object and once to build defaultTextObject, which supplies the per-field
        // fallbacks below.
        val defaultText = SdkComponents.instance.getGson().fromJson(form.text ?: "", Text::class.java)

        // This code process the translation, fallback to the default text configuration
        // when the translation has no text object.
        val translatedText = toGson(
            if (translated == null) null else getJsonObjectSafe(translated, "text", toJson(defaultText)),
            Text::class.java
        )
        // A copy of defaultText made through JSON. Only its fields are used, as the right-hand
        // side of each elvis below.
        val defaultTextObject = toGson(
            toJson(defaultText),
            Text::class.java
        )

        // Merges field by field: a translated value wins when it is non-null, otherwise the
        // default one is used. Example: translation text {"btnSubmitText": "Enviar"} with a
        // default skipText of "Skip" gives btnSubmitText "Enviar" and skipText "Skip". errors is
        // taken whole from one side and is not merged inside.
        return Text(
            translatedText.btnLastBackText ?: defaultTextObject.btnLastBackText,
            translatedText.btnOpenText ?: defaultTextObject.btnOpenText,
            translatedText.btnSubmitText ?: defaultTextObject.btnSubmitText,
            translatedText.lastPageHeaderText ?: defaultTextObject.lastPageHeaderText,
            translatedText.lastPageTitle ?: defaultTextObject.lastPageTitle,
            translatedText.restartButtonText ?: defaultTextObject.restartButtonText,
            translatedText.screenCaptureHint ?: defaultTextObject.screenCaptureHint,
            translatedText.screenCaptureSelected ?: defaultTextObject.screenCaptureSelected,
            translatedText.screenCaptureText ?: defaultTextObject.screenCaptureText,
            translatedText.screenCaptureTouchBtnText ?: defaultTextObject.screenCaptureTouchBtnText,
            translatedText.screenshotCheckboxLabel ?: defaultTextObject.screenshotCheckboxLabel,
            translatedText.skipText ?: defaultTextObject.skipText,
            translatedText.errors ?: defaultTextObject.errors,
        )
    }

    /**
     * Supplies the title, name and description for the form header. For "default_lang" they come
     * straight from streamProperties. For any other language, translation[language].properties (or
     * the serialized streamProperties when that object is missing) is parsed as StreamProperties,
     * and each of the three fields falls back to the untranslated value when it is null.
     */
    private fun provideFormObject(formParams: Form, languageVariable: String): com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Form {
        if (languageVariable == "default_lang") {
            return com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Form(
                description = formParams.streamProperties?.description,
                name = formParams.streamProperties?.name,
                title = formParams.streamProperties?.title,
            )
        }
        val translation = formParams.streamProperties?.translation
        val defaultObject = toJson(formParams)
        val translated = getJsonObjectSafe(
            toJson(translation),
            languageVariable,
            defaultObject
        )
        // When the language is absent, translated is the whole form JSON, so "properties" is
        // looked up there before falling back to the serialized streamProperties.
        val translatedObject = toGson(
            if (translated == null) null else getJsonObjectSafe(translated, "properties", toJson(formParams.streamProperties)),
            StreamProperties::class.java
        )

        return com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Form(
            description = translatedObject.description ?: formParams.streamProperties?.description,
            name = translatedObject.name ?: formParams.streamProperties?.name,
            title = translatedObject.title ?: formParams.streamProperties?.title,
        )
    }

    /**
     * Supplies the stream properties for the chosen language. "default_lang" returns the stored
     * object itself. For any other language, the result is parsed only from
     * translation[language].properties, or from the serialized default properties when that object
     * is missing. Unlike provideFormObject, there is no per-field merge: a field left out of the
     * translated properties is not filled in from the default.
     */
    private fun provideStreamProperties(form: Form?, languageVariable: String): StreamProperties? {
        if (languageVariable == "default_lang") return form?.streamProperties
        val translation = form?.streamProperties?.translation
        val defaultObject = toJson(form)
        val translated = getJsonObjectSafe(
            toJson(translation),
            languageVariable,
            defaultObject
        )
        val translatedObject = toGson(
            if (translated == null) null else getJsonObjectSafe(translated, "properties", toJson(form?.streamProperties)),
            StreamProperties::class.java
        )
        return translatedObject
    }

    /**
     * Builds the rules for one block from the form's blockRules map, which is keyed by layout id
     * and holds an array of rules for each id. The result is null when there is no map or no array
     * under id. Example:
     * {"7":[{"uuid":"u1","action":{"action":"show","targets":["8"]},"condition":{"operator":"and","elements":["6"]}}]}
     * with id "7" gives BlockRules("7", [Rule("u1", "show", ["8"], "and", ["6"])]).
     */
    private fun provideBlockRules(blockRulesJson: JSONObject?, id: String): BlockRules? {
        if (blockRulesJson == null) return null
        val rulesArray = try {
            blockRulesJson.getJSONArray(id)
        } catch (e: Exception) {
            return null
        }

        val rulesList = mutableListOf<Rule>()

        for (i in 0 until rulesArray.length()) {
            // Fresh lists are made for each rule, so the targets and elements of one rule never
            // leak into the next.
            val targetsList = mutableListOf<String>()
            val elementsList = mutableListOf<String>()
            // An array item that is not an object becomes null and is skipped with continue; the
            // remaining rules are still read.
            val rule = try {
                rulesArray.getJSONObject(i)
            } catch (e: Exception) { null } ?: continue

            // Rule
            val uuid = getStringSafeOrEmpty(rule, "uuid")

            // Actions
            val action = rule.getJSONObject("action")
            val ruleAction = getStringSafeOrEmpty(action, "action")
            // The action object, this targets array and the condition object are read without
            // guards. A rule missing any of them throws out of this method, and invoke's catch
            // turns that into FormData.Error for the whole form. A missing uuid, action name or
            // operator only becomes "".
            val targets = action.getJSONArray("targets")
            for (index in 0 until targets.length()) { targetsList.add(targets.getString(index)) }

            // Conditions
            val condition = rule.getJSONObject("condition")
            val operator = getStringSafeOrEmpty(condition, "operator")
            // A missing or non-array elements value becomes null here, which selects the
            // trigger_element branch below. That branch stores "" when trigger_element is missing
            // too.
            val elements = try {
                condition.getJSONArray("elements")
            } catch (e: Exception) { null }
            if (elements != null) {
                for (index in 0 until elements.length()) {
                    elementsList.add(elements.getString(index))
                }
                rulesList.add(Rule(uuid, ruleAction, targetsList, operator, elementsList))
            } else {
                // Without an elements array the condition refers to its trigger element.
                elementsList.add(getStringSafeOrEmpty(condition, "trigger_element"))
                rulesList.add(Rule(uuid, ruleAction, targetsList, operator, elementsList))
            }
        }

        return BlockRules(
            layoutID = id,
            ruleList = rulesList
        )
    }

    /**
     * Returns null when defaultProperties is null, or when its placeholder passes getBoolean,
     * whatever the translation says. Otherwise it returns the translated placeholder string as
     * given (untrimmed), else the default one trimmed, else "". Example: default {"placeholder":
     * false} with translated {"placeholder": "Nom"} gives null. Default {"placeholder": "Name"}
     * with translated {"placeholder": true} gives "Name", because the boolean translation leaves
     * placeholder null and the second block then reads the default.
     */
    private fun providePlaceholder(defaultProperties: JSONObject?, translatedProperties: JSONObject? = null): String? {
        if (defaultProperties == null) { return null }

        // A boolean placeholder means there is no placeholder text.
        var placeholder: String? = null

        if (translatedProperties != null) {
            try {
                translatedProperties.getBoolean("placeholder")
            } catch (e: Exception) {
                try {
                    defaultProperties.getBoolean("placeholder")
                } catch (e: Exception) {
                    // Reached only when neither placeholder passed getBoolean: the translation is
                    // read first, and the default is the fallback.
                    placeholder = try {
                        translatedProperties.getString("placeholder")
                    } catch (e: Exception) {
                        getStringSafeOrEmpty(defaultProperties, "placeholder")
                    }
                }
            }
        }

        // Runs when there is no translation, or when the translated placeholder was a boolean. A
        // boolean default still leaves the result null.
        if (placeholder == null) {
            try {
                defaultProperties.getBoolean("placeholder")
            } catch (e: Exception) {
                try {
                    placeholder = getStringSafeOrEmpty(defaultProperties, "placeholder")
                } catch (e: Exception) {
                }
            }
        }

        return placeholder
    }

    /**
     * Returns the labels of a Title field's options, in the key order of the default options
     * object. With a translation, each default key is looked up in the translated options (or in
     * the default options when the translation has none), and a key missing there gives "" rather
     * than the default label. Without a translation, the default labels are used. No options at
     * all gives an empty list.
     */
    private fun provideTitleOptionsList(titleObject: JSONObject?, translatedTitleObject: JSONObject? = null): List<String> {
        val titleOptions = getJsonObjectSafe(titleObject, "options")
        var titleOptionsList: ArrayList<String>? = null

        if (translatedTitleObject != null) {
            val translatedTitleOptions = getJsonObjectSafe(translatedTitleObject, "options", titleOptions)
            val translatedOptionsList = arrayListOf<String>()
            titleOptions?.keys()?.forEach { key ->
                translatedOptionsList.add(getStringSafeOrEmpty(translatedTitleOptions, key))
            }
            titleOptionsList = translatedOptionsList
        }

        // Reached only without a translated title object, because the branch above always assigns
        // a list.
        if (titleOptionsList == null) {
            val defaultOptionsList = arrayListOf<String>()
            titleOptions?.keys()?.forEach { key ->
                defaultOptionsList.add(getStringSafeOrEmpty(titleOptions, key))
            }
            titleOptionsList = defaultOptionsList
        }

        return titleOptionsList
    }

    /**
     * Supplies the placeholders for the last-name and first-name parts of a Name field;
     * translatedCompactLastName and translatedCompactFirstName hold the default subelement
     * objects. With a translation, each placeholder is read from the translated subelement, which
     * falls back first to the default subelement and then to the default placeholder. Without one,
     * the default placeholders are used. Missing pieces give "", so the result always has both
     * parts.
     */
    private fun provideContactSubElementsObject(nameObject: JSONObject?, translatedNameObject: JSONObject? = null): NameSubElements {
        val subElements = getJsonObjectSafe(nameObject, "subelements")
        val translatedCompactLastName = getJsonObjectSafe(subElements, "lastname")
        val translatedCompactFirstName = getJsonObjectSafe(subElements, "firstname")

        var nameSubElements: NameSubElements? = null

        if (translatedNameObject != null) {
            val translatedSubElements = getJsonObjectSafe(translatedNameObject, "subelements", subElements)
            val translatedLastName = translatedSubElements?.let { getJsonObjectSafe(it, "lastname", translatedCompactLastName) }
            val translatedFirstName = translatedSubElements?.let { getJsonObjectSafe(it, "firstname", translatedCompactFirstName) }
            nameSubElements = NameSubElements(
                LastName(getStringSafeOrEmpty("placeholder", translatedCompactLastName, translatedLastName)),
                FirstName(getStringSafeOrEmpty("placeholder", translatedCompactFirstName, translatedFirstName)),
            )
        }

        // Only reached without a translation, because the branch above always assigns.
        if (nameSubElements == null) {
            nameSubElements = NameSubElements(
                LastName(getStringSafeOrEmpty("placeholder", translatedCompactLastName)),
                FirstName(getStringSafeOrEmpty("placeholder", translatedCompactFirstName)),
            )
        }

        return nameSubElements
    }

    /**
     * Builds the category choices from properties.elements, one Element per key with a label and
     * an icon. With a translation, the label comes from the translated option while the icon stays
     * the default one, and translationValues pairs each key with its default and translated
     * labels. Elements are shuffled when randomize is set and sorted by elementKey otherwise;
     * translationValues is always sorted by id. Every flag comes from the default properties.
     */
    private fun provideCategoriesLayoutProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        val elementsDropdownObject = getJsonObjectSafe(blockPropertiesJsonObject, "elements")

        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            // The translated elements fall back to the default elements object, so a translation
            // without an elements object yields the default labels.
            val nestedElements = translatedProperties?.let { getJsonObjectSafe(it, "elements", elementsDropdownObject) }
            val elements = arrayListOf<Element>()
            val translationValues = arrayListOf<Values>()

            elementsDropdownObject?.keys()?.forEach { key ->
                val elementDropdownObject = getJsonObjectSafe(elementsDropdownObject, key)
                // When the translated elements lack this key, getJSONObject throws and the default
                // option is used instead, so a partial translation still labels every option.
                val translatedOption = try { nestedElements?.getJSONObject(key) } catch (e: Exception) { getJsonObjectSafe(elementsDropdownObject, key) }
                elements.add(Element(key, getStringSafeOrEmpty(translatedOption, "label"), getStringSafeOrEmpty(elementDropdownObject, "icon")))
                // Each Values entry records the key with both label versions, e.g. Values("2",
                // "Price", "Prix") for a default label of "Price" and a translated label of
                // "Prix".
                translationValues.add(Values(key, getStringSafeOrEmpty(elementDropdownObject, "label"), getStringSafeOrEmpty(translatedOption, "label")))
            }

            translationValues.sortBy { it.id }

            // Shuffling happens on every invoke call, so the same form can show its options in
            // different orders across loads; sorting is applied only when randomize is off.
            if (getBooleanSafe(blockPropertiesJsonObject, "randomize")) {
                elements.shuffle()
            } else {
                elements.sortBy { it.elementKey }
            }

            return LayoutProperties(
                // Category properties
                elements = elements,
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                hideSelectedCheck = getBooleanSafe(blockPropertiesJsonObject, "hideSelectedCheck"),
                showAsButtons = getBooleanSafe(blockPropertiesJsonObject, "show_as_buttons"),
                translationValues = translationValues,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
            )
        } else {
            val elements = arrayListOf<Element>()

            // Untranslated path: the labels and icons come only from the default options, and
            // missing ones become "".
            elementsDropdownObject?.keys()?.forEach { key ->
                val element = getJsonObjectSafe(elementsDropdownObject, key)
                elements.add(Element(key, getStringSafeOrEmpty(element, "label"), getStringSafeOrEmpty(element, "icon")))
            }

            if (getBooleanSafe(blockPropertiesJsonObject, "randomize")) {
                elements.shuffle()
            } else {
                elements.sortBy { it.elementKey }
            }

            return LayoutProperties(
                // Category properties
                elements = elements,
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                hideSelectedCheck = getBooleanSafe(blockPropertiesJsonObject, "hideSelectedCheck"),
                showAsButtons = getBooleanSafe(blockPropertiesJsonObject, "show_as_buttons"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
            )
        }
    }

    /**
     * Builds dropdown options from properties.elements plus optional extra options from
     * properties.elements_extra. Option labels follow the translation, with a per-key fallback to
     * the default option. Extras take their label and placeholder from the translated extra option
     * and are null when those are absent. Extras are shuffled or sorted together with the main
     * options. The dropdown's own placeholder is read translation-first.
     */
    private fun provideDropdownProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        val elementsDropdownObject = getJsonObjectSafe(blockPropertiesJsonObject, "elements")
        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            val nestedElements = translatedProperties?.let { getJsonObjectSafe(it, "elements", elementsDropdownObject) }
            val elements = arrayListOf<Element>()
            val translationValues = arrayListOf<Values>()

            elementsDropdownObject?.keys()?.forEach { key ->
                val elementDropdownObject = getJsonObjectSafe(elementsDropdownObject, key)
                val translatedOption = try { nestedElements?.getJSONObject(key) } catch (e: Exception) { getJsonObjectSafe(elementsDropdownObject, key) }
                // The translated label is read with an unguarded getString, so an option object
                // without a label throws, and invoke then returns FormData.Error.
                elements.add(Element(key, translatedOption?.getString("label") ?: ""))
                translationValues.add(Values(key, getStringSafeOrEmpty(elementDropdownObject, "label"), getStringSafeOrEmpty(translatedOption, "label")))
            }

            val otherElementsObject = arrayListOf<Element>()
            val otherElements = try { blockPropertiesJsonObject?.getJSONObject("elements_extra") } catch (e: Exception) { null }
            // Translated extras are looked up under elements_extra inside the translated elements
            // object, nestedElements.
            val translatedOtherElements = try { nestedElements?.getJSONObject("elements_extra") } catch (e: Exception) { null }

            otherElements?.keys()?.forEach { key ->
                val otherElementDropdownObject = otherElements.let { getJsonObjectSafe(it, key) }
                val translatedOtherOption = try { translatedOtherElements?.getJSONObject(key) } catch (e: Exception) { otherElementDropdownObject }
                otherElementsObject.add(
                    Element(
                        key,
                        translatedOtherOption?.let { getStringSafeOrNull(it, "label") },
                        placeholder = translatedOtherOption?.let { getStringSafeOrNull(it, "placeholder") }
                    )
                )
                // The Values id for an extra is its numeric key plus one, as text, so extra key
                // "3" gives id "4". A non-numeric extra key throws NumberFormatException, which
                // invoke turns into FormData.Error.
                translationValues.add(Values((key.toInt() + 1).toString(), getStringSafeOrEmpty(otherElementDropdownObject, "label"), getStringSafeOrEmpty(translatedOtherOption, "label")))
            }

            translationValues.sortBy { it.id }

            if (getBooleanSafe(blockPropertiesJsonObject, "randomize")) {
                elements.shuffle()
                otherElementsObject.shuffle()
            } else {
                elements.sortBy { it.elementKey }
                otherElementsObject.sortBy { it.elementKey }
            }

            // An empty extras list is passed as null, so consumers see elements_extra as null both
            // when the JSON has no extras and when it has an empty object.
            return LayoutProperties(
                // Dropdown properties
                elements = elements,
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                translationValues = translationValues,
                placeholder = getStringSafeOrEmpty("placeholder", blockPropertiesJsonObject, translatedProperties),
                option_extra = getBooleanSafe(blockPropertiesJsonObject, "option_extra"),
                elements_extra = if (otherElementsObject.isEmpty()) null else otherElementsObject,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
            )
        } else {
            val elements = arrayListOf<Element>()

            // Untranslated path: labels come from the default options only, extras get their label
            // and placeholder as "" when missing, and no translationValues are built.
            elementsDropdownObject?.keys()?.forEach { key ->
                val element = getJsonObjectSafe(elementsDropdownObject, key)
                elements.add(Element(key, getStringSafeOrEmpty(element, "label")))
            }

            val otherElementsObject = arrayListOf<Element>()
            val otherElements = try { getJsonObjectSafe(blockPropertiesJsonObject, "elements_extra") } catch (e: Exception) { null }

            otherElements?.keys()?.forEach { key ->
                val otherElement = otherElements.let { getJsonObjectSafe(it, key) }
                otherElementsObject.add(Element(key, getStringSafeOrEmpty(otherElement, "label"), placeholder = getStringSafeOrEmpty(otherElement, "placeholder")))
            }

            if (getBooleanSafe(blockPropertiesJsonObject, "randomize")) {
                elements.shuffle()
                otherElementsObject.shuffle()
            } else {
                elements.sortBy { it.elementKey }
                otherElementsObject.sortBy { it.elementKey }
            }

            return LayoutProperties(
                // Dropdown properties
                elements = elements,
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                placeholder = getStringSafeOrEmpty(blockPropertiesJsonObject, "placeholder"),
                option_extra = getBooleanSafe(blockPropertiesJsonObject, "option_extra"),
                elements_extra = if (otherElementsObject.isEmpty()) null else otherElementsObject,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
            )
        }
    }

    /**
     * Net promoter score blocks need only flags from the default properties plus a legend; the
     * translation affects nothing but the legend text.
     */
    private fun provideNetPromoterScoreLayoutProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            return LayoutProperties(
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                reverseScore = getBooleanSafe(blockPropertiesJsonObject, "reverseScore"),
                legend = getLegendObject(blockPropertiesJsonObject, translatedProperties),
            )
        } else {
            return LayoutProperties(
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                reverseScore = getBooleanSafe(blockPropertiesJsonObject, "reverseScore"),
                legend = getLegendObject(blockPropertiesJsonObject),
            )
        }
    }

    /**
     * Supplies the legend texts for the two ends of the scale. With translated properties,
     * legendHigh and legendLow are each taken from the translated legend (or from the default
     * legend when the translation has none), falling back per field to the default legend.
     * Example: translated {"legend":{"legendLow":"Mal"}} with default
     * {"legend":{"legendHigh":"Great","legendLow":"Bad"}} gives legendHigh "Great" and legendLow
     * "Mal".
     */
    private fun getLegendObject(properties: JSONObject?, translatedProperties: JSONObject? = null): Legend? {
        // Try and responded with the translation.
        var legend: Legend? = null
        if (translatedProperties != null) {
            // Any exception in this branch leaves legend null and defers to the default lookup
            // below.
            legend = try {
                val translatedLegend = try {
                    translatedProperties.getJSONObject("legend")
                } catch (e: Exception) {
                    properties?.getJSONObject("legend")
                }
                val defaultLegend = properties?.getJSONObject("legend")

                // When translatedLegend is null, which is only possible when properties is also
                // null, both fields are null.
                Legend(
                    legendHigh = if (translatedLegend != null) try { translatedLegend.getString("legendHigh") } catch (e: Exception) { defaultLegend?.getString("legendHigh") } else { null },
                    legendLow = if (translatedLegend != null) try { translatedLegend.getString("legendLow") } catch (e: Exception) { defaultLegend?.getString("legendLow") } else { null },
                )
            } catch (e: Exception) {
                // Fallback to default value if translation fails for any reason.
                null
            }
        }

        // Fallback to default value, only here if translation failed or
        // no translation property was given.
        if (legend == null) {
            try {
                // A null properties gives Legend(null, null). Properties that lack a legend
                // object, or a legend missing either key, throw here and leave the result null.
                val legendObj = properties?.getJSONObject("legend")
                legend = Legend(legendObj?.getString("legendHigh"), legendObj?.getString("legendLow"))
            } catch (e: Exception) {
                // Default to no legend if fail.
            }
        }

        return legend
    }

    /**
     * Builds the texts for a screenshot block. The description and both button labels are read
     * translation-first, and each label gets a fixed character and a space as a prefix. The
     * upload, required and visibility flags always come from the default properties.
     */
    private fun provideScreenShotLayoutProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            return LayoutProperties(
                description = getStringSafeOrEmpty("description", blockPropertiesJsonObject, translatedProperties),
                buttonBeginCaptureLabel = "\uf03e " + getStringSafeOrEmpty("pickLabel", blockPropertiesJsonObject, translatedProperties),
                buttonCancelSelectedLabel = "\uf0e2 " + getStringSafeOrEmpty("undoLabel", blockPropertiesJsonObject, translatedProperties),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                allow_upload = getBooleanSafe(blockPropertiesJsonObject, "allow_upload"),
            )
        } else {
            return LayoutProperties(
                description = getStringSafeOrEmpty(blockPropertiesJsonObject, "description"),
                buttonBeginCaptureLabel = "\uf03e " + getStringSafeOrEmpty(blockPropertiesJsonObject, "pickLabel"),
                buttonCancelSelectedLabel = "\uf0e2 " + getStringSafeOrEmpty(blockPropertiesJsonObject, "undoLabel"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                allow_upload = getBooleanSafe(blockPropertiesJsonObject, "allow_upload"),
            )
        }
    }

    /**
     * Builds a single-line input. value and placeholder are read translation-first (the
     * placeholder through providePlaceholder), and flags come from the default properties.
     */
    private fun provideSingleLineInputLayoutProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            return LayoutProperties(
                value = getStringSafeOrEmpty("value", blockPropertiesJsonObject, translatedProperties),
                placeholder = providePlaceholder(blockPropertiesJsonObject, translatedProperties),
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                format = try { InputFormats.map[blockPropertiesJsonObject?.getString("format")] } catch (e: Exception) { null },
            )
        } else {
            return LayoutProperties(
                value = getStringSafeOrEmpty(blockPropertiesJsonObject, "value"),
                placeholder = providePlaceholder(blockPropertiesJsonObject, null),
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                format = try { InputFormats.map[blockPropertiesJsonObject?.getString("format")] } catch (e: Exception) { null },
            )
        }
    }

    /**
     * Has the same shape as the dropdown builder, with icons and button display flags added. In
     * the translated path, the icon comes from the default option and is null when absent, whereas
     * the untranslated path gives "" for a missing icon. The same null-versus-"" split applies to
     * the labels and placeholders of extras.
     */
    private fun provideCustomRadioButtonLayoutProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        val elementsCustomRadioButtonObject = getJsonObjectSafe(blockPropertiesJsonObject, "elements")

        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            val nestedElements = translatedProperties?.let { getJsonObjectSafe(it, "elements", elementsCustomRadioButtonObject) }
            val elements = arrayListOf<Element>()
            val translationValues = arrayListOf<Values>()

            elementsCustomRadioButtonObject?.keys()?.forEach { key ->
                val elementCustomRadioButtonObject = getJsonObjectSafe(elementsCustomRadioButtonObject, key)
                val translatedOption = try { nestedElements?.getJSONObject(key) } catch (e: Exception) { elementsCustomRadioButtonObject?.getJSONObject(key) }
                elements.add(Element(key, getStringSafeOrEmpty(translatedOption, "label"), getStringSafeOrNull(elementCustomRadioButtonObject, "icon")))
                translationValues.add(Values(key, getStringSafeOrEmpty(elementCustomRadioButtonObject, "label"), getStringSafeOrEmpty(translatedOption, "label")))
            }

            val otherElementsObject = arrayListOf<Element>()
            val otherElements = try { blockPropertiesJsonObject?.getJSONObject("elements_extra") } catch (e: Exception) { null }
            val translatedOtherElements = try { nestedElements?.getJSONObject("elements_extra") } catch (e: Exception) { null }

            otherElements?.keys()?.forEach { key ->
                val otherElementCustomRadioButtonObject = otherElements.let { getJsonObjectSafe(it, key) }
                val translatedOtherOption = try { translatedOtherElements?.getJSONObject(key) } catch (e: Exception) { otherElementCustomRadioButtonObject }
                otherElementsObject.add(
                    Element(
                        key,
                        translatedOtherOption?.let { getStringSafeOrNull(it, "label") },
                        placeholder = translatedOtherOption?.let { getStringSafeOrNull(it, "placeholder") }
                    )
                )
                // As in the dropdown builder, an extra's Values id is its key plus one, and a
                // non-numeric key ends the whole call in FormData.Error.
                translationValues.add(Values((key.toInt() + 1).toString(), getStringSafeOrEmpty(otherElementCustomRadioButtonObject, "label"), getStringSafeOrEmpty(translatedOtherOption, "label")))
            }

            translationValues.sortBy { it.id }

            if (getBooleanSafe(blockPropertiesJsonObject, "randomize")) {
                elements.shuffle()
                otherElementsObject.shuffle()
            } else {
                elements.sortBy { it.elementKey }
                otherElementsObject.sortBy { it.elementKey }
            }

            return LayoutProperties(
                // Custom Radio button properties
                elements = elements,
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                option_extra = getBooleanSafe(blockPropertiesJsonObject, "option_extra"),
                elements_extra = if (otherElementsObject.isEmpty()) null else otherElementsObject,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showAsButtons = getBooleanSafe(blockPropertiesJsonObject, "show_as_buttons"),
                hideSelectedCheck = getBooleanSafe(blockPropertiesJsonObject, "hideSelectedCheck"),
                translationValues = translationValues,
            )
        } else {
            val elements = arrayListOf<Element>()

            elementsCustomRadioButtonObject?.keys()?.forEach { key ->
                val element = getJsonObjectSafe(elementsCustomRadioButtonObject, key)
                elements.add(Element(key, getStringSafeOrEmpty(element, "label"), getStringSafeOrEmpty(element, "icon")))
            }

            val otherElementsObject = arrayListOf<Element>()
            val otherElements = try { getJsonObjectSafe(blockPropertiesJsonObject, "elements_extra") } catch (e: Exception) { null }

            otherElements?.keys()?.forEach { key ->
                val otherElement = otherElements.let { getJsonObjectSafe(it, key) }
                otherElementsObject.add(Element(key, getStringSafeOrEmpty(otherElement, "label"), placeholder = getStringSafeOrEmpty(otherElement, "placeholder")))
            }

            if (getBooleanSafe(blockPropertiesJsonObject, "randomize")) {
                elements.shuffle()
                otherElementsObject.shuffle()
            } else {
                elements.sortBy { it.elementKey }
                otherElementsObject.sortBy { it.elementKey }
            }

            return LayoutProperties(
                // Custom Radio button properties
                elements = elements,
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                option_extra = getBooleanSafe(blockPropertiesJsonObject, "option_extra"),
                elements_extra = if (otherElementsObject.isEmpty()) null else otherElementsObject,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showAsButtons = getBooleanSafe(blockPropertiesJsonObject, "show_as_buttons"),
                hideSelectedCheck = getBooleanSafe(blockPropertiesJsonObject, "hideSelectedCheck"),
            )
        }
    }

    /**
     * Builds goal completion options. The label is translated, while value and icon always come
     * from the default option (null when missing in the translated path, "" in the untranslated
     * one). The options are always sorted by elementKey, because randomize is not read here.
     */
    private fun provideGoalCompletionRateLayoutProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        val elementsGoalCompletionRateObject = getJsonObjectSafe(blockPropertiesJsonObject, "elements")

        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            val nestedElements = translatedProperties?.let { getJsonObjectSafe(it, "elements", elementsGoalCompletionRateObject) }
            val elements = arrayListOf<Element>()

            elementsGoalCompletionRateObject?.keys()?.forEach { key ->
                val elementGoalCompletionRateObject = getJsonObjectSafe(elementsGoalCompletionRateObject, key)
                val translatedOption = try {
                    nestedElements?.getJSONObject(key)
                } catch (e: Exception) {
                    elementsGoalCompletionRateObject?.getJSONObject(key)
                }
                elements.add(
                    Element(
                        elementKey = key,
                        label = getStringSafeOrEmpty(translatedOption, "label"),
                        value = getStringSafeOrNull(elementGoalCompletionRateObject, "value"),
                        icon = getStringSafeOrNull(elementGoalCompletionRateObject, "icon"),
                    )
                )
            }

            elements.sortBy { it.elementKey }

            return LayoutProperties(
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                elements = elements,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showAsButtons = getBooleanSafe(blockPropertiesJsonObject, "show_as_buttons"),
                hideSelectedCheck = getBooleanSafe(blockPropertiesJsonObject, "hideSelectedCheck"),
                reverseScore = getBooleanSafe(blockPropertiesJsonObject, "reverseScore"),
            )
        } else {
            val elements = arrayListOf<Element>()

            elementsGoalCompletionRateObject?.keys()?.forEach { key ->
                val elementGoalCompletionRateObject = getJsonObjectSafe(elementsGoalCompletionRateObject, key)
                elements.add(
                    Element(
                        elementKey = key,
                        label = getStringSafeOrEmpty(elementGoalCompletionRateObject, "label"),
                        value = getStringSafeOrEmpty(elementGoalCompletionRateObject, "value"),
                        icon = getStringSafeOrEmpty(elementGoalCompletionRateObject, "icon"),
                    )
                )
            }

            elements.sortBy { it.elementKey }

            return LayoutProperties(
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                elements = elements,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showAsButtons = getBooleanSafe(blockPropertiesJsonObject, "show_as_buttons"),
                hideSelectedCheck = getBooleanSafe(blockPropertiesJsonObject, "hideSelectedCheck"),
                reverseScore = getBooleanSafe(blockPropertiesJsonObject, "reverseScore"),
            )
        }
    }

    /**
     * Builds customer effort score options plus caption, type, reverse-score and legend settings.
     * The translated path sorts its elements by elementKey and fills translationValues, and its
     * type is null when missing. The untranslated path gives "" for a missing type and builds no
     * translationValues.
     */
    private fun provideCustomerEffortScoreLayoutProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        val elementsCustomerEffortScoreObject = getJsonObjectSafe(blockPropertiesJsonObject, "elements")

        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            val nestedElements = translatedProperties?.let { getJsonObjectSafe(it, "elements", elementsCustomerEffortScoreObject) }
            val elements = arrayListOf<Element>()
            val translationValues = arrayListOf<Values>()

            elementsCustomerEffortScoreObject?.keys()?.forEach { key ->
                val elementCustomerEffortScoreObject = getJsonObjectSafe(elementsCustomerEffortScoreObject, key)
                val translatedOption = try { nestedElements?.getJSONObject(key) } catch (e: Exception) { elementsCustomerEffortScoreObject?.getJSONObject(key) }
                // The translated label is read with an unguarded getString; an option without one
                // throws and ends in FormData.Error.
                elements.add(Element(key, translatedOption?.getString("label") ?: ""))
                translationValues.add(Values(key, getStringSafeOrEmpty(elementCustomerEffortScoreObject, "label"), getStringSafeOrEmpty(translatedOption, "label")))
            }

            elements.sortBy { it.elementKey }
            translationValues.sortBy { it.id }

            return LayoutProperties(
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                elements = elements,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showCaptions = getBooleanSafe(blockPropertiesJsonObject, "showCaptions"),
                type = getStringSafeOrNull(blockPropertiesJsonObject, "type"),
                reverseScore = getBooleanSafe(blockPropertiesJsonObject, "reverseScore"),
                translationValues = translationValues,
                legend = getLegendObject(blockPropertiesJsonObject, translatedProperties),
            )
        } else {
            val elements = arrayListOf<Element>()
            // In the untranslated path, keys are parsed to Int and sorted numerically before the
            // elements are built, so keys "10", "2" and "1" come out as 1, 2, 10. A non-numeric
            // key throws NumberFormatException, which invoke turns into FormData.Error.
            val indices = elementsCustomerEffortScoreObject?.keys()?.asSequence()?.map { it.toInt() }?.toMutableList() ?: mutableListOf()

            indices.sort()
            indices.forEach { key ->
                val elementCustomerEffortScoreObject = getJsonObjectSafe(elementsCustomerEffortScoreObject, key.toString())
                elements.add(Element(key.toString(), getStringSafeOrEmpty(elementCustomerEffortScoreObject, "label")))
            }

            return LayoutProperties(
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                elements = elements,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showCaptions = getBooleanSafe(blockPropertiesJsonObject, "showCaptions"),
                type = getStringSafeOrEmpty(blockPropertiesJsonObject, "type"),
                reverseScore = getBooleanSafe(blockPropertiesJsonObject, "reverseScore"),
                legend = try { getLegendObject(blockPropertiesJsonObject) } catch (e: Exception) { null },
            )
        }
    }

    /**
     * Reads the autopost flag of a page break; it is false when absent.
     */
    private fun providePageBreakerAutoPost(blocks: JSONObject?): Boolean {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        return getBooleanSafe(blockPropertiesJsonObject, "autopost")
    }

    /**
     * With a translated block, the translation-first read always returns a String, so its value
     * (translated, else default, else "") is the result. The last line runs only when there is no
     * translated block.
     */
    private fun provideNextLabelOnPageBreaker(blocks: JSONObject?, translatedBlock: JSONObject? = null): String? {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            val translation = getStringSafeOrEmpty("nextLabel", blockPropertiesJsonObject, translatedProperties)
            if (translation != null) return translation
        }
        return getStringSafeOrEmpty(blockPropertiesJsonObject, "nextLabel")
    }

    /**
     * Resolves prevLabel the same way as the next label: translation-first with a translated
     * block, and a plain default read without one.
     */
    private fun providePrevLabelOnPageBreaker(blocks: JSONObject?, translatedBlock: JSONObject? = null): String? {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            val translation = getStringSafeOrEmpty("prevLabel", blockPropertiesJsonObject, translatedProperties)
            if (translation != null) return translation
        }
        return getStringSafeOrEmpty(blockPropertiesJsonObject, "prevLabel")
    }

    /**
     * Builds contact fields from properties.elements in key order; keys with no
     * ContactElements.map entry are skipped. required and format come from the default field.
     * Placeholders are read translation-first, except that Email and AlternatePhone take theirs
     * only from the translated option, which falls back to the default option when the translation
     * lacks that key. Email's show flag also comes from that option. business_only is false when
     * properties are missing in the translated path, and null in the other path.
     */
    private fun provideContactProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        val elementsContactObject = blockPropertiesJsonObject?.let { getJsonObjectSafe(it, "elements") }

        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            val nestedElements = translatedProperties?.let { getJsonObjectSafe(it, "elements", elementsContactObject) }

            val contactFieldsObject = arrayListOf<FormNomenclatureStandardization.ContactElements>()
            elementsContactObject?.keys()?.forEach { key ->
                val contactKey = ContactElements.map[key]
                when (contactKey) {
                    is ContactElements.Title -> {
                        // Title is read under the fixed "title" key. This getJSONObject, like the
                        // ones for the other fields, throws when the value is not an object, and
                        // the whole call then ends in FormData.Error.
                        val titleElementsContactObject = elementsContactObject?.getJSONObject("title")
                        val translatedTitleOption = try { nestedElements?.getJSONObject("title") } catch (e: Exception) { elementsContactObject?.getJSONObject("title") }

                        contactFieldsObject.add(
                            ContactElements.Title(
                                required = getBooleanSafe(titleElementsContactObject, "required"),
                                placeholder = getStringSafeOrEmpty("placeholder", titleElementsContactObject, translatedTitleOption),
                                show = getBooleanSafe(titleElementsContactObject, "show"),
                                options = provideTitleOptionsList(titleElementsContactObject, translatedTitleOption)
                            )
                        )
                    }
                    is ContactElements.Name -> {
                        val nameElementsContactObject = elementsContactObject?.getJSONObject(key)
                        // The translated Name option falls back to the default one when it is
                        // missing, and feeds both the field placeholder and the subelement
                        // placeholders.
                        val translatedNameOption = try { nestedElements?.getJSONObject(key) } catch (e: Exception) { elementsContactObject?.getJSONObject(key) }

                        contactFieldsObject.add(
                            ContactElements.Name(
                                required = getBooleanSafe(nameElementsContactObject, "required"),
                                show = getBooleanSafe(nameElementsContactObject, "show"),
                                combine = getBooleanSafe(nameElementsContactObject, "combine"),
                                subElements = provideContactSubElementsObject(nameElementsContactObject, translatedNameOption),
                                placeholder = getStringSafeOrEmpty("placeholder", nameElementsContactObject, translatedNameOption)
                            )
                        )
                    }
                    is ContactElements.Email -> {
                        // In the translated path, this option supplies both the show flag and the
                        // placeholder; the placeholder stays null if the option lacks it, with no
                        // default fallback.
                        val translatedEmailOption = try {
                            nestedElements?.getJSONObject(key)
                        } catch (e: Exception) {
                            elementsContactObject?.getJSONObject(key)
                        }
                        val emailElementsContactObject = elementsContactObject?.getJSONObject(key)

                        contactFieldsObject.add(
                            ContactElements.Email(
                                required = getBooleanSafe(emailElementsContactObject, "required"),
                                show = getBooleanSafe(translatedEmailOption, "show"),
                                format = getStringSafeOrNull(emailElementsContactObject, "format"),
                                placeholder = getStringSafeOrNull(translatedEmailOption, "placeholder"),
                            )
                        )
                    }
                    is ContactElements.Phone -> {
                        val phoneElementsContactObject = elementsContactObject?.getJSONObject(key)
                        val translatedPhoneOption = try { nestedElements?.getJSONObject(key) } catch (e: Exception) { elementsContactObject?.getJSONObject(key) }

                        contactFieldsObject.add(
                            ContactElements.Phone(
                                required = getBooleanSafe(phoneElementsContactObject, "required"),
                                show = getBooleanSafe(phoneElementsContactObject, "show"),
                                format = getStringSafeOrNull(phoneElementsContactObject, "format"),
                                placeholder = getStringSafeOrEmpty("placeholder", phoneElementsContactObject, translatedPhoneOption)
                            )
                        )
                    }
                    is ContactElements.AlternatePhone -> {
                        // AlternatePhone takes only its placeholder from the translated option;
                        // required, show and format stay with the default object.
                        val translatedAlternatePhoneElementsContactObject = try { nestedElements?.getJSONObject(key) } catch (e: Exception) { elementsContactObject?.getJSONObject(key) }

                        val alternatePhoneObject = elementsContactObject?.getJSONObject(key)
                        contactFieldsObject.add(
                            ContactElements.AlternatePhone(
                                required = getBooleanSafe(alternatePhoneObject, "required"),
                                show = getBooleanSafe(alternatePhoneObject, "show"),
                                format = getStringSafeOrNull(alternatePhoneObject, "format"),
                                placeholder = getStringSafeOrNull(translatedAlternatePhoneElementsContactObject, "placeholder")
                            )
                        )
                    }
                    else -> {}
                }
            }
            return LayoutProperties(
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                business_only = getBooleanSafe(blockPropertiesJsonObject, "business_only"),
                contactElements = contactFieldsObject
            )
        }

        // Untranslated path: every value comes from the default field. Strings go through the
        // boolean-blanking getStringSafeOrEmpty, so a missing format or placeholder gives ""
        // rather than null.
        val contactFieldsObject = arrayListOf<FormNomenclatureStandardization.ContactElements>()
        elementsContactObject?.keys()?.forEach { key ->
            val contactKey = ContactElements.map[key]
            when (contactKey) {
                is ContactElements.Title -> {
                    val titleElementsContactObject = getJsonObjectSafe(elementsContactObject, "title")

                    contactFieldsObject.add(
                        ContactElements.Title(
                            required = getBooleanSafe(titleElementsContactObject, "required"),
                            placeholder = getStringSafeOrEmpty(titleElementsContactObject, "placeholder"),
                            show = getBooleanSafe(titleElementsContactObject, "show"),
                            options = provideTitleOptionsList(titleElementsContactObject)
                        )
                    )
                }
                is ContactElements.Name -> {
                    val nameElementsContactObject = getJsonObjectSafe(elementsContactObject, key)

                    contactFieldsObject.add(
                        ContactElements.Name(
                            required = getBooleanSafe(nameElementsContactObject, "required"),
                            show = getBooleanSafe(nameElementsContactObject, "show"),
                            combine = getBooleanSafe(nameElementsContactObject, "combine"),
                            subElements = provideContactSubElementsObject(nameElementsContactObject),
                            placeholder = getStringSafeOrEmpty(nameElementsContactObject, "placeholder")
                        )
                    )
                }
                is ContactElements.Email -> {
                    val emailElementsContactObject = getJsonObjectSafe(elementsContactObject, key)

                    contactFieldsObject.add(
                        ContactElements.Email(
                            required = getBooleanSafe(emailElementsContactObject, "required"),
                            show = getBooleanSafe(emailElementsContactObject, "show"),
                            format = getStringSafeOrEmpty(emailElementsContactObject, "format"),
                            placeholder = getStringSafeOrEmpty(emailElementsContactObject, "placeholder"),
                        )
                    )
                }
                is ContactElements.Phone -> {
                    val phoneElementsContactObject = getJsonObjectSafe(elementsContactObject, key)

                    contactFieldsObject.add(
                        ContactElements.Phone(
                            required = getBooleanSafe(phoneElementsContactObject, "required"),
                            show = getBooleanSafe(phoneElementsContactObject, "show"),
                            format = getStringSafeOrEmpty(phoneElementsContactObject, "format"),
                            placeholder = getStringSafeOrEmpty(phoneElementsContactObject, "placeholder")
                        )
                    )
                }
                is ContactElements.AlternatePhone -> {
                    val alternatePhoneElementsContactObject = getJsonObjectSafe(elementsContactObject, key)

                    contactFieldsObject.add(
                        ContactElements.AlternatePhone(
                            required = getBooleanSafe(alternatePhoneElementsContactObject, "required"),
                            show = getBooleanSafe(alternatePhoneElementsContactObject, "show"),
                            format = getStringSafeOrEmpty(alternatePhoneElementsContactObject, "format"),
                            placeholder = getStringSafeOrEmpty(alternatePhoneElementsContactObject, "placeholder"),
                        )
                    )
                }
                else -> {}
            }
        }
        // business_only is null here when the block has no properties, while the translated path
        // gives false.
        return LayoutProperties(
            hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
            business_only = blockPropertiesJsonObject?.let { getBooleanSafe(it, "business_only") },
            contactElements = contactFieldsObject
        )
    }

    /**
     * Media settings are read from the default block only; a translated block is never consulted,
     * and missing strings become "".
     */
    private fun provideMultiMediaProperties(blocks: JSONObject?): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        return LayoutProperties(
            // Multi-media properties.
            media_width = getStringSafeOrEmpty(blockPropertiesJsonObject, "media_width"),
            react_media = getStringSafeOrEmpty(blockPropertiesJsonObject, "react_media"),
            media_size = getStringSafeOrEmpty(blockPropertiesJsonObject, "media_size"),
            mediatype = getStringSafeOrEmpty(blockPropertiesJsonObject, "mediatype"),
            media_align = getStringSafeOrEmpty(blockPropertiesJsonObject, "media_align"),
            media_height = getStringSafeOrEmpty(blockPropertiesJsonObject, "media_height"),
            location = getStringSafeOrEmpty(blockPropertiesJsonObject, "location"),
            hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
        )
    }

    /**
     * Builds checkbox options plus optional extras from properties.elements_extra. In the
     * translated path, both the label and the icon come from the translated option, which falls
     * back to the default option only when the translated elements lack that key; a missing icon
     * there is null. Extras are looked up under elements_extra inside the translated elements, as
     * in the dropdown builder. The ordering, and null instead of an empty extras list, follow the
     * other choice builders.
     */
    private fun provideCheckBoxLayoutProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        val elementsCheckboxObject = getJsonObjectSafe(blockPropertiesJsonObject, "elements")
        var extraElementsCheckboxObject: JSONObject?

        try {
            extraElementsCheckboxObject = getJsonObjectSafe(blockPropertiesJsonObject, "elements_extra")
        } catch (e: Exception) {
            extraElementsCheckboxObject = null
        }

        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            val nestedElements = translatedProperties?.let { getJsonObjectSafe(it, "elements", elementsCheckboxObject) }
            val nestedElementsExtra = try { nestedElements?.getJSONObject("elements_extra") } catch (e: Exception) { null }
            val elements = arrayListOf<Element>()

            elementsCheckboxObject?.keys()?.forEach { key ->
                val translatedOption = try { nestedElements?.getJSONObject(key) } catch (e: Exception) { elementsCheckboxObject?.getJSONObject(key) }
                // Unlike the radio builder, the icon here is read from the translated option, so a
                // translation can replace icons as well.
                elements.add(Element(elementKey = key, label = getStringSafeOrEmpty(translatedOption, "label"), icon = getStringSafeOrNull(translatedOption, "icon")))
            }

            val extraElements = arrayListOf<Element>()
            extraElementsCheckboxObject?.keys()?.forEach { key ->
                val translatedExtraOption = try { nestedElementsExtra?.getJSONObject(key) } catch (e: Exception) { extraElementsCheckboxObject?.getJSONObject(key) }
                extraElements.add(
                    Element(
                        elementKey = key,
                        label = translatedExtraOption?.let { getStringSafeOrNull(it, "label") },
                        placeholder = translatedExtraOption?.let { getStringSafeOrNull(it, "placeholder") }
                    )
                )
            }

            if (getBooleanSafe(blockPropertiesJsonObject, "randomize")) {
                elements.shuffle()
                extraElements.shuffle()
            } else {
                elements.sortBy { it.elementKey }
                extraElements.sortBy { it.elementKey }
            }

            return LayoutProperties(
                // Checkbox properties
                elements = elements,
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                option_extra = getBooleanSafe(blockPropertiesJsonObject, "option_extra"),
                elements_extra = if (extraElements.isEmpty()) null else extraElements,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showAsButtons = getBooleanSafe(blockPropertiesJsonObject, "show_as_buttons"),
                hideSelectedCheck = getBooleanSafe(blockPropertiesJsonObject, "hideSelectedCheck"),
            )
        } else {
            val elements = arrayListOf<Element>()

            // Untranslated path: labels, icons and extra placeholders come from the default
            // objects and are "" when missing.
            elementsCheckboxObject?.keys()?.forEach { key ->
                val element = getJsonObjectSafe(elementsCheckboxObject, key)
                elements.add(Element(key, getStringSafeOrEmpty(element, "label"), getStringSafeOrEmpty(element, "icon")))
            }

            val extraElements = arrayListOf<Element>()

            extraElementsCheckboxObject?.keys()?.forEach { key ->
                val element = getJsonObjectSafe(extraElementsCheckboxObject, key)
                extraElements.add(
                    Element(
                        elementKey = key,
                        label = getStringSafeOrEmpty(element, "label"),
                        placeholder = getStringSafeOrEmpty(element, "placeholder")
                    )
                )
            }

            if (getBooleanSafe(blockPropertiesJsonObject, "randomize")) {
                elements.shuffle()
                extraElements.shuffle()
            } else {
                elements.sortBy { it.elementKey }
                extraElements.sortBy { it.elementKey }
            }

            return LayoutProperties(
                // Checkbox properties
                elements = elements,
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                option_extra = getBooleanSafe(blockPropertiesJsonObject, "option_extra"),
                elements_extra = if (extraElements.isEmpty()) null else extraElements,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showAsButtons = getBooleanSafe(blockPropertiesJsonObject, "show_as_buttons"),
                hideSelectedCheck = getBooleanSafe(blockPropertiesJsonObject, "hideSelectedCheck"),
            )
        }
    }

    /**
     * Builds thumbs options. label, value and icon are each read from the translated option first
     * and fall back per field to the default option, so a translation may override value and icon
     * as well. The untranslated path gives "" for missing fields. Options are always sorted by
     * elementKey.
     */
    private fun provideThumbsLayoutProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        val elementsThumbsObject = getJsonObjectSafe(blockPropertiesJsonObject, "elements")

        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            val nestedElements = translatedProperties?.let { getJsonObjectSafe(it, "elements", elementsThumbsObject) }
            val elements = arrayListOf<Element>()

            elementsThumbsObject?.keys()?.forEach { key ->
                val elementThumbsObject = getJsonObjectSafe(elementsThumbsObject, key)
                val translatedOption = try {
                    nestedElements?.getJSONObject(key)
                } catch (e: Exception) {
                    elementsThumbsObject?.getJSONObject(key)
                }
                val label = try { translatedOption?.getString("label") } catch (e: Exception) { getStringSafeOrNull(elementThumbsObject, "label") }
                val value = try { translatedOption?.getString("value") } catch (e: Exception) { getStringSafeOrNull(elementThumbsObject, "value") }
                val icon = try { translatedOption?.getString("icon") } catch (e: Exception) { getStringSafeOrNull(elementThumbsObject, "icon") }
                elements.add(
                    Element(
                        elementKey = key,
                        label = label,
                        value = value,
                        icon = icon,
                    )
                )
            }

            elements.sortBy { it.elementKey }

            return LayoutProperties(
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                elements = elements,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showAsButtons = getBooleanSafe(blockPropertiesJsonObject, "show_as_buttons"),
                showCaptions = getBooleanSafe(blockPropertiesJsonObject, "showCaptions"),
            )
        } else {
            val elements = arrayListOf<Element>()

            elementsThumbsObject?.keys()?.forEach { key ->
                val elementThumbsObject = getJsonObjectSafe(elementsThumbsObject, key)
                elements.add(
                    Element(
                        elementKey = key,
                        label = getStringSafeOrEmpty(elementThumbsObject, "label"),
                        value = getStringSafeOrEmpty(elementThumbsObject, "value"),
                        icon = getStringSafeOrEmpty(elementThumbsObject, "icon"),
                    )
                )
            }

            elements.sortBy { it.elementKey }

            return LayoutProperties(
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                elements = elements,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showAsButtons = getBooleanSafe(blockPropertiesJsonObject, "show_as_buttons"),
                showCaptions = getBooleanSafe(blockPropertiesJsonObject, "showCaptions"),
            )
        }
    }

    /**
     * Supplies numeric scale settings. scale is 0 when missing or not an integer, and null when
     * the block has no properties.
     */
    private fun provideNumericRatingProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        if (translatedBlock != null) {
            // Here the translated properties are read without a fallback, so a translated block
            // that lacks properties passes null to getLegendObject and the legend comes from the
            // default properties alone.
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties")
            return LayoutProperties(
                scale = blockPropertiesJsonObject?.let { getIntegerSafe(it, "scale") },
                type = getStringSafeOrEmpty(blockPropertiesJsonObject, "type"),
                legend = getLegendObject(blockPropertiesJsonObject, translatedProperties),
                includeZero = getBooleanSafe(blockPropertiesJsonObject, "includeZero"),
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init")
            )
        } else {
            return LayoutProperties(
                scale = blockPropertiesJsonObject?.let { getIntegerSafe(it, "scale") },
                type = getStringSafeOrEmpty(blockPropertiesJsonObject, "type"),
                legend = getLegendObject(blockPropertiesJsonObject),
                includeZero = getBooleanSafe(blockPropertiesJsonObject, "includeZero"),
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init")
            )
        }
    }

    /**
     * Builds a text area. value and placeholder are read translation-first (the placeholder
     * through providePlaceholder), and flags come from the default properties.
     */
    private fun provideTextAreaProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            return LayoutProperties(
                value = getStringSafeOrEmpty("value", blockPropertiesJsonObject, translatedProperties),
                placeholder = providePlaceholder(blockPropertiesJsonObject, translatedProperties),
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init")
            )
        } else {
            return LayoutProperties(
                value = getStringSafeOrEmpty(blockPropertiesJsonObject, "value"),
                placeholder = providePlaceholder(blockPropertiesJsonObject),
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init")
            )
        }
    }

    /**
     * Smiley options come from properties.emoji rather than from elements, and are returned in the
     * emoji field. The translated label is null when the translated option lacks one, with no
     * fallback to the default; the untranslated label is "" when missing. Elements keep the emoji
     * object's key order, and only translationValues is sorted.
     */
    private fun provideSmileyRatingLayoutProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        val elementsSmileyRatingObject = getJsonObjectSafe(blockPropertiesJsonObject, "emoji")
        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            val nestedElements = translatedProperties?.let { getJsonObjectSafe(it, "emoji", elementsSmileyRatingObject) }
            val elements = arrayListOf<Element>()
            val translationValues = arrayListOf<Values>()

            elementsSmileyRatingObject?.keys()?.forEach { key ->
                val elementSmileyRatingObject = getJsonObjectSafe(elementsSmileyRatingObject, key)
                val translatedOption = try { nestedElements?.getJSONObject(key) } catch (e: Exception) { elementsSmileyRatingObject?.getJSONObject(key) }
                val label = try { translatedOption?.getString("label") } catch (e: Exception) { null }
                elements.add(Element(key, label))
                translationValues.add(Values(key, getStringSafeOrEmpty(elementSmileyRatingObject, "label"), getStringSafeOrEmpty(translatedOption, "label")))
            }

            translationValues.sortBy { it.id }

            return LayoutProperties(
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                emoji = elements,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showCaptions = getBooleanSafe(blockPropertiesJsonObject, "showCaptions"),
                type = getStringSafeOrEmpty(blockPropertiesJsonObject, "type"),
                translationValues = translationValues,
                legend = getLegendObject(blockPropertiesJsonObject, translatedProperties),
            )
        } else {
            val elements = arrayListOf<Element>()

            elementsSmileyRatingObject?.keys()?.forEach { key ->
                val elementSmileyRatingObject = getJsonObjectSafe(elementsSmileyRatingObject, key)
                elements.add(Element(key, getStringSafeOrEmpty(elementSmileyRatingObject, "label")))
            }

            return LayoutProperties(
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                emoji = elements,
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showCaptions = getBooleanSafe(blockPropertiesJsonObject, "showCaptions"),
                type = getStringSafeOrEmpty(blockPropertiesJsonObject, "type"),
                legend = getLegendObject(blockPropertiesJsonObject),
            )
        }
    }

    /**
     * Builds star rating settings. In the untranslated path, scale, type and the flags are null
     * rather than 0, "" or false when the block has no properties, because each read is wrapped in
     * let.
     */
    private fun provideStarRatingLayoutProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        val elementsStarRatingObject = blockPropertiesJsonObject?.let { getJsonObjectSafe(it, "elements") }

        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            val nestedElements = translatedProperties?.let { getJsonObjectSafe(it, "elements", elementsStarRatingObject) }
            val elements = arrayListOf<Element>()
            elementsStarRatingObject?.keys()?.forEach { key ->
                val elementStarRatingObject = try {
                    nestedElements?.getJSONObject(key)
                } catch (e: Exception) {
                    elementsStarRatingObject?.getJSONObject(key)
                }
                // The label is get("label").toString(), so any JSON value is accepted (a number 5
                // becomes "5"), but a missing label throws and ends in FormData.Error.
                elements.add(Element(key, elementStarRatingObject?.get("label").toString()))
            }
            return LayoutProperties(
                scale = blockPropertiesJsonObject?.let { getIntegerSafe(it, "scale") },
                type = blockPropertiesJsonObject?.let { getStringSafeOrEmpty(it, "type") },
                legend = getLegendObject(blockPropertiesJsonObject, translatedProperties),
                showCaptions = getBooleanSafe(blockPropertiesJsonObject, "showCaptions"),
                elements = elements,
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
            )
        } else {
            val elements = arrayListOf<Element>()
            elementsStarRatingObject?.keys()?.forEach { key ->
                val elementStarRatingObject = getJsonObjectSafe(elementsStarRatingObject, key)
                elements.add(Element(key, elementStarRatingObject?.let { getStringSafeOrEmpty(it, "label") }))
            }
            return LayoutProperties(
                scale = blockPropertiesJsonObject?.let { getIntegerSafe(it, "scale") },
                type = blockPropertiesJsonObject?.let { getStringSafeOrEmpty(it, "type") },
                legend = try { getLegendObject(blockPropertiesJsonObject) } catch (e: Exception) { null },
                showCaptions = blockPropertiesJsonObject?.let { getBooleanSafe(it, "showCaptions") },
                elements = elements,
                required = blockPropertiesJsonObject?.let { getBooleanSafe(it, "required") },
                hide_on_init = blockPropertiesJsonObject?.let { getBooleanSafe(it, "hide_on_init") },
            )
        }
    }

    /**
     * Supplies a section break's description, read translation-first, together with hide_on_init
     * from the default properties.
     */
    private fun providePageStarterDescription(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            return LayoutProperties(
                description = getStringSafeOrEmpty("description", blockPropertiesJsonObject, translatedProperties),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init")
            )
        } else {
            return LayoutProperties(
                description = getStringSafeOrEmpty(blockPropertiesJsonObject, "description"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init")
            )
        }
    }

    /**
     * Builds a link block. The link fields linktype, linktype_function, hyperlinktext,
     * hyperlinkhref and hyperlinkprotocol always come from the default properties; they are null
     * when missing in the translated path and "" in the untranslated one. Only description and
     * plaintext are translated.
     */
    private fun provideLinkComponentProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")

        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            return LayoutProperties(
                // Link properties
                linktype = getStringSafeOrNull(blockPropertiesJsonObject, "linktype"),
                linktype_function = getStringSafeOrNull(blockPropertiesJsonObject, "linktype_function"),
                hyperlinktext = getStringSafeOrNull(blockPropertiesJsonObject, "hyperlinktext"),
                hyperlinkhref = getStringSafeOrNull(blockPropertiesJsonObject, "hyperlinkhref"),
                hyperlinkprotocol = getStringSafeOrNull(blockPropertiesJsonObject, "hyperlinkprotocol"),
                description = getStringSafeOrEmpty("description", blockPropertiesJsonObject, translatedProperties),
                plaintext = getStringSafeOrEmpty("plaintext", blockPropertiesJsonObject, translatedProperties),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showAsButtons = getBooleanSafe(blockPropertiesJsonObject, "show_as_buttons"),
            )
        } else {
            return LayoutProperties(
                // Link properties
                linktype = getStringSafeOrEmpty(blockPropertiesJsonObject, "linktype"),
                linktype_function = getStringSafeOrEmpty(blockPropertiesJsonObject, "linktype_function"),
                hyperlinktext = getStringSafeOrEmpty(blockPropertiesJsonObject, "hyperlinktext"),
                hyperlinkhref = getStringSafeOrEmpty(blockPropertiesJsonObject, "hyperlinkhref"),
                hyperlinkprotocol = getStringSafeOrEmpty(blockPropertiesJsonObject, "hyperlinkprotocol"),
                description = getStringSafeOrEmpty(blockPropertiesJsonObject, "description"),
                plaintext = getStringSafeOrEmpty(blockPropertiesJsonObject, "plaintext"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init"),
                showAsButtons = getBooleanSafe(blockPropertiesJsonObject, "show_as_buttons"),
            )
        }
    }

    /**
     * Builds a bar rating: type and flags come from the default properties, and the legend is
     * translated through getLegendObject.
     */
    private fun provideBarRatingLayoutProperties(blocks: JSONObject?, translatedBlock: JSONObject? = null): LayoutProperties {
        val blockPropertiesJsonObject = getJsonObjectSafe(blocks, "properties")
        if (translatedBlock != null) {
            val translatedProperties = getJsonObjectSafe(translatedBlock, "properties", blockPropertiesJsonObject)
            return LayoutProperties(
                type = getStringSafeOrEmpty(blockPropertiesJsonObject, "type"),
                legend = getLegendObject(blockPropertiesJsonObject, translatedProperties),
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init")
            )
        } else {
            return LayoutProperties(
                type = getStringSafeOrEmpty(blockPropertiesJsonObject, "type"),
                legend = getLegendObject(blockPropertiesJsonObject),
                required = getBooleanSafe(blockPropertiesJsonObject, "required"),
                hide_on_init = getBooleanSafe(blockPropertiesJsonObject, "hide_on_init")
            )
        }
    }

    /**
     * Adds a layout that is not a page break to the current page. layoutListSize is the last index
     * (size - 1), so the last layout also closes the final page, which is snapshotted into a
     * FormDataStructure before the buffer is cleared.
     */
    private fun setPagination(layoutListSize: Int, index: Int, layoutsSeparated: MutableList<Layouts>, listOfLayoutsSectionedByPageBreaker: MutableList<FormDataStructure>, layout: Layouts) {
        if (layoutListSize == index) {
            layoutsSeparated.add(layout)
            listOfLayoutsSectionedByPageBreaker.addAll(listOf(FormDataStructure(layoutsSeparated.toList())))
            layoutsSeparated.clear()
        } else {
            layoutsSeparated.add(layout)
        }
    }

    /**
     * Splits the flat layout list into pages. Each PageBreak ends the current page and belongs to
     * it, and the last layout ends the final page. Example: [A, B, PB, C] gives [[A, B, PB], [C]],
     * and [A, PB] gives [[A, PB]].
     */
    private fun transformLayoutListToLayoutsSeparatedByPageBreakers(layoutsList: List<Layouts>): List<FormDataStructure> {
        val listOfLayoutsSectionedByPageBreaker = mutableListOf<FormDataStructure>()
        val layoutsSeparated = mutableListOf<Layouts>()
        // This is the index of the last layout. For an empty list it is -1, which no index
        // matches.
        val layoutListSize = layoutsList.size - 1

        layoutsList.forEachIndexed { index, layout ->
            when (layout) {
                is Layouts.PageBreak -> {
                    layoutsSeparated.add(layout)
                    // toList() copies the buffer, so clearing it on the next line does not empty
                    // the stored page.
                    listOfLayoutsSectionedByPageBreaker.addAll(listOf(FormDataStructure(layoutsSeparated.toList())))
                    layoutsSeparated.clear()
                }
                else -> { setPagination(layoutListSize, index, layoutsSeparated, listOfLayoutsSectionedByPageBreaker, layout) }
            }
        }

        // Only an empty input leaves the page list empty, so this fallback yields a single empty
        // page; invoke never reaches it, because it checks for an empty list first.
        if (listOfLayoutsSectionedByPageBreaker.isEmpty()) { listOfLayoutsSectionedByPageBreaker.add(FormDataStructure(layoutsSeparated)) }
        return listOfLayoutsSectionedByPageBreaker
    }

    /**
     * Reads the trigger type from the rule row stored for this form key; it is null when the form
     * has no rule entry.
     */
    private suspend fun provideTriggerType(formKey: String): String? {
        val existingFormRules = dao.searchForExistingRuleIdWithFormKey(formKey)
        return existingFormRules?.toDomain()?.trigger
    }

    /**
     * Entry point. It returns FormData.Success with the pages, form parameters and theme, or
     * FormData.Error when the form or one of its listed blocks is missing, when no block could be
     * built, or when anything throws. A languageVariable of "default_lang" selects the
     * untranslated paths; any other value is looked up in the form's translation, with defaults
     * used wherever it is absent.
     */
    suspend operator fun invoke(formKey: String, languageVariable: String): FormData<List<FormDataStructure>> {
        // A form key with no stored form returns FormData.Error at once, before any block is read.
        return try {
            // Form
            val formParams = dao.getForm(formKey)?.toDomain() ?: return FormData.Error(
                createGenericException(
                    message = "Form not found",
                )
            )
            // Blocks
            val layouts = mutableListOf<Layouts>()
            // Each id in formParams.layout is one block, built in layout order; a null layout
            // builds nothing. The early return inside this inline forEach leaves invoke itself, so
            // a single id without a block fails the whole form, whereas return@forEach below only
            // skips that block. The blocks map is serialized again on every iteration.
            formParams.layout?.forEach { layoutId ->
                val defaultBlockJSONObject = getJsonObjectSafe(JSONObject(Gson().toJson(formParams.blocks)), "$layoutId") ?: return FormData.Error(
                    createGenericException(
                        message = "Block doesn't exists.",
                    )
                )
                // A null translated block makes every builder below use its untranslated branch
                // for this block.
                val translatedBlock = getTranslatedBlock("$layoutId", languageVariable, formParams.streamProperties?.translation)
                // blockRules is serialized once per block. When it cannot be turned into a
                // JSONObject, the rules JSON is null and provideBlockRules returns null for the
                // block.
                val blockRulesJson = try { JSONObject(Gson().toJson(formParams.blockRules)) } catch (e: Exception) { null }
                // typeName picks the builder. A typeName with no LayoutsFilter.map entry gives
                // null, and the block is skipped.
                val type = LayoutsFilter.map[getStringSafeOrNull(defaultBlockJSONObject, "typeName")]

                when (type) {
                    LayoutsFilter.Contact -> {
                        layouts.add(
                            Layouts.Contact(
                                id = layoutId.toString(),
                                properties = provideContactProperties(defaultBlockJSONObject, translatedBlock),
                                tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }
                    // Ratings
                    LayoutsFilter.Rating -> {
                        // Rating types that are unknown or missing skip this block, and the loop
                        // continues with the next id.
                        val ratingsType = RatingLayoutTypes.map[getRatingType(defaultBlockJSONObject)] ?: return@forEach
                        when (ratingsType) {
                            RatingLayoutTypes.BarRating -> {
                                layouts.add(
                                    Layouts.BarRating(
                                        id = layoutId.toString(),
                                        properties = provideBarRatingLayoutProperties(defaultBlockJSONObject, translatedBlock),
                                        tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                        title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                        typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                        blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                                    )
                                )
                            }
                            RatingLayoutTypes.NumericRating -> {
                                layouts.add(
                                    Layouts.NumericRating(
                                        id = layoutId.toString(),
                                        properties = provideNumericRatingProperties(defaultBlockJSONObject, translatedBlock),
                                        tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                        title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                        typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                        blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                                    )
                                )
                            }
                            RatingLayoutTypes.SmileyRating -> {
                                layouts.add(
                                    Layouts.SmileyRating(
                                        id = layoutId.toString(),
                                        properties = provideSmileyRatingLayoutProperties(defaultBlockJSONObject, translatedBlock),
                                        tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                        title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                        typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                        blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                                    )
                                )
                            }
                            RatingLayoutTypes.StarRating -> {
                                layouts.add(
                                    Layouts.StarsRating(
                                        id = layoutId.toString(),
                                        properties = provideStarRatingLayoutProperties(defaultBlockJSONObject, translatedBlock),
                                        tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                        title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                        typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                        blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                                    )
                                )
                            }
                        }
                    }

                    // Pagination.
                    LayoutsFilter.PageBreak -> {
                        // A page break carries autopost, the next and previous labels and the
                        // title, but no block rules.
                        // transformLayoutListToLayoutsSeparatedByPageBreakers later ends a page at
                        // each of these.
                        layouts.add(
                            Layouts.PageBreak(
                                layoutId.toString(),
                                providePageBreakerAutoPost(defaultBlockJSONObject),
                                provideNextLabelOnPageBreaker(defaultBlockJSONObject, translatedBlock),
                                false,
                                false,
                                providePrevLabelOnPageBreaker(defaultBlockJSONObject, translatedBlock),
                                getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                            )
                        )
                    }

                    // Sections.
                    LayoutsFilter.SectionBreak -> {
                        // A section break takes its description from providePageStarterDescription
                        // and, unlike a page break, does get block rules.
                        layouts.add(
                            Layouts.SectionBreak(
                                layoutId.toString(),
                                getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                false,
                                getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                providePageStarterDescription(defaultBlockJSONObject, translatedBlock),
                                provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    // Multimedia has no tooltip, and its properties ignore the translation; only
                    // the title and typeName are translated.
                    LayoutsFilter.Multimedia -> {
                        layouts.add(
                            Layouts.Multimedia(
                                id = layoutId.toString(),
                                properties = provideMultiMediaProperties(defaultBlockJSONObject),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    LayoutsFilter.CustomerEffortScore -> {
                        layouts.add(
                            Layouts.CustomerEffortScore(
                                id = layoutId.toString(),
                                tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                properties = provideCustomerEffortScoreLayoutProperties(defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    LayoutsFilter.CheckBox -> {
                        layouts.add(
                            Layouts.CheckBox(
                                id = layoutId.toString(),
                                tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                properties = provideCheckBoxLayoutProperties(defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    LayoutsFilter.GoalCompletionRate -> {
                        layouts.add(
                            Layouts.GoalCompletionRate(
                                id = layoutId.toString(),
                                tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                properties = provideGoalCompletionRateLayoutProperties(defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    LayoutsFilter.RadioButton -> {
                        layouts.add(
                            Layouts.CustomRadioButton(
                                id = layoutId.toString(),
                                tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                properties = provideCustomRadioButtonLayoutProperties(defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    LayoutsFilter.SingleLineInput -> {
                        layouts.add(
                            Layouts.SingleLineInput(
                                id = layoutId.toString(),
                                tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                properties = provideSingleLineInputLayoutProperties(defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    LayoutsFilter.Category -> {
                        layouts.add(
                            Layouts.Categories(
                                id = layoutId.toString(),
                                properties = provideCategoriesLayoutProperties(defaultBlockJSONObject, translatedBlock),
                                tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    LayoutsFilter.NetPromoterScore -> {
                        layouts.add(
                            Layouts.NetPromoterScore(
                                id = layoutId.toString(),
                                properties = provideNetPromoterScoreLayoutProperties(defaultBlockJSONObject, translatedBlock),
                                tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    // A link has no tooltip; its title and typeName are read translation-first,
                    // like the other blocks.
                    LayoutsFilter.Link -> {
                        layouts.add(
                            Layouts.Link(
                                id = layoutId.toString(),
                                properties = provideLinkComponentProperties(defaultBlockJSONObject, translatedBlock),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    LayoutsFilter.Dropdown -> {
                        layouts.add(
                            Layouts.Dropdown(
                                id = layoutId.toString(),
                                properties = provideDropdownProperties(defaultBlockJSONObject, translatedBlock),
                                tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    LayoutsFilter.ScreenShot -> {
                        layouts.add(
                            Layouts.ScreenShot(
                                id = layoutId.toString(),
                                properties = provideScreenShotLayoutProperties(defaultBlockJSONObject, translatedBlock),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    LayoutsFilter.Thumbs -> {
                        layouts.add(
                            Layouts.Thumbs(
                                id = layoutId.toString(),
                                properties = provideThumbsLayoutProperties(defaultBlockJSONObject, translatedBlock),
                                tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    LayoutsFilter.Textarea -> {
                        layouts.add(
                            Layouts.TextArea(
                                id = layoutId.toString(),
                                properties = provideTextAreaProperties(defaultBlockJSONObject, translatedBlock),
                                tooltip = getStringSafeOrEmpty("tooltip", defaultBlockJSONObject, translatedBlock),
                                title = getStringSafeOrEmpty("title", defaultBlockJSONObject, translatedBlock),
                                typeName = getStringSafeOrEmpty("typeName", defaultBlockJSONObject, translatedBlock),
                                blockRules = provideBlockRules(blockRulesJson, "$layoutId"),
                            )
                        )
                    }

                    // Blocks whose typeName is unknown are left out. If every block is left out,
                    // the empty check below returns FormData.Error.
                    null -> { return@forEach }
                }
            }

            // Supplies the text for buttons and messages: the merged translation for a non-default
            // language, or otherwise form.text parsed as is (null when absent).
            val translatedText = if (languageVariable != "default_lang") provideTranslatedTextObject(formParams, languageVariable) else provideTextObject(formParams)
            val form = provideFormObject(formParams, languageVariable)
            // The required-field error message is lifted out of the text's errors and is null when
            // either one is missing.
            val errorFromText = translatedText?.errors?.required
            val streamProperties: StreamProperties? = provideStreamProperties(formParams, languageVariable)
            val sendOptions: SendOptions? = formParams.sendOptions
            val formSurveyKey = formParams.surveyKey
            // This is the second database read of the call, made after all the blocks are built.
            val formTriggerType = provideTriggerType(formKey)
            val booleanToggle = provideBooleanToggleTranslation(formParams)
            // The language list is empty whenever the form has no translation toggle options.
            val languageOptions = provideLanguages(formParams)

            val formParameters = FormParameters(
                form = form,
                text = translatedText,
                errorMessage = errorFromText,
                streamProperties = streamProperties,
                sendOptions = sendOptions,
                surveyKey = formSurveyKey,
                triggerType = formTriggerType,
                useToggleTranslations = booleanToggle,
                languages = languageOptions,
            )

            // An empty list here means the layout was null or empty, or every block was skipped.
            // It is reported as an error before pagination runs.
            if (layouts.isEmpty()) {
                FormData.Error(
                    createGenericException(
                        message = "This form does not contains any block, therefore is an empty form.",
                    )
                )
            } else {
                // The theme is built from themeCustom and theme, with a null theme passed as "".
                FormData.Success(transformLayoutListToLayoutsSeparatedByPageBreakers(layouts), formParameters, getTheme(formParams.themeCustom, formParams.theme ?: ""))
            }
        } catch (e: Exception) {
            // Every exception thrown while building ends here, including unguarded JSON reads and
            // number parsing, and becomes FormData.Error with its message, or "" when it has none.
            e.printStackTrace()
            FormData.Error(createGenericException(e.message ?: ""))
        }
    }

}
