/*
 * Shows a form with a typed document number and two dates chosen on a separate picker screen, and
 * keeps it in step with a shared input view model. Check-in states from the booking view model are
 * combined with navigation arguments and passed to the input view model. Its display stream then
 * sets field text, validation errors and whether the submit button is enabled. Date fields open
 * the picker on focus with a request code, and the activity-scoped picker result is routed back by
 * that code. The binding exists only between onCreateView and onDestroyView, so every helper that
 * uses binding!! must run inside that window.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.checkin.step.IxmeRenViewModel
import app.datepicker.DatePickerViewModel
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel
import app.pelmelin.SeltaZoEvents
import app.privavan.input.PrivaVanInputFragmentArgs
import app.privavan.input.PrivaVanInputViewModel
import app.snackbar.CMSnackbar
import app.ui.binding.PrivaVanBinding
import extensions.applyInsets as applyMarginInsets
import extensions.applyPaddingInsets
import extensions.bind
import app.ui.extensions.observeNonNull
import extensions.safeNavigate
import app.ui.extensions.setMargins
import checkin.privavan.PrivaVanInputText
import checkin.privavan.toBuilder
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout
import picker.PickedDate
import passport.scanning.display2.PrivaVanInputDisplay
import java.util.Calendar
import navigation.R
import progress.resetProgress
import progress.setProgressVisible
import validator.ValidationResult

class PrivaVanInputFragment : Fragment() {
    private var binding: PrivaVanBinding? = null

    private val args by navArgs<PrivaVanInputFragmentArgs>()

    /**
     * Scoped to the fragment above the enclosing NavHostFragment, or to the direct parent if there
     * is none, so screens under the same host share one instance; the !! throws when the fragment
     * has no parent. The factory ignores modelClass and returns the component's instance cast to
     * T.
     */
    private val passportViewModel: PrivaVanInputViewModel by lazy {
        val navHost = parentFragment as? NavHostFragment
        ViewModelProvider(
            (navHost?.parentFragment ?: parentFragment)!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentProvider.getPresentationComponent().privaVanInputViewModel() as T
            }
        )[PrivaVanInputViewModel::class.java]
    }

    // The component is resolved when the fragment is created.
    private val dateInputViewModel: DatePickerViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Activity scope lets the picker destination and this fragment reach the same
            // instance, which is how a picked date comes back here through result.
            ViewModelProviders.of(
                requireActivity(),
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        component.datePickerViewModel() as T
                }
            )[DatePickerViewModel::class.java]
        }
    }

    /**
     * Uses the same parent scoping as passportViewModel, so it shares the instance with other
     * screens under the same host.
     */
    private val bookingViewModel: IxmeRenViewModel by lazy {
        val navHost = parentFragment as? NavHostFragment
        ViewModelProvider(
            (navHost?.parentFragment ?: parentFragment)!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            }
        )[IxmeRenViewModel::class.java]
    }

    private val seltaZoEvents: SeltaZoEvents by lazy {
        PresentationComponentProvider.getPresentationComponent().loyaltyFeature
    }

    private fun bindForm(
        content: PrivaVanInputText,
    ) {
        // Called only from the translations observer tied to viewLifecycleOwner, so the binding is
        // present when this runs.
        binding!!.apply {
            titleText.text = content.title
            footerText.text = content.subTitle
            labelText.text = content.emoji
            noteText.text = content.description
            thirdInputLayout.hint = content.documentNumberHint
            secondInputLayout.hint = content.expirationDateHint
            firstInputLayout.hint = content.birthDateHint
            submitButton.text = content.nextButton
            scanHelpButton.text = content.helpButton
        }
    }

    private fun showDialogIfNeeded() {
        // Runs on every onViewCreated, so recreating the view with the same arguments shows the
        // same snackbar again.
        args.scannerError?.let {
            CMSnackbar.make(requireActivity(), it).show()
        }
    }

    private fun navigateToStep() {
        // Inclusive pop: the check-in step destination is removed along with everything above it.
        findNavController().popBackStack(R.id.checkinStepFragment, true)
    }

    private fun onDateFieldFocus(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Focus acts as a tap here. The picker is seeded with the stored birth date, or with
            // the current time when none is set. Focus is cleared afterwards so a later tap can
            // gain focus again and reopen the picker.
            findNavController().safeNavigate(
                PrivaVanInputActions.toDatePickerAction(
                    DOB_REQ,
                    passportViewModel.birthDate.value ?: Calendar.getInstance()
                )
            )
            v.clearFocus()
        }
    }

    private fun onDatePicked(pickedDate: PickedDate) {
        // Any request code other than the two constants is ignored.
        when (pickedDate.requestCode) {
            DOB_REQ -> passportViewModel.setBirthDate(pickedDate.date)
            DOE_REQ -> passportViewModel.setExpirationDate(pickedDate.date)
        }
    }

    private fun onDisplay(display: PrivaVanInputDisplay) {
        binding!!.apply {
            // Only update the document number field if the value actually changed
            val docNumberField = thirdInput
            val currentText = docNumberField.text?.toString().orEmpty()
            // A null document number compares as empty, so an empty field with a null value is
            // left alone. Text "AB12" against display "AB12" is skipped. Rewriting identical text
            // would reset the cursor and could send the value back through onDocumentTextChanged
            // into the view model.
            if (currentText != (display.documentNumber ?: "")) {
                docNumberField.setText(display.documentNumber)
            }

            // The date fields are overwritten on every emission because no typing handler is bound
            // to them here; their values come only through the picker.
            secondInput.setText(display.expirationDate)
            firstInput.setText(display.birthDate)

            setValidationResult(thirdInputLayout, display.documentNumberValidationResult)
            setValidationResult(secondInputLayout, display.expirationDateValidationResult)
            setValidationResult(firstInputLayout, display.birthDateValidationResult)

            submitButton.isEnabled = display.buttonEnabled
        }
    }

    private fun onDocumentTextChanged(number: CharSequence?) {
        passportViewModel.setDocumentNumber(number?.toString())
    }

    private fun onExpiryFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            findNavController().safeNavigate(
                PrivaVanInputActions.toDatePickerAction(
                    DOE_REQ,
                    passportViewModel.expirationDate.value ?: Calendar.getInstance()
                )
            )
            v.clearFocus()
        }
    }

    private fun applyInsets() {
        binding!!.apply {
            // Only top and bottom padding change, each being the original padding plus the system
            // window inset; left and right keep their current values.
            rootFrame.applyPaddingInsets { view, insets, padding, _ ->
                view.setPadding(
                    view.paddingLeft,
                    padding.top + insets.systemWindowInsetTop,
                    view.paddingRight,
                    padding.bottom + insets.systemWindowInsetBottom
                )
            }

            titleText.applyMarginInsets { view, insets, _, margin ->
                view.setMargins(
                    top = margin.top + insets.systemWindowInsetTop
                )
            }
        }
    }

    private fun setupListeners() {
        binding!!.apply {
            // Bound to viewLifecycleOwner so the callback is removed with the view and not added
            // twice when the view is recreated. System back and the on-screen back frame both pop
            // to the step screen.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                navigateToStep()
            }

            backButtonFrame.onBackPressed = {
                navigateToStep()
            }

            scanHelpButton.clickListener = {
                findNavController().safeNavigate(PrivaVanInputActions.toBiometricIdInfoAction())
            }

            // Pressing submit does not send the form. It opens the camera destination, and whether
            // it can be pressed is controlled by display.buttonEnabled.
            submitButton.setOnClickListener {
                findNavController().safeNavigate(PrivaVanInputActions.toPrivaVanCameraAction())
            }
            thirdInput.bind(::onDocumentTextChanged)
            secondInput.setOnFocusChangeListener(::onExpiryFocusChanged)
            firstInput.setOnFocusChangeListener(::onDateFieldFocus)
        }
    }

    private fun observeViewModels() {
        // Track the text entry event
        bookingViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) { state ->
            seltaZoEvents.trackTextEntry(state.reservationDetails.reservation.guestRelation)
        }
        // There are two observers on the same stream: the one above reports the guest relation for
        // tracking, and this one passes each state with the navigation arguments into the input
        // view model.
        bookingViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) { state ->
            passportViewModel.updateState(state, args.documentNumber, args.expirationDate, args.birthDate)
        }
        // The navigation stream delivers the display state that drives every field in onDisplay.
        passportViewModel.navigation.observeNonNull(viewLifecycleOwner, ::onDisplay)
        dateInputViewModel.result.observeNonNull(viewLifecycleOwner, ::onDatePicked)
        binding!!.scanHelpButton.attachScrollView(binding!!.scrollView)

        // Hides and resets the progress indicator on the root once the observers are in place.
        binding!!.rootFrame.apply {
            setProgressVisible(false)
            resetProgress()
        }
    }

    private fun setValidationResult(
        input: FormInputLayout,
        result: ValidationResult?,
    ) {
        // The error is set only for a non-null invalid result. A valid result clears it and marks
        // the field complete, and a null result just clears it.
        input.error =
                if (result != null && !result.isValid) result.errorMessage else null
        if (result != null && result.isValid) {
            input.markComplete()
        }
        // Posting defers the check until the view has processed the new error, so isErrorEnabled
        // follows whether an error is now set.
        input.post {
            updateErrorEnabled(input)
        }
    }

    private fun updateErrorEnabled(input: FormInputLayout) {
        input.isErrorEnabled = input.error != null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PrivaVanBinding.inflate(inflater, container, false)
        return binding?.rootFrame
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops views being held past their lifecycle; any later binding!!
        // throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A builder from an empty PrivaVanInputText is sent to translate. The first
        // PrivaVanInputText found in the translated list then fills the form through bindForm, and
        // other item types in the list are skipped.
        val lazyInput = PrivaVanInputText().toBuilder()
        val viewModel = lazy(FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent()))

        getPrimaryViewModel(viewModel).translations.observeNonNull(viewLifecycleOwner) { model: List<Any> ->
            (model.firstOrNull { it is PrivaVanInputText } as PrivaVanInputText?)?.let(::bindForm)
        }

        getPrimaryViewModel(viewModel).translate(lazyInput)
        // setupListeners registers the back-press callback against viewLifecycleOwner and binds
        // the field handlers; after that, insets are applied, the view model streams are observed,
        // and the scanner error snackbar is shown last.
        setupListeners()
        applyInsets()
        observeViewModels()
        showDialogIfNeeded()
    }

    companion object {
        /**
         * These two codes tell onDatePicked which field a picker result belongs to: birth date or
         * expiration date.
         */
        private const val DOB_REQ = 1
        private const val DOE_REQ = 2
    }
}
