package mivovan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation4.NavigationDestination
import app.state.GlobalState
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import dorveno.components.SubmitButton
import resources.R
import ui.scaffold.ScreenScaffold
import app.form.theme.branding
import kotlinx.coroutines.flow.filterNotNull

private fun unwrapFirstBoolean(state: State<Boolean>): Boolean = state.value

private fun unwrapViewMode(state: State<ViewMode>): ViewMode = state.value

private fun unwrapVisibleFields(state: State<List<FormField>>): List<FormField> = state.value

private fun unwrapSecondBoolean(state: State<Boolean>): Boolean = state.value

/**
 * Composes a pre-chat form destination together with a view model that bridges the
 * shared pre-chat state into the screen.
 *
 * @param globalState: Global state used to navigate between destinations
 * @param dorveNoMode: The mode in which the pre-chat form is opened
 * @param sharedViewModel: Shared pre-chat state.
 * @param onFeed: Callback for when the form has been submitted
 * @param onBack: Callback function for when the back button in the dorveno form
 * screen is pressed
 *
 */
@Composable
fun DorveNoRoute(
    globalState: GlobalState,
    dorveNoMode: NavigationDestination.ModeDestination.ChatMode,
    sharedViewModel: DorveNoStateSource,
    onFeed: () -> Unit = {
        globalState.navigate(NavigationDestination.TelleTixDestination())
    },
    onBack: () -> Unit = {
        globalState.navigate(NavigationDestination.EmptyDestination)
    },
) {
    val isStartScreen = dorveNoMode == NavigationDestination.ModeDestination.ChatMode.SubmissionReceipt
    // Built on every composition, but viewModel() only calls the factory when no DorveNoViewModel
    // exists for this owner, so later changes to dorveNoMode or sharedViewModel do not reach it.
    val viewModelFactory = object : ViewModelProvider.Factory {
        // modelClass is ignored and the factory always builds DorveNoViewModel, so it only serves
        // that type.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // valueOf throws IllegalArgumentException when the mode name has no ViewMode constant
            // of the same name.
            return DorveNoViewModel(
                remoteConfiguration = sharedViewModel.remoteConfigState.filterNotNull(),
                conversation = sharedViewModel.conversation.filterNotNull(),
                dorveNoViewMode = ViewMode.valueOf(dorveNoMode.name),
                submitForm = {
                    if (isStartScreen) {
                        // In SubmissionReceipt mode submitting resets the status, other modes mark
                        // it submitted, and onFeed runs after either update.
                        sharedViewModel.updateStatus(DorveNoStateSource.SubmissionStatus.Unsubmitted)
                    } else {
                        sharedViewModel.updateStatus(DorveNoStateSource.SubmissionStatus.Submitted)
                    }
                    onFeed()
                }
            ) as T
        }
    }
    val dorveNoViewModel: DorveNoViewModel = viewModel(
        factory = viewModelFactory,
    )

    // Collection pauses while the lifecycle is below STARTED, so these states keep their last
    // emitted value.
    val submitEnabled = dorveNoViewModel.submitEnabled.collectAsStateWithLifecycle()
    val viewMode = dorveNoViewModel.viewModeState.collectAsStateWithLifecycle()
    val visibleFormFieldsState = dorveNoViewModel.formFieldsState.collectAsStateWithLifecycle()
    val showErrorsState = dorveNoViewModel.showErrorsState.collectAsStateWithLifecycle()

    // Reading each State here makes the route recompose whenever any of them changes.
    DorveNoScreen(
        submitEnabled = unwrapFirstBoolean(submitEnabled),
        viewMode = unwrapViewMode(viewMode),
        visibleFields = unwrapVisibleFields(visibleFormFieldsState),
        showErrors = unwrapSecondBoolean(showErrorsState),
        onSubmitForm = {
            dorveNoViewModel.validateAll()
            dorveNoViewModel.submit()
        },
        onBack = onBack,
    )
}

@Composable
fun DorveNoScreen(
    submitEnabled: Boolean,
    viewMode: ViewMode,
    visibleFields: List<FormField>,
    showErrors: Boolean,
    onSubmitForm: () -> Unit,
    onBack: () -> Unit
) {
    // remember keeps the same back lambda across recompositions until onBack changes.
    ScreenScaffold(
        title = R.string.pre_chat_title,
        onBack = remember(onBack) { { onBack() } },
        navigationIcon = when (viewMode) {
            ViewMode.ConversationStart -> Icons.AutoMirrored.Filled.ArrowBack
            else -> Icons.Default.Close
        },
        backgroundColor = MaterialTheme.branding.dorvenoBranding.dorvenoBackground
    ) { innerPadding, _ ->
        val keyboardController = LocalSoftwareKeyboardController.current
        Column(
            modifier = Modifier.padding(innerPadding)
        ) {
            // The weight gives the form the height left after the submit button, keeping the
            // button below it.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                DorveNoFormContainer(
                    visibleFields = visibleFields,
                    showErrors = showErrors,
                    viewMode = viewMode,
                    showTermsOnly = submitEnabled,
                    isEditable = viewMode != ViewMode.SubmissionReceipt,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // Hides the soft keyboard before the form is submitted
            val onSubmitFormWithKeyboard = remember(keyboardController, onSubmitForm) {
                {
                    // The controller is null when no keyboard controller is available, and the
                    // form is still submitted.
                    keyboardController?.hide()
                    onSubmitForm()
                }
            }
            // Enabled in every mode but SubmissionReceipt; the submitEnabled argument goes to the
            // form container, not here.
            SubmitButton(
                submitEnabled = viewMode != ViewMode.SubmissionReceipt,
                onSubmitForm = onSubmitFormWithKeyboard,
            )
        }
    }
}
