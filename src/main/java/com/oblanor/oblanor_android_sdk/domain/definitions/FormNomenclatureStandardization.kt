/*
 * Holds the vocabulary for describing a deployed form as typed layouts. It defines a bundle of
 * form inputs, an ordered list of layout entries, and lookup maps in companion objects that turn
 * raw key strings into sealed-class cases. For example, "select" gives LayoutsFilter.Dropdown and
 * "tel" gives InputFormats.Phone. There are no functions; the only shared state is the four
 * companion maps, each a single mutable HashMap per class. A lookup with an unknown or differently
 * cased key, such as "Select", returns null from get.
 */
package com.oblanor.oblanor_android_sdk.domain.definitions

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Form
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.SendOptions
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.StreamProperties
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Text
import com.oblanor.oblanor_android_sdk.domain.model.BlockRules
import com.oblanor.oblanor_android_sdk.domain.model.Language
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.NameSubElements

/**
 * Has no members of its own, only nested types. They are not inner classes, so callers create them
 * without an outer instance.
 */
internal class FormNomenclatureStandardization {
    /**
     * Bundles everything needed to build a form. Only errorMessage and streamProperties have
     * defaults. The other nullable fields must be passed explicitly, even when null. languages is
     * non-null but may be an empty list. Here Text is the imported model class, not
     * InputFormats.Text.
     */
    internal data class FormParameters(
        val form: Form?,
        val text: Text?,
        val errorMessage: String? = null,
        val streamProperties: StreamProperties? = null,
        val sendOptions: SendOptions?,
        val surveyKey: String?,
        val triggerType: String?,
        val useToggleTranslations: Boolean,
        val languages: List<Language>
    )

    /**
     * Layout order is the list order. Data-class equality compares the lists element by element,
     * so reordering makes two structures unequal.
     */
    internal data class FormDataStructure(
        val layouts: List<Layouts>,
    )

    /**
     * Being sealed lets a when over Layouts be exhaustive. The subtypes declare their fields
     * separately with no shared abstract properties, so reading id or title needs a match on the
     * concrete type.
     */
    internal sealed class Layouts(){
        /**
         * Shares the same six-field shape (id, title, typeName, optional tooltip, properties,
         * blockRules) with most siblings. Only tooltip has a default.
         */
        internal data class TextArea(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        internal data class Categories(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        internal data class StarsRating(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        internal data class CustomRadioButton(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        /**
         * Unlike the other cases, it has no typeName, properties or blockRules. Every field except
         * id is nullable and defaults to null, so PageBreak("x") is valid.
         */
        internal data class PageBreak(
            val id: String,
            val autoPost: Boolean? = null,
            val nextLabel: String? = null,
            val required: Boolean? = null,
            val isFirst: Boolean? = null,
            val prevLabel: String? = null,
            val title: String? = null
        ) : Layouts()

        internal data class Contact(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        /**
         * Has the same fields and defaults as TextArea, only formatted differently.
         */
        internal data class Dropdown(val id: String,
                                     val title: String,
                                     val typeName: String,
                                     val tooltip: String? = null,
                                     val properties: LayoutProperties,
                                     val blockRules: BlockRules?
        ) : Layouts()

        /**
         * Is one of the four rating cases that line up with RatingLayoutTypes; the others are
         * StarsRating, SmileyRating and BarRating.
         */
        internal data class NumericRating(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        internal data class SmileyRating(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        internal data class BarRating(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        internal data class NetPromoterScore(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        internal data class CustomerEffortScore(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        internal data class GoalCompletionRate(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        internal data class Thumbs(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        internal data class SingleLineInput(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        internal data class ScreenShot(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        internal data class CheckBox(
            val id: String,
            val title: String,
            val typeName: String,
            val tooltip: String? = null,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        /**
         * Differs from its siblings: required is a non-null Boolean, title follows typeName, and
         * there is no tooltip. All six arguments must be supplied.
         */
        internal data class SectionBreak(
            val id: String,
            val typeName: String,
            val required: Boolean,
            val title: String,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        /**
         * Puts typeName before title, the reverse of TextArea. Positional construction must follow
         * this order. It has no tooltip.
         */
        internal data class Link(
            val id: String,
            val typeName: String,
            val title: String,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()

        /**
         * Has the same field order as Link (typeName before title) and no tooltip.
         */
        internal data class Multimedia(
            val id: String,
            val typeName: String,
            val title: String,
            val properties: LayoutProperties,
            val blockRules: BlockRules?
        ) : Layouts()
    }

    /**
     * Carries no visibility modifier, but nesting inside an internal class keeps it internal in
     * effect. Each case is an object, so equality and identity are the same.
     */
    sealed class LayoutsFilter(){
        object Category: LayoutsFilter()
        /**
         * Covers every rating style under one case. The specific style is resolved separately
         * through RatingLayoutTypes.map.
         */
        object Rating: LayoutsFilter()
        object Textarea: LayoutsFilter()
        object PageBreak: LayoutsFilter()
        object SectionBreak: LayoutsFilter()
        object Contact: LayoutsFilter()
        object Dropdown: LayoutsFilter()
        object NetPromoterScore: LayoutsFilter()
        object CustomerEffortScore: LayoutsFilter()
        object GoalCompletionRate: LayoutsFilter()
        object Thumbs: LayoutsFilter()
        object SingleLineInput: LayoutsFilter()
        object RadioButton: LayoutsFilter()
        object ScreenShot: LayoutsFilter()
        object CheckBox: LayoutsFilter()
        object Link: LayoutsFilter()
        object Multimedia: LayoutsFilter()

        companion object {
            /**
             * Each of the 17 objects has exactly one key. Some keys differ from the object names:
             * "select" maps to Dropdown, "input" to SingleLineInput, "radio" to RadioButton, and
             * "nps", "ces" and "gcr" to the score cases. Keys are matched exactly, including case
             * and underscores.
             */
            val map = hashMapOf(
                "category" to Category,
                "textarea" to Textarea,
                "rating" to Rating,
                "page_break" to PageBreak,
                "section_break" to SectionBreak,
                "contact" to Contact,
                "select" to Dropdown,
                "nps" to NetPromoterScore,
                "ces" to CustomerEffortScore,
                "gcr" to GoalCompletionRate,
                "thumbs" to Thumbs,
                "input" to SingleLineInput,
                "radio" to RadioButton,
                "screenshot" to ScreenShot,
                "checkbox" to CheckBox,
                "link" to Link,
                "multimedia" to Multimedia,
            )
        }
    }

    /**
     * Refines the Rating filter into a concrete style. For example, "emoji" maps to SmileyRating
     * and "stars" to StarRating. It has four keys in total.
     */
    internal sealed class RatingLayoutTypes(){
        object StarRating: RatingLayoutTypes()
        object NumericRating: RatingLayoutTypes()
        object SmileyRating: RatingLayoutTypes()
        object BarRating: RatingLayoutTypes()

        companion object{
            val map = hashMapOf(
                "stars" to StarRating,
                "numeric" to NumericRating,
                "emoji" to SmileyRating,
                "bar" to BarRating
            )
        }
    }

    /**
     * Describes the configurable sub-fields of a contact block. Every property is nullable with a
     * null default, so each case can be created with no arguments.
     */
    internal sealed class ContactElements(){
        internal data class Phone(
            val format: String? = null,
            val required: Boolean? = null,
            val placeholder: String? = null,
            val show: Boolean? = null
        ) : ContactElements()
        /**
         * Has the same fields as Phone. Only the type and its map key, "phone2", tell the two
         * apart.
         */
        internal data class AlternatePhone(
            val format: String? = null,
            val required: Boolean? = null,
            val placeholder: String? = null,
            val show: Boolean? = null
        ) : ContactElements()
        internal data class Email(
            val format: String? = null,
            val required: Boolean? = null,
            val placeholder: String? = null,
            val show: Boolean? = null
        ) : ContactElements()
        /**
         * subElements describes the parts of the name, and combine is a separate flag. Unlike the
         * phone and email cases, it has no format field.
         */
        internal data class Name(
            val subElements: NameSubElements? = null,
            val required: Boolean? = null,
            val combine: Boolean? = null,
            val show: Boolean? = null,
            val placeholder: String? = null
        ) : ContactElements()
        /**
         * options is the only list-valued property among the contact cases.
         */
        internal data class Title(
            val required: Boolean? = null,
            val placeholder: String? = null,
            val options: List<String>? = null,
            val show: Boolean? = null
        ) : ContactElements()

        companion object{
            /**
             * Unlike the other maps, the values here are data-class instances with every field
             * null, not objects. Each get returns the same shared instance, so callers need copy()
             * to get a configured value. A new Phone() still equals the mapped value by data-class
             * equality.
             */
            val map = hashMapOf(
                "phone2" to AlternatePhone(),
                "email" to Email(),
                "name" to Name(),
                "phone" to Phone(),
                "title" to Title()
            )
        }
    }

    /**
     * Inside this class and its companion, Text, Email and Phone mean the nested objects.
     * Class-scope declarations take precedence over the imported Text model. These objects are
     * distinct types from the ContactElements cases with the same names.
     */
    internal sealed class InputFormats(){
        object Date: InputFormats()
        object Text: InputFormats()
        object Email: InputFormats()
        object Number: InputFormats()
        object Phone: InputFormats()
        object URL: InputFormats()

         companion object {
            /**
             * The key "tel" maps to Phone. The other five keys match their object names in
             * lowercase, except "url", which maps to URL.
             */
            val map = hashMapOf(
                "date" to Date,
                "text" to Text,
                "email" to Email,
                "number" to Number,
                "tel" to Phone,
                "url" to URL
            )
        }
    }

}
