/*
 * Backs a form shown in a web view. It loads the form parameters and theme for formKey from the
 * local database and looks up the stored rule for that key to build the page URL from its domain.
 * It also produces a JavaScript metadata snippet for the page and uploads a screenshot when the
 * form has a screenshot layout, emitting the returned token. Events reported by the page are
 * turned into FormMetaDataBridge states; posted feedback JSON becomes a FeedbackPostModel that
 * uses the domain found by getWebViewFragmentParameters, which is empty if that lookup has not
 * run. Results reach the UI through channels and state flows.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.oblanor.oblanor_android_sdk.data.localdb.model.toDomain
import com.oblanor.oblanor_android_sdk.data.localdb.services.LocalDatabaseService
import com.oblanor.oblanor_android_sdk.data.models.post.DataModel
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.data.network.ResponseSource
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.domain.events.FormData
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetFormDataFromLocalDatabase
import com.oblanor.oblanor_android_sdk.domain.usecases.postfeedback.PostEncodedScreenshot
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.ui.dialog.viewstate.FormViewState
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.states.FormState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "WebViewViewModel.kt"
private const val OBLANOR_ANDROID_SDK = "Oblanor Android SDK"
private const val SDK_VERSION = "SDK version"

/**
 * Dependencies default to new instances but can be passed in.
 */
internal class WebViewViewModel(
    private val postEncodedScreenshot: PostEncodedScreenshot = PostEncodedScreenshot(),
    private val getFormDataFromLocalDatabase: GetFormDataFromLocalDatabase = GetFormDataFromLocalDatabase(),
    private val localDatabaseService: LocalDatabaseService = LocalDatabaseService()
) : ViewModel()
{
    /**
     * True only after the last screenshot upload succeeded.
     */
    private var _doSendScreenshot = false
    val doSendScreenShot: Boolean
        get() = _doSendScreenshot

    private var _formParameters: FormNomenclatureStandardization.FormParameters? = null
    val formParameters: FormNomenclatureStandardization.FormParameters?
        get() = _formParameters

    /**
     * Stays false in this class, so generateMetadataJson returns a snippet on every call.
     */
    private var isMetaDataSetAlready = false

    /**
     * Set by setWebLoaded; once true, getWebViewFragmentParameters does nothing.
     */
    var isWebViewLoaded: Boolean = false
        private set

    /**
     * Empty until a stored rule for formKey is found; copied into every FeedbackPostModel built
     * afterwards.
     */
    private var domain: String = ""
    internal var eventName: String = ""
    internal var displayHeight = 0

    private val maxHeightPercentage = 94

    var formKey: String = ""

    /**
     * Rendezvous channels: each send suspends until a collector takes the value, and each value
     * reaches one collector only.
     */
    private var _viewState: Channel<FormViewState> = Channel()
    val viewState = _viewState.receiveAsFlow()

    private val _url: Channel<String> = Channel()
    val url = _url.receiveAsFlow()

    private val _token: Channel<String> = Channel()
    val token = _token.receiveAsFlow()

    private var _theme: MutableStateFlow<Theme?> = MutableStateFlow(null)
    val theme: StateFlow<Theme?> = _theme.asStateFlow()

    private var _title: MutableStateFlow<String?> = MutableStateFlow(null)
    val title: StateFlow<String?> = _title.asStateFlow()

    private var _closeForm: Channel<Boolean> = Channel()
    val closeForm = _closeForm.receiveAsFlow()

    private var _gettingDataException: MutableStateFlow<Exception?> = MutableStateFlow(null)
    val gettingDataException = _gettingDataException.asStateFlow()

    private var _cancelForm: Channel<Boolean> = Channel()
    var cancelForm: Flow<Boolean> = _cancelForm.receiveAsFlow()

    //----------------------------------------------------------------------------------------------

    init
    {
        // Runs during construction, so the query uses whatever formKey holds when the coroutine
        // reaches it.
        loadDataNormally()
    }

    //----------------------------------------------------------------------------------------------

    private suspend fun <T> Iterable<T>.checkIfThereIsScreenshotInFormList(value: suspend (T) -> Unit)
    {
        // Calls the suspend block for each element in order; the results are discarded.
        map { value(it) }
    }

    //----------------------------------------------------------------------------------------------

    private fun loadDataNormally()
    {
        viewModelScope.launch {
            _viewState.send(FormViewState(isLoading = true))

            // On success only the parameters and the theme are kept.
            when (val formEvents = getFormDataFromLocalDatabase(formKey = formKey, languageVariable = ""))
            {
                is FormData.Error -> _viewState.send(FormViewState(error = true, exception = formEvents.exception))
                is FormData.Success -> {
                    _viewState.send(FormViewState())
                    _formParameters = formEvents.formParameters
                    _theme.value = formEvents.theme
                }
            }

        }
    }

    //----------------------------------------------------------------------------------------------

    private fun provideFeedbackPostModel(jsonData: String?): FeedbackPostModel
    {
        // Expects an object with a "feedback" array of label, type and value entries plus a
        // "formKey"; a missing key in an entry becomes an empty string.
        val arrData = arrayListOf<DataModel>()

        // A null or malformed jsonData, or a missing or non-array "feedback" key, throws here,
        // outside the try below, and is left for the caller to handle.
        val jsonObj = JSONObject(jsonData)

        val dataArray: JSONArray = jsonObj.getJSONArray("feedback")
        try
        {
            // A non-object element makes getJSONObject throw, which ends the loop but keeps the
            // entries parsed before it.
            for (i in 0 until dataArray.length())
            {
                val objectInArray: JSONObject = dataArray.getJSONObject(i)
                val label: String = try
                {
                    objectInArray.getString("label")
                }
                catch (e: Exception)
                {
                    ""
                }
                val type: String = try
                {
                    objectInArray.getString("type")
                }
                catch (e: Exception)
                {
                    ""
                }
                val value: String = try
                {
                    objectInArray.getString("value")
                }
                catch (e: Exception)
                {
                    ""
                }

                arrData.add(DataModel(label, type, value))
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()

        }

        // The formKey becomes the post token; surveyId is 0 and followUp false.
        val formKey: String = try
        {
            jsonObj.getString("formKey")
        }
        catch (e: Exception)
        {
            ""
        }

        return FeedbackPostModel(survey = false, followUp = false, token = formKey, surveyId = 0, domain = domain, data = arrData)
    }

    //----------------------------------------------------------------------------------------------

    fun generateMetadataJson(): String?
    {
        // Bridge metadata comes first and the SDK version last. A metadata key already named "SDK
        // version" keeps its position but gets this value.
        if (!isMetaDataSetAlready)
        {
            val incomingMetadata = FormMetaDataBridge.metaData

            val temp = LinkedHashMap<String, String?>().apply {
                incomingMetadata.forEach { meta ->
                    this[meta.key] = meta.value
                }
                put("SDK version", "Oblanor Android SDK 1.0.27")
            }
            val gson = Gson()
            // Backslashes are doubled so the JSON survives the single-quoted JavaScript string literal
            val myCustomArray = gson.toJson(temp).replace("\\", "\\\\")

            // The JSON is embedded in a single-quoted JavaScript string.
            val metadata = "var metaData = JSON.parse('$myCustomArray');"
            Log.d("WebViewViewModel.kt", metadata)
            return metadata

        }
        return null
    }

    //----------------------------------------------------------------------------------------------

    fun getWebViewFragmentParameters()
    {
        // Without a stored rule nothing is sent. The first configured event becomes eventName, and
        // the URL is built from the rule's domain and formKey. An empty event list makes first()
        // throw inside the coroutine.
        if (!isWebViewLoaded)
        {
            viewModelScope.launch {
                when (val rule = localDatabaseService.searchForExistingRuleIdWithFormKey(formKey = formKey))
                {
                    null -> Unit
                    else -> {
                        val ruleWithoutRawJson = rule.toDomain()
                        domain = ruleWithoutRawJson.domain
                        eventName = ruleWithoutRawJson.events.first()

                        val formUrl = "https://$domain/survey/public/webview?key=$formKey"
                        _url.send(formUrl)
                    }
                }
            }
        }

    }

    //----------------------------------------------------------------------------------------------

    fun postScreenshotOrNot(bitmap: Bitmap?)
    {
        // A null bitmap does nothing. Every screenshot layout on any page triggers its own upload,
        // so two such layouts upload twice and send two tokens; a failed upload clears the flag.
        if (bitmap != null)
        {
            viewModelScope.launch(Dispatchers.IO) {

                when (val formEvents = getFormDataFromLocalDatabase(formKey = formKey, languageVariable = ""))
                {
                    is FormData.Error -> _gettingDataException.value = formEvents.exception
                    is FormData.Success -> {
                        _theme.value = formEvents.theme
                        _title.value = formEvents.formParameters?.form?.title

                        formEvents.data.map { properties ->
                            properties.layouts.checkIfThereIsScreenshotInFormList {
                                when (it)
                                {
                                    is FormNomenclatureStandardization.Layouts.ScreenShot -> {
                                        val model = postEncodedScreenshot(screenshot = bitmap)
                                        when (model)
                                        {
                                            is ResponseSource.Error -> {
                                                _doSendScreenshot = false
                                            }
                                            is ResponseSource.Success -> {
                                                _doSendScreenshot = true
                                                _token.send(model.data)
                                            }
                                        }
                                    }
                                    else -> Unit
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //----------------------------------------------------------------------------------------------

    fun provideSlideHeightPercentage(): Int
    {
        // No slider type gives 94. A configured 100 or anything above 94 gives 94, otherwise the
        // configured value is used, e.g. 80 gives 80 and 97 gives 94.
        if (_formParameters?.streamProperties?.slider_props?.type.isNullOrEmpty()) return maxHeightPercentage

        val maxHeight = _formParameters?.streamProperties?.slider_props?.maxHeightPercentage ?: maxHeightPercentage

        if (maxHeight == 100 || maxHeight > maxHeightPercentage) return maxHeightPercentage

        return maxHeight
    }


    fun setDisplayHeight(screenHeight: Int)
    {
        displayHeight = screenHeight
    }

    //----------------------------------------------------------------------------------------------

    fun setWebLoaded(isWebViewLoaded: Boolean)
    {
        this.isWebViewLoaded = isWebViewLoaded
    }

    //----------------------------------------------------------------------------------------------

    fun setEventName(eventName: String)
    {
        this.eventName = eventName
    }

    //----------------------------------------------------------------------------------------------

    fun setWebViewFormStates(formEvents: FormEvents)
    {
        // Sent sets FormSent only when the JSON parses; a JSONException is printed and no state is
        // set. Cancel and Hidden set their state first, then send on a rendezvous channel that
        // suspends until it is collected.
        viewModelScope.launch {
            when (formEvents)
            {
                is FormEvents.Opened -> {
                    logging("WebViewViewModel.kt", "Web view has been opened.")
                    FormMetaDataBridge.setFormState(FormState.FormOpened)
                }
                is FormEvents.Sent -> {
                    logging("WebViewViewModel.kt", "Web view has posted feedback.")
                    val feedbackPostModel = try
                    {
                        provideFeedbackPostModel(jsonData = formEvents.jsonData)
                    }
                    catch (e: JSONException)
                    {
                        e.printStackTrace()
                        return@launch
                    }

                    FormMetaDataBridge.setFormState(FormState.FormSent(feedbackPostModel))
                }
                is FormEvents.Cancel -> {
                    logging("WebViewViewModel.kt", "Web view has been cancelled.")
                    FormMetaDataBridge.setFormState(FormState.FormCanceled)
                    _cancelForm.send(true)
                }
                is FormEvents.Hidden -> {
                    logging("WebViewViewModel.kt", "Web view has been closed.")
                    FormMetaDataBridge.setFormState(FormState.FormClosed)
                    _closeForm.send(true)
                }
            }
        }
    }

    /**
     * Sets the cancelled state without emitting on cancelForm.
     */
    fun cancelManually()
    {
        viewModelScope.launch {
            FormMetaDataBridge.setFormState(FormState.FormCanceled)
        }
    }

    //----------------------------------------------------------------------------------------------

    sealed class FormEvents
    {
        object Opened: FormEvents()
        // Carries the raw JSON posted by the web page.
        data class Sent(val jsonData: String): FormEvents()
        object Hidden : FormEvents()
        object Cancel : FormEvents()
    }

}
