/*
 * Runs a passport chip scan: onCreate reads the document number, expiry date and date of birth
 * from the launching intent and submits them to the scanner view model. NFC foreground dispatch is
 * on only between onResume and onPause, and tags that arrive through onNewIntent go to the intent
 * handler. The scanner view model's display, passport and error LiveData drive the screen. A
 * passport ends the activity with RESULT_OK, while every skip path ends it with RESULT_SKIP. A
 * help overlay gets its text from the help view model.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.scanner

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.ralretia.app.common_presentation.component.error.CMErrorType
import com.ralretia.app.domain.privavan.model.keep.Passport
import app.passport.help.model.PrivaVanHelpDisplay
import scanner.PrivaVanScannerDisplay
import app.ui.binding.ErrorScreenBinding
import app.di5.PresentationComponentProvider
import extensions.doOnApplyWindowInsets
import extensions.observeNonNull
import extensions.observeNullable
import help.HelpViewModel
import kotlinx.coroutines.launch
import app.seltazo.ScanPassportInput
import app.checkin4.Reservation
import app.passport.scanner.PrivaVanScannerViewModel
import app.ui.extensions2.setPaddingBottom
import app.ui.extensions2.setPaddingTop

class PassportNfcActivity : FragmentActivity() {

    private var _viewBinding: ErrorScreenBinding? = null
    /**
     * Throws if read before onCreate assigns _viewBinding.
     */
    private val viewBinding get() = _viewBinding!!

    private val intentHandler by lazy { PresentationComponentProvider.getPresentationComponent().intentHandler() }
    private val nfcDispatcher by lazy { PresentationComponentProvider.getPresentationComponent().nfcForegroundDispatcher() }
    private val tracker by lazy { PresentationComponentProvider.getPresentationComponent().loyaltyFeature }

    /**
     * The factory ignores modelClass and returns privaVanScannerViewModel(). ViewModelProviders
     * keeps the instance in the activity's ViewModelStore, so the factory runs only when no stored
     * instance exists yet.
     */
    private val scannerViewModel by lazy {
        val factory = PresentationComponentProvider.getPresentationComponent()
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.privaVanScannerViewModel() as T
        }).get(PrivaVanScannerViewModel::class.java)
    }

    /**
     * Same factory pattern as scannerViewModel, returning helpViewModel() for HelpViewModel.
     */
    private val helpViewModel by lazy {
        val factory = PresentationComponentProvider.getPresentationComponent()
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.helpViewModel() as T
        }).get(HelpViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _viewBinding = ErrorScreenBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Observers and listeners are set up before input is submitted. A missing extra becomes an
        // empty string, so the view model always gets three non-null values.
        observeViewModels()
        applyInsets()
        setupClickListeners()

        scannerViewModel.submitInput(
            ScanPassportInput(
                intent.getStringExtra("extra_document_number") ?: "",
                intent.getStringExtra("extra_expiry_date") ?: "",
                intent.getStringExtra("extra_date_of_birth") ?: ""
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            // The handler runs in lifecycleScope, so unfinished work is cancelled when the
            // activity is destroyed. The intent parameter is non-null, so this block always runs.
            lifecycleScope.launch { intentHandler(it) }
            // Returns before setIntent when the intent matches the current one under filterEquals;
            // the handler call above runs in either case.
            if (it.filterEquals(this.intent)) return
        }
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Foreground dispatch is only allowed while the activity is resumed. The matching disable
        // call in onPause keeps it from outliving the foreground.
        nfcDispatcher.enable(this)
    }

    override fun onPause() {
        super.onPause()
        nfcDispatcher.disable(this)
    }

    private fun applyInsets() {
        doOnApplyWindowInsets(viewBinding.backButtonLayout) { view, insets, _, _ ->
            view.setPaddingBottom(insets.systemWindowInsetBottom)
        }
        doOnApplyWindowInsets(viewBinding.contentLayout) { view, insets, _, _ ->
            view.setPaddingTop(insets.systemWindowInsetTop)
        }
        // Adds each inset to the padding value passed into the callback rather than to
        // view.paddingTop. The result therefore depends only on that value: a padding of 16 with
        // an inset of 24 gives 40.
        doOnApplyWindowInsets(viewBinding.headerInclude.scrollView) { view, insets, padding, _ ->
            val topInset = insets.systemWindowInsetTop
            val bottomInset = insets.systemWindowInsetBottom
            view.setPadding(
                view.paddingLeft,
                padding.top + topInset,
                view.paddingRight,
                padding.bottom + bottomInset
            )
        }
    }

    private fun observeViewModels() {
        scannerViewModel.displayStateLiveData.observeNonNull(this, ::onDisplay)
        scannerViewModel.passport.observeNonNull(this, ::onPassportScanned)
        scannerViewModel.errorStateLiveData.observeNullable(this, ::showError)
        helpViewModel.displayStateLiveData.observeNonNull(this, ::onHelpDisplay)
    }

    private fun onDisplay(display: PrivaVanScannerDisplay) {
        with(viewBinding) {
            titleText.setText(display.description)
            messageText.setText(display.subtitle)
            secondaryButton.setText(display.kioskButton)
            primaryButton.setText(display.retryButton)
            subtitleText.setText(display.helpButton)
            footerText.setText(display.pageTitle)

            // INVISIBLE hides both buttons but keeps their layout space. Disabling them as well
            // stops clicks while they are hidden.
            val visible = display.showFailureButtons
            primaryButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            primaryButton.isEnabled = visible
            secondaryButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            secondaryButton.isEnabled = visible
        }
    }

    private fun onPassportScanned(passport: Passport) {
        // The caller reads the scanned passport from the result under the key "passport_result".
        setResult(RESULT_OK, Intent().putExtra("passport_result", passport))
        finish()
    }

    private fun onHelpDisplay(text: PrivaVanHelpDisplay) {
        with(viewBinding.headerInclude) {
            labelOne.setText(text.subTitle)
            labelTwo.setText(text.cameraAccessDescription)
            labelThree.setText(text.dataPrivacyTitle)
            valueOne.setText(text.identifyPassportDescription)
            valueTwo.setText(text.scanningInstructionsDescription)
            valueThree.setText(text.dataPrivacyDescription)
            titleText.setText(text.title)
            // Both overlay buttons show the skip title and both call onSkipButtonClick, so each
            // one ends the flow as a skip.
            nextButton.setText(text.skipButtonTitle)
            previousButton.setText(text.skipButtonTitle)
        }
    }

    private fun setupClickListeners() {
        with(viewBinding) {
            backButtonLayout.onBackPressed = { finish() }
            // Back on the help overlay only hides it with GONE and does not finish the activity.
            headerInclude.root.onBackPressed = { headerInclude.root.visibility = View.GONE }

            primaryButton.setOnClickListener { scannerViewModel.retry() }
            subtitleText.setOnClickListener {
                // The help tap is tracked as GUEST_PRIMARY before the overlay is made visible.
                tracker.trackHelp(Reservation.GuestRelation.GUEST_PRIMARY)
                headerInclude.root.visibility = View.VISIBLE
            }

            headerInclude.nextButton.setOnClickListener { onSkipButtonClick() }
            headerInclude.previousButton.setOnClickListener { onSkipButtonClick() }
        }
    }

    /**
     * Because of observeNullable, a null error reaches setError. The button callbacks are set
     * again on each emission: primary retries the scan and secondary skips.
     */
    private fun showError(error: CMErrorType?) {
        viewBinding.errorView.setError(error)
        viewBinding.errorView.onPrimaryButtonClicked = {
            scannerViewModel.retry()
        }
        viewBinding.errorView.onSecondaryButtonClicked = {
            onSkipButtonClick()
        }
    }

    private fun onSkipButtonClick() {
        setResult(RESULT_SKIP)
        finish()
    }

    companion object {
        /**
         * A custom result code that is separate from RESULT_OK (-1) and RESULT_CANCELED (0).
         * Callers compare the result against it to detect a skip.
         */
        const val RESULT_SKIP: Int = 99123
    }
}
