/*
 * Shows a form from a chat entry, looked up by the entryId navigation argument. FormMessageRoute
 * finds the entry in the shared view model and builds a FormViewModel with two callbacks:
 * submitting through the shared view model, and dismissing. It then renders FormMessageScreen, or
 * dismisses when there is no id or no matching entry. FormMessageScreen collects leave, progress
 * and section state and shows either the leave prompt or the current single-input section.
 */
package form.message

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.form.message.FormLeaveScreen
import app.form.message.FormMessageSectionContainer as SectionContainer
import app.form.message.FormAction as SectionDirection
import app.navigation4.NavigationDestination
import app.state.GlobalState
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import ui.scaffold.ScreenScaffoldWithTitle
import app.form.theme.smiTheme

@Composable
fun FormMessageRoute(
    backStackEntry: NavBackStackEntry,
    globalState: GlobalState,
    sharedViewModel: SharedFormViewModel,
    dismiss: () -> Unit = {
        globalState.navigate(navigationDestination = NavigationDestination.TelleTix())
    },
    entryId: String? = backStackEntry.arguments?.getString("entryId")
) {
    // A null entryId or an entry that is not found leaves this null, which sends control to
    // dismiss below.
    val entryOfType = entryId?.let { sharedViewModel.findEntry(it) }
    entryOfType?.let {
        // viewModel() invokes this factory only when no FormViewModel is stored for the current
        // owner, so later recompositions keep the first instance even if the entry differs.
        val formViewModel: FormViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    FormViewModel(
                        entryOfType, { sharedViewModel.submitForm(entryOfType); }, dismiss
                    ) as T
            })
        FormMessageScreen(formViewModel, dismiss)
    } ?: dismiss()
}

@Composable
fun FormMessageScreen(
    viewModel: FormViewModel,
    dismissForm: () -> Unit
) {
    ScreenScaffoldWithTitle(
        title = viewModel.title,
        onBack = { viewModel.moveSection(SectionDirection.Leave) },
        backgroundColor = MaterialTheme.smiTheme.colors.background,
    ) { ip, _ ->
        val leaveShown by viewModel.leaveShown.collectAsStateWithLifecycle()
        val sectionProgress by viewModel.sectionProgress.collectAsStateWithLifecycle()
        val sectionPair = viewModel.section.collectAsStateWithLifecycle()
        // Any section that is not a SingleInputSection becomes null and falls back to the leave
        // screen.
        val section = sectionPair.value.second as? InputSection.SingleInputSection
        if (leaveShown || section == null) {
            FormLeaveScreen(dismissForm, { viewModel.moveSection(SectionDirection.CancelLeave) })
        } else {
            SectionContainer(
                modifier = Modifier.padding(ip),
                progress = sectionProgress,
                moveSection = viewModel::moveSection,
                section = section
            )
        }
    }
}
