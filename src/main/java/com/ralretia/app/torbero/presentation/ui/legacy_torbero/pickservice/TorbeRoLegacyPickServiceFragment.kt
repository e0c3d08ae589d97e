/*
 * Shows a screen where the user picks how to be served (recent orders, room service, table
 * service, pickup) or types a table number, with the visible controls built from a display object
 * emitted by this screen's view model. A second flow view model, shared across the navigation
 * flow, receives the chosen service type and table number and emits the events that send the user
 * to the menu or close the screen. onCreateView inflates the binding and registers back handling,
 * then onViewCreated sets up the views, observers and insets, and onDestroyView removes the layout
 * listener before dropping the binding. The flow's reservation menu starts this screen's view
 * model, whose display output then redraws the controls.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.pickservice

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import contentlayout.ContentLayoutListener
import app.databinding.CheckoutFormBinding
import extensions.applyInsetsPadding
import extensions.bind
import extensions.navigateBack
import extensions.navigateSafely
import extensions.observeNonNull
import app.torbero.legacy3.TorbeRoLegacyFlowViewModel
import navigation.NavigationIds
import app.torbero.legacy2.ServiceType
import app.melnelio.TorbeRoActionType
import app.melnelio.TorbeRoLegacyPickServiceDisplay
import presentation.PresentationComponentHolder
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import torbero.pickservice.TorbeRoLegacyPickServiceViewModel

class TorbeRoLegacyPickServiceFragment : Fragment() {
    private var binding: CheckoutFormBinding? = null

    private val presentationComponent = PresentationComponentHolder.presentationComponent

    /**
     * Created lazily on first use and kept in this fragment's ViewModelStore, so the factory only
     * runs when no instance is stored yet.
     */
    private val pickServiceViewModel by lazy {
        ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    presentationComponent.analyticsComponent as T
            },
        )[TorbeRoLegacyPickServiceViewModel::class.java]
    }

    // Scoped to the fragment hosting the nav host, so the whole flow shares one instance
    private val flowViewModel by lazy {
        val parentFragment = parentFragment as? NavHostFragment
        // Falls back to the direct parent when this fragment is not inside a NavHostFragment;
        // owner!! throws if there is no parent at all.
        val owner = parentFragment?.parentFragment ?: this.parentFragment
        ViewModelProvider(
            owner!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentHolder.presentationComponent.bannerComponent as T
            },
        )[TorbeRoLegacyFlowViewModel::class.java]
    }

    /**
     * Created in setupViews for each new view, so it captures the views of the current binding.
     */
    private lateinit var contentListener: ContentLayoutListener

    /**
     * Throws between onDestroyView and the next onCreateView, when binding is null.
     */
    private fun requireBinding() = binding!!

    /**
     * Called only from the flow's destinationEvent observer.
     */
    private fun navigateToMenu() {
        val action = PickServiceOptions.Factory.createOptionA()
        findNavController().navigateSafely(action)
    }

    private fun setupViews() {
        val binding = requireBinding()
        contentListener = ContentLayoutListener(
            binding.root,
            binding.scrollView,
            listOf(binding.formInput),
        )
        // Kept in contentListener so onDestroyView can remove this exact instance.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(contentListener)
        // Caps the table number at 5 characters.
        binding.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
        // Routes the root's own back handling to the same flow call as the dispatcher callback
        // registered in onCreateView.
        binding.root.onBackPressed = { flowViewModel.onBackPressed() }
    }

    private fun setDisplay(display: TorbeRoLegacyPickServiceDisplay) {
        val binding = requireBinding()
        updateBackButton(display.shouldShowCloseButton)
        binding.apply {
            subtitleText.text = display.hotelName
            iconImage.setImageResource(display.image)
            footerText.text = display.title
            titleText.text = display.subtitle
        }

        // Hides every control first, so only the action types listed in inputElements become
        // visible, and a type with no entry stays hidden. Unmatched types fall to the empty else
        // branch.
        binding.contentLayout.children.forEach { it.isVisible = false }

        display.inputElements.forEach {
            when (it.actionType) {
                TorbeRoActionType.RECENT_ORDERS ->
                    binding.primaryButton.apply {
                        setText(it.title)
                        setOnClickListener {
                            val action = PickServiceOptions.Factory.createOptionB()
                            findNavController().navigateSafely(action)
                        }
                        isVisible = true
                    }

                TorbeRoActionType.ROOM_SERVICE ->
                    binding.secondaryButton.apply {
                        setText(it.title)
                        setOnClickListener {
                            flowViewModel.setOrderOption(ServiceType.ROOM_SERVICE)
                        }
                        isVisible = true
                    }

                TorbeRoActionType.TABLE_INPUT -> {
                    binding.formInput.hint = it.title
                    binding.inputField.bind {
                        // Each value the binding callback reports is converted to a string and
                        // stored in the flow as the selected table number.
                        flowViewModel.setSelectedTableNumber(it.toString())
                    }
                    binding.inputField.isVisible = true
                    binding.formInput.isVisible = true
                    binding.inputField.setText(it.preFill)
                    binding.formInput.error = it.errorMessage
                    // True only for a non-null, non-blank message; for example null, "" or "  "
                    // disables the error and skips requestFocus.
                    val hasError = it.errorMessage.isNullOrBlank().not()
                    binding.formInput.isErrorEnabled = hasError
                    if (hasError) {
                        binding.inputField.requestFocus()
                    }
                }

                TorbeRoActionType.TABLE_SERVICE ->
                    binding.cancelButton.apply {
                        setText(it.title)
                        setOnClickListener {
                            flowViewModel.setOrderOption(ServiceType.TABLE_SERVICE)
                        }
                        isVisible = true
                    }

                TorbeRoActionType.PICKUP_SERVICE ->
                    binding.saveButton.apply {
                        setText(it.title)
                        setOnClickListener {
                            flowViewModel.setOrderOption(ServiceType.PICKUP_SERVICE)
                        }
                        isVisible = true
                    }

                else -> {}
            }
        }
    }

    private fun applyInsets() {
        // Adds the system window insets to the container's padding; for example, a top padding of
        // 16 plus a top inset of 24 gives 40.
        binding!!.contentContainer.applyInsetsPadding { view, insets, padding, _ ->
            view.updatePadding(top = padding.top + insets.systemWindowInsetTop, bottom = padding.bottom + insets.systemWindowInsetBottom)
        }
    }

    private fun observeViewModels() {
        flowViewModel.reservationMenu.observeNonNull(viewLifecycleOwner) {
            // The second argument records whether the flow already held a note when the menu
            // arrived.
            pickServiceViewModel.init(
                it!!,
                flowViewModel.note.value != null,
            )
        }
        pickServiceViewModel.loading.observeNonNull(viewLifecycleOwner) {
            flowViewModel.onLoading(it)
        }
        pickServiceViewModel.display.observeNonNull(viewLifecycleOwner) {
            setDisplay(it)
        }
        // Each destination event navigates to the menu, whatever value it carries.
        flowViewModel.destinationEvent.observeNonNull(viewLifecycleOwner) {
            navigateToMenu()
        }
        flowViewModel.closeEvent.observeNonNull(viewLifecycleOwner) {
            findNavController().navigateBack(this)
        }
        flowViewModel.note.observeNonNull(viewLifecycleOwner) {
            // Empty notes are passed on as null, so "" becomes null while "12" passes through
            // unchanged.
            pickServiceViewModel.confirmTable(it.takeUnless { it.isEmpty() })
        }
        pickServiceViewModel.errorMessage.observeNonNull(viewLifecycleOwner) {
            showToast(it)
        }
    }

    private fun showToast(text: String) {
        // When the fragment is detached, activity is null and no snackbar is shown.
        this.activity?.let {
            CMSnackbar.make(it, text, emoji = Emoji.COCKTAIL).show()
        }
    }

    private fun updateBackButton(closeButtonPreference: Boolean) {
        requireBinding().root.selectButton(
            closeButtonPreference && findNavController().currentDestination?.parent?.id != NavigationIds.torbeRoGraph,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CheckoutFormBinding.inflate(inflater, container, false)
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // added again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            flowViewModel.onBackPressed()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Removed before super while the binding is still set. This is the same instance that
        // setupViews added.
        requireBinding().scrollView.viewTreeObserver.removeOnGlobalLayoutListener(contentListener)
        // From here on requireBinding throws until a new view is inflated.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observeViewModels, so the listener and input filter are in place before any
        // display is applied.
        setupViews()
        observeViewModels()
        applyInsets()
    }
}
