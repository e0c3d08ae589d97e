/*
 * Shows the contact details step of an order: a form for first name, phone and room number, a
 * continue button and a loading overlay. Data flows from the activity-scoped order view model's
 * displayInfo into the fragment-scoped contact details view model. That model sends back details
 * to fill the form, a loading flag, and a submit event that the fragment passes to the order view
 * model as this step's result. The order view model's current step then decides whether to pop
 * back to this screen or move on to order completion. Bindings exist only between onCreateView and
 * onDestroyView, and every observer uses the view lifecycle.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.contact_details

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
import app.databinding.FormFieldsBinding
import app.databinding.LoadingBinding
import app.torbero.orderstep.OrderStep as TorbeRoOrderStep
import app.snackbar.CMSnackbar
import extensions.navigateBackTo
import extensions.navigateTo
import extensions.observeNonNull
import app.viewmodel.sharedViewModelLazyFix
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import torbero.contactdetails.ContactDetailsViewModel
import torbero.order.TorbeRoOrderOverviewUserDataDisplay
import beldatia.TorbeRoOrderBeldaTiaViewModel
import presentation.PresentationComponentHolder

class TorbeRoOrderStepsContactDetailsFragment : Fragment() {

    // Shared with the hosting activity so every order step sees the same flow state.
    private val orderViewModel: TorbeRoOrderBeldaTiaViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            // The factory ignores modelClass and returns the component's paymentComponent cast to
            // the requested type, so get only succeeds if that object is a
            // TorbeRoOrderBeldaTiaViewModel.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.paymentComponent() as T
            }).get(TorbeRoOrderBeldaTiaViewModel::class.java)
        }
    }

    /**
     * This model is scoped to this fragment rather than the activity, so its state goes away with
     * this screen; its factory returns contactDetailsComponent in the same way.
     */
    private val contactDetailsViewModel: ContactDetailsViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.contactDetailsComponent() as T
            }).get(ContactDetailsViewModel::class.java)
        }
    }

    private var rootBinding: LoadingBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView.
     */
    private val requireRootBinding get() = rootBinding!!

    private var contentBinding: FormFieldsBinding? = null
    private val requireContentBinding get() = contentBinding!!

    /**
     * Back does not pop the stack directly; it only asks the order view model to change step, and
     * any change to currentStep reaches navigate through its observer.
     */
    private fun handleBackPress() {
        orderViewModel.advanceStep()
    }

    /**
     * Each emission of details overwrites whatever the user has typed in all three fields.
     */
    private fun onDisplay(display: TorbeRoOrderOverviewUserDataDisplay) {
        requireContentBinding.firstInputLayout.hint = display.firstNameHint
        requireContentBinding.firstEditText.setText(display.firstName)

        requireContentBinding.thirdInputLayout.hint = display.roomNumberHint
        requireContentBinding.thirdEditText.setText(display.roomNumber)

        requireContentBinding.secondEditText.setText(display.phoneNumber)
        requireContentBinding.secondInputLayout.hint = display.phoneNumberHint
        requireRootBinding.notifyOnOrderDelay.text = display.buttonText

        // Disabling the room field does not exclude it, because submitContactDetails still reads
        // and sends its text.
        requireContentBinding.thirdInputLayout.isEnabled = !display.disableRoomNumberField
    }

    private fun registerBackCallback() {
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // callbacks do not pile up when the view is rebuilt.
        dispatcher.addCallback(viewLifecycleOwner) {
            handleBackPress()
        }
    }

    private fun setupContinueButton() {
        requireRootBinding.notifyOnOrderDelay.setOnClickListener { view -> submitContactDetails(view) }
    }

    private fun submitContactDetails(view: View) {
        // Inputs are trimmed first, so "  Ann " is sent as "Ann". The outcome arrives later
        // through submitEvent, not as a return value.
        contactDetailsViewModel.updateContactDetails(
            firstName = requireContentBinding.firstEditText.text.toString().trim(),
            phoneNumber = requireContentBinding.secondEditText.text.toString().trim(),
            roomNumber = requireContentBinding.thirdEditText.text.toString().trim()
        )
    }

    private fun observeViewModel() {
        // Each new display state from the shared order model is handed to the contact details
        // model, which turns it into the details observed below.
        orderViewModel.displayInfo.observeNonNull(viewLifecycleOwner) { contactDetailsViewModel.updateDisplay(it!!) }
        contactDetailsViewModel.submitEvent.observeNonNull(viewLifecycleOwner) {
            // The submit result is tagged with CONTACT_DETAILS so the order model knows which step
            // produced it.
            orderViewModel.showStep(it, TorbeRoOrderStep.CONTACT_DETAILS)
        }
        contactDetailsViewModel.details.observeNonNull(viewLifecycleOwner, ::onDisplay)
        orderViewModel.currentStep.observeNonNull(viewLifecycleOwner, ::navigate)
        contactDetailsViewModel.loading.observeNonNull(viewLifecycleOwner) {
            requireRootBinding.rootView2.isVisible = it
        }
    }

    // Earlier steps pop back to this screen, later steps move forward.
    private fun navigate(step: TorbeRoOrderStep) {
        // Steps are compared by number. A lower number pops back to this fragment, a higher one
        // goes forward, and an equal one does nothing, so a repeated emission of this step causes
        // no navigation.
        when {
            step.number < TorbeRoOrderStep.CONTACT_DETAILS.number -> {
                findNavController().navigateBackTo(this)
            }
            step.number > TorbeRoOrderStep.CONTACT_DETAILS.number -> {
                findNavController().navigateTo(DrinksNavigatorHolder.toNextStep())
            }
            else -> Unit
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootBinding = LoadingBinding.inflate(inflater, container, false)
        // The form binding is the included part of the root binding, so the two share one
        // lifetime.
        contentBinding = requireRootBinding.includedContent
        return rootBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are cleared so no views are held after the view is gone; later
        // requireRootBinding or requireContentBinding reads then throw.
        contentBinding = null
        rootBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every carousel in this array receives each translated text; right now the only one is
        // the carousel inside the loading overlay.
        val textCarousels = arrayOf<CMTextCarousel?>(
            rootBinding!!.rootView2.carousel
        )
        val errorView: CMFullScreenError? = null
        val snackbar: CMSnackbar? = null

        val component = PresentationComponentHolder.presentationComponent
        val vm by sharedViewModelLazyFix(component)
        // Items in each emitted list are handled by type, and a carousel text is applied to every
        // carousel in the array.
        vm.liveData.observeNonNull(viewLifecycleOwner) { items ->
            (items as List<*>).forEach { item ->
                when (item) {
                    is CMTextCarousel.Text -> textCarousels.forEach { it?.setText(item.asList()) }
                    is CMFullScreenError.CMFullScreenErrorContent -> errorView?.setText(item)
                    is CMSnackbar.TextData -> {
                        snackbar?.setTitle(item.text)
                        snackbar?.setMessage(item.retryButton)
                    }
                    is Unit -> Unit
                }
            }
        }

        // Requests translation of one carousel text builder; the results reach the liveData
        // observer registered above.
        vm.translate(
            *listOf(
                CMTextCarousel.Text().toAsyncBuilder()
            ).toTypedArray()
        )

        // These run after the bindings exist, because the observers, the click listener and the
        // back callback all use the view or viewLifecycleOwner.
        observeViewModel()
        setupContinueButton()
        registerBackCallback()
    }
}
