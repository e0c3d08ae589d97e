/*
 * Turns a remote-configuration flow and a conversation flow into form state. Small Flow and
 * FlowCollector pairs transform each upstream emission, and `stateIn` turns the results into
 * StateFlows in `viewModelScope`. The view mode given at construction decides once where the
 * displayed fields come from: configured fields plus terms, or the conversation's own fields.
 * `validateAll` writes error types onto the current fields, and `submit` calls the injected
 * callback only when every current field is valid.
 */
package mivovan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

class DorveNoViewModel(
    remoteConfiguration: Flow<Result<RemoteConfiguration>>,
    conversation: Flow<Result<Conversation>>,
    dorveNoViewMode: ViewMode,
    private val submitForm: () -> Unit
) : ViewModel() {
    companion object {
        private val TAG: String = DorveNoViewModel::class.java.name
    }

    /**
     * With `Lazily`, collection starts at the first subscriber and then runs until
     * `viewModelScope` ends; until then the value stays an empty list.
     */
    private val dorveNoFields: StateFlow<List<PreChatField>> =
        DorveNoFieldsFlow(remoteConfiguration).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList()
        )

    /**
     * Stays null until the configuration emits, and returns to null whenever an emission carries
     * no data.
     */
    private val termsAndConditions: StateFlow<TermsAndConditions?> =
        TermsFlow(remoteConfiguration).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = null
        )

    /**
     * Emissions that map to null are dropped, so the receipt view keeps its last list instead of
     * being cleared.
     */
    private val formFieldsFlow: Flow<List<FormField>> =
        FormFieldsFlow(conversation).filterNotNull()

    private val logger: Logger = Logger.getLogger(TAG)

    private val showErrors: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Reads the current snapshot only, so if `formFieldsState` has no collector yet its value is
     * the empty initial list and no field gets an error type.
     */
    fun validateAll() {
        showErrors.value = true
        formFieldsState.value.forEach {
            it.errorType = it.validate()
        }
    }

    /**
     * Starts false and only `validateAll` sets it; nothing here resets it.
     */
    val showErrorsState: StateFlow<Boolean> = showErrors.asStateFlow()

    private val viewMode: MutableStateFlow<ViewMode> = MutableStateFlow(dorveNoViewMode)

    val viewModeState: StateFlow<ViewMode> = viewMode.asStateFlow()

    // true while the configured pre-chat field list is empty
    val submitEnabled: StateFlow<Boolean> =
        SubmitEnabledFlow(dorveNoFields).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = false
        )

    /**
     * Must stay below dorveNoFields and termsAndConditions, because property initializers run in
     * declaration order and this one reads both while being built.
     */
    val formFieldsState: StateFlow<List<FormField>> =
        when (dorveNoViewMode) {
            // Fields come first and the terms are appended last. For example, fields [A,
            // B(hidden)] with terms T give [A, B, T], then [A, T]; a null T is removed by
            // `filterNotNull`.
            ViewMode.ConversationStart, ViewMode.SessionStart ->
                dorveNoFields.combine(termsAndConditions) { fields, terms ->
                    (fields + terms).filterNotNull().filterNot { it.isHidden }
                }
            ViewMode.SubmissionReceipt ->
                formFieldsFlow
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList()
        )

    /**
     * `all` on an empty list is true, so an empty or not-yet-collected form counts as valid.
     */
    private fun allFieldsValid(): Boolean {
        return formFieldsState.value.all { it.isValid }
    }

    /**
     * Does not run `validateAll` or raise `showErrors`; an invalid form is only logged.
     */
    fun submit() {
        if (allFieldsValid()) {
            submitForm()
        } else {
            logger.log(Level.INFO, "Form has not been submitted because one or more of its fields are invalid.")
        }
    }
}

/**
 * Each `collect` starts its own collection of `source`, so `dorveNoFields` and
 * `termsAndConditions` subscribe to the configuration separately.
 */
private class DorveNoFieldsFlow(
    private val source: Flow<Result<RemoteConfiguration>>
) : Flow<List<PreChatField>> {
    override suspend fun collect(collector: FlowCollector<List<PreChatField>>) {
        source.collect(DorveNoFieldsCollector(collector))
    }
}

private class DorveNoFieldsCollector(
    private val collector: FlowCollector<List<PreChatField>>,
) : FlowCollector<Result<RemoteConfiguration>> {
    override suspend fun emit(value: Result<RemoteConfiguration>) {
        // Only the first form is used. Missing data, forms or form fields all give an empty list,
        // so a failed Result still emits.
        collector.emit(value.data?.forms?.firstOrNull()?.formFields ?: emptyList())
    }
}

private class TermsFlow(
    private val source: Flow<Result<RemoteConfiguration>>
) : Flow<TermsAndConditions?> {
    override suspend fun collect(collector: FlowCollector<TermsAndConditions?>) {
        source.collect(TermsCollector(collector))
    }
}

private class TermsCollector(
    private val collector: FlowCollector<TermsAndConditions?>
) : FlowCollector<Result<RemoteConfiguration>> {
    override suspend fun emit(value: Result<RemoteConfiguration>) {
        collector.emit(value.data?.termsAndConditions)
    }
}

private class FormFieldsFlow(
    private val source: Flow<Result<Conversation>>
) : Flow<List<FormField>?> {
    override suspend fun collect(collector: FlowCollector<List<FormField>?>) {
        source.collect(FormFieldsCollector(collector))
    }
}

/**
 * Example: data with fields [A(hidden), B] and terms T emits [B, T].
 */
private class FormFieldsCollector(
    private val collector: FlowCollector<List<FormField>?>
) : FlowCollector<Result<Conversation>> {
    override suspend fun emit(value: Result<Conversation>) {
        // Hidden fields are removed before terms are appended. If dorveNoFields is absent, the
        // whole emission is null and the terms are ignored.
        collector.emit(
            value.data?.dorveNoFields?.filterNot { it.isHidden }
                ?.plus(value.data?.termsAndConditions)
                ?.filterNotNull()
        )
    }
}

private class SubmitEnabledFlow(
    private val source: Flow<List<PreChatField>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SubmitEnabledCollector(collector))
    }
}

/**
 * An emission without forms also maps to an empty list upstream, so `submitEnabled` becomes true
 * in that case too. It stays at its initial false only until the first emission.
 */
private class SubmitEnabledCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<List<PreChatField>> {
    override suspend fun emit(value: List<PreChatField>) {
        collector.emit(value.isEmpty())
    }
}
