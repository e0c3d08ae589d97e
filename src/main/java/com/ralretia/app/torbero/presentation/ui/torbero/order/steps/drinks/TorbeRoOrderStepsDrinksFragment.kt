/*
 * Drives the drinks step of an order flow, showing two radio choices (beverages first or with
 * food), a primary button and a loading overlay. An activity-scoped flow view model, shared across
 * steps, feeds display info into a fragment-scoped drinks view model, whose display state is drawn
 * back into the radios. Taps on the radios update the serving type. The button asks the drinks
 * view model to resend its step info, which is handed to the flow view model as the DRINKS step.
 * The flow's current step then decides whether to pop back or move forward. All observers and the
 * back callback are bound to the view lifecycle, so they are set up in onViewCreated.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.drinks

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
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.databinding.RadioButtonsLoadingBinding
import presentation.PresentationComponent
import presentation.PresentationComponentHolder
import app.torbero.drinks.TorbeRoOrderStepsDrinksDisplay
import drinks.DrinksViewModel
import extensions.navigateBack
import extensions.navigateTo
import extensions.observeNonNull
import beldatia.TorbeRoOrderBeldaTiaViewModel
import localization.observeLocalizations
import app.torbero.orderstep.OrderStep as FoodBeverageOrderStep
import dining.torbero.ServingType

class TorbeRoOrderStepsDrinksFragment : Fragment() {
    private var _binding: RadioButtonsLoadingBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!
    private val flowComponent: PresentationComponent =
        PresentationComponentHolder.presentationComponent
    private val drinksComponent: PresentationComponent = PresentationComponentHolder.presentationComponent

    /**
     * Scoped to the activity, so every fragment of the same activity gets the same instance and
     * step state.
     */
    private val flowViewModel: TorbeRoOrderBeldaTiaViewModel by lazy {
        ViewModelProviders.of(
            requireActivity(),
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return flowComponent.paymentComponent() as T
                }
            }).get(TorbeRoOrderBeldaTiaViewModel::class.java)
    }

    /**
     * Scoped to this fragment rather than the activity, so it is not shared with other steps.
     */
    private val drinksViewModel: DrinksViewModel by lazy {
        ViewModelProviders.of(
            this, object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return drinksComponent.addressComponent() as T
                }
            }).get(DrinksViewModel::class.java)
    }

    /**
     * Compares step numbers with DRINKS: a lower number pops back, a higher one follows the
     * next-step action, and an equal number (the drinks step itself) does nothing.
     */
    private fun navigate(step: FoodBeverageOrderStep) {
        when {
            step.number < FoodBeverageOrderStep.DRINKS.number -> {
                navigateBack(findNavController(), this)
            }
            step.number > FoodBeverageOrderStep.DRINKS.number -> {
                navigateTo(findNavController(), DrinksNavigatorHolder.directions())
            }
        }
    }

    private fun handleBack() {
        flowViewModel.advanceStep()
    }

    private fun onDisplay(display: TorbeRoOrderStepsDrinksDisplay) {
        with(binding) {
            firstRadio.setTitle(display.drinksFirst)
            secondRadio.setTitle(display.drinksWithFood)
            button.setText(display.primaryButtonText)

            // Any other serving type leaves both radios as they are.
            when (display.selectedServingType) {
                ServingType.BEVERAGES_FIRST -> {
                    firstRadio.checked = true
                    secondRadio.checked = false
                }
                ServingType.BEVERAGES_WITH_FOOD -> {
                    secondRadio.checked = true
                    firstRadio.checked = false
                }
                else -> Unit
            }
        }
    }

    private fun registerBackCallback() {
        // Passing viewLifecycleOwner removes the callback when the view is destroyed, so callbacks
        // do not pile up when the view is re-created.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBack()
        }
    }

    private fun setClickListeners() {
        with(binding) {
            button.setOnClickListener { drinksViewModel.resendStepInfo() }
            firstRadio.setOnClickListener { drinksViewModel.updateStepType(ServingType.BEVERAGES_FIRST) }
            secondRadio.setOnClickListener { drinksViewModel.updateStepType(ServingType.BEVERAGES_WITH_FOOD) }
        }
    }


    private fun observeState() {

        // Display info from the shared flow is forwarded into the drinks view model, whose display
        // output is then drawn by onDisplay.
        flowViewModel.displayInfo.observeNonNull(viewLifecycleOwner) {
            drinksViewModel.updateDisplay(it!!)
        }
        drinksViewModel.display.observeNonNull(viewLifecycleOwner, ::onDisplay)
        drinksViewModel.stepInfoLiveData.observeNonNull(viewLifecycleOwner) { info ->
            flowViewModel.showStep(info, FoodBeverageOrderStep.DRINKS)
        }
        flowViewModel.currentStep.observeNonNull(viewLifecycleOwner, ::navigate)
        drinksViewModel.loading.observeNonNull(viewLifecycleOwner) { loading ->
            binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RadioButtonsLoadingBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed keeps the fragment from holding onto
        // old views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLocalizations(binding.loadingView.carousel) {
            add(toAsyncBuilder(CMTextCarousel.Text()))
        }
        observeState()
        setClickListeners()
        registerBackCallback()
    }
}
