/*
 * Shows the payment-method step of the order flow as two radio options and a continue button. The
 * activity-shared flowViewModel sends its displayInfo into this fragment's paymentViewModel. The
 * paymentViewModel's paymentState is drawn by onDisplay, and its menuInfoEvent is passed back to
 * flowViewModel.showStep, tagged with PAYMENT_METHOD. flowViewModel.currentStep decides whether to
 * go back or forward from this step. The binding exists only between onCreateView and
 * onDestroyView, and onViewCreated requests translated loading text before it wires observers,
 * click listeners and the back callback.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.async.DataSourceLoader
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.torbero.orderstep.OrderStep as TorbeRoOrderStep
import app.order.steps.PaymentStepDisplay as TorbeRoOrderStepsPaymentDisplay
import app.databinding.LoadingRadioBinding
import dining.torbero.PaymentMethod
import extensions.navigateBack
import extensions.navigateSafely
import extensions.observeNonNull
import app.viewmodel.sharedViewModelLazyFix
import beldatia.TorbeRoOrderBeldaTiaViewModel
import orderpayment.TorbeRoOrderPaymentViewModel
import presentation.PresentationComponentHolder
import app.snackbar.CMSnackbar

class TorbeRoOrderStepsPaymentFragment : Fragment() {

    /**
     * Non-null only while the view exists. getBinding throws if it is used outside that window.
     */
    private var binding: LoadingRadioBinding? = null

    // Scoped to the activity, so it is the same instance for every order step.
    private val flowViewModel: TorbeRoOrderBeldaTiaViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.paymentComponent() as T
            }).get(TorbeRoOrderBeldaTiaViewModel::class.java)
        }
    }

    /**
     * Kept in this fragment's own ViewModelStore, so unlike flowViewModel it is not shared with
     * the other steps.
     */
    private val paymentViewModel: TorbeRoOrderPaymentViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.drinkComponent() as T
            }).get(TorbeRoOrderPaymentViewModel::class.java)
        }
    }

    /**
     * Compares step numbers against PAYMENT_METHOD: an earlier step pops back and a later step
     * moves forward. A step equal to PAYMENT_METHOD does nothing, because no branch matches it.
     * For example, if PAYMENT_METHOD were 3, step 2 would go back and step 4 would go forward.
     */
    private fun navigate(step: TorbeRoOrderStep) {
        when {
            step.number < TorbeRoOrderStep.PAYMENT_METHOD.number -> {

                findNavController().navigateBack(this)

            }

            step.number > TorbeRoOrderStep.PAYMENT_METHOD.number -> {
                findNavController().navigateSafely(
                    PaymentStepsDependencies.createStore()
                )
            }
        }
    }

    /**
     * The back callback consumes the system back press, so this call is the only way that press
     * reaches the flow.
     */
    private fun goBackInFlow() {

        flowViewModel.advanceStep()
    }

    private fun onDisplay(display: TorbeRoOrderStepsPaymentDisplay) {

        with(getBinding()) {

            // A null title hides that option completely. Its body text is set only when a title is
            // present.
            if (display.barTitle != null) {
                firstRadio.setTitle(display.barTitle)
                firstRadio.setText(display.barBody)
            } else {
                firstRadio.isVisible = false
            }

            if (display.roomTitle != null) {
                secondRadio.setTitle(display.roomTitle)
                secondRadio.setText(display.roomBody)
            } else {
                secondRadio.isVisible = false
            }

            button.setText(display.primaryButtonText)

            // For the two known methods, exactly one radio is checked. Any other value leaves both
            // radios in their current state.
            when (display.selectedPaymentMethod) {
                PaymentMethod.CARD_PAYMENT -> {
                    firstRadio.checked = true
                    secondRadio.checked = false
                }

                PaymentMethod.FOLIO_PAYMENT -> {

                    firstRadio.checked = false
                    secondRadio.checked = true
                }

                else -> Unit
            }
        }
    }

    private fun registerBackCallback() {
        // Bound to viewLifecycleOwner, so the callback is removed along with the view that
        // registered it and does not pile up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            goBackInFlow()
        }
    }

    private fun setupClickListeners() {
        getBinding().button.setOnClickListener { onContinueClick(it) }
        getBinding().secondRadio.setOnClickListener { onFolioClick(it) }
        getBinding().firstRadio.setOnClickListener { onCardClick(it) }
    }

    /**
     * A click only passes the chosen method to the view model. The checked state of each radio is
     * set in onDisplay from paymentState.
     */
    private fun onFolioClick(itemView: View) {
        paymentViewModel.setPaymentType(PaymentMethod.FOLIO_PAYMENT)
    }

    private fun onCardClick(itemView: View) {

        paymentViewModel.setPaymentType(PaymentMethod.CARD_PAYMENT)
    }

    /**
     * Continue never navigates directly. Navigation happens only in navigate, driven by
     * flowViewModel.currentStep.
     */
    private fun onContinueClick(view: View) {
        paymentViewModel.publishMenuInfo()
    }

    private fun observeViewModels() {

        // Passes each display info from the shared flow into this step's view model.
        flowViewModel.displayInfo.observeNonNull(viewLifecycleOwner) { paymentViewModel.updateDisplay(it!!) }

        paymentViewModel.paymentState.observeNonNull(viewLifecycleOwner, this::onDisplay)

        flowViewModel.currentStep.observeNonNull(viewLifecycleOwner, this::navigate)

        paymentViewModel.menuInfoEvent.observeNonNull(viewLifecycleOwner) {
            // Reports the published info to the shared flow, marked as coming from the
            // payment-method step.
            flowViewModel.showStep(it, TorbeRoOrderStep.PAYMENT_METHOD)
        }

        // Shows or hides the loading overlay, which also holds the text carousel.
        paymentViewModel.loading.observeNonNull(viewLifecycleOwner) {
            getBinding().loadingView.isVisible = it
        }
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, so call it only from
     * view-lifecycle code.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LoadingRadioBinding.inflate(inflater, container, false)
            .also { binding = it }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no destroyed views while it may still sit on the back
        // stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cmTextCarousel: CMTextCarousel? = getBinding().loadingView.carousel
        val cmFullScreenError: CMFullScreenError? = null
        val snackbar: CMSnackbar? = null

        val sharedViewModel by sharedViewModelLazyFix(PresentationComponentHolder.presentationComponent)

        // Each emitted value is cast to a list, and each entry is sent by its type to the matching
        // component. Unit entries are skipped.
        sharedViewModel.liveData
            .observeNonNull(viewLifecycleOwner) { localizations ->
                (localizations as List<*>).forEach { localization ->
                    when (localization) {
                        is Unit -> Unit
                        is CMTextCarousel.Text -> {
                            cmTextCarousel?.setText(localization.asList())
                        }

                        is CMFullScreenError.CMFullScreenErrorContent -> {
                            cmFullScreenError?.setText(localization)
                        }

                        is CMSnackbar.TextData -> {

                            snackbar?.setTitle(localization.text)
                            snackbar?.setMessage(localization.retryButton)
                        }
                    }
                }
            }

        // Requests localized text for the carousel only. The loader is built by toAsyncBuilder and
        // spread as varargs.
        sharedViewModel.translate(
            *ArrayList<DataSourceLoader<*>>().apply {
                add(
                    toAsyncBuilder(
                        CMTextCarousel.Text()
                    )
                )
            }.toTypedArray()
        )

        // All three depend on viewLifecycleOwner or on the binding, so they must run here, after
        // the view exists.
        observeViewModels()
        setupClickListeners()
        registerBackCallback()
    }
}
