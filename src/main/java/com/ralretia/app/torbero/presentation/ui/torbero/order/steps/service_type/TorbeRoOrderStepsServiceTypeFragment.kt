/*
 * Drives the service-type step of an ordering flow, where the user picks pickup or table service
 * and, for table service, fills a text field. An activity-scoped TorbeRoOrderBeldaTiaViewModel
 * carries display info and the current step across steps. A fragment-scoped ServiceTypeViewModel
 * turns that info plus user input into the state that onDisplay renders. User actions go to the
 * step view model, its menuInfoEvents are passed to the shared showStep, and only the resulting
 * currentStep triggers navigation. The view binding exists only between onCreateView and
 * onDestroyView, so every view access goes through requireBinding inside that window.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.service_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.databinding.FormRadioBinding
import app.torbero.ordersteps.TorbeRoOrderStepsServiceTypeDisplay
import extensions.bind
import extensions.navigateBack
import extensions.navigateTo
import extensions.observeNonNull
import beldatia.TorbeRoOrderBeldaTiaViewModel
import app.viewmodel.sharedViewModelLazyFix
import presentation.PresentationComponentHolder
import dining.torbero.ServiceType
import app.snackbar.CMSnackbar
import app.torbero.orderstep.OrderStep as FoodBeverageOrderStep
import app.torbero.viewmodel.ServiceTypeViewModel

class TorbeRoOrderStepsServiceTypeFragment : Fragment() {
    private val presentationComponent = PresentationComponentHolder.presentationComponent

    /**
     * Scoped to the activity, so step fragments in the same activity share one instance; the
     * factory hands back presentationComponent.paymentComponent() as that instance.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            requireActivity(),
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.paymentComponent() as T
                }
            },
        )[TorbeRoOrderBeldaTiaViewModel::class.java]
    }

    /**
     * Scoped to this fragment, so its state goes away with the fragment; the factory returns
     * presentationComponent.categoryRepository as the instance.
     */
    private val stepViewModel: ServiceTypeViewModel by lazy {
        ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.categoryRepository as T
                }
            },
        )[ServiceTypeViewModel::class.java]
    }

    /**
     * Picks the direction by comparing step numbers with SERVICE_TYPE. A lower number pops back,
     * and a higher one goes to drinks for DRINKS and to food for any other step. SERVICE_TYPE
     * itself causes no navigation.
     */
    private fun navigate(step: FoodBeverageOrderStep) {
        if (step.number < FoodBeverageOrderStep.SERVICE_TYPE.number) {
            findNavController().navigateBack(this)
        } else if (step.number > FoodBeverageOrderStep.SERVICE_TYPE.number) {
            val navDirection = when (step) {
                FoodBeverageOrderStep.DRINKS -> ServiceTypeDirections.toDrinks()
                else -> ServiceTypeDirections.toFood()
            }
            findNavController().navigateTo(navDirection)
        }
    }

    /**
     * A back press does not pop the stack here; it is handed to the shared model, and this
     * fragment moves only when currentStep changes and reaches navigate.
     */
    private fun handleBack() {
        viewModel.advanceStep()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView so no views are held after the view is
     * gone; requireBinding throws outside that window.
     */
    private var binding: FormRadioBinding? = null
    private fun requireBinding(): FormRadioBinding {
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return FormRadioBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the loading carousel receives translated text from the observer below.
        val loadingMessages = arrayOf(requireBinding().loadingView.carousel)
        val errorMessages: CMFullScreenError? = null
        val successMessages: CMSnackbar? = null

        // Localized texts are pushed into the views above as they arrive
        val localizeComponent = PresentationComponentHolder.presentationComponent
        val sharedViewModel by sharedViewModelLazyFix(localizeComponent)
        // Each emission is treated as a list, and every element is routed by its type to the
        // matching view; elements of other types are ignored.
        observeNonNull(
            sharedViewModel.liveData,
            viewLifecycleOwner,
        ) { messages ->
            (messages as List<*>).forEach { message ->
                when (message) {
                    is CMTextCarousel.Text ->
                        loadingMessages.forEach { carousel ->
                            carousel?.setText(message.asList())
                        }

                    is CMFullScreenError.CMFullScreenErrorContent ->
                        errorMessages?.setText(message)

                    is CMSnackbar.TextData -> {
                        successMessages?.setTitle(message.text)
                        successMessages?.setMessage(message.retryButton)
                    }
                }
            }
        }

        // Requests translation of the carousel text; the observer registered above is already in
        // place to push the results into the carousel.
        sharedViewModel.translate(
            *listOf(CMTextCarousel.Text().toAsyncBuilder()).toTypedArray()
        )

        // Observers are set up before the default selection and back handling. The pickup default
        // that follows is only an initial look, and onDisplay overwrites it once state arrives
        // with pickup or table service.
        observeViewModels()
        setupListeners()
        selectPickupDefault()
        registerBackCallback()
    }

    private fun onDisplay(display: TorbeRoOrderStepsServiceTypeDisplay) = with(requireBinding()) {
        // A null title hides that option, and a non-null one fills its title and body.
        display.pickupTitle
            ?.let {
                firstRadio.setTitle(it)
                firstRadio.setText(display.pickupBody)
            } ?: run { firstRadio.visibility = View.GONE }

        display.tableTitle
            ?.let {
                secondRadio.setTitle(it)
                secondRadio.setText(display.tableBody)
            } ?: run { secondRadio.visibility = View.GONE }

        button.setText(display.primaryButtonText)

        inputLayout.editText?.setText(display.tableNumber)
        inputLayout.hint = display.tableHint

        // The radios are set as a pair so exactly one is checked. The table input shows only for
        // table service, where the button is enabled only for non-blank text: "  " disables it and
        // "12" enables it. Any other service type leaves the views as they are.
        when (display.selectedServiceType) {
            ServiceType.PICKUP_SERVICE -> {
                firstRadio.checked = true
                secondRadio.checked = false
                inputLayout.visibility = View.GONE
                button.isEnabled = true
            }

            ServiceType.TABLE_SERVICE -> {
                secondRadio.checked = true
                firstRadio.checked = false
                inputLayout.visibility = View.VISIBLE
                button.isEnabled = editText.text.toString().isNotBlank()
            }

            else -> {}
        }
    }

    private fun registerBackCallback() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // recreated view registers a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBack()
        }
    }

    private fun selectPickupDefault() {
        requireBinding().firstRadio.checked = true
    }

    private fun setupListeners() = with(requireBinding()) {
        button.setOnClickListener { stepViewModel.publish() }
        // Each text change is sent to the step model and re-applies the same non-blank button rule
        // that onDisplay uses.
        editText.bind { stepViewModel.updatePhoneNumber(it.toString()); requireBinding().button.isEnabled = it.toString().isNotBlank() }
        // The radio clicks only report the choice to the step model; checked states and input
        // visibility are set by onDisplay from state.
        firstRadio.setOnClickListener { stepViewModel.selectServiceType(ServiceType.PICKUP_SERVICE) }
        secondRadio.setOnClickListener { stepViewModel.selectServiceType(ServiceType.TABLE_SERVICE) }
    }

    private fun observeViewModels() {
        // Shared display info feeds the step model, whose state drives onDisplay. Step events go
        // to the shared showStep with SERVICE_TYPE as the current step, and the shared currentStep
        // then decides navigation.
        observeNonNull(viewModel.displayInfo, viewLifecycleOwner) { display ->
            stepViewModel.updateDisplay(display!!)
        }

        observeNonNull(stepViewModel.state, viewLifecycleOwner) { display ->
            onDisplay(display)
        }

        observeNonNull(stepViewModel.menuInfoEvents, viewLifecycleOwner) { orderStep ->
            viewModel.showStep(orderStep, FoodBeverageOrderStep.SERVICE_TYPE)
        }

        observeNonNull(viewModel.currentStep, viewLifecycleOwner) { orderStep ->
            navigate(orderStep)
        }

        // A null or false value hides the loading view; only true shows it.
        observeNonNull(stepViewModel.loading, viewLifecycleOwner) { loading ->
            requireBinding().loadingView.visibility =
                if (loading == true) View.VISIBLE else View.GONE
        }
    }
}
