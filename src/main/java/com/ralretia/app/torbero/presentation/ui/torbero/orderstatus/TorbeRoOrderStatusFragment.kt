/*
 * Shows the live status of one order inside a multi-screen flow and lets the user turn on
 * notifications for it. Both view models are looked up in the store of the fragment that hosts the
 * flow, so they are shared with the flow's other screens. When the flow view model emits outlets,
 * the order status view model is started with the navigation arguments. Each orderStatus it then
 * emits is drawn by setDisplay. The notification toggle runs a chain: view model, then bottom
 * sheet, then permission launcher, then result callback, with refreshNotificationToggle syncing
 * the toggle from the real grant state. The binding lives only between onCreateView and
 * onDestroyView, and getBinding throws outside that window.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.orderstatus

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.reservation.animation.CardSlideAnimator
import app.reservation.dialog.ConfirmationBottomSheet
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import com.ralretia.app.torbero.presentation.ui.torbero.order.basket.display.TorbeRoBasketItemsController
import com.ralretia.app.torbero.presentation.ui.torbero.outlettime.TorbeRoOutletTimeController
import app.databinding.TorbeRoOrderBinding
import presentation.PresentationComponentHolder
import app.permission.sheet.BottomSheetRequestPermissionClickInfo
import app.permission.sheet.BottomSheetRequestPermissionData
import extensions.applyInsetsListener
import extensions.isCurrentDestination
import extensions.observeNonNull
import extensions.observeNullable
import app.ui.extensions.setBackgroundColorAnimated
import app.torbero.args.TorbeRoFlowViewModel
import app.intent.AppLauncher
import app.intent.startIfResolvable
import app.torbero.status.TorbeRoOrderStatusDisplay
import app.torbero.status.OrderStatus
import navigation.R
import app.permission2.PermissionState
import app.permission2.PermissionsManager
import app.snackbar.CMSnackbar
import app.snackbar.Emoji as SnackbarEmoji
import app.torbero.orderstatus.TorbeRoOrderStatusFragmentArgs
import app.torbero.orderstatus.TorbeRoOrderStatusViewModel
import app.viewmodel.sharedViewModelLazyFix

class TorbeRoOrderStatusFragment : Fragment() {

    // Flow state
    private val navigationViewModel: TorbeRoFlowViewModel by lazy {
        // When this screen sits in a NavHostFragment, the NavHostFragment's parent is used as
        // owner, so the instance is shared across the flow's graph; otherwise the direct parent is
        // used, and the !! throws if there is none.
        val owner = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment!!
        ViewModelProvider(
            owner,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentHolder.presentationComponent.recipeComponent as T
            },
        ).get(TorbeRoFlowViewModel::class.java)
    }

    // VM
    private val orderStatusViewModel: TorbeRoOrderStatusViewModel by lazy {
        // Same owner rule as the flow view model, so both view models live in the same store and
        // survive this fragment's view.
        val owner = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment!!
        ViewModelProvider(
            owner,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentHolder.presentationComponent.menuItemComponent as T
            },
        ).get(TorbeRoOrderStatusViewModel::class.java)
    }
    /**
     * Used only to build the system settings intent when the permission sheet asks to go to
     * settings.
     */
    private val notificationSettingsHelper: AppLauncher by lazy {
        PresentationComponentHolder.presentationComponent.favouriteComponent
    }
    /**
     * Queried for the current notification grant, for the value passed with each toggle click, and
     * to launch and interpret permission requests.
     */
    private val permissionManager: PermissionsManager by lazy {
        PresentationComponentHolder.presentationComponent.pushComponent
    }

    // Safe Args
    private val orderViewModel: TorbeRoOrderStatusFragmentArgs by navArgs()

    /**
     * Nullable so the view tree is not held after onDestroyView; it is read through getBinding.
     */
    private var binding: TorbeRoOrderBinding? = null

    // Permissions
    private val notificationPermissionSheet: ConfirmationBottomSheet by lazy {
        // Built lazily because it needs a context; setupListeners first touches it in
        // onViewCreated. Button clicks in the sheet are routed to
        // handleNotificationPermissionDialogResult.
        ConfirmationBottomSheet(requireContext(), ::handleNotificationPermissionDialogResult)
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::onRequestPermissionsResult,
        )

    // Controllers
    private val basketItemsController: TorbeRoBasketItemsController by lazy {
        // The click callback is empty, so taps on basket rows do nothing here.
        TorbeRoBasketItemsController { }
    }
    private val outletTimeController: TorbeRoOutletTimeController by lazy {
        TorbeRoOutletTimeController()
    }

    /**
     * Records whether the confetti animation has been played, so later status updates do not
     * restart it while it is visible.
     */
    private var lottieAnimationStarted: Boolean = false

    /**
     * Checks the grant three times. Once notifications are granted, the toggle is checked and
     * disabled so it cannot be switched off from here. The view model is told, and an open
     * permission sheet is closed. Runs on resume and whenever the sheet is dismissed.
     */
    private fun refreshNotificationToggle() {
        getBinding().toggle.setChecked(permissionManager.isNotificationGranted())
        getBinding().toggle.isEnabled = !permissionManager.isNotificationGranted()
        if (permissionManager.isNotificationGranted()) {
            orderStatusViewModel.onNotificationAccessGranted()

            if (notificationPermissionSheet.isShowing) {
                notificationPermissionSheet.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = TorbeRoOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    private fun getBinding(): TorbeRoOrderBinding {
        return binding!!
    }

    /**
     * The view model is kept in the parent's store, so it is not cleared with this view; polling
     * is cancelled here explicitly.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        orderStatusViewModel.cancelPolling()
    }

    override fun onResume() {
        super.onResume()
        // Picks up grant changes made in system settings while this screen was in the background.
        refreshNotificationToggle()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val errorView = getBinding().fullscreenError
        val textCarousels = arrayOfNulls<CMTextCarousel>(1)
        val snackbar: CMSnackbar? = null
        val sharedViewModel by sharedViewModelLazyFix(PresentationComponentHolder.presentationComponent)
        // Translations come back as one list, and each entry is sent by its type to the matching
        // widget; Unit entries are ignored.
        sharedViewModel.liveData.observeNonNull(viewLifecycleOwner) { localizations ->
            (localizations as List<*>).forEach {
                when (it) {
                    is Unit -> {
                    }

                    is CMTextCarousel.Text -> {
                        textCarousels.forEach { carousel -> carousel?.setText(it.asList()) }
                    }

                    is CMFullScreenError.CMFullScreenErrorContent -> {
                        errorView?.setText(it)
                    }

                    is CMSnackbar.TextData -> {
                        snackbar?.setTitle(it.text)
                        snackbar?.setMessage(it.retryButton)
                    }
                }
            }
        }
        // listOfNotNull drops the error builder when errorView is null, and the rest are spread
        // into the vararg call.
        sharedViewModel.translate(
            *listOfNotNull(
                CMTextCarousel.Text().toAsyncBuilder(),
                errorView?.let { CMFullScreenError.CMFullScreenErrorContent().toTextBuilder() },
            ).toTypedArray(),
        )

        // Adapters are attached before observers are registered, so the first setDisplay already
        // finds them in place.
        setupInsets()
        setupListeners()
        setupAdapters()
        observeViewModels()
    }

    /**
     * Pops back to the outlet picker and keeps it on the stack. When it is not on the back stack,
     * popBackStack returns false and the whole flow is closed instead.
     */
    private fun navigateBack() {
        if (!findNavController().popBackStack(R.id.outlet_picker_destination, false)) {
            navigationViewModel.onCloseFlow()
        }
    }

    /**
     * Adapters are attached once here; setDisplay only feeds them new data.
     */
    private fun setupAdapters() {
        with(getBinding()) {
            basketItemsController.apply {
                basketLayout.adapter = adapter
            }
            outletTimeController.apply {
                recyclerView.setAdapter(adapter)
            }
        }
    }

    private fun setupListeners() {
        with(getBinding()) {
            // The layout's back button, button1 and the system back key all lead to navigateBack.
            // The dispatcher callback is tied to viewLifecycleOwner, so it is removed together
            // with the view.
            root.onBackPressed = {
                navigateBack()
            }
            button1.setOnClickListener {
                navigateBack()
            }
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                navigateBack()
            }
            button2.setOnClickListener {
                // Returns to the outlets destination and keeps it; popBackStack returns false when
                // that destination is not on the stack.
                if (!findNavController().popBackStack(R.id.CALLELIO_ORDER_OUTLETS, false)) {
                    // Outlets are not on the back stack, so the flow's graph is loaded again
                    val navController = findNavController()
                    // Setting a graph on NavController clears the back stack and opens the
                    // inflated graph's start destination.
                    navController.graph = navController.navInflater.inflate(R.navigation.callelio_graph)
                }
            }
            val collapsingText = getBinding().scrollView
            root.observeScroll(collapsingText)
            fullscreenError.onPrimaryButtonClicked = { navigateBack() }
            // The bar is split into four steps; setDisplay chooses the reached step from
            // status.progressStep.
            progressStatusBar.stepAmount = 4
            // The result of hasNotificationAccessFor for this fragment is passed as
            // shouldShowRationale. The view model decides from it whether to emit sheet data on
            // display.
            toggle.setOnClickedLister { _, isChecked ->
                val shouldShowRationale =
                    permissionManager.hasNotificationAccessFor(this@TorbeRoOrderStatusFragment)
                orderStatusViewModel.onNotificationSwitchClicked(isChecked, shouldShowRationale)
            }
            // Dismissing the sheet without a grant puts the toggle back to unchecked, because the
            // refresh reads the real permission state.
            notificationPermissionSheet.setOnDismissListener {
                refreshNotificationToggle()
            }
        }
    }

    /**
     * Runs on every orderStatus emission, and the same views are reused each time. Every optional
     * section therefore sets visibility in both directions: a null field hides its views, and a
     * non-null one shows and fills them.
     */
    private fun setDisplay(display: TorbeRoOrderStatusDisplay) {
        val binding = getBinding()
        with(binding) {

            // Notification Toggle Section
            display.notificationToggleTitle?.let { title ->
                textView19.isVisible = true
                textView20.isVisible = true
                toggle.isVisible = true
                textView19.text = title
                textView20.text = display.notificationToggleSubtitle
            } ?: run {
                textView19.isVisible = false
                textView20.isVisible = false
                toggle.isVisible = false
            }

            display.statusDescription?.let { description ->
                textView2.isVisible = true
                textView2.text = description
            } ?: run {
                textView2.isVisible = false
            }

            // Order info
            textView7.text = display.commentsTitle
            display.comments?.let { content ->
                textView8.isVisible = true
                textView7.isVisible = true
                textView8.text = content
            } ?: run {
                textView8.isVisible = false
                textView7.isVisible = false
            }

            // Header
            display.celebratoryTitle?.let {
                // A celebratory title takes priority, and then statusTitle is not shown. The
                // header animation also sets lottieAnimationStarted.
                startHeaderAnimation()
                textView1.text = it
            } ?: run {
                // A hidden confetti view is shown and played. A visible one is played only if the
                // flag is still false. So with showConfetti true on every poll, the first update
                // plays the animation and later ones leave it alone. Hiding it and showing it
                // again later plays it again.
                if (display.showConfetti) {
                    if (!lottieAnimation.isVisible) {
                        lottieAnimation.isVisible = true
                        lottieAnimationStarted = true
                        lottieAnimation.playAnimation()
                    } else {
                        if (!lottieAnimationStarted) {
                            lottieAnimationStarted = true
                            lottieAnimation.playAnimation()
                        }
                        lottieAnimation.isVisible = true
                    }
                } else {
                    lottieAnimation.isVisible = false
                }
                textView1.text = display.statusTitle
            }

            // Instructions
            display.instructionsBody?.let { instructions ->
                textView10.isVisible = true
                textView9.isVisible = true
                view2.isVisible = true
                textView10.text = instructions
                textView9.text = display.instructionsTitle
            } ?: run {
                textView9.isVisible = false
                textView10.isVisible = false
                view2.isVisible = false
            }

            // Drinks
            display.drinks?.let { drinks ->
                textView11.isVisible = true
                textView12.isVisible = true
                view3.isVisible = true
                textView11.text = display.drinksTitle
                textView12.text = drinks
            } ?: run {
                textView11.isVisible = false
                textView12.isVisible = false
                view3.isVisible = false
            }

            // Outlet and service details
            textView3.text = display.orderOutletName
            textView4.text = display.hotelName
            outletTimeController.setData(display.openingTimes)
            textView6.text = display.serviceType
            textView5.text = display.serviceTypeTitle

            // Basket
            basketLayout.setDisplay(display.orderItems)
            basketItemsController.apply {
                setData(display.orderItems.listItems)
            }

            // Payment, footer and contact details
            textView13.text = display.paymentTitle
            textView14.text = display.paymentType
            textView17.text = display.footerTitle
            textView18.text = display.footerBody
            textView15.text = display.contactDetailsTitle
            textView16.text = display.contactDetails

            // Non-login texts and buttons
            display.nonLoginDescription?.let { description ->
                textView22.text = description
                textView22.isVisible = true
            } ?: run { textView22.isVisible = false }
            display.nonLoginTitle?.let { title ->
                textView21.text = title
                textView21.isVisible = true
            } ?: run { textView21.isVisible = false }
            display.orderMoreButton?.let { button ->
                button2.text = button
                button2.isVisible = true
            } ?: run { button2.isVisible = false }
            button1.text = display.homeButton

            // A null status hides the progress bar with GONE. For CANCELED or FAILED it is made
            // invisible but keeps its space, view4 is shown, the card cut is disabled and the back
            // button turns black.
            display.status?.let { status ->
                layout1.setBackgroundColorAnimated(
                    ContextCompat.getColor(requireContext(), status.backgroundColorRes),
                )

                textView1.setTextColor(requireContext().getColor(status.titleColorRes))
                textView2.setTextColor(requireContext().getColor(status.subtitleColorRes))
                when (status) {
                    OrderStatus.CANCELED,
                    OrderStatus.FAILED,
                    -> {
                        // isInvisible keeps the bar's layout space, while the null-status branch
                        // uses isVisible and removes it.
                        progressStatusBar.isInvisible = true
                        view4.isVisible = true
                        cutCard.setCutDisabled(true)
                        root.setButtonStyle(CMBackButtonFrameLayout.BackButtonStyle.Black)
                    }

                    else -> {
                        view4.isVisible = false
                        progressStatusBar.isVisible = true
                        progressStatusBar.progressStep = status.progressStep
                        cutCard.setCutDisabled(false)
                        root.setButtonStyle(CMBackButtonFrameLayout.BackButtonStyle.White)
                    }
                }
            } ?: run { progressStatusBar.isVisible = false }
        }
    }

    /**
     * updatePadding replaces only the top and bottom padding of the scroll view with the system
     * window insets; the side padding stays as it was.
     */
    private fun setupInsets() {
        getBinding().root.applyInsetsListener { view, insets, initialPadding, _ ->
            getBinding().scrollView.updatePadding(
                top = insets.systemWindowInsetTop,
                bottom = insets.systemWindowInsetBottom,
            )
        }
    }

    private fun observeViewModels() {
        // observeNullable also forwards null values to setError.
        orderStatusViewModel.error.observeNullable(viewLifecycleOwner, getBinding().fullscreenError::setError)
        // LiveData gives its latest value to each new observer, so initVM runs again with the same
        // navigation arguments whenever this view is recreated.
        navigationViewModel.outlets.observeNonNull(viewLifecycleOwner) {
            orderStatusViewModel.initVM(
                it,
                orderViewModel.orderId,
                orderViewModel.celebratory,
                orderViewModel.outletId,
            )
        }
        // Forwards the close request to the flow only when the isCurrentDestination check for this
        // fragment is false.
        navigationViewModel.closeEvent.observeNonNull(viewLifecycleOwner) {
            if (!findNavController().isCurrentDestination(this)) {
                navigationViewModel.onCloseFlow()
            }
        }
        orderStatusViewModel.orderStatus.observeNonNull(viewLifecycleOwner, ::setDisplay)
        // Loading state is passed to the flow view model rather than drawn here.
        orderStatusViewModel.isLoading.observeNonNull(viewLifecycleOwner, navigationViewModel::setLoading)
        // hideSubHeader only makes the status text invisible; a later setDisplay with a non-null
        // statusDescription makes it visible again.
        orderStatusViewModel.notificationAccessGranted.observeNonNull(viewLifecycleOwner) { hideSubHeader() }
        orderStatusViewModel.display.observeNonNull(viewLifecycleOwner, ::showNotificationPermissionSheet)
        orderStatusViewModel.time.observeNonNull(viewLifecycleOwner, ::showToast)
    }

    /**
     * Marks the confetti as started, so the fallback branch in setDisplay will not play it a
     * second time. The card slide animator gets the root, the title, layout2 and view1.
     */
    private fun startHeaderAnimation() {
        val binding = getBinding()
        binding.lottieAnimation.playAnimation()
        lottieAnimationStarted = true
        CardSlideAnimator(
            requireContext(),
            binding.root,
            binding.textView1,
            binding.layout2,
            *arrayOf(binding.view1),
        ).play()
    }

    /**
     * Each emission rebinds the same lazily created sheet and shows it.
     */
    private fun showNotificationPermissionSheet(display: BottomSheetRequestPermissionData) {
        with(notificationPermissionSheet) {
            bindData(display)
            show()
        }
    }

    /**
     * No snackbar is shown when the fragment is not attached to an activity.
     */
    private fun showToast(text: String) {
        activity?.let {
            CMSnackbar.make(it, text, SnackbarEmoji.ERROR).show()
        }
    }

    private fun hideSubHeader() {
        getBinding().textView2.isInvisible = true
    }

    /**
     * The primary button either opens system settings, when goToSettings is set and the intent
     * resolves, or requests the permission through the launcher. The other button dismisses the
     * sheet, which fires the dismiss listener and refreshes the toggle.
     */
    private fun handleNotificationPermissionDialogResult(info: BottomSheetRequestPermissionClickInfo) {
        if (info.primaryButton) {
            if (info.goToSettings) {
                notificationSettingsHelper.getSettingsIntent(requireContext()).startIfResolvable(context)
            } else {
                permissionManager.requestNotificationPermission(permissionLauncher)
            }
        } else {
            notificationPermissionSheet.dismiss()
        }
    }

    /**
     * The manager receives the launcher along with the result, so it can make a further request.
     * The toggle is checked only when the state is GRANTED and the first key in the result map is
     * POST_NOTIFICATIONS.
     */
    private fun onRequestPermissionsResult(permissionMap: Map<String, Boolean>) {
        permissionManager.handlePermissionsResult(
            fragment = this@TorbeRoOrderStatusFragment,
            resultLauncher = permissionLauncher,
            permissionMap = permissionMap,
        ) { _, permissionResult ->
            if (permissionResult == PermissionState.GRANTED &&
                permissionMap.entries.first().key == Manifest.permission.POST_NOTIFICATIONS
            ) {
                getBinding().toggle.setChecked(true)
            }
        }
    }
}
