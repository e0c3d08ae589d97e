/*
 * Shows a reservation's per-day housekeeping choices in a list and passes toggles, back presses
 * and navigation-stack changes on to view models. onViewCreated first sets up back handling,
 * LiveData observers and insets. Only then does it attach the controller's adapter and call initVM
 * with the reservation id from the nav args, so observers are in place before loading starts. Each
 * state emission goes to setDisplay, which hands the data to the controller and updates the
 * donation header. The controller's callbacks lead back to switchDay, switchAll and
 * showReservationName.
 */
package com.ralretia.app.presentation.ui.housekeeping_daily

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.FullScreenErrorListBinding
import housekeeping3.HousekeepingOptStatus
import housekeeping3.HousekeepingPerDayAttribute
import app.housekeeping.HousekeepingPerDayDisplay
import app.housekeeping.LockedToastDisplay
import app.di5.PresentationComponentProvider
import app.dialog.DialogType
import app.errors.ErrorCodes
import extensions.applyInsetsPadding
import extensions.navigateSafely
import extensions.navigateUpOrFinish
import extensions.observeNonNull
import extensions.observeNullable
import app.navstack.NavigationStackViewModel
import app.resources2.Colors
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import app.snackbar.EmojiSnackbar

class HousekeepingPerDayFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the fragment does not keep
     * a destroyed view hierarchy alive. Reading binding outside that window throws.
     */
    private var _binding: FullScreenErrorListBinding? = null
    private val navArgs by navArgs<HousekeepingPerDayFragmentArgs>()
    private val binding get() = _binding!!

    /**
     * Lazy, so viewModel is not touched while the fragment is being constructed. Day taps go to
     * switchDay, bulk toggles go to switchAll, and the third callback asks the view model to show
     * the reservation name.
     */
    private val controller by lazy {
        HousekeepingDayController(
            ::switchDay, ::switchAll, { viewModel.showReservationName() }
        )
    }

    // The component is resolved when the fragment is constructed; the view model itself is created lazily.
    private val viewModel: HousekeepingPerDayViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // The factory ignores modelClass and returns the component's instance. Because the
            // provider is scoped to this fragment, create runs only when the fragment's store
            // holds no instance yet.
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.housekeepingPerDayViewModel() as T
            }).get(HousekeepingPerDayViewModel::class.java)
        }
    }

    private val sharedViewModel: NavigationStackViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoped to the activity, so every fragment that asks for it under the same activity
            // gets the same NavigationStackViewModel.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.navigationStackViewModel() as T
            }).get(NavigationStackViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FullScreenErrorListBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackHandler()
        observeViewModel()
        setupInsets()

        // The adapter is attached before initVM, so the first state emission lands in a list that
        // is already connected.
        binding.recyclerView.adapter = controller.adapter
        viewModel.initVM(navArgs.reservationId)
    }

    private fun setupInsets() {
        binding.layout.applyInsetsPadding { view, systemInsets, initialPadding, _ ->
            view.updatePadding(
                top = initialPadding.top + systemInsets.systemWindowInsetTop,
                bottom = initialPadding.bottom + systemInsets.systemWindowInsetBottom,
            )
        }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // before _binding is cleared.
        viewModel.state.observeNonNull(viewLifecycleOwner) { setDisplay(it) }
        viewModel.errorEvent.observeNonNull(viewLifecycleOwner) { showInputError() }
        viewModel.title.observeNonNull(viewLifecycleOwner) { showToast(it) }
        viewModel.loading.observeNonNull(viewLifecycleOwner) {
            binding.loadingView.isVisible = it
        }

        // Uses observeNullable because topId may be null. In updateNavigation, a null topId
        // matches only when the nav controller has no current destination.
        sharedViewModel.topId.observeNullable(viewLifecycleOwner) { updateNavigation(it) }

        viewModel.navigationEvents.observeNonNull(viewLifecycleOwner) { showLockedToast(it) }
        // Each emitted string is passed to openInfo as the hotel code for the info screen.
        viewModel.toastMessages.observeNonNull(viewLifecycleOwner) { openInfo(it) }
    }

    private fun showInputError() {
        binding.errorView.setError(DialogType.DismissedDialogType)
    }

    private fun showLockedToast(display: LockedToastDisplay) {
        activity?.let {
            EmojiSnackbar.makeFromActivity(
                it,
                display.title,
                Emoji.SOAP,
                display.description,
                3000
            ).show()
        }
    }

    private fun openInfo(hotelCode: String) {
        // The loading view is shown before navigating. Only a later false from the loading
        // observer hides it again.
        binding.loadingView.visibility = View.VISIBLE
        findNavController().navigateSafely(HousekeepingDayFragmentDirections.actionHousekeepingPerDayInfo(hotelCode))
    }

    private fun showToast(error: String) {
        activity?.let { CMSnackbar.make(it, error, Emoji.ERROR).show() }
    }

    private fun setDisplay(display: HousekeepingPerDayDisplay) {
        controller.setData(display)
        // A null donated leaves the header views as they were. True aligns the subtitle to the
        // end, fills the caption and tints the divider. False hides the subtitle, title, divider
        // and caption without resetting those settings.
        display.donated?.let {
            if (it) {
                binding.subtitleText.gravity = Gravity.END
                binding.captionText.text = display.moreInfo
                binding.divider.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), Colors.donatedBackground)
                )
            }
            binding.subtitleText.visibility = if (it) View.VISIBLE else View.GONE
            binding.titleText.visibility = if (it) View.VISIBLE else View.GONE
            binding.divider.visibility = if (it) View.VISIBLE else View.GONE
            binding.captionText.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.subtitleText.text = display.donatedAmount

        binding.root.observeRecyclerScroll(binding.recyclerView)
        binding.titleText.text = display.donatedTitle

        // A tap on the divider leads to the same showReservationName call as the controller's
        // third callback.
        binding.divider.setOnClickListener { onActionClick(it) }

        // A snackbar appears on every state emission that carries a non-empty toastTitle, so
        // re-emitting the same state shows it again.
        if (!display.toastTitle.isNullOrEmpty()) {
            activity?.let {
                CMSnackbar.make(it, display.toastTitle, Emoji.BUTTERFLY)
                    .show()
            }
        }

        // This only ever hides the animation; a later state with movementSupported true does not
        // make it visible here.
        if (!display.movementSupported) {
            binding.animationView.visibility = View.GONE
        }
    }

    private fun onActionClick(view: View) {
        viewModel.showReservationName()
    }

    private fun switchAll(enabled: Boolean) {
        viewModel.switchAll(enabled)
        // The animation plays only when everything is switched off.
        if (!enabled) binding.animationView.playAnimation()
    }

    private fun switchDay(attribute: HousekeepingPerDayAttribute) {
        // LOCKED days are reported to the view model instead of being toggled. The OptOut check
        // reads the value on the attribute as it was passed in.
        if (attribute.value == HousekeepingOptStatus.LOCKED) {
            viewModel.lockedDayClicked(attribute)
        } else {
            viewModel.switchDay(attribute)
            if (attribute.value == HousekeepingOptStatus.OptOut) binding.animationView.playAnimation()
        }
    }

    private fun setupBackHandler() {
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. Both system
        // back and the root view's own back action end in onBackClick.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackClick()
        }

        binding.root.onBackPressed = ::onBackClick
    }

    private fun onBackClick() {
        // Inclusive pop: the named destination and everything above it are removed. It returns
        // false when that destination is not on the back stack.
        val navigated = findNavController().popBackStack(
            ErrorCodes.blueTape,
            true
        )

        // Falls back when the destination is not on the back stack.
        if (!navigated) findNavController().navigateUpOrFinish(this)
    }

    private fun updateNavigation(root: Int?) {
        // top is true when the current destination's id equals the shared stack's top id. The same
        // flag drives the root's button selection and the view model's root state.
        val top = findNavController().currentDestination?.id == root
        binding.root.selectButton(top)
        viewModel.setFragmentRoot(top)
    }
}
