/*
 * Lists the hotels and hands the pick on. A tap in the adapter goes to the picker view model,
 * whose selectedMenu output feeds the activity-scoped view model. The picker view model is started
 * once in onCreate, and the view only subscribes to its outputs in onViewCreated. The view binding
 * lives between onCreateView and onDestroyView. An install prompt from the view model shows in a
 * bottom sheet whose primary button opens this package's market page.
 */
package com.ralretia.app.torbero.presentation.ui.selecthotel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.databinding.LoadingListBinding
import extensions.observeNonNull
import app.intent.startIfResolvable
import installdialog.ActionBottomSheet
import melvero.TorbeRoMelveRoViewModel
import presentation.PresentationComponentHolder

/**
 * The hotel selection (select_hotel) that TorbeRoMelveRoFragment shows when it has no hotel code:
 * the hotels with F&B menus by continent and city. The chosen hotel's menus go to the activity's
 * TorbeRoMelveRoViewModel, which starts the ordering flow for them.
 */
class TorbeRoHotelPickerFragment : Fragment() {

    /**
     * component() runs when the fragment object is built. The view model itself is fetched on
     * first use, scoped to this fragment, and the factory returns hotelPickerComponent() whatever
     * class is asked for.
     */
    private val viewModel: TorbeRoHotelPickerViewModel by PresentationComponentHolder.component().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.hotelPickerComponent() as T
            }).get(TorbeRoHotelPickerViewModel::class.java)
        }
    }

    // Scoped to the activity, the instance that TorbeRoMelveRoFragment and the flows share.
    private val switchViewModel: TorbeRoMelveRoViewModel by PresentationComponentHolder.component().let { component ->
        lazy {
            // The factory hands back checkoutComponent for any class, and the cast holds because
            // get asks only for TorbeRoMelveRoViewModel.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.checkoutComponent as T
            }).get(TorbeRoMelveRoViewModel::class.java)
        }
    }

    /**
     * Built with the fragment. It reads viewModel only when a hotel is tapped, so the lazy view
     * model is not created here.
     */
    private val adapter = TorbeRoHotelPickerAdapter { viewModel.onHotelSelected(it) }

    private val installDialog by lazy {
        ActionBottomSheet(requireContext(), ::onInstallDialogButtonClicked)
    }

    private var binding: LoadingListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so it runs once per fragment instance and not again each time the
        // view is rebuilt from the back stack.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = LoadingListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! holds because onViewCreated runs after onCreateView sets the binding and before
        // onDestroyView clears it.
        binding!!.recyclerView.adapter = adapter
        with(viewModel) {
            displayStates.observeNonNull(viewLifecycleOwner, adapter::setData)
            loading.observeNonNull(viewLifecycleOwner) { binding!!.loadingView.isVisible = it }
            hotelTitle.observeNonNull(viewLifecycleOwner) { requireActivity().title = it }
            // Inside with(viewModel) the bare name would mean the view model's installDialog, so
            // the label picks the fragment's bottom sheet.
            installDialog.observeNonNull(viewLifecycleOwner, this@TorbeRoHotelPickerFragment.installDialog::showData)
            selectedMenu.observeNonNull(viewLifecycleOwner, switchViewModel::applySwitchMenu)
        }
    }

    // Install opens this app's store page; the other choice closes the sheet and stays in F&B.
    private fun onInstallDialogButtonClicked(button: ActionBottomSheet.ActionButton) {
        if (button == ActionBottomSheet.ActionButton.PRIMARY) {
            // The sheet closes before the intent, which is built from this app's package name, is
            // started.
            installDialog.dismiss()
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)).startIfResolvable(context)
        }
    }
}
