/*
 * Fragment that shows two outlet choices on one screen and passes the user's pick to a flow view
 * model shared across the flow. Its own menu view model is initialised from the flow's reservation
 * menu and publishes a display whose texts and images fill the binding. The flow view model in
 * turn emits destination ids, which become navigation actions, plus loading flags and close
 * events. The binding exists only between onCreateView and onDestroyView, so setup in
 * onViewCreated and observers tied to viewLifecycleOwner must run inside that window.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.elbebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.torbero.display.TorbeRoLegacyElbeBexDisplay
import app.databinding.BackButtonScrollBinding
import extensions.applyInsetsPadding
import app.ui.extensions.loadImageResized
import extensions.navigateBack
import extensions.observeNonNull
import extensions.safeNavigate
import app.torbero.legacy3.TorbeRoLegacyFlowViewModel
import navigation.NavigationIds
import app.torbero.legacy2.OutletType
import presentation.PresentationComponentHolder
import app.resources2.Dimens
import app.viewmodel2.TorbeRoLegacyElbeBexViewModel

class TorbeRoLegacyElbeBexFragment : Fragment() {

    private val presentationComponent = PresentationComponentHolder.presentationComponent

    /**
     * The factory ignores modelClass and returns searchComponent cast to T, so get() works only if
     * that object is a TorbeRoLegacyElbeBexViewModel; it is stored against this fragment.
     */
    private val menuViewModel: TorbeRoLegacyElbeBexViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.searchComponent as T
            }
        }).get(TorbeRoLegacyElbeBexViewModel::class.java)
    }

    // Scoped to the fragment that hosts the NavHostFragment, so every step of the flow shares it.
    private val viewModel by lazy {
        // Steps past a NavHostFragment parent to that fragment's own parent; without one it falls
        // back to the direct parent, and the !! below throws if there is none.
        val owner = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment
        ViewModelProvider(
            owner!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentHolder.presentationComponent.bannerComponent as T
                }
            }
        ).get(TorbeRoLegacyFlowViewModel::class.java)
    }

    private var binding: BackButtonScrollBinding? = null

    private fun setDisplay(display: TorbeRoLegacyElbeBexDisplay) {
        with(getBinding()) {
            with(display) {
                footerActionText.text = title
                footerText.text = hotelName
                icon.loadImageResized(canteenImageUrl, Dimens.outletImageSize)
                subtitleText.text = canteenTitle
                titleText.text = canteenSubtitle
                // Loading is switched off only when the second image has finished loading, not
                // when the texts are set.
                closeIcon.loadImageResized(cloudImageUrl, Dimens.outletImageSize) {
                    viewModel.onLoading(false)
                }
                descriptionText.text = cloudTitle
                actionText.text = cloudSubtitle
            }
        }
    }

    private fun setupRefresh() {
        getBinding().contentLayout.applyInsetsPadding(InsetsPaddingListener)
    }

    private fun observeData() {
        viewModel.reservationMenu.observeNonNull(viewLifecycleOwner) {
            // Each new reservation menu re-initialises the menu view model, which then emits the
            // outlets display observed below.
            menuViewModel.init(it!!)
        }
        // Destination ids other than the menu and the service selection are ignored by
        // handleDestination.
        viewModel.destinationEvent.observeNonNull(viewLifecycleOwner) {
            handleDestination(it)
        }
        viewModel.loading.observeNonNull(viewLifecycleOwner) {
            viewModel.onLoading(it)
        }
        menuViewModel.outlets.observeNonNull(viewLifecycleOwner) {
            setDisplay(it)
        }
        viewModel.closeEvent.observeNonNull(viewLifecycleOwner) {
            navigateBack(findNavController(), this)
        }
    }

    private fun getBinding() = binding!!

    private fun handleDestination(destination: Int) {
        // NavigationIds.menu maps to the canteen action and serviceSelection to the cloud action.
        val direction: NavDirections? = when (destination) {
            NavigationIds.menu -> ElbeBexNavigation.canteenDirections
            NavigationIds.serviceSelection -> ElbeBexNavigation.cloudDirections
            else -> null
        }
        direction?.let {
            findNavController().safeNavigate(it)
            // Loading is set on only after a navigation has actually been issued.
            viewModel.onLoading(true)
        }
    }

    private fun setupClickListeners() {
        with(getBinding()) {
            // Back presses from the root view and from the dispatcher callback registered in
            // onCreateView reach the same view-model call.
            root.onBackPressed = {
                viewModel.onBackPressed()
            }

            // One listener instance is shared by the title, subtitle and icon, so tapping any of
            // them picks the canteen outlet.
            View.OnClickListener {
                viewModel.setChosenOutlet(OutletType.CANTEENM)
            }.let {
                titleText.setOnClickListener(it)
                subtitleText.setOnClickListener(it)
                icon.setOnClickListener(it)
            }

            View.OnClickListener {
                viewModel.setChosenOutlet(OutletType.CLOUDM)
            }.let {
                actionText.setOnClickListener(it)
                descriptionText.setOnClickListener(it)
                closeIcon.setOnClickListener(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BackButtonScrollBinding.inflate(inflater, container, false)

        // The callback is bound to the view lifecycle, so it is dropped when the view is destroyed
        // and added again on the next onCreateView.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            viewModel.onBackPressed()
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here so the fragment keeps no destroyed view; getBinding() after this point
        // throws.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeData()
        setupRefresh()
    }
}
