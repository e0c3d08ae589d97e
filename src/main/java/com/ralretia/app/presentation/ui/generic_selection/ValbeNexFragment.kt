/*
 * Builds its screen as a ComposeView that recomposes from ValbeNexViewModel's state and sends
 * searches and taps back through the state's onAction. Two view models split the work. The
 * fragment-scoped one holds the list across configuration changes. The activity-scoped one holds
 * the picked value after this screen is popped. A result event is handed to the activity view
 * model before navigating back. Options are requested in onViewCreated only when there is no saved
 * state.
 */
package com.ralretia.app.presentation.ui.generic_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.di5.PresentationComponentProvider
import app.ui.error2.CMFullScreenError
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import extensions.navigateBack
import extensions.observeNonNull
import generic.selection.ValbeNexAction
import generic.selection.ValbeNexState
import ui.valbenex.ValbeNexActivityViewModel
import ui.valbenex.ValbeNexViewModel

/**
 * The generic selection screen that the forms open with a "valbeNexType" argument (country,
 * calling code, municipality, province, gender): it lists ValbeNexViewModel's options, filters
 * them by the search text, and hands the picked one to the activity's ValbeNexActivityViewModel,
 * which the opening form observes, then goes back.
 */
class ValbeNexFragment : Fragment() {

    /**
     * Fetched on first use and shared by both factories below.
     */
    private val component by lazy { PresentationComponentProvider.getPresentationComponent() }

    /**
     * Scoped to this fragment, so the loaded list and its filter survive a configuration change.
     * The factory returns the component's instance whatever class is asked for, and the cast holds
     * because get asks only for ValbeNexViewModel.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = component.valbeNexViewModel() as T
        }).get(ValbeNexViewModel::class.java)
    }

    /**
     * Scoped to the activity, so the picked value sits in an instance that stays alive after this
     * fragment is popped.
     */
    private val resultViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = component.valbeNexActivityViewModel() as T
        }).get(ValbeNexActivityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.state.collectAsState()
                ValbeNexScreen(state)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner and goes with the view. The result reaches
        // the activity view model before the back navigation, so it is already set when the form
        // returns to the front.
        viewModel.events.observeNonNull(viewLifecycleOwner) { result ->
            resultViewModel.onSelected(result)
            findNavController().navigateBack(this)
        }
        // The close of a failed load's error goes back without a pick.
        viewModel.unitEvents.observeNonNull(viewLifecycleOwner) { findNavController().navigateBack(this) }
        // A restored fragment skips the request and keeps what its fragment-scoped view model
        // holds.
        if (savedInstanceState == null) {
            // requireArguments throws when no arguments were set, and the cast throws when
            // valbeNexType is missing or of another type.
            viewModel.loadOptions(requireArguments().getSerializable("valbeNexType") as ValbeNexType, requireContext())
        }
    }
}

@Composable
private fun ValbeNexScreen(state: ValbeNexState) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        when (state) {
            is ValbeNexState.Loading -> {
                Text(state.display.title)
                CircularProgressIndicator()
            }
            is ValbeNexState.Error -> CMFullScreenError(display = state.display)
            is ValbeNexState.Data -> {
                Text(state.title)
                // Kept across recompositions while the Data branch stays composed. A switch to
                // Loading or Error drops it, so the field starts empty when data returns.
                val search = remember { mutableStateOf("") }
                // Every change sends the whole current text as ItemSearch, so the filter always
                // works on the full query.
                OutlinedTextField(
                    value = search.value,
                    onValueChange = {
                        search.value = it
                        state.onAction(ValbeNexAction.ItemSearch(it))
                    },
                    label = { Text(state.searchLabel.orEmpty()) },
                    modifier = Modifier.fillMaxWidth(),
                )
                // weight(1f) gives the list only the height that the title, the field and the
                // bottom text leave, so the bottom block stays on screen however long the list is.
                LazyColumn(Modifier.weight(1f)) {
                    items(state.dataItems) { item ->
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .clickable { state.onAction(ValbeNexAction.ItemClick(item)) }
                                .padding(vertical = 12.dp)
                        ) {
                            Text(item.displayText)
                            item.smallDisplayText?.let { Text(it) }
                        }
                    }
                }
                // The header and text under the list appear only when the state carries a bottom
                // display.
                state.bottomDisplay?.let {
                    Text(it.header)
                    Text(it.text)
                }
            }
        }
    }
}
