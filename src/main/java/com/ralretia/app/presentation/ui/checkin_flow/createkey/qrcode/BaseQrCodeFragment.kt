/*
 * Abstract check-in screen that offers a room-key choice (mobile key, key card yes or no) beside a
 * QR code, leaving the three navigation targets, the arguments and back handling to subclasses.
 * onCreateView creates the binding and onViewCreated wires insets, observers, text translations
 * and click handlers. Each check-in state from the shared parent view model initializes
 * QrCodeViewModel with getArgs(), and its emitted texts, display details, button state, directions
 * and NFC dialog requests are routed to the handlers below. The binding is only valid between
 * onCreateView and onDestroyView, and loadingDialog links requestNfc with the later
 * navigateAccessEvent that dismisses it.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.qrcode

import app.accessibility3.AccessibilityLayoutText
import app.accessibility3.toBuilder
import accessibilityutils.setAccessibilityEnabled
import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.checkin.step.IxmeRenViewModel
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder as toCarouselAsyncBuilder
import app.checkin4.CheckinStatesData
import app.checkin.qrcode.QrCodeText
import app.checkin.qrcode.RoomKeyAccessibilityLandingActions
import app.checkin.qrcode.toAsyncActions
import app.checkin.qrcode.toAsyncBuilder
import com.ralretia.app.presentation.ui.checkin_flow.createkey.qrcode.model.QrCodeDisplay
import nfcdialog.NfcDialog
import nfcdialog.NfcDialogText
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.assignroomsuccess.model.SupportsKeyDisplay
import app.ui.binding.LoadingErrorBinding2
import designsystem.ButtonBackground
import app.di5.PresentationComponentProvider
import app.dialog.DialogType
import extensions.observeNonNull
import app.ui.extensions.setAccessibilityLabel
import extensions.setApplyInsetsListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.async.DataSourceLoader
import app.keycard.viewmodel.FragmentViewModelInitializer
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getPrimaryViewModel
import viewmodel.getSecondaryViewModel
import checkin.qrcode.QrCodeViewModel
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import checkin.tracking2.RoomKeyTypeTracking

abstract class BaseQrCodeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws on any access
     * outside that window.
     */
    private var viewBinding: LoadingErrorBinding2? = null
    /**
     * Holds the most recent NFC dialog so the navigateAccessEvent observer can dismiss it; each
     * requestNfc call replaces the reference.
     */
    private var loadingDialog: NfcDialog? = null

    /**
     * The component is fetched when the fragment is constructed, but the view model is only built
     * on first access. It is scoped to this fragment, and the factory ignores modelClass and
     * always returns component.qrCodeViewModel().
     */
    private val viewModel: QrCodeViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.qrCodeViewModel() as T
            }).get(QrCodeViewModel::class.java)
        }
    }

    /**
     * Read on every check-in state emission to pass isSecondCard and isFromMobileKeyFlow into
     * QrCodeViewModel.initialize.
     */
    protected abstract fun getArgs(): Args

    abstract fun onBackPressed()

    abstract fun onNavigate(directions: NavDirections)

    /**
     * Scoped to the fragment that hosts the NavHostFragment when this screen sits inside one,
     * otherwise to the direct parent, so sibling screens in the same host share one instance; the
     * !! throws if there is no parent fragment.
     */
    protected val parentViewModel: IxmeRenViewModel by lazy {
        val viewModelStoreOwner: Fragment =
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!
        val viewModelProvider =
            ViewModelProvider(viewModelStoreOwner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            })
        viewModelProvider.get(IxmeRenViewModel::class.java)
    }

    /**
     * The component's preferences object, used here only through its RoomKeyTypeTracking methods.
     */
    private val tracker: RoomKeyTypeTracking by lazy {
        PresentationComponentProvider.getPresentationComponent().preferences
    }

    protected val binding: LoadingErrorBinding2
        get() = viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        viewBinding = LoadingErrorBinding2.inflate(inflater, container, false)
        return viewBinding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the same call the NFC dialog makes when cancelled.
        viewModel.onNfcReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets()

        observeViewModel()

        // The observer below keeps only the first AccessibilityLayoutText in each translated list
        // and ignores any other type.
        val backButtonText1 = AccessibilityLayoutText().toBuilder()
        val backButtonView = binding.rootView
        val backButtonTextViewModel = lazy(
            FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent())
        )
        getPrimaryViewModel(backButtonTextViewModel)
            .translations
            .observeNonNull(viewLifecycleOwner) { list ->
                list.filterIsInstance<AccessibilityLayoutText>()
                    .firstOrNull()
                    ?.let {
                        backButtonView.setButtonText(it)
                    }
            }
        getPrimaryViewModel(backButtonTextViewModel).translate(backButtonText1)

        // Same pattern as the back-button text, but for the accessibility labels of the three
        // progress-panel buttons.
        val buttonLabelsBuilder = RoomKeyAccessibilityLandingActions().toAsyncActions()
        val buttonLabelsViewModel = lazy(
            FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent())
        )
        getPrimaryViewModel(buttonLabelsViewModel)
            .translations
            .observeNonNull(viewLifecycleOwner) { list ->
                list.filterIsInstance<RoomKeyAccessibilityLandingActions>()
                    .firstOrNull()
                    ?.let {
                        bindButtonLabels(it)
                    }
            }
        getPrimaryViewModel(buttonLabelsViewModel).translate(buttonLabelsBuilder)

        binding.rootView.setAccessibilityEnabled()

        val qrCodeText = QrCodeText().toAsyncBuilder()
        val fullScreenError = binding.errorView
        // Holds a single carousel, and every carousel in the array gets the same translated text
        // list.
        val carousels = arrayOf(
            binding.loadingView.carousel
        )
        val snackbar: CMSnackbar? = null
        val localizedTextViewModel = lazy(
            FragmentViewModelInitializerAlt(this, PresentationComponentProvider.getPresentationComponent())
        )
        // Translated results arrive as one mixed list and are dispatched by type; QrCodeText goes
        // to the view model rather than straight to the views, so it reaches the screen through
        // the qrCodeText observer.
        getSecondaryViewModel(localizedTextViewModel)
            .results
            .observeNonNull(viewLifecycleOwner) { list ->
                list.forEach { data ->
                    when (data) {
                        is QrCodeText -> viewModel.setQrCodeText(data)
                        is CMTextCarousel.Text -> {
                            carousels.forEach { it?.setText(data.asList()) }
                        }
                        is CMFullScreenError.CMFullScreenErrorContent -> fullScreenError?.setText(data)
                        is CMSnackbar.TextData -> {
                            snackbar?.setTitle(data.text)
                            snackbar?.setMessage(data.retryButton)
                        }
                    }
                }
            }

        // The error-text builder is only requested when errorView exists, so translation is never
        // requested for a view that is not there.
        val builders = ArrayList<DataSourceLoader<*>>()
        builders.add(qrCodeText)
        builders.add(toCarouselAsyncBuilder(CMTextCarousel.Text()))
        if (fullScreenError != null) {
            builders.add(CMFullScreenError.CMFullScreenErrorContent().toTextBuilder())
        }
        getSecondaryViewModel(localizedTextViewModel).translate(*builders.toTypedArray())

        setupClickListeners()
        // Passing null clears whatever header button the shared parent view model currently holds.
        parentViewModel.setHeaderButton(null)
    }

    protected open fun observeViewModel() {
        // Each new check-in state re-runs initialize, so the QR view model follows the latest
        // state rather than only the first.
        parentViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) {
            initQrViewModel(it)
        }
        viewModel.qrCodeText.observeNonNull(viewLifecycleOwner) {
            onQrCodeText(it)
        }
        viewModel.details.observeNonNull(viewLifecycleOwner) {
            onQrCodeDisplay(it)
        }
        viewModel.buttonState.observeNonNull(viewLifecycleOwner) {
            onSupportsKeyDisplay(it)
        }
        viewModel.directions.observeNonNull(viewLifecycleOwner) {
            onNavigate(it)
        }
        viewModel.nfcDialog.observeNonNull(viewLifecycleOwner) {
            requestNfc(it)
        }
        viewModel.navigateAccessEvent.observeNonNull(viewLifecycleOwner) {
            // A navigation-access event closes the NFC dialog that requestNfc opened, if one is
            // showing.
            loadingDialog?.dismiss()
        }
    }

    protected open fun initQrViewModel(checkinStatesData: CheckinStatesData) {
        viewModel.initialize(
            checkinStatesData,
            getArgs().isSecondCard,
            getArgs().isFromMobileKeyFlow
        )
    }

    protected open fun onQrCodeText(qrCodeText: QrCodeText) {
        // Button mapping used throughout: third is mobile key, second is key card yes, first is
        // key card no.
        binding.progressPanel.apply {
            titleText.text = qrCodeText.activateKeyCardBody
            thirdButton.text = qrCodeText.mobileKeyButton
            secondButton.text = qrCodeText.keyCardButtonYes
            firstButton.text = qrCodeText.keyCardButtonNo
            subtitleText.text = qrCodeText.orScanQrHeader
        }
        binding.actionPanel.apply {
            button.text = qrCodeText.closeButton
        }

        binding.snackbar.apply {
            setTitleAndSubtitle(qrCodeText.snackBarTitle, qrCodeText.snackBarSubtitle)
            setEmoji(Emoji.QUESTIONS)
        }
    }

    protected open fun onQrCodeDisplay(details: QrCodeDisplay) {
        // Clears the shared loading flag once display details arrive. The action panel shows the
        // full details, while the progress panel gets a copy with the title removed.
        parentViewModel.setLoading(false)
        binding.actionPanel.qrCodeView.setDisplay(details)
        binding.progressPanel.qrCodeView.setDisplay(details.copy(title = null))
    }

    protected open fun onSupportsKeyDisplay(details: SupportsKeyDisplay) {
        // Example: showMobileKey=false and showKeycard=false hide the progress panel, show the
        // action panel and make its close button PRIMARY. If either flag is true, the progress
        // panel shows, the action panel hides and the button is SECONDARY.
        parentViewModel.setLoading(false)
        binding.apply {
            titleText.text = details.title
            actionPanel.textView.text = details.message
            progressPanel.thirdButton.isVisible = details.showMobileKey
            progressPanel.secondButton.isVisible = details.showKeycard
            // Both key-card buttons are driven by the single showKeycard flag.
            progressPanel.firstButton.isVisible = details.showKeycard
            actionPanel.button.setBackground(
                if (!details.showMobileKey && !details.showKeycard) {
                    ButtonBackground.PRIMARY
                } else {
                    ButtonBackground.SECONDARY
                }
            )

            if (details.showQrCode) {
                // Each emission with showQrCode true starts another delayed snackbar reveal.
                showSnackbar()
            }

            progressPanel.qrCodeView.isVisible = details.showQrCode
            // The "or scan" subtitle is shown exactly when the QR code view is.
            progressPanel.subtitleText.isVisible = progressPanel.qrCodeView.isVisible
            progressPanel.rootView.isVisible = details.showMobileKey || details.showKeycard
            // Exactly one of the two panels is visible at any time.
            actionPanel.rootView.isVisible = !progressPanel.rootView.isVisible
        }
    }

    protected open fun setupClickListeners() {
        binding.apply {
            // The dispatcher callback is tied to the view lifecycle, so it is removed when the
            // view is destroyed. System back, the close button and the root view's back hook all
            // go through onBackPressed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
            actionPanel.button.setOnClickListener { onBackPressed() }
            rootView.onBackPressed = { onBackPressed() }
            progressPanel.thirdButton.setOnClickListener {
                // Navigation goes through the view model with directions from the subclass, and
                // the key type is tracked after the request.
                viewModel.navigateAccess(getMobileKeyDirections())
                tracker.trackMobileKeyType()
            }
            progressPanel.secondButton.setOnClickListener {
                viewModel.navigateAccess(getKeycardYesDirections())
                tracker.trackKeycardType()
            }
            progressPanel.firstButton.setOnClickListener {
                viewModel.navigateAccess(getKeycardNoDirections())
                // Key card yes and key card no both record the same key-card tracking event.
                tracker.trackKeycardType()
            }
        }
    }

    /**
     * Only sets accessibility labels; the visible button texts are set in onQrCodeText.
     */
    fun bindButtonLabels(text: RoomKeyAccessibilityLandingActions) {
        val panel = binding.progressPanel
        panel.secondButton.setAccessibilityLabel(text.continueAction)
        panel.firstButton.setAccessibilityLabel(text.noCardAction)
        panel.thirdButton.setAccessibilityLabel(text.mobileKeyAction)
    }

    abstract fun getMobileKeyDirections(): NavDirections

    abstract fun getKeycardYesDirections(): NavDirections

    abstract fun getKeycardNoDirections(): NavDirections

    private fun requestNfc(text: NfcDialogText.Checkin) {
        // The dialog is created on the activity and shown immediately, then kept in loadingDialog.
        loadingDialog = NfcDialog(
            requireActivity(),
            text
        ).apply { show() }
        // Cancelling the dialog signals NFC readiness again, as onResume does.
        loadingDialog?.setOnCancelListener {
            viewModel.onNfcReady()
        }
    }

    /**
     * Lets subclasses push an error, or null, into the full-screen error view.
     */
    protected fun showError(error: DialogType?) {
        binding.errorView.setError(error)
    }

    private fun showSnackbar() {
        binding.apply {
            // Runs in the view lifecycle scope, so a pending reveal is cancelled if the view is
            // destroyed during the 8000 ms delay.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(8000)
                // Starting the Slide transition on rootView before changing visibility animates
                // the snackbar in instead of showing it at once.
                TransitionManager.beginDelayedTransition(
                    rootView,
                    Slide()
                )
                snackbar.visibility = View.VISIBLE
            }
        }
    }

    private fun applyWindowInsets() {
        binding.apply {
            // Pads the content and the snackbar for the window insets
            contentLayout.setApplyInsetsListener { view, windowInsets, _, _ ->
                view.updatePadding(top = windowInsets.systemWindowInsetTop, bottom = windowInsets.systemWindowInsetBottom)
                snackbar.updatePadding(bottom = windowInsets.systemWindowInsetBottom)
            }
        }
    }

    private companion object {}

    /**
     * Supplied by subclasses through getArgs and forwarded unchanged to
     * QrCodeViewModel.initialize.
     */
    data class Args(val isSecondCard: Boolean, val isFromMobileKeyFlow: Boolean)
}
