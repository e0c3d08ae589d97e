/*
 * Drives an order confirmation screen: it inflates a view binding, asks a shared localization view
 * model for texts and applies them, and renders the state of a screen-scoped
 * ConfirmOrderViewModel. The reservation menu and order come from a flow view model shared through
 * the fragment above the navigation host; if either is missing the flow is closed, otherwise the
 * screen view model is initialized with them. Clicks on the order button, payment options and
 * privacy button are forwarded to the screen view model, which answers through the LiveData
 * observed in observeViewModel. The binding exists only between onCreateView and onDestroyView,
 * and every helper reaches it through requireBinding, so they must run inside that window.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.confirmorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.async.DataSourceLoader
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import account.AccountProfile as TorbeRoLegacyUserForm
import torbero.confirm.display.TorbeRoConfirmOrderDisplay
import torbero.confirm.display.TorbeRoUserFormErrorStatus
import app.torbero.confirmorder.ConfirmOrderViewModel
import app.databinding.TorbeRoConfirmOrderBinding
import app.databinding.FormFieldsBinding2
import extensions.applyInsets
import extensions.navigateBack
import extensions.navigateSafely
import extensions.observeNonNull
import extensions.setMargins
import app.torbero.legacy3.TorbeRoLegacyFlowViewModel
import torbero.R
import app.melvora.TorbeRoConfirmOrderText
import app.melvora.toBuilder
import order.PaymentType
import presentation.PresentationComponentHolder
import scroll.ScrollOnLayoutListener
import app.viewmodel.sharedViewModelLazyFix

class TorbeRoConfirmOrderFragment :
    Fragment(R.layout.callelio_confirm_order)
{
    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * stays alive; set again on each onCreateView.
     */
    private var binding: TorbeRoConfirmOrderBinding? = null
    /**
     * Reassigned in onCreateView to the formFields child of the new binding, so it always belongs
     * to the most recently inflated view.
     */
    private lateinit var userDataBinding: FormFieldsBinding2

    /**
     * Scoped to the fragment that holds the NavHostFragment when there is one, otherwise to the
     * direct parent, so screens under that owner see the same flow state; the !! throws on first
     * use if no parent exists.
     */
    private val flowViewModel by lazy {
        val navHostFragment = parentFragment as? NavHostFragment
        val grandParent = navHostFragment?.parentFragment ?: parentFragment
        // The factory returns the component's object with an unchecked cast; if it is not a
        // TorbeRoLegacyFlowViewModel, the failure shows up when get() casts it.
        ViewModelProvider(grandParent!!, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentHolder.presentationComponent.bannerComponent as T
        }).get(TorbeRoLegacyFlowViewModel::class.java)
    }
    /**
     * The component is read when the fragment is constructed, but the view model lookup waits
     * until first access and is scoped to this fragment.
     */
    private val viewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.settingsComponent as T
            }).get(ConfirmOrderViewModel::class.java)
        }
    }
    /**
     * Kept so onDestroyView can detach exactly the instance that setupListeners attached to the
     * view tree observer.
     */
    private var scrollListener: ScrollOnLayoutListener? = null

    /**
     * Reads both bindings, so it must be called after onCreateView; setupListeners calls it once
     * for each new view.
     */
    private fun createScrollListener() = run {
        ScrollOnLayoutListener(
            rootView = requireBinding().root,
            scrollView = requireBinding().scrollView,
            focusedViews = listOf(
                requireBinding().inputLayout,
                requireBinding().commentBox.getViewBinding().editText,
                userDataBinding.secondInput,
                userDataBinding.thirdInput,
                userDataBinding.firstInput,
                userDataBinding.fourthLayout
            )
        )
    }

    /**
     * Throws IllegalArgumentException when called before onCreateView or after onDestroyView has
     * cleared the binding.
     */
    private fun requireBinding(): TorbeRoConfirmOrderBinding = requireNotNull(binding)

    /**
     * Runs each time the localization observer receives a TorbeRoConfirmOrderText, overwriting
     * titles, hints, button labels and the order box summary with the new texts.
     */
    private fun bindText(foodText: TorbeRoConfirmOrderText) {
        requireBinding().thirdText.setText(foodText.title)
        requireBinding().firstButton.setText(foodText.orderButton)

        requireBinding().orderBox.setSummary(foodText)

        userDataBinding.subtitle.setText(foodText.userDataTitle)
        userDataBinding.title.setText(foodText.userDataSubtitle)
        userDataBinding.secondLayout.setHint(foodText.userDataFirstName)
        userDataBinding.thirdLayout.setHint(foodText.userDataLastName)
        userDataBinding.firstLayout.setHint(foodText.userDataEmail)
        userDataBinding.fourthLayout.setHint(foodText.userDataPhone)
        requireBinding().inputLayout.setHint(foodText.roomNumber)
        requireBinding().seventhText.setText(foodText.privacyMessage)
        requireBinding().secondButton.setText(foodText.privacyButton)
    }

    private fun closeFlow() {
        flowViewModel.onCloseFlow()
    }

    /**
     * The first null value ends the flow through closeFlow and returns, so init runs only when
     * both the menu and the order are present.
     */
    private fun initOrderIfReady() {
        val reservationMenu = flowViewModel.reservationMenu.value ?: return closeFlow()
        val order = flowViewModel.order.value ?: return closeFlow()
        viewModel.init(reservationMenu, order)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = TorbeRoConfirmOrderBinding.inflate(inflater, container, false)
        userDataBinding = requireBinding().formFields
        return binding?.root
    }

    override fun onDestroyView() {
        // Runs before binding is set to null, because requireBinding would throw once it is
        // cleared.
        scrollListener?.let { requireBinding().root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        scrollListener = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textRequest = TorbeRoConfirmOrderText().toBuilder()
        // Only the order button's carousel receives carousel texts; the element may be null, which
        // the safe call in the observer allows for.
        val carousels = arrayOf(requireBinding().firstButton.getCarousel())
        val localizationViewModel by sharedViewModelLazyFix(PresentationComponentHolder.presentationComponent)
        // Applies each loaded localization to the view it belongs to
        localizationViewModel.liveData.observeNonNull(viewLifecycleOwner) { localizations ->
            for (localization in localizations as List<*>) {
                // Elements of any other type are skipped.
                when (localization) {
                    is TorbeRoConfirmOrderText -> bindText(localization)
                    is CMTextCarousel.Text -> carousels.forEach { carousel ->
                        carousel?.setText(localization.asList())
                    }
                }
            }
        }
        val requests = ArrayList<DataSourceLoader<*>>()
        // The screen text loader is added only when toBuilder produced one; the carousel loader is
        // always added, so translate receives one or two loaders.
        if (textRequest != null) {
            requests.add(textRequest)
        }
        requests.add(CMTextCarousel.Text().toAsyncBuilder())
        localizationViewModel.translate(*requests.toTypedArray())

        observeViewModel()
        setupListeners()
        setupInsets()

        // Runs last, after observers and listeners exist, and may close the flow instead of
        // initializing.
        initOrderIfReady()
    }

    private fun navigate(navDirections: NavDirections) {
        findNavController().navigateSafely(navDirections)
    }

    /**
     * Renders each orderState emission; each payment option is shown or hidden on its own, and its
     * checked state comes from the view model rather than the click.
     */
    private fun onDisplay(display: TorbeRoConfirmOrderDisplay) {
        requireBinding().orderBox.setData(display)
        requireBinding().fourthText.setText(display.hotelName)
        requireBinding().fifthText.setText(display.outlet)

        val paymentData = display.payment
        requireBinding().sixthText.setText(paymentData.title)
        requireBinding().secondRadioButton.apply {
            setTitle(paymentData.addToBalanceTitle)
            setText(paymentData.addToBalanceDescription)
            checked = paymentData.addToBalanceChecked
            setVisibility(if (paymentData.addToBalanceVisible) View.VISIBLE else View.GONE)
        }
        requireBinding().firstRadioButton.apply {
            setTitle(paymentData.cardTitle)
            setText(paymentData.cardDescription)
            checked = paymentData.cardChecked
            setVisibility(if (paymentData.cardVisible) View.VISIBLE else View.GONE)
        }
        requireBinding().inputLayout.setVisibility(if (display.showRoomNumberInput) View.VISIBLE else View.GONE)
        requireBinding().secondText.setText(display.orderCommentLabel)

        requireBinding().firstText.apply {
            // With a null ageDisclaimer the text is hidden and set to null.
            setVisibility(if (display.ageDisclaimer != null) View.VISIBLE else View.GONE)
            setText(display.ageDisclaimer)
        }
    }

    /**
     * The value comes from formValidationEnabled: true shows the user data form, privacy text and
     * privacy button, false hides all three.
     */
    private fun onIsAnonymous(isNonLogin: Boolean) {
        userDataBinding.root.setVisibility(if (isNonLogin) View.VISIBLE else View.GONE)
        requireBinding().seventhText.setVisibility(if (isNonLogin) View.VISIBLE else View.GONE)
        requireBinding().secondButton.setVisibility(if (isNonLogin) View.VISIBLE else View.GONE)
    }

    private fun setupInsets() {
        // Adds the top system window inset to the margin passed in as m, so the container content
        // starts below the top system bar.
        applyInsets(requireBinding().container) { v, insets, _, m ->
            v.setMargins(
                top = m.top + insets.systemWindowInsetTop
            )
        }
        // Likewise pushes the order button up by the bottom system window inset.
        applyInsets(requireBinding().firstButton) { v, insets, _, m ->
            v.setMargins(
                bottom = m.bottom + insets.systemWindowInsetBottom
            )
        }
    }

    private fun setupListeners() {
        // A new listener is created for each view and registered on the root's view tree observer,
        // whose focused views include inputs from both bindings.
        scrollListener = createScrollListener().also {
            requireBinding().root.viewTreeObserver.addOnGlobalLayoutListener(it)
        }

        // Back handled by the root view and the dispatcher callback in observeViewModel both
        // navigate back the same way.
        requireBinding().root.onBackPressed = {
            findNavController().navigateBack(this@TorbeRoConfirmOrderFragment)
        }
        requireBinding().firstButton.setOnClickListener {
            // Every field is read and trimmed at click time; the room number is read even when its
            // input is hidden, and validation is left to the view model, whose results return
            // through formErrors.
            viewModel.placeOrder(
                roomNumberInput = requireBinding().editText.text.toString().trim(),
                comment = requireBinding().commentBox.getText().trim(),
                userForm = TorbeRoLegacyUserForm(
                    firstName = userDataBinding.secondInput.text.toString().trim(),
                    lastName = userDataBinding.thirdInput.text.toString().trim(),
                    email = userDataBinding.firstInput.text.toString().trim(),
                    phoneNumber = userDataBinding.fourthInput.text.toString().trim()
                )
            )
        }
        // Each radio button maps to one PaymentType; the view model's next display sets which one
        // is checked.
        requireBinding().secondRadioButton.setOnClickListener {
            viewModel.selectPayment(PaymentType.FOLIO_PAYMENT)
        }
        requireBinding().firstRadioButton.setOnClickListener {
            viewModel.selectPayment(PaymentType.CARD_PAYMENT)
        }
        requireBinding().secondButton.setOnClickListener { viewModel.onPrivacyButtonClick() }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // is added again for the next one.
        requireActivity().onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner
        ) {
            findNavController().navigateBack(this@TorbeRoConfirmOrderFragment)
        }

        viewModel.orderState.observeNonNull(viewLifecycleOwner, ::onDisplay)
        viewModel.navigation.observeNonNull(viewLifecycleOwner, ::navigate)
        // The service type chosen in the shared flow is passed to this screen's view model as the
        // chosen order option.
        flowViewModel.serviceType.observeNonNull(viewLifecycleOwner) { orderOption ->
            viewModel.selectOption(orderOption)
        }
        // The loading flag drives the order button's loading state directly.
        viewModel.loading.observeNonNull(viewLifecycleOwner, requireBinding().firstButton::setLoading)
        viewModel.formValidationEnabled.observeNonNull(viewLifecycleOwner, ::onIsAnonymous)
        viewModel.formErrors.observeNonNull(viewLifecycleOwner, ::showUserFormError)
        viewModel.userFormState.observeNonNull(viewLifecycleOwner, ::setUserForm)
    }

    /**
     * Overwrites all four inputs with the form held by the view model, replacing whatever the user
     * typed.
     */
    private fun setUserForm(form: TorbeRoLegacyUserForm) = with(userDataBinding) {
        secondInput.setText(form.firstName)
        thirdInput.setText(form.lastName)
        firstInput.setText(form.email)
        fourthInput.setText(form.phoneNumber)
    }

    /**
     * Each field's error comes straight from the status object, so one emission updates all four
     * layouts together.
     */
    private fun showUserFormError(errors: TorbeRoUserFormErrorStatus) = with(userDataBinding) {
        secondLayout.error = errors.firstName
        thirdLayout.error = errors.lastName
        firstLayout.error = errors.email
        fourthLayout.error = errors.phoneNumber
    }
}
