/*
 * Shows the order overview step: the basket contents, a comment box, an optional age notice, and
 * buttons to submit or to add more items. Two view models cooperate. One is scoped to the activity
 * and owns step progression and loading state. The other is scoped to this fragment and builds the
 * display and holds the comment. Clicks and back presses go to these models, and their observed
 * state comes back to render the screen or to navigate. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.order_overview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.databinding.TorbeRoOrderOverviewBinding
import app.fnb.overview.TorbeRoOrderOverviewDisplay
import app.torbero.orderstep.OrderStep as FoodBeverageOrderStep
import extensions.navigateBackTo
import extensions.navigateTo
import extensions.observeNonNull
import com.ralretia.app.torbero.presentation.ui.torbero.order.basket.display.TorbeRoBasketItemsController
import torbero.ui.overview.OrderOverviewViewModel
import beldatia.TorbeRoOrderBeldaTiaViewModel
import presentation.PresentationComponentHolder

open class TorbeRoOrderOverviewFragment : Fragment() {
    private var binding: TorbeRoOrderOverviewBinding? = null
    /**
     * Scoped to the activity, so the same instance outlives this fragment; it is looked up lazily
     * on first use, and its factory returns whatever paymentComponent() yields, cast to the
     * requested type.
     */
    private val overviewViewModel by lazy {
        ViewModelProviders.of(
            requireActivity(),
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentHolder.presentationComponent.paymentComponent() as T
            }
        ).get(TorbeRoOrderBeldaTiaViewModel::class.java)
    }
    /**
     * Scoped to this fragment and discarded with it; its factory returns deliveryComponent() cast
     * to the requested type.
     */
    private val flowViewModel by lazy {
        ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentHolder.presentationComponent.deliveryComponent() as T
            }
        ).get(OrderOverviewViewModel::class.java)
    }
    /**
     * Each basket row click passes the row's item id to the activity-scoped model through
     * onBasketItemClick.
     */
    private val basketItemsController by lazy {
        TorbeRoBasketItemsController { itemId -> onBasketItemClick(itemId = itemId) }
    }

    /**
     * Valid only while the view exists; calling it before onCreateView or after onDestroyView
     * throws, because binding is null then.
     */
    private inline fun getBinding(): TorbeRoOrderOverviewBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TorbeRoOrderOverviewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any open keyboard as the view goes away; the binding is then dropped so the
        // destroyed view tree is not kept.
        hideKeyboard()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentFragment = parentFragment
        println(parentFragment)
        setupBasketAdapter()
        observeData()
        setupClickListeners()
        setupBackHandler()
    }

    private fun hideKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { inputMethodManager ->
            requireActivity().currentFocus?.let { previouslyFocusedView ->
                inputMethodManager.hideSoftInputFromWindow(previouslyFocusedView.windowToken, 0)
                previouslyFocusedView.clearFocus()
            }
        }
    }

    // Earlier steps pop back to this fragment's origin; later steps move forward in the flow.
    private fun navigate(step: FoodBeverageOrderStep) {
        // A step equal to ORDER_OVERVIEW matches neither branch, so reporting this fragment's own
        // step causes no navigation.
        when {
            step.number < FoodBeverageOrderStep.ORDER_OVERVIEW.number -> {
                navigateBackTo(
                    navController = findNavController(),
                    from = this
                )
            }
            step.number > FoodBeverageOrderStep.ORDER_OVERVIEW.number -> {
                navigateTo(
                    navController = findNavController(),
                    action = TorbeRoOrderOverviewDirections.toOrderFlow()
                )
            }
        }
    }

    private fun handleBack() {
        // Back presses go to the activity-scoped model instead of popping the back stack; any
        // resulting step change returns through currentStep into navigate.
        overviewViewModel.advanceStep()
    }

    private fun onBasketItemClick(itemId: String) {
        overviewViewModel.selectItem(itemId = itemId)
    }

    private fun onDisplay(display: TorbeRoOrderOverviewDisplay) {
        getBinding().orderHeader.bindDisplay(display.pageHeader)
        // A null or empty basket hides the layout without clearing the controller, so its previous
        // rows stay set but unseen.
        if (display.basket != null && display.basket.listItems.isNotEmpty()) {
            getBinding().basketLayout.setDisplay(display.basket)
            basketItemsController.setData(display.basket.listItems)
            getBinding().basketLayout.visibility = View.VISIBLE
        } else {
            getBinding().basketLayout.visibility = View.GONE
        }
        getBinding().textView.text = display.commentsBoxTitle
        getBinding().primaryButton.setText(display.buttonText)
        // A null comment keeps whatever text the input field already holds.
        display.comment?.let { comment ->
            getBinding().commentBox.viewBinding.inputField.setText(comment)
        }
        getBinding().secondaryButton.setText(display.menuButtonText)
        // A null ageDisclaimer leaves the view's visibility unchanged. It is never set back to GONE
        // here.
        display.ageDisclaimer?.let { pageHeader ->
            getBinding().titleText.text = pageHeader
            getBinding().titleText.visibility = View.VISIBLE
        }
    }

    private fun setupBasketAdapter() {
        getBinding().basketLayout.adapter = basketItemsController.adapter
    }

    private fun setupBackHandler() {
        // The callback is tied to the view lifecycle, so it is removed along with the view; while
        // it is registered it replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = viewLifecycleOwner
        ) { handleBack() }
    }

    private fun setupClickListeners() {
        getBinding().primaryButton.setOnClickListener { view -> onSubmitClick(view) }
        getBinding().container.setOnClickListener { view -> onDismissKeyboardClick(view) }
        getBinding().secondaryButton.setOnClickListener { view -> onAddMoreItemsClick(view) }
    }

    private fun onSubmitClick(view: View) {
        // The text is read from the box at click time, so only what is typed when the button is
        // pressed is sent.
        flowViewModel.updateComment(comment = getBinding().commentBox.text)
    }

    private fun onDismissKeyboardClick(view: View) {
        hideKeyboard()
    }

    private fun onAddMoreItemsClick(view: View) {
        // Resetting happens in the activity-scoped model; if that moves currentStep before
        // ORDER_OVERVIEW, navigate pops back.
        overviewViewModel.resetFlow()
    }

    private fun observeData() {
        // Renders each non-null display; the second observer on the same data then clears loading,
        // so loading ends once a display arrives.
        observeNonNull(
            flowViewModel.display,
            viewLifecycleOwner,
            ::onDisplay
        )

        observeNonNull(
            flowViewModel.display,
            viewLifecycleOwner
        ) { overviewViewModel.setLoading(isLoading = false) }

        // Starts a loop between the models: step info from the activity model goes to the fragment
        // model, whose info is reported back as the ORDER_OVERVIEW step.
        observeNonNull(
            overviewViewModel.displayInfo,
            viewLifecycleOwner
        ) { stepInfo ->
            flowViewModel.setInfo(stepInfo!!)
        }

        observeNonNull(
            flowViewModel.info,
            viewLifecycleOwner
        ) { info ->
            overviewViewModel.showStep(
                info = info,
                currentStep = FoodBeverageOrderStep.ORDER_OVERVIEW
            )
        }

        // Closes the loop: each currentStep value drives navigate, and since every observer uses
        // viewLifecycleOwner, all of them stop when the view is destroyed.
        observeNonNull(
            overviewViewModel.currentStep,
            viewLifecycleOwner,
            ::navigate
        )
    }
}
