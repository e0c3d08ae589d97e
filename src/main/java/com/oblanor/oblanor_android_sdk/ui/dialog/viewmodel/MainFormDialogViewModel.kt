/*
 * Runs a paged feedback form dialog: it loads the form either from data handed in on first launch
 * or from the local database, records the view components shown on each page, and applies each
 * layout's block rules to hide, show or submit when a selection changes. Posting rebuilds
 * dataModelList from metadata plus the values of every visible component named in the send
 * options, then starts one async post job per page in postJobs, so re-posting a page replaces its
 * earlier job. The last page, or a submit rule, awaits all jobs and checks the last result. It may
 * then send an email notification, posts a metric, and emits view states that show an exit page or
 * close the dialog. The current page index, viewComponentIndexedPages, _componentStateList and
 * dataModelList are shared by all of these paths, so a page's components must be added with
 * addPageListToViewComponentPages before rules, validation or posting touch that page.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.survey.DeviceInfo
import com.oblanor.oblanor_android_sdk.core.ex.isItAForceEventName
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.core.ex.percentOf
import com.oblanor.oblanor_android_sdk.core.time.TimeProvider
import com.oblanor.oblanor_android_sdk.data.models.metrics.Dextra
import com.oblanor.oblanor_android_sdk.data.models.metrics.EventProps
import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.data.models.post.DataModel
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.data.network.ResponseSource
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.FormDataStructure
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.FormParameters
import com.oblanor.oblanor_android_sdk.domain.events.FormData
import com.oblanor.oblanor_android_sdk.domain.model.BlockRules
import com.oblanor.oblanor_android_sdk.domain.model.Language
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetFormDataFromLocalDatabase
import com.oblanor.oblanor_android_sdk.domain.usecases.postfeedback.PostEmailNotification
import com.oblanor.oblanor_android_sdk.domain.usecases.postfeedback.PostFeedbackData
import com.oblanor.oblanor_android_sdk.domain.usecases.postmetrics.PostMetrics
import com.oblanor.oblanor_android_sdk.domain.usecases.retry.PostingFeedbackRetry
import com.oblanor.oblanor_android_sdk.domain.usecases.validations.ValidateEmail
import com.oblanor.oblanor_android_sdk.ui.dialog.viewstate.FormViewState
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.stateprovider.ViewStateEvent
import com.oblanor.oblanor_android_sdk.ui.stateprovider.VisibilityState
import com.oblanor.oblanor_android_sdk.ui.states.FormState
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

private const val TAG = "MainFormDialogViewModel.kt"
/**
 * Same 250 ms as AUTO_POST_DELAY and the fixed wait in submitForm.
 */
private const val AUTO_ADD_PAGE_DELAY = 250L

/**
 * These label and type strings hold the same text that addMetaDataToDataModelList writes out
 * literally.
 */
private const val SURVEY_ID_LABEL = "Survey ID"
private const val SDK_VERSION = "SDK version"
private const val VIEW_PORT_TYPE = "viewport"
private const val USER_AGENT_TYPE = "agent"
private const val USER_AGENT_LABEL = "User Agent"
private const val UNDER_SCORE = "_"
private const val EXTRA = "extra"
private const val EMPTY_STRING = ""
private const val SECTION_BREAK = "section_break"

private const val CUSTOMER = "customer"
private const val NAME = "name"
private const val ID = "id"

private const val MOBILE_IMAGE_TYPE = "mobile_image"
private const val CATEGORY_TYPE = "category"
private const val SURVEY = "Survey"
private const val OBLANOR_ANDROID_SDK = "Oblanor Android SDK"

private const val APP_NAME = "App name"
private const val FEEDBACK_TRIGGER_LABEL = "Feedback trigger"
private const val VIEW_PORT_LABEL = "Viewport"

/**
 * All coroutines started here use viewModelScope, so they are cancelled when the view model is
 * cleared.
 */
internal class MainFormDialogViewModel : ViewModel() {

    /**
     * Each instance creates its own use case objects; postFeedbackData is internal so the
     * postPageData extension can reach it.
     */
    private val getFormDataFromLocalDatabase = GetFormDataFromLocalDatabase()
    internal val postFeedbackData = PostFeedbackData()
    private val postMetrics = PostMetrics()

    /**
     * Stays null until one of the two load paths completes, so every reader goes through safe
     * calls and falls back to a default.
     */
    private var _formParameters: FormParameters? = null
    val formParameters: FormParameters?
        get() = this._formParameters

    private var _formTheme: Theme? = null
    val formTheme: Theme?
        get() = this._formTheme
    /**
     * Set through setIsAutoPost and switched off by executeRestPageLogic once the user goes back a
     * page; it stays off until setIsAutoPost is called again.
     */
    internal var isAutoPostEnabled = false

    /**
     * An unlimited channel, so sends never suspend and the trySend in executeAddPageLogic always
     * succeeds; receiveAsFlow hands each state to one collector only, once.
     */
    private var _viewState: Channel<FormViewState> = Channel(Channel.UNLIMITED)
    val viewState: Flow<FormViewState> = _viewState.receiveAsFlow()

    /**
     * One entry per page. With an empty list lastIndex is -1, so isLastPage and isNotLastPage are
     * both false for page 0.
     */
    private var _formPagination: MutableStateFlow<List<FormDataStructure>> = MutableStateFlow(emptyList())
    val formPagination: StateFlow<List<FormDataStructure>> = _formPagination.asStateFlow()

    /**
     * Zero-based index shared by formPagination, viewComponentIndexedPages and postJobs.
     */
    var page: Int = FIRST_PAGE
    /**
     * Used as the metrics category and as the Feedback trigger metadata value, and reused when
     * setLanguage reloads the form.
     */
    private var _triggerEventName: String = ""
    /**
     * Holds at most one state per layoutID, because addBlockRuleState refuses duplicates.
     */
    private val blockRulesList: MutableList<BlockRuleState> = mutableListOf()
    /**
     * Visibility overrides keyed by layoutID; addComponentVisibilityState keeps at most one entry
     * per layoutID.
     */
    private val _componentStateList: MutableList<VisibilityState> = mutableListOf()
    val componentStateList: List<VisibilityState>
        get() = _componentStateList

    /**
     * A rendezvous channel: each send in validateEmail suspends until a collector takes the event.
     */
    private val _emailValidationEvent: Channel<ValidationEmailEvent> = Channel()
    val emailValidationEvent: Flow<ValidationEmailEvent> = _emailValidationEvent.receiveAsFlow()
    /**
     * Layout IDs hidden during the current executeComponentViewLogic call. A later non-matching
     * rule in the same single-selection pass does not remove their state.
     */
    private val targetLayoutList: MutableList<String> = mutableListOf()
    /**
     * Loaded from advanced.lastPageAutoPost; it lets shouldAutoPost post the last page as well.
     */
    private var isLastPageAutoPosted: Boolean = false

    /** Adds a block rule state for the layout unless one with the same layoutID already exists. */
    fun addBlockRuleState(blockRules: BlockRules?) {
        blockRules?.let {
            // The first state registered for a layout wins; later calls with the same layoutID and
            // new rules are ignored.
            if (blockRulesList.any { dataState -> dataState.layoutID == it.layoutID }) return
            val blockRuleState = BlockRuleState(it.layoutID, it.ruleList)
            blockRulesList.add(blockRuleState)
        }
    }

    /** MutableState that enabled forwarding. */
    private var isForwardPressed = false

    /** MutableState that enabled restPage. */
    private var isBackPressed = false

    /** List that saves visible components. */
    private val viewComponentIndexedPages: MutableList<List<LayoutIDAndViewComponent>> = mutableListOf()

    /** Number of hidden layouts counted on the current page. */
    var hiddenLayoutsList: Int = 0

    /**
     * Set only by submitForm and never reset here; afterwards executeComponentViewLogic and
     * shouldAutoPost do nothing.
     */
    private var isSubmitViewLogicEngaged: Boolean = false

    var displayHeight: Int = 0

    /** Function that handles current component visibility state logic. */
    internal fun executeComponentViewLogic(data: ViewComponentModel) {
        // Once a submit rule has fired, no further visibility rules are applied.
        if (isSubmitViewLogicEngaged) return
        // Reset per call, so protection from removal only spans the rules evaluated in this call.
        targetLayoutList.clear()
        // Single selection compares one value, numericOrIndexRating or else textRating, against
        // each rule's elements.
        if (data.isSingleSelectionView) {
            // Rules apply only when exactly one block rule state matches the layout; otherwise
            // getBlockRuleStateFlow returns null and nothing changes.
            getBlockRuleStateFlow(data.layoutID)?.let { blockRule ->
                var performElseCondition = false
                // Rules run in list order. performElseCondition turns true after the first
                // matching rule and stays true, so a later non-matching rule removes only targets
                // not hidden earlier in this call. Example: R1 Equals ["3"] hides "q_5", R2 Equals
                // ["4"] hides "q_5", value "3": R1 hides 5, then R2 fails but skips 5 because it
                // is in targetLayoutList.
                blockRule.rules.forEach { rule ->
                    when (ViewStateEvent.OperatorEvent.map[rule.operator]) {
                        ViewStateEvent.OperatorEvent.Equals -> {
                            rule.elements.contains(data.numericOrIndexRating ?: data.textRating).let {
                                if (it) {
                                    when (ViewStateEvent.VisibilityEvent.map[rule.action]) {
                                        ViewStateEvent.VisibilityEvent.Hide -> {
                                            rule.targets.forEach { key ->
                                                targetLayoutList.add(key.substringAfterLast("_"))
                                                addComponentVisibilityState(
                                                    VisibilityState(
                                                        key.substringAfterLast("_"),
                                                        isGone = true
                                                    )
                                                )
                                            }
                                        }

                                        // Show targets are not recorded in targetLayoutList, so a
                                        // later non-matching rule in the same call removes their
                                        // state again.
                                        ViewStateEvent.VisibilityEvent.Show -> {
                                            rule.targets.forEach { key ->
                                                addComponentVisibilityState(
                                                    VisibilityState(
                                                        key.substringAfterLast("_"),
                                                        isVisible = true
                                                    )
                                                )
                                            }
                                        }

                                        // submitForm sets isSubmitViewLogicEngaged, so later calls
                                        // return early; the remaining rules of this call are still
                                        // evaluated.
                                        ViewStateEvent.VisibilityEvent.Submit -> {
                                            submitForm()
                                        }

                                        else -> {}
                                    }
                                    performElseCondition = true
                                } else {
                                    // After an earlier rule matched, only targets not hidden by
                                    // that rule lose their override.
                                    if (performElseCondition) {
                                        rule.targets.forEach { key ->
                                            if (!targetLayoutList.contains(key.substringAfterLast("_"))) {
                                                removeComponentVisibilityState(key.substringAfterLast("_"))
                                            }
                                        }
                                    } else {
                                        // No rule has matched yet, so the override of every target
                                        // of this rule is dropped.
                                        rule.targets.forEach { key ->
                                            removeComponentVisibilityState(key.substringAfterLast("_"))
                                        }
                                    }
                                }
                            }
                        }

                        // Same handling as Equals with the test inverted: the action runs when the
                        // value is not among the rule's elements.
                        ViewStateEvent.OperatorEvent.IsNotEqual -> {
                            rule.elements.contains(data.numericOrIndexRating ?: data.textRating).let {
                                if (!it) {
                                    when (ViewStateEvent.VisibilityEvent.map[rule.action]) {
                                        ViewStateEvent.VisibilityEvent.Hide -> {
                                            rule.targets.forEach { key ->
                                                targetLayoutList.add(key.substringAfterLast("_"))
                                                addComponentVisibilityState(
                                                    VisibilityState(
                                                        key.substringAfterLast("_"),
                                                        isGone = true
                                                    )
                                                )
                                            }
                                        }

                                        ViewStateEvent.VisibilityEvent.Show -> {
                                            rule.targets.forEach { key ->
                                                addComponentVisibilityState(
                                                    VisibilityState(
                                                        key.substringAfterLast("_"),
                                                        isVisible = true
                                                    )
                                                )
                                            }
                                        }

                                        ViewStateEvent.VisibilityEvent.Submit -> {
                                            submitForm()
                                        }

                                        else -> {}
                                    }
                                    performElseCondition = true
                                } else {
                                    if (performElseCondition) {
                                        rule.targets.forEach { key ->
                                            if (!targetLayoutList.contains(key.substringAfterLast("_"))) {
                                                removeComponentVisibilityState(key.substringAfterLast("_"))
                                            }
                                        }
                                    } else {
                                        rule.targets.forEach { key ->
                                            removeComponentVisibilityState(key.substringAfterLast("_"))
                                        }
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        } else {
            // Multiple selection works on a copy of the selected indexes, so sorting leaves the
            // component's own list alone; a null list becomes empty.
            val activeIndexesList = data.indexesList?.toMutableList() ?: mutableListOf()
            activeIndexesList.sort()
            // This path has no performElseCondition, so a non-matching Equals rule removes its
            // targets even if an earlier rule in this call hid them.
            getBlockRuleStateFlow(data.layoutID)?.let { blockRule ->
                blockRule.rules.forEach { rule ->
                    when (ViewStateEvent.OperatorEvent.map[rule.operator]) {
                        ViewStateEvent.OperatorEvent.Equals -> {
                            // With nothing selected the targets are cleared, and the any check
                            // below then fails as well.
                            if (activeIndexesList.isEmpty()) {
                                rule.targets.forEach { key -> removeComponentVisibilityState(key.substringAfterLast("_")) }
                            }
                            // Any overlap is a match, e.g. selected ["1", "3"] against elements
                            // ["3"] runs the action.
                            if (rule.elements.any { index -> activeIndexesList.contains(index) }) {
                                when (ViewStateEvent.VisibilityEvent.map[rule.action]) {
                                    ViewStateEvent.VisibilityEvent.Hide -> {
                                        rule.targets.forEach { key ->
                                            targetLayoutList.add(key.substringAfterLast("_"))
                                            addComponentVisibilityState(
                                                VisibilityState(
                                                    key.substringAfterLast("_"),
                                                    isGone = true
                                                )
                                            )
                                        }
                                    }

                                    ViewStateEvent.VisibilityEvent.Show -> {
                                        rule.targets.forEach { key ->
                                            addComponentVisibilityState(
                                                VisibilityState(
                                                    key.substringAfterLast("_"),
                                                    isVisible = true
                                                )
                                            )
                                        }
                                    }

                                    ViewStateEvent.VisibilityEvent.Submit -> {
                                        submitForm()
                                    }

                                    else -> {}
                                }
                            } else {
                                rule.targets.forEach { key -> removeComponentVisibilityState(key.substringAfterLast("_")) }
                            }
                        }

                        // With no selection, or with any selected index among the elements, the
                        // targets are cleared. The action runs only when the selection is
                        // non-empty and shares nothing with the elements, e.g. selected ["2"]
                        // against ["3"].
                        ViewStateEvent.OperatorEvent.IsNotEqual -> {
                            if (activeIndexesList.isEmpty()) {
                                rule.targets.forEach { key -> removeComponentVisibilityState(key.substringAfterLast("_")) }
                            } else {
                                if (rule.elements.any { index -> activeIndexesList.contains(index) }) {
                                    rule.targets.forEach { key -> removeComponentVisibilityState(key.substringAfterLast("_")) }
                                } else {
                                    when (ViewStateEvent.VisibilityEvent.map[rule.action]) {
                                        ViewStateEvent.VisibilityEvent.Hide -> {
                                            rule.targets.forEach { key ->
                                                targetLayoutList.add(key.substringAfterLast("_"))
                                                addComponentVisibilityState(
                                                    VisibilityState(
                                                        key.substringAfterLast("_"),
                                                        isGone = true
                                                    )
                                                )
                                            }
                                        }

                                        ViewStateEvent.VisibilityEvent.Show -> {
                                            rule.targets.forEach { key ->
                                                addComponentVisibilityState(
                                                    VisibilityState(
                                                        key.substringAfterLast("_"),
                                                        isVisible = true
                                                    )
                                                )
                                            }
                                        }

                                        ViewStateEvent.VisibilityEvent.Submit -> {
                                            submitForm()
                                        }

                                        else -> {}
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /** Layout types that post complex data, keyed by the prefix of data.field. */
    sealed class ComplexLayoutsPostingEvent {
        object CheckBox : ComplexLayoutsPostingEvent()
        object RadioButton : ComplexLayoutsPostingEvent()
        object Contact : ComplexLayoutsPostingEvent()
        object Image : ComplexLayoutsPostingEvent()
        object Rating : ComplexLayoutsPostingEvent()
        object CES : ComplexLayoutsPostingEvent()

        companion object {
            /**
             * Looked up with the text before the first underscore of data.field, e.g.
             * "checkbox_5_2" gives "checkbox". A prefix with no entry, or a null field, gives
             * null, and postData then posts the numeric or text rating.
             */
            val map: HashMap<String, ComplexLayoutsPostingEvent> = hashMapOf(
                "checkbox" to CheckBox,
                "radio" to RadioButton,
                "contact" to Contact,
                "screenshot" to Image,
                "rating" to Rating,
                "ces" to CES
            )
        }
    }

    /** ContactLayout fields, keyed by the last part of data.field. */
    sealed class ContactFieldsEvent {
        object Title : ContactFieldsEvent()
        object FirstName : ContactFieldsEvent()
        object Name : ContactFieldsEvent()
        object Email : ContactFieldsEvent()
        object Phone : ContactFieldsEvent()
        object Phone2 : ContactFieldsEvent()

        companion object {
            /**
             * Looked up with the text after the last underscore of data.field, e.g.
             * "contact_7_email" gives "email"; an unknown suffix gives null and that field adds no
             * entry.
             */
            val map: HashMap<String, ContactFieldsEvent> = hashMapOf(
                "title" to Title,
                "firstname" to FirstName,
                "name" to Name,
                "email" to Email,
                "phone" to Phone,
                "phone2" to Phone2
            )
        }
    }

    /** Collects the data of all send option fields and starts the post request for the given page. */
    private fun postData(currentPage: Int): Job {
        // Runs on Main. The async post is a child of this job, so joining the returned Job waits
        // for the request too; the Job is also stored in postJob for
        // checkComponentsAttachedToThisPage.
        return viewModelScope.launch(Dispatchers.Main) {
            // The shared list is rebuilt on every post: metadata first, then one entry per send
            // option field, in their configured order.
            dataModelList.clear()
            addMetaDataToDataModelList(dataModelList)
            // Fields are matched against components on every recorded page, not only currentPage,
            // so each post carries the values of all visible components seen so far.
            formParameters?.sendOptions?.data?.forEach { complexData ->
                /** in order to provide callbacks we need to extract viewComponent with layoutID
                 *  inside of all visible pages. */
                val searchedPageLayout: MutableList<LayoutIDAndViewComponent> =
                    viewComponentIndexedPages.filter { viewComponentModel ->
                        viewComponentModel.any {
                            // The field's middle part names the layout, e.g. "rating_12_0" and
                            // "radio_12" both give "12".
                            it.layoutID == complexData.field?.substringAfterFirstUnderscoreAndBeforeLastUnderscore()
                        }
                    }.flatten().toMutableList()
                // drop hidden components and the ones not belonging to this field
                searchedPageLayout.removeAll { !it.viewComponent.checkComponentVisibility() }
                searchedPageLayout.removeAll {
                    it.layoutID != complexData.field?.substringAfterFirstUnderscoreAndBeforeLastUnderscore()
                }
                // Null when no visible component matches or when the layoutID occurs more than
                // once. A null decision skips getData and falls through the elvis, so the field is
                // still posted with an empty value.
                val complexLayoutDecision: LayoutIDAndViewComponent? = searchedPageLayout.singleOrNull { it1 ->
                    it1.viewComponent.layoutID == complexData.field?.substringAfterFirstUnderscoreAndBeforeLastUnderscore()
                }
                when (ComplexLayoutsPostingEvent.map[complexData.field?.substringBefore("_")]) {
                    // The contact title, first name, name, email and both phone fields post
                    // textRating as text; an unknown suffix adds nothing.
                    ComplexLayoutsPostingEvent.Contact -> when (ContactFieldsEvent.map[complexData.field?.substringAfterLast("_")]) {
                        ContactFieldsEvent.Email -> {
                            complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                                dataModelList.add(
                                    DataModel(
                                        complexData.label.orEmpty(),
                                        complexData.type.orEmpty(),
                                        viewComponentModel.textRating?.toString().orEmpty()
                                    )
                                )
                            } ?: addEmptyStringValueToDataModelList(
                                complexData.label.orEmpty(),
                                complexData.type.orEmpty()
                            )
                        }
                        ContactFieldsEvent.FirstName -> {
                            complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                                dataModelList.add(
                                    DataModel(
                                        complexData.label.orEmpty(),
                                        complexData.type.orEmpty(),
                                        viewComponentModel.textRating?.toString().orEmpty()
                                    )
                                )
                            } ?: addEmptyStringValueToDataModelList(
                                complexData.label.orEmpty(),
                                complexData.type.orEmpty()
                            )
                        }
                        ContactFieldsEvent.Name -> {
                            complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                                dataModelList.add(
                                    DataModel(
                                        complexData.label.orEmpty(),
                                        complexData.type.orEmpty(),
                                        viewComponentModel.textRating?.toString().orEmpty()
                                    )
                                )
                            } ?: addEmptyStringValueToDataModelList(
                                complexData.label.orEmpty(),
                                complexData.type.orEmpty()
                            )
                        }
                        ContactFieldsEvent.Phone -> {
                            complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                                dataModelList.add(
                                    DataModel(
                                        complexData.label.orEmpty(),
                                        complexData.type.orEmpty(),
                                        viewComponentModel.textRating?.toString().orEmpty()
                                    )
                                )
                            } ?: addEmptyStringValueToDataModelList(
                                complexData.label.orEmpty(),
                                complexData.type.orEmpty()
                            )
                        }
                        ContactFieldsEvent.Phone2 -> {
                            complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                                dataModelList.add(
                                    DataModel(
                                        complexData.label.orEmpty(),
                                        complexData.type.orEmpty(),
                                        viewComponentModel.textRating?.toString().orEmpty()
                                    )
                                )
                            } ?: addEmptyStringValueToDataModelList(
                                complexData.label.orEmpty(),
                                complexData.type.orEmpty()
                            )
                        }
                        ContactFieldsEvent.Title -> {
                            complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                                dataModelList.add(
                                    DataModel(
                                        complexData.label.orEmpty(),
                                        complexData.type.orEmpty(),
                                        viewComponentModel.textRating?.toString().orEmpty()
                                    )
                                )
                            } ?: addEmptyStringValueToDataModelList(
                                complexData.label.orEmpty(),
                                complexData.type.orEmpty()
                            )
                        }

                        null -> {}
                    }
                    // Screenshot fields post textRating as text.
                    ComplexLayoutsPostingEvent.Image -> {
                        complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                            dataModelList.add(
                                DataModel(
                                    complexData.label.orEmpty(),
                                    complexData.type.orEmpty(),
                                    viewComponentModel.textRating?.toString().orEmpty()
                                )
                            )
                        } ?: addEmptyStringValueToDataModelList(
                            complexData.label.orEmpty(),
                            complexData.type.orEmpty()
                        )
                    }
                    // CES and Rating prefer numericOrIndexRating and fall back to textRating.
                    ComplexLayoutsPostingEvent.CES -> {
                        complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                            dataModelList.add(
                                DataModel(
                                    complexData.label.orEmpty(),
                                    complexData.type.orEmpty(),
                                    (viewComponentModel.numericOrIndexRating ?: viewComponentModel.textRating)?.toString().orEmpty()
                                )
                            )
                        } ?: addEmptyStringValueToDataModelList(complexData.label.orEmpty(), complexData.type.orEmpty())
                    }
                    ComplexLayoutsPostingEvent.Rating -> {
                        complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                            dataModelList.add(
                                DataModel(
                                    complexData.label.orEmpty(),
                                    complexData.type.orEmpty(),
                                    (viewComponentModel.numericOrIndexRating ?: viewComponentModel.textRating)?.toString().orEmpty()
                                )
                            )
                        } ?: addEmptyStringValueToDataModelList(
                            complexData.label.orEmpty(),
                            complexData.type.orEmpty()
                        )
                    }
                    /** radio data is posted either from its extra field or by its selected index. */
                    ComplexLayoutsPostingEvent.RadioButton -> {
                        // A field containing "extra" posts the typed text; any other radio field
                        // posts the selected index, or the text rating if there is none.
                        if (complexData.field == null || complexData.field.contains("extra")) {
                            complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                                dataModelList.add(
                                    DataModel(
                                        complexData.label.orEmpty(),
                                        complexData.type.orEmpty(),
                                        viewComponentModel.textRating?.toString().orEmpty()
                                    )
                                )
                            } ?: addEmptyStringValueToDataModelList(
                                complexData.label.orEmpty(),
                                complexData.type.orEmpty()
                            )
                        } else {
                            complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                                dataModelList.add(
                                    DataModel(
                                        complexData.label.orEmpty(),
                                        complexData.type.orEmpty(),
                                        (viewComponentModel.numericOrIndexRating ?: viewComponentModel.textRating)?.toString().orEmpty()
                                    )
                                )
                            } ?: addEmptyStringValueToDataModelList(
                                complexData.label.orEmpty(),
                                complexData.type.orEmpty()
                            )
                        }
                    }
                    // The extra variant posts only when the part after the last underscore parses
                    // as an integer; otherwise the field adds no entry.
                    ComplexLayoutsPostingEvent.CheckBox -> {
                        /** CheckBox layout has two posting variations: extra and index. */
                        if (complexData.field == null || complexData.field.contains("extra")) {
                            complexData.field?.substringAfterLast("_")?.toIntOrNull()?.let { indexValue ->
                                complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                                    dataModelList.add(
                                        DataModel(
                                            complexData.label.orEmpty(),
                                            complexData.type.orEmpty(),
                                            viewComponentModel.textRating?.toString().orEmpty()
                                        )
                                    )
                                } ?: addEmptyStringValueToDataModelList(
                                    complexData.label.orEmpty(),
                                    complexData.type.orEmpty()
                                )
                            }
                        } else {
                            // Index variant, e.g. "checkbox_5_2": layout "5", index 2; it posts
                            // "2" when "2" is among the selected indexes and "" otherwise. A
                            // non-numeric suffix adds no entry.
                            complexData.field.substringAfterLast("_").toIntOrNull()?.let { indexValue ->
                                complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                                    dataModelList.add(
                                        DataModel(
                                            complexData.label.orEmpty(),
                                            complexData.type.orEmpty(),
                                            if (viewComponentModel.indexesList?.contains(indexValue.toString()) == true) {
                                                indexValue.toString()
                                            } else {
                                                ""
                                            }
                                        )
                                    )
                                } ?: addEmptyStringValueToDataModelList(
                                    complexData.label.orEmpty(),
                                    complexData.type.orEmpty()
                                )
                            }
                        }
                    }

                    // Unknown prefix or null field: the numeric or index rating is posted, else
                    // the text rating.
                    null -> {
                        complexLayoutDecision?.viewComponent?.getData { viewComponentModel ->
                            dataModelList.add(
                                DataModel(
                                    complexData.label.orEmpty(),
                                    complexData.type.orEmpty(),
                                    (viewComponentModel.numericOrIndexRating ?: viewComponentModel.textRating)?.toString().orEmpty()
                                )
                            )
                        } ?: addEmptyStringValueToDataModelList(
                            complexData.label.orEmpty(),
                            complexData.type.orEmpty()
                        )
                    }
                }
            }.also {
                // Built once every field is collected. followUp is false only for the first post
                // made by this view model. addJobForPage then replaces any earlier job for the
                // same page, so going back and re-posting does not add a second job.
                feedbackPostModel = FeedbackPostModel(
                    survey = false,
                    followUp = followUp,
                    token = formParameters?.sendOptions?.token ?: "",
                    surveyId = formParameters?.streamProperties?.id ?: 0,
                    domain = formParameters?.sendOptions?.domain ?: "",
                    data = dataModelList
                )
                /** post request for the current page */
                postJobs.addJobForPage(
                    currentPage,
                    async(Dispatchers.IO) { postFeedbackData.invoke(feedbackPostModel!!, currentPage) })
                logging(TAG, "Post jobs amount is: ${postJobs.size}")
                // Every later post in this view model is sent as a follow-up.
                followUp = true
            }
        }.also { postJob = it }
    }

    /** MutableLiveData that saves selectedScreenShot. */
    private var _selectedScreenShot: Bitmap? = null
    val selectedScreenShot: Bitmap?
        get() = _selectedScreenShot

    /** MutableState that saves defaultScreenShot Bitmap. Can be nullable and empty. */
    private var _defaultScreenShot: Bitmap? = null
    val defaultScreenShot: Bitmap?
        get() = _defaultScreenShot

    /** Method to save defaultScreenShot. */
    fun setDefaultScreenShot(defaultScreenShot: Bitmap?) {
        this@MainFormDialogViewModel._defaultScreenShot = defaultScreenShot
    }

    /** Method to save selectedScreenShot Bitmap. */
    fun setSelectedScreenShot(selectedScreenShot: Bitmap?) {
        // Rules and visibility are re-evaluated first. Each call adds every hidden component of
        // the page to hiddenLayoutsList again.
        checkCurrentPageComponentsVisibility()
        _selectedScreenShot = selectedScreenShot
    }

    /**
     * Kept so setLanguage can reload the same form.
     */
    private var _formKey: String = ""

    /**
     * Default and fallback slider height in percent.
     */
    private val maxHeightPercentage: Int = 94

    /** Method that adds extra meta data to dataModel list. */
    private fun addMetaDataToDataModelList(dataModelList: MutableList<DataModel>) {
        // Entries are added in a fixed order: customer, survey ID, viewport, user agent, survey
        // name, trigger, bridge metadata, SDK version, app name.
        val surveyIdModel = DataModel("Survey ID", "id", feedbackID)
        // Only an explicit false skips the customer entry; null sendOptions or a null
        // force_customer still adds it.
        if (formParameters?.sendOptions?.force_customer != false) {
            dataModelList.add(
                DataModel(formParameters?.sendOptions?.forceCustomerObject?.label.orEmpty(), "customer", customerID)
            )
        }
        dataModelList.add(surveyIdModel)
        DataModel("Viewport", "viewport", DeviceInfo.suffix).let { dataModelList.add(it) }
        DataModel("User Agent", "agent", DeviceInfo.userAgent).let { dataModelList.add(it) }
        dataModelList.add(DataModel("Survey", "category", formParameters?.streamProperties?.name.orEmpty()))
        // The trigger row is added only when isItAForceEventName returns false for the stored
        // event name.
        if (!_triggerEventName.isItAForceEventName()) {
            dataModelList.add(DataModel("Feedback trigger", "category", _triggerEventName))
        }
        // Each entry of both bridge collections becomes a category row keyed by its key.
        val totalList = FormMetaDataBridge.metaData + FormMetaDataBridge.internalMetadata
        totalList.forEach { dataEvent ->
            val extraDataModel = DataModel(dataEvent.key, "category", dataEvent.value)
            dataModelList.add(extraDataModel)
        }
        dataModelList.add(DataModel("SDK version", "category", "Oblanor Android SDK 1.0.27"))
        // Empty until setApplicationLabel receives a non-null label.
        dataModelList.add(DataModel("App name", "category", _applicationLabel))
    }

    /** Method to add empty string values to dataModel list with correct label and type.*/
    private fun addEmptyStringValueToDataModelList(label: String, type: String, stringValue: String = "") {
        dataModelList.add(DataModel(label, type, stringValue))
    }

    /**
     * An empty argument keeps the previous value; feedbackID is posted as the Survey ID and used
     * as the metrics id.
     */
    fun setFeedbackIDAndCustomerID(feedbackID: String, customerID: String) {
        if (feedbackID.isNotEmpty()) {
            this.feedbackID = feedbackID
        }
        if (customerID.isNotEmpty()) {
            this.customerID = customerID
        }
    }

    /** Method that receives viewComponentPages lists and add them to viewComponentIndexPages
     * list structure. */
    fun addPageListToViewComponentPages(
        viewComponentsPageList: List<LayoutIDAndViewComponent>,
    ) {
        // Replaces the list at the current page index. When that index does not exist yet, set
        // throws and the list is appended at the end, so pages must arrive in order: with 2 pages
        // recorded, page 2 lands at index 2, but page 3 would also land at index 2. An empty list
        // is never stored.
        try {
            if (viewComponentsPageList.isNotEmpty())
                viewComponentIndexedPages[page] = viewComponentsPageList
        } catch (e: Exception) {
            viewComponentIndexedPages.add(viewComponentsPageList)// create new list...
        }
    }

    /** List of data models that is posted to the server. */
    internal val dataModelList: MutableList<DataModel> = mutableListOf()

    /** Feedback post model object so it can be accessed from multiple methods. */
    internal var feedbackPostModel: FeedbackPostModel? = null

    private var feedbackID: String = ""

    private var customerID: String = ""

    /** Whether the current page data is valid so the next page can be added. */
    private var isPossibleToAddPage: Boolean = true

    /**
     * The latest postData job.
     */
    private var postJob: Job? = null

    /** Boolean that returns whether no visible layout follows the given one on the current page.
     * @param index can be used in order to know the Layout position from Layout list. */
    private fun isLastQuestionFromPage(index: Int): Boolean {
        // True when no visible component follows index on the current page, e.g. page [A, B, C],
        // index 1, C hidden gives true. A missing page prints the error and returns false, so no
        // auto post happens.
        return try {
            viewComponentIndexedPages[page].filterIndexed { idx, it ->
                idx > index && it.viewComponent.checkComponentVisibility()
            }.isEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Boolean that checks if user is currently on last page. */
    private fun isLastPage(): Boolean = page == _formPagination.value.lastIndex

    /** Boolean that checks if user is currently before the last page. */
    private fun isNotLastPage(): Boolean = page < _formPagination.value.lastIndex

    /** Function that sets if it possible to move to next page based on data result quality. */
    private fun setIsPossibleToAddPage(errorCount: Int) {
        // Moving on is allowed only with zero invalid visible components.
        isPossibleToAddPage = errorCount == 0
    }

    /** Sets whether sub navigation is hidden based on the last layout of the current page. */
    fun checkIfSubNavigationIsHidden() {
        // False when the setting is missing or off. When on, it depends on the type of the last
        // component on the current page: Category, SectionBreak, Dropdown, Rating,
        // GoalCompletionRate, CustomerEffortScore, NetPromoterScore and RadioButton hide it; other
        // types and unknown types do not. The current page must be recorded and non-empty, or
        // indexing throws.
        formParameters?.streamProperties?.advanced?.hideSubNavigation?.let { hideSubNav ->
            if (hideSubNav) {
                when (FormNomenclatureStandardization.LayoutsFilter.map[viewComponentIndexedPages[page][viewComponentIndexedPages[page].lastIndex].viewComponent.type]) {
                    FormNomenclatureStandardization.LayoutsFilter.Category -> true
                    FormNomenclatureStandardization.LayoutsFilter.Link -> false
                    FormNomenclatureStandardization.LayoutsFilter.SectionBreak -> true
                    FormNomenclatureStandardization.LayoutsFilter.ScreenShot -> false
                    FormNomenclatureStandardization.LayoutsFilter.SingleLineInput -> false
                    FormNomenclatureStandardization.LayoutsFilter.Dropdown -> true
                    FormNomenclatureStandardization.LayoutsFilter.Multimedia -> false
                    FormNomenclatureStandardization.LayoutsFilter.Textarea -> false
                    FormNomenclatureStandardization.LayoutsFilter.Contact -> false
                    FormNomenclatureStandardization.LayoutsFilter.Rating -> true
                    FormNomenclatureStandardization.LayoutsFilter.Thumbs -> false
                    FormNomenclatureStandardization.LayoutsFilter.GoalCompletionRate -> true
                    FormNomenclatureStandardization.LayoutsFilter.PageBreak -> false
                    FormNomenclatureStandardization.LayoutsFilter.CustomerEffortScore -> true
                    FormNomenclatureStandardization.LayoutsFilter.CheckBox -> false
                    FormNomenclatureStandardization.LayoutsFilter.NetPromoterScore -> true
                    FormNomenclatureStandardization.LayoutsFilter.RadioButton -> true
                    null -> false
                }.let { hideSubNavigation ->
                    _hideSubNavigation.value = hideSubNavigation
                }
            } else {
                _hideSubNavigation.value = false
            }
        } ?: run {
            _hideSubNavigation.value = false
        }
    }

    /** check if forward or back button is pressed -> sync it with form_pagination logic */
    fun checkIfAllLayoutsAreHideOnInit() {
        // On pages before the last, one layout is left out of the count, e.g. 5 layouts give 4.
        val totalNumberOfLayoutVisibilities =
            if (page == formPagination.value.lastIndex) {
                formPagination.value[page].layouts.size
            } else {
                formPagination.value[page].layouts.size - 1
            }
        // After moving forward onto a page whose counted layouts are all hidden, the page is
        // skipped: the last page is posted, any other page advances. hiddenLayoutsList is a public
        // counter that is never reset here, so the caller has to reset it per page.
        if (isForwardPressed && totalNumberOfLayoutVisibilities == hiddenLayoutsList && hiddenLayoutsList != 0) {
            if (isLastPage()) {
                viewModelScope.launch {
                    postLastPage(page)
                }
            } else {
                executeAddPageLogic()
            }
        }
        // Going back onto a fully hidden page moves back once more in the same way.
        if (isBackPressed && totalNumberOfLayoutVisibilities == hiddenLayoutsList && hiddenLayoutsList != 0) {
            executeRestPageLogic()
        }
    }

    /** Currently selected language. */
    var languageValue: String = ""
        private set

    /**
     * A null value is ignored. Otherwise the form is reloaded for the stored trigger and form key;
     * without form data this goes through the database path.
     */
    fun setLanguage(value: String?) {
        value?.let { getFormDataFromLocalDB(_triggerEventName, _formKey, it) }
    }

    /** Available languages. */
    private var _availableLanguages: MutableStateFlow<List<Language>> = MutableStateFlow(listOf())
    val availableLanguages: StateFlow<List<Language>> = _availableLanguages.asStateFlow()

    /** Whether translation toggle is used. */
    private var _useTranslationToggle: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val useTranslationToggle: StateFlow<Boolean> = _useTranslationToggle.asStateFlow()

    /** Job used to collect updates for email validation. */
    private var validateEmailJob: Job? = null

    /** Value used to check email validation api success response. */
    private var _isEmailValidated: Boolean = false
    val isEmailValidated
        get() = _isEmailValidated

    /** Function that perform email validation for business email. */
    fun validateEmail(
        isBusinessEmailValidationActivated: Boolean,
        email: String,
    ) {
        if (isBusinessEmailValidationActivated && email.isNotEmpty()) {
            if (validateEmailJob != null) {
                validateEmailJob?.cancel()
            }
            // The previous check is cancelled and a new one waits 300 ms, so rapid typing leaves
            // only the last email to be validated. A disabled flag or an empty email leaves the
            // previous result in place.
            validateEmailJob = viewModelScope.launch(Dispatchers.IO) {
                delay(VALIDATE_EMAIL_DELAY)
                _emailValidationEvent.send(ValidationEmailEvent.Loading)
                // isEmailValidated exposes this result; it keeps its last value until the next
                // completed check.
                _isEmailValidated =
                    ValidateEmail().invoke(formParameters?.sendOptions?.domain.orEmpty(), email)
                if (_isEmailValidated) {
                    _emailValidationEvent.send(ValidationEmailEvent.Validated)
                } else {
                    _emailValidationEvent.send(ValidationEmailEvent.NotValid)
                }
            }
        }
    }

    sealed class ValidationEmailEvent {
        object Loading : ValidationEmailEvent()
        object Validated : ValidationEmailEvent()
        object NotValid : ValidationEmailEvent()
    }

    /** Application label posted as meta data. */
    private var _applicationLabel: String = String()

    /**
     * A null label keeps the previous one.
     */
    fun setApplicationLabel(label: String?) {
        label?.let {
            _applicationLabel = it
        }
    }

    /** Email that receives the notification. */
    private lateinit var _notificationEmail: String

    /**
     * lateinit; executePostEmailNotificationAndCloseFormLogic checks isInitialized before reading
     * it.
     */
    fun setNotificationEmail(email: String) {
        _notificationEmail = email
    }

    /**
     * A null value turns auto post off.
     */
    fun setIsAutoPost(isAutoPost: Boolean?) {
        this@MainFormDialogViewModel.isAutoPostEnabled = isAutoPost ?: false
    }

    /** Whether an email notification is sent. */
    private var doSendEmailNotification: Boolean = false

    /** Whether feedback data is added to the email notification. */
    private var addFeedback: Boolean = false

    /** Loads the form either from the given data on first launch or from the local database. */
    fun getFormDataFromLocalDB(
        eventName: String,
        formKey: String,
        languageVariableName: String,
        formData: List<FormDataStructure>? = null,
        theme: Theme? = null,
        formParameters: FormParameters? = null,
    ) {
        // An empty language keeps the previous languageValue.
        if (languageVariableName.isNotEmpty()) {
            languageValue = languageVariableName
        }
        _triggerEventName = eventName
        _formKey = formKey
        // The given data is used only while isFirstDialogLaunch is true and all three values are
        // present; every other call, such as from setLanguage, reads the database.
        if (isFirstDialogLaunch && formData != null && theme != null && formParameters != null) {
            loadDataWithFirstValidationProcess(formData, theme, formParameters)
        } else {
            loadDataNormally()
        }
    }

    private fun loadDataNormally() {
        // Emits loading, then either an error state or an empty state that ends loading before the
        // data is stored.
        viewModelScope.launch {
            _viewState.send(FormViewState(isLoading = true))
            when (val data = getFormDataFromLocalDatabase.invoke(
                _formKey,
                languageValue
            )) {
                is FormData.Error ->
                    _viewState.send(FormViewState(error = true, exception = data.exception))
                is FormData.Success -> {
                    _viewState.send(FormViewState())
                    _formParameters = data.formParameters
                    _formTheme = data.theme
                    _formPagination.value = data.data
                    _useTranslationToggle.value = data.formParameters?.useToggleTranslations ?: false
                    data.formParameters?.languages?.let { _availableLanguages.value = it }
                    // The setters below read formParameters, so they must follow its assignment;
                    // the metrics flag must be set before FormShown is posted or the event is
                    // dropped.
                    checkIfOblanorMetricsIsEnabled()
                    setPostNotificationEmailParameters()
                    setHideSubmitButton()
                    setIsLastPageAutoPost()
                    postMetricEvent(MetricEvent.FormShown())
                }
            }
        }
    }

    private fun loadDataWithFirstValidationProcess(
        formData: List<FormDataStructure>,
        theme: Theme,
        formParameters: FormParameters,
    ) {
        // Unlike the database path, this emits no loading or error state.
        viewModelScope.launch {
            _formParameters = formParameters
            _formTheme = theme
            _formPagination.value = formData
            _useTranslationToggle.value = formParameters.useToggleTranslations
            _availableLanguages.value = formParameters.languages
            checkIfOblanorMetricsIsEnabled()
            setPostNotificationEmailParameters()
            setHideSubmitButton()
            setIsLastPageAutoPost()
            postMetricEvent(MetricEvent.FormShown())
        }
    }

    /** Method that can be used for closing the Alert dialog. */
    fun closeForm() {
        viewModelScope.launch {
            _viewState.send(FormViewState(closeForm = true))
        }
    }

    /** Boolean that check back button visibility -> while loading or if user is on first page. */
    fun checkBackButtonVisibility(loading: Boolean): Boolean {
        // Returns true while loading or on the first page, false otherwise.
        return when (loading) {
            false -> page == FIRST_PAGE
            true -> true
        }
    }

    /** Function that marks the components of the current page as attached and all others as
     * detached once the post job completes. */
    fun checkComponentsAttachedToThisPage() {
        // Runs after the latest postData job, including its post request, finishes, and
        // immediately if it already has; with no post yet nothing is marked. Components of the
        // current page are marked attached and all others detached.
        postJob?.invokeOnCompletion {
            viewComponentIndexedPages.forEachIndexed { index, pagination ->
                if (index != page) {
                    pagination.forEach { componentAndState ->
                        componentAndState.viewComponent.isComponentAttachedToPage = false
                    }
                } else {
                    pagination.forEach { componentAndState ->
                        componentAndState.viewComponent.isComponentAttachedToPage = true
                    }
                }
            }
        }
    }

    /** Function that checks data validity of the components on the current page. */
    fun checkComponentsDataIsValid(): Boolean {
        // Only visible components may show errors, and only visible invalid ones are counted. If
        // the current page is not recorded, the error is printed and the previous
        // isPossibleToAddPage is returned.
        var errorCount = 0
        try {
            viewComponentIndexedPages[page].forEach { componentAndState ->
                componentAndState.viewComponent.canComponentShowErrors = componentAndState.viewComponent.isComponentVisible
                componentAndState.viewComponent.getData { viewComponentModel ->
                    if (componentAndState.viewComponent.isComponentVisible && !viewComponentModel.isValid) {
                        errorCount++
                    }
                }
            }
            setIsPossibleToAddPage(errorCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isPossibleToAddPage
    }

    /** this method is used to make sure components are in correct visibility state. */
    fun checkCurrentPageComponentsVisibility() {
        // For each component its rules are applied before its visibility is read. A page that is
        // not recorded throws here because there is no try.
        viewComponentIndexedPages[page].forEach { componentAndState ->
            componentAndState.viewComponent.getData { viewComponentModel ->
                executeComponentViewLogic(viewComponentModel)
            }// get visibility state of component
            componentAndState.viewComponent.isComponentVisible = componentAndState.viewComponent.checkComponentVisibility()
            if (!componentAndState.viewComponent.checkComponentVisibility()) hiddenLayoutsList++// increase number of hidden layout on init
        }
    }

    var isFirstTimeKeyboardIsClosed: Boolean = true

    /** Variable to check whether the dialog is launched for the first time or not  **/
    var isFirstDialogLaunch: Boolean = true

    /** Whether metrics reporting is enabled. */
    private var isOblanorMetricsEnabled = false

    /** Method that retrieve isOblanorMetricsEnabled parameter and assign its value! */
    private fun checkIfOblanorMetricsIsEnabled() {
        // False when logMetrics or any part of its path is missing.
        isOblanorMetricsEnabled = formParameters?.streamProperties?.advanced?.logMetrics ?: false
    }

    /** Whether the submit button is hidden. */
    private var _isSubmitButtonHidden: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSubmitButtonHidden: StateFlow<Boolean> = _isSubmitButtonHidden.asStateFlow()

    private fun setHideSubmitButton() {
        // Hidden when advanced.hideNavigation is true.
        _isSubmitButtonHidden.value = formParameters?.streamProperties?.advanced?.hideNavigation ?: false
    }

    private fun setPostNotificationEmailParameters() {
        // Without a notifyObject both flags keep their earlier values, false by default.
        val notifyObject = formParameters?.streamProperties?.notifyObject
        notifyObject?.let {
            doSendEmailNotification = it.send ?: false
            addFeedback = it.add_feedback ?: false
        }
    }

    private fun setIsLastPageAutoPost() {
        isLastPageAutoPosted = formParameters?.streamProperties?.advanced?.lastPageAutoPost ?: false
    }

    /** Whether sub navigation is hidden. */
    internal var _hideSubNavigation: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val hideSubNavigation: StateFlow<Boolean> = _hideSubNavigation.asStateFlow()

    /** Replaces the state with the same layoutID or adds a new one. */
    private fun addComponentVisibilityState(visibilityState: VisibilityState) {
        // The new state replaces any state with the same layoutID and goes to the end of the list.
        if (_componentStateList.any { it.layoutID == visibilityState.layoutID }) {
            _componentStateList.removeAll { it.layoutID == visibilityState.layoutID }// remove component state with the same id
            _componentStateList.add(visibilityState)// then add new component state
        } else {
            _componentStateList.add(visibilityState)
        }
    }

    /** Function that removes component state with the given layoutID. */
    private fun removeComponentVisibilityState(layoutID: String) {
        _componentStateList.removeAll { it.layoutID == layoutID }
    }

    /** Function that handles submit button of popup layout logic. */
    private fun submitForm() {
        // The flag is set first so rule handling and auto post stop. The 250 ms wait gives the
        // posting coroutine time to add its job to postJobs before they are awaited. No email
        // notification is sent on this path, and handleCloseForm closes only when notifications
        // are off.
        isSubmitViewLogicEngaged = true
        postData(page)
        viewModelScope.launch {
            delay(250)
            checkIfFinalPageIsPostedSuccessfully()
            handleCloseForm()
        }
    }

    /** Function that returns the only BlockRuleState with the given layoutID. */
    private fun getBlockRuleStateFlow(layoutID: String?): BlockRuleState? {
        // At most one state can match, since addBlockRuleState refuses duplicates.
        return blockRulesList.singleOrNull {
            it.layoutID == layoutID
        }
    }

    /** Sends the email notification if an email is set, otherwise closes the form if possible. */
    private suspend fun executePostEmailNotificationAndCloseFormLogic() {
        // When a notification email is set and sending is on, the notification is posted with
        // dataModelList as feedback when addFeedback is on, and without it otherwise. When the
        // email is set but sending is off, nothing happens. When no email is set, the form closes
        // if no error was recorded. awaitingPostJobs is only ever false in this class, so
        // postJobsAreCompleted returns true.
        if (this::_notificationEmail.isInitialized && _notificationEmail.isNotEmpty()) {
            if (doSendEmailNotification) {
                if (addFeedback) {
                    // Launched separately, so this function returns before the notification
                    // finishes; closing happens inside the launch.
                    viewModelScope.launch {
                        when (val response = PostEmailNotification().invoke(
                            formParameters?.sendOptions?.domain.orEmpty(),
                            formParameters?.surveyKey.orEmpty(),
                            _notificationEmail,
                            dataModelList
                        )) {
                            is ResponseSource.Error -> {
                                // With feedback attached, an error only records its message and
                                // emits no error state.
                                sentErrorMessage = response.exception.message.toString()
                            }
                            is ResponseSource.Success -> {
                                if (postJobsAreCompleted() && thereIsNoSentError()) {
                                    checkIfShouldAutoCloseTheForm()
                                }
                            }
                        }
                    }
                } else {
                    viewModelScope.launch {
                        when (val response = PostEmailNotification().invoke(
                            formParameters?.sendOptions?.domain.orEmpty(),
                            formParameters?.surveyKey.orEmpty(),
                            _notificationEmail,
                            null
                        )) {
                            is ResponseSource.Error -> {
                                sentErrorMessage = response.exception.message.toString()
                                _viewState.send(FormViewState(error = true))
                                return@launch
                            }

                            is ResponseSource.Success -> {
                                if (postJobsAreCompleted() && thereIsNoSentError()) {
                                    checkIfShouldAutoCloseTheForm()
                                }
                            }
                        }
                    }
                }
            }
        } else {
            logging(TAG, "notification email is not initialized or is empty...")
            if (postJobsAreCompleted() && thereIsNoSentError()) {
                logging(TAG, "Post jobs completed and no error occurred...")
                checkIfShouldAutoCloseTheForm()
            }
        }
    }

    /** Function that executes handleCloseForm method. */
    private suspend fun handleCloseForm() {
        // With notifications on, closing is left to the notification path.
        if (thereIsNoSentError() && !doSendEmailNotification) {
            checkIfShouldAutoCloseTheForm()
        }
    }

    /** Function that executes handleSendEmailNotification method. */
    private suspend fun handleSendEmailNotification() {
        if (thereIsNoSentError() && doSendEmailNotification) {
            logging(TAG, "Send email notification is enabled...")
            executePostEmailNotificationAndCloseFormLogic()
        }
    }

    /** Executes after feedback was sent and handles the auto closing logic. */
    private suspend fun checkIfShouldAutoCloseTheForm() {
        // A timeout of -1 closes straight away without an exit page. Any other value shows the
        // exit page and closes after that many milliseconds, e.g. 3000 gives 3 s. With no timeout
        // the exit page stays open. In every branch the form state is set and the metric is joined
        // before the close state is sent.
        formParameters?.streamProperties?.timeout?.toInt()?.let { timeout ->
            if (timeout == -1) {
                FormMetaDataBridge.setFormState(FormState.FormSent(feedbackPostModel))
                logging(TAG, "Sending metrics event...")
                postMetricEvent(MetricEvent.FeedbackSent()).join()
                logging(TAG, "Metrics sent.")
                _viewState.send(FormViewState(formSentAndShouldClose = true))
            } else {
                _viewState.send(FormViewState(showExitPage = true))
                FormMetaDataBridge.setFormState(FormState.FormSent(feedbackPostModel))
                logging(TAG, "Sending metrics event...")
                postMetricEvent(MetricEvent.FeedbackSent()).join()
                logging(TAG, "Metrics sent.")
                delay(timeout.toLong())
                _viewState.send(FormViewState(formSentAndShouldClose = true))
            }
        } ?: run {
            FormMetaDataBridge.setFormState(FormState.FormSent(feedbackPostModel))
            logging(TAG, "Sending metrics event...")
            postMetricEvent(MetricEvent.FeedbackSent()).join()
            logging(TAG, "Metrics sent.")
            _viewState.send(FormViewState(showExitPage = true))
        }
    }

    /** Posts the data of the given page, or the last page if the user is on it. */
    fun handlePostData(page: Int) {
        // The last-page test uses the current page field, not the page argument.
        viewModelScope.launch {
            if (isLastPage()) {
                postLastPage(page)
            } else {
                postData(page)
                executeAddPageLogic()
            }
        }
    }

    /** Function that executes methods that are going to post LastPage. */
    private suspend fun postLastPage(page: Int) {
        // Order matters. The post is joined, which includes its request. All jobs are then
        // checked, which sets isSentError, and both handlers below read that flag.
        logging(TAG, "posting last page...")
        _viewState.send(FormViewState(isLoading = true))
        postData(page).join()// then...
        checkIfFinalPageIsPostedSuccessfully()
        handleSendEmailNotification()
        handleCloseForm()
    }

    /** Function that executes logic that will post data if auto post is set to true. */
    fun shouldAutoPost(index: Int) {
        // Only the last visible question of a page can trigger an auto post. On other pages it
        // needs auto post enabled and valid data, then waits 250 ms, posts and advances. The last
        // page auto-posts only when lastPageAutoPost is configured. Exceptions are printed and
        // swallowed.
        if (!isSubmitViewLogicEngaged && isLastQuestionFromPage(index)) {
            logging(TAG, "Auto posting...")
            viewModelScope.launch {
                try {
                    if (isAutoPostEnabledAndIsNotLastPage()) {
                        if (checkComponentsDataIsValid()) {
                            logging(TAG, "Components data is valid...")
                            delay(AUTO_POST_DELAY)
                            postData(page)
                            executeAddPageLogic()// then...
                        }
                    } else {
                        if (isLastPage() && isLastPageAutoPosted) {
                            if (checkComponentsDataIsValid()) {
                                logging(TAG, "Components data is valid...")
                                delay(AUTO_POST_DELAY)
                                postLastPage(page)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Auto post applies to every page except the last one. */
    private fun isAutoPostEnabledAndIsNotLastPage(): Boolean = isAutoPostEnabled && !isLastPage()

    /** Function that executes logic that will execute addPage logic. */
    private fun executeAddPageLogic() {
        // Does nothing on the last page. The forward flag feeds the skip logic in
        // checkIfAllLayoutsAreHideOnInit.
        if (isNotLastPage()) {
            page += 1
            isForwardPressed = true
            isBackPressed = false
            _viewState.trySend(FormViewState(addPage = true))
            postMetricEvent(MetricEvent.NextPage())
        }
    }

    /** Function that do add page based on link block */
    fun addPageFromLinkBlock() {
        // Posts the current page and advances, or posts it as the last page.
        handlePostData(page)
    }

    /** Method that moves back to the previous page. */
    fun executeRestPageLogic() {
        // Going back turns auto post off for the rest of the session, unless setIsAutoPost turns
        // it back on.
        if (page == FIRST_PAGE) return
        isAutoPostEnabled = false
        page -= 1
        isBackPressed = true
        isForwardPressed = false
        viewModelScope.launch {
            _viewState.send(FormViewState(restPage = true))
            postMetricEvent(MetricEvent.PreviousPage())
        }
    }

    /** Method to find element inside viewComponentsPages list data based on layoutID.*/
    fun searchIfViewComponentAlreadyExistsOrShouldBeCreated(
        layoutID: String,
        data: (
            exception: Boolean,
            isSameLanguage: Boolean,
            view: ViewComponent?,
        ) -> Unit,
    ) {
        try {
            // When exactly one component on the current page has the layoutID, the callback gets
            // true, whether the language changed since it was last bound, and the component, and
            // the current language is then recorded. With no match or duplicates no callback is
            // made. An IndexOutOfBoundsException or IllegalStateException gives a callback of
            // false, false and null.
            viewComponentIndexedPages[page].singleOrNull {
                it.layoutID == layoutID
            }?.also { layoutIDViewComponentModel ->
                if (!layoutIDViewComponentModel.viewComponent.checkComponentVisibility()) hiddenLayoutsList++// increase number of hidden layout with every binding
                data(
                    true,
                    layoutIDViewComponentModel.currentLanguage != languageValue,
                    layoutIDViewComponentModel.viewComponent
                )
                layoutIDViewComponentModel.currentLanguage = languageValue
            }
        } catch (e: Exception) {
            data(printOnlyExceptionsWhichAreNotIndexOutOfBoundsException(e), false, null)
        }
    }

    /** Returns false for index and state exceptions, prints and rethrows any other. */
    private fun printOnlyExceptionsWhichAreNotIndexOutOfBoundsException(e: Exception): Boolean {
        // Any other exception is printed and rethrown, so it leaves
        // searchIfViewComponentAlreadyExistsOrShouldBeCreated.
        return when (e) {
            is IndexOutOfBoundsException, is IllegalStateException -> false
            else -> {
                e.printStackTrace()
                throw e
            }
        }
    }

    /** Function that provides the slider height percentage. */
    fun provideSlideHeightPercentage(): Int {
        // Only a non-empty slider type uses the configured value. Exactly 100 becomes 94, so 80
        // gives 80 and 100 gives 94; without a type the result is 94.
        if (!formParameters?.streamProperties?.slider_props?.type.isNullOrEmpty()) {
            var heightPercentage: Int = formParameters?.streamProperties?.slider_props?.maxHeightPercentage ?: maxHeightPercentage
            if (heightPercentage == 100) heightPercentage = maxHeightPercentage
            return heightPercentage
        }
        return maxHeightPercentage// default value
    }

    /** Whether a follow up post is made. */
    private var followUp: Boolean = false

    /** Function that returns awaitingPostJobs state. */
    private fun postJobsAreCompleted(): Boolean = !awaitingPostJobs

    /** Function that returns if there was error during sending feedback data to backend.
     *  default value of isSentError variable is false.*/
    private fun thereIsNoSentError(): Boolean = !isSentError

    /** Whether an error occurred while sending the feedback data. */
    private var isSentError: Boolean = false

    /** Error message returned from backend when failure occurred. */
    private var sentErrorMessage: String? = ""

    /** All post jobs created inside the session. */
    private val postJobs: MutableList<Deferred<ResponseSource<Any>>> = mutableListOf()

    private var awaitingPostJobs: Boolean = false

    /** Awaits all post jobs and handles an error of the last one. */
    private suspend fun checkIfFinalPageIsPostedSuccessfully() {
        // Awaits the current job of every page posted in this session.
        val jobResults = postJobs.awaitAll()
        if (jobResults.isEmpty()) return
        val exceptions = mutableListOf<Exception>()
        // Only the last result counts, so for results [Success, Error, Success] no error is
        // recorded.
        val responseSource = jobResults.lastOrNull() ?: return
        when (responseSource) {
            is ResponseSource.Error -> {
                exceptions.add(responseSource.exception)
                sentErrorMessage = responseSource.exception.message ?: ""
            }
            is ResponseSource.Success -> {}
        }
        if (exceptions.isEmpty()) {
            logging(TAG, "No exceptions registered.")
            isSentError = false
            return
        }
        // On error the bridge and the UI are told, and a PostingFeedbackRetry is built with the
        // first exception and the post model.
        isSentError = true
        logging(TAG, "Errors during posting process... Exception message: ${exceptions.firstOrNull()?.message}")
        FormMetaDataBridge.setFormState(FormState.Error(sentErrorMessage ?: "", true))
        _viewState.send(FormViewState(error = true))
        feedbackPostModel?.let {
            PostingFeedbackRetry(exceptions.firstOrNull() ?: Exception("Posting feedback failed."), it)
        }
    }

    /** Function that cancels old job if it exists and insert new job based on its page position. */
    private fun MutableList<Deferred<ResponseSource<Any>>>.addJobForPage(
        page: Int,
        asyncJob: Deferred<ResponseSource<Any>>,
    ) {
        // An existing job for the page is cancelled and replaced. A missing index is filled by
        // inserting at min(page, size), e.g. page 1 with size 1 inserts at 1, and page 3 with size
        // 1 also inserts at 1.
        try {
            this[page].cancel()// if index exits cancel old job
            this[page] = asyncJob// and insert new job
        } catch (e: Exception) {
            try {
                // A page further ahead than the list size is appended at the end, so the job is
                // still tracked.
                this.add(minOf(page, this.size), asyncJob)// else add new job if there is none on same position...
            } catch (e: Exception) {
                logging(TAG, "FATAL ERROR DURING ADDING POST JOB.")
                e.printStackTrace()
            }
        }
    }

    /** Function that posts the metric event if metrics are enabled. */
    private fun postMetricEvent(event: MetricEvent): Job {
        // Runs on IO and reads the metrics flag when the coroutine starts; when metrics are off
        // the returned Job finishes at once. Each event type builds its metrics from its own event
        // name.
        return viewModelScope.launch(Dispatchers.IO) {
            if (isOblanorMetricsEnabled)
                when (event) {
                    is MetricEvent.FeedbackSent -> {
                        val metricsModel: MetricsModel = provideMetrics(event.eventName)
                        postMetrics.invoke(metricsModel)
                    }
                    is MetricEvent.FormHidden -> {
                        val metricsModel: MetricsModel = provideMetrics(event.eventName)
                        postMetrics.invoke(metricsModel)
                    }
                    is MetricEvent.FormShown -> {
                        val metricsModel: MetricsModel = provideMetrics(event.eventName)
                        postMetrics.invoke(metricsModel)
                    }
                    is MetricEvent.NextPage -> {
                        val metricsModel: MetricsModel = provideMetrics(event.eventName)
                        postMetrics.invoke(metricsModel)
                    }
                    is MetricEvent.PreviousPage -> {
                        val metricsModel: MetricsModel = provideMetrics(event.eventName)
                        postMetrics.invoke(metricsModel)
                    }
                }
        }
    }

    /** MetricEvent... types of events used on shown, hidden, next, previous and sent events. */
    sealed class MetricEvent {
        /**
         * Default event names sent as the metric name.
         */
        data class FormShown(val eventName: String = "Form shown") : MetricEvent()
        data class FormHidden(val eventName: String = "Form hidden") : MetricEvent()
        data class NextPage(val eventName: String = "Next page") : MetricEvent()
        data class PreviousPage(val eventName: String = "Previous page") : MetricEvent()
        data class FeedbackSent(val eventName: String = "Feedback sent") : MetricEvent()
    }

    /** Method that provides needed metrics data. */
    fun provideMetrics(eventName: String): MetricsModel {
        // activePage is one-based and startFrom is zero-based, e.g. page 1 gives "2" and "1";
        // values that are not known become empty strings.
        return MetricsModel(
            dextra = Dextra(
                name = eventName,
                eventProps = EventProps(
                    activePage = (page + 1).toString(),
                    category = _triggerEventName,
                    completed_perc = provideFormCompletionPercentage(page),
                    formMode = formParameters?.streamProperties?.slider_props?.type.orEmpty(),
                    organisationId = formParameters?.streamProperties?.organisation_id?.toString().orEmpty(),
                    startFrom = page.toString(),
                    subscriptionId = formParameters?.streamProperties?.project_id?.toString().orEmpty(),
                    website = formParameters?.sendOptions?.domain.orEmpty(),
                    formTriggerType = formParameters?.triggerType
                )
            ),
            details = "",
            eventTimestamp = TimeProvider().getInstantDateTimeUTCDate(),
            ipAddress = "",
            category = formParameters?.surveyKey.orEmpty(),
            id = feedbackID,
            url = "",
            userAgent = "",
            sessionID = "",
            sourceID = DeviceInfo.vmName,
            viewportDimension = DeviceInfo.suffix
        )
    }

    /** Function that provides formCompletionPercentage string value from division of current page
     * and total page amount that is in the given layout. */
    private fun provideFormCompletionPercentage(naturalPage: Int): String {
        // Passes the zero-based page and the page count, e.g. page 1 of 4 passes 1f and 4f.
        return naturalPage.toFloat().percentOf(_formPagination.value.size.toFloat()).toString()
    }

    /** Extension method to take the part after the first underscore and before the next one. */
    internal fun String.substringAfterFirstUnderscoreAndBeforeLastUnderscore(): String {
        // "rating_12_0" gives "12", "radio_12" gives "12", and a string with no underscore, such
        // as "rating", is returned whole.
        return try {
            substringAfter("_").substringBefore("_")
        } catch (e: Exception) {
            substringAfter("_")
        }
    }

    /** Companion object. */
    companion object {
        private const val TAG = "MainFormDialogViewModel.kt"
        /**
         * Wait before an auto post.
         */
        private const val AUTO_POST_DELAY: Long = 250
        /**
         * Index of the first page.
         */
        private const val FIRST_PAGE: Int = 0
        /**
         * Debounce for email validation, in milliseconds.
         */
        private const val VALIDATE_EMAIL_DELAY = 300L
    }
}
