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
import extensions.setBackgroundColorAnimated
import app.torbero.args.TorbeRoFlowViewModel
import app.intent.AppLauncher
import app.intent.startIfResolvable
import app.torbero.status.TorbeRoOrderStatusDisplay
import app.torbero.status.OrderStatus
import navigation.R
import app.permission2.PermissionState
import app.permission2.PermissionsManager
import app.snackbar.CMSnackbar
import snackbar.SnackbarEmoji
import app.torbero.orderstatus.TorbeRoOrderStatusFragmentArgs
import app.torbero.orderstatus.TorbeRoOrderStatusViewModel
import app.viewmodel.sharedViewModelLazyFix

class TorbeRoOrderStatusFragment : Fragment() {

    // Flow state
    private val navigationViewModel: TorbeRoFlowViewModel by lazy {
        // Owner is the fragment that hosts the NavHostFragment, so every screen of the flow gets
        // the same instance. It falls back to the direct parent, and throws if there is no parent
        // at all.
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
        // Scoped to the same owner as the flow model, so the order-status state outlives this
        // fragment's view.
        val owner = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment!!
        ViewModelProvider(
            owner,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentHolder.presentationComponent.navigationComponent as T
            },
        ).get(TorbeRoOrderStatusViewModel::class.java)
    }
    private val notificationSettingsHelper: AppLauncher by lazy {
        PresentationComponentHolder.presentationComponent.menuMapper
    }
    private val permissionManager: PermissionsManager by lazy {
        PresentationComponentHolder.presentationComponent.orderHistoryComponent
    }

    // Safe Args
    private val orderViewModel: TorbeRoOrderStatusFragmentArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: TorbeRoOrderBinding? = null

    // Permissions
    private val notificationPermissionSheet: ConfirmationBottomSheet by lazy {
        ConfirmationBottomSheet(requireContext(), ::handleNotificationPermissionDialogResult)
    }

    /**
     * Must be registered while the fragment is being constructed. A later call to
     * registerForActivityResult after the fragment is created throws.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::onRequestPermissionsResult,
        )

    // Controllers
    private val basketItemsController: TorbeRoBasketItemsController by lazy {
        TorbeRoBasketItemsController { }
    }
    private val outletTimeController: TorbeRoOutletTimeController by lazy {
        TorbeRoOutletTimeController()
    }

    private var lottieAnimationStarted: Boolean = false

    /**
     * The toggle mirrors the grant and is locked once granted, so it cannot be switched off here.
     * A grant seen here also closes a sheet still asking for it.
     */
    private fun refreshNotificationToggle() {
        getBinding().toggle.isChecked = permissionManager.isNotificationGranted()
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

    /**
     * Throws if used outside the view lifecycle, such as from a late callback after onDestroyView.
     */
    private fun getBinding(): TorbeRoOrderBinding {
        return binding!!
    }

    /**
     * Polling is stopped with the view because its results can only be shown on this binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        orderStatusViewModel.cancelPolling()
    }

    /**
     * Re-checked on every resume so a permission changed in system settings is picked up when the
     * user returns.
     */
    override fun onResume() {
        super.onResume()
        refreshNotificationToggle()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val errorView = getBinding().errorView
        val textCarousels = arrayOfNulls<CMTextCarousel>(1)
        val snackbar: CMSnackbar? = null
        val sharedViewModel by sharedViewModelLazyFix(PresentationComponentHolder.presentationComponent)
        sharedViewModel.collectMultipleData().observeNonNull(viewLifecycleOwner) { localizations ->
            localizations.forEach {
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
                        snackbar?.title = it.title
                        snackbar?.message = it.retryButton
                    }
                }
            }
        }
        // The error text builder is requested only when an error view exists, and listOfNotNull
        // drops the missing entry.
        sharedViewModel.loadSources(
            *listOfNotNull(
                CMTextCarousel.Text().toAsyncBuilder(),
                errorView?.let { CMFullScreenError.CMFullScreenErrorContent().toTextBuilder() },
            ).toTypedArray(),
        )

        // Adapters are attached before observing, so the first status update already has adapters
        // to feed.
        setupInsets()
        setupListeners()
        setupAdapters()
        observeViewModels()
    }

    private fun navigateBack() {
        // popBackStack with inclusive false returns false when the outlets screen is not on the
        // back stack. In that case the whole flow is closed instead.
        if (!findNavController().popBackStack(R.id.CALLELIO_OUTLETS, false)) {
            navigationViewModel.onCloseFlow()
        }
    }

    private fun setupAdapters() {
        with(getBinding()) {
            basketItemsController.apply {
                basketLayout.setAdapter(adapter)
            }
            outletTimeController.apply {
                recyclerView.setAdapter(adapter)
            }
        }
    }

    private fun setupListeners() {
        with(getBinding()) {
            root.onBackPressed = {
                navigateBack()
            }
            primaryButton.setOnClickListener {
                navigateBack()
            }
            // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed
            // and a recreated view does not stack a second one.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                navigateBack()
            }
            secondaryButton.setOnClickListener {
                if (!findNavController().popBackStack(R.id.CALLELIO_ORDER_OUTLETS, false)) {
                    // Outlets are not on the back stack, so the flow's graph is loaded again
                    val navController = findNavController()
                    // Assigning a graph clears the back stack and starts again from the graph's
                    // start destination.
                    navController.graph = navController.navInflater.inflate(R.navigation.callelio_graph)
                }
            }
            val collapsingText = getBinding().scrollView
            root.observeScroll(collapsingText)
            errorView.setOnPrimaryButtonClicked { navigateBack() }
            // The step count is fixed here. setDisplay selects the current step from the order
            // status.
            progressBar.setStepAmount(4)
            // The rationale flag is read at click time, not cached, because it can change after
            // each permission answer.
            toggle.setOnClickedLister { _, isChecked ->
                val shouldShowRationale =
                    permissionManager.shouldShowRationale(this@TorbeRoOrderStatusFragment)
                orderStatusViewModel.onNotificationSwitchClicked(isChecked, shouldShowRationale)
            }
            // Runs however the sheet closes, so a refused or abandoned request leaves the toggle
            // back in sync with the real grant.
            notificationPermissionSheet.setOnDismissListener {
                refreshNotificationToggle()
            }
        }
    }

    /**
     * Called for every status update. Each optional section shows its views when its value is
     * present and hides all of them on null.
     */
    private fun setDisplay(display: TorbeRoOrderStatusDisplay) {
        val binding = getBinding()
        with(binding) {

            // Notification Toggle Section
            display.notificationToggleTitle?.let { title ->
                footerText2.isVisible = true
                footerText1.isVisible = true
                toggle.isVisible = true
                footerText2.text = title
                footerText1.text = display.notificationToggleSubtitle
            } ?: run {
                footerText2.isVisible = false
                footerText1.isVisible = false
                toggle.isVisible = false
            }

            display.statusDescription?.let { description ->
                subHeader.isVisible = true
                subHeader.text = description
            } ?: run {
                subHeader.isVisible = false
            }

            // Order info
            promoLabel.text = display.orderInfoTitle
            display.orderInfoDescription?.let { content ->
                promoText.isVisible = true
                promoLabel.isVisible = true
                promoText.text = content
            } ?: run {
                promoText.isVisible = false
                promoLabel.isVisible = false
            }

            // Header
            display.celebratoryTitle?.let {
                // This also plays the Lottie view and sets the started flag, so a later update
                // with showConfetti does not replay it while it is visible.
                startHeaderAnimation()
                actionText.text = it
            } ?: run {
                // Confetti plays at most once while it stays visible. The flag stops repeated
                // status updates from restarting it, but a hidden view that becomes visible plays
                // again.
                if (display.showConfetti) {
                    if (!animationView.isVisible) {
                        animationView.isVisible = true
                        lottieAnimationStarted = true
                        animationView.playAnimation()
                    } else {
                        // Visible but never played, for example when visibility comes from the
                        // layout itself.
                        if (!lottieAnimationStarted) {
                            lottieAnimationStarted = true
                            animationView.playAnimation()
                        }
                        animationView.isVisible = true
                    }
                } else {
                    animationView.isVisible = false
                }
                actionText.text = display.statusTitle
            }

            // Instructions
            display.instructionsBody?.let { instructions ->
                detailText.isVisible = true
                priceLabel.isVisible = true
                priceDivider.isVisible = true
                detailText.text = instructions
                priceLabel.text = display.instructionsTitle
            } ?: run {
                priceLabel.isVisible = false
                detailText.isVisible = false
                priceDivider.isVisible = false
            }

            // Drinks
            display.drinks?.let { drinks ->
                summaryValue.isVisible = true
                summaryLabel.isVisible = true
                summaryDivider.isVisible = true
                summaryValue.text = display.drinksTitle
                summaryLabel.text = drinks
            } ?: run {
                summaryValue.isVisible = false
                summaryLabel.isVisible = false
                summaryDivider.isVisible = false
            }

            // Outlet and service details
            infoText.text = display.orderOutletName
            priceText.text = display.hotelName
            outletTimeController.setData(display.openingTimes)
            scrollTitle.text = display.serviceType
            scrollSubNote.text = display.serviceTypeTitle

            // Basket
            basketLayout.setDisplay(display.orderItems)
            basketItemsController.apply {
                setData(display.orderItems.items)
            }

            // Payment, footer and contact details
            hintText.text = display.paymentTitle
            infoLabel.text = display.paymentType
            noteLabel.text = display.footerTitle
            noteText.text = display.footerBody
            sectionTitle.text = display.contactDetailsTitle
            headerTitle.text = display.contactDetails

            // Non-login texts and buttons
            display.nonLoginDescription?.let { description ->
                emptyText.text = description
                emptyText.isVisible = true
            } ?: run { emptyText.isVisible = false }
            display.nonLoginTitle?.let { title ->
                emptyLabel.text = title
                emptyLabel.isVisible = true
            } ?: run { emptyLabel.isVisible = false }
            display.orderMoreButton?.let { button ->
                secondaryButton.text = button
                secondaryButton.isVisible = true
            } ?: run { secondaryButton.isVisible = false }
            primaryButton.text = display.homeButton

            // With no status the progress bar is hidden and the colours keep their previous
            // values.
            display.status?.let { status ->
                summaryLayout.setBackgroundColorAnimated(
                    ContextCompat.getColor(requireContext(), status.backgroundColorRes),
                )

                actionText.setTextColor(requireContext().getColor(status.titleColorRes))
                subHeader.setTextColor(requireContext().getColor(status.subtitleColorRes))
                when (status) {
                    // Canceled and failed orders show no progress. isInvisible keeps the bar's
                    // space so the layout does not jump, while the divider, the dimmed card and
                    // the black back button mark the end state.
                    OrderStatus.CANCELED,
                    OrderStatus.FAILED,
                    -> {
                        progressBar.isInvisible = true
                        noteDivider.isVisible = true
                        cutCard.isDimmed = true
                        root.buttonStyle = CMBackButtonFrameLayout.BackButtonStyle.Black
                    }

                    else -> {
                        noteDivider.isVisible = false
                        progressBar.isVisible = true
                        progressBar.setProgressStep(status.progressStep)
                        cutCard.isDimmed = false
                        root.buttonStyle = CMBackButtonFrameLayout.BackButtonStyle.White
                    }
                }
            } ?: run { progressBar.isVisible = false }
        }
    }

    private fun setupInsets() {
        getBinding().root.applyInsetsListener { view, insets, initialPadding, _ ->
            getBinding().scrollView.updatePadding(
                top = insets.systemWindowInsetTop,
                bottom = insets.systemWindowInsetBottom,
            )
        }
    }

    private fun observeViewModels() {
        orderStatusViewModel.error.observeNullable(viewLifecycleOwner, getBinding().errorView::setError)
        // The order is initialised again each time the outlets list emits, always with the same
        // navigation arguments.
        navigationViewModel.outlets.observeNonNull(viewLifecycleOwner) {
            orderStatusViewModel.initVM(
                it,
                orderViewModel.orderId,
                orderViewModel.isCelebratory,
                orderViewModel.outletId,
            )
        }
        // A close event is forwarded only while another screen is on top of this one.
        navigationViewModel.closeEvent.observeNonNull(viewLifecycleOwner) {
            if (!findNavController().isCurrentDestination(this)) {
                navigationViewModel.onCloseFlow()
            }
        }
        orderStatusViewModel.orderStatus.observeNonNull(viewLifecycleOwner, ::setDisplay)
        // Loading is shown by the flow model rather than by this screen.
        orderStatusViewModel.isLoading.observeNonNull(viewLifecycleOwner, navigationViewModel::setLoading)
        // isInvisible keeps the sub-header's space, so the content below does not shift.
        orderStatusViewModel.notificationAccessGranted.observeNonNull(viewLifecycleOwner) { hideSubHeader() }
        orderStatusViewModel.display.observeNonNull(viewLifecycleOwner, ::showNotificationPermissionSheet)
        orderStatusViewModel.time.observeNonNull(viewLifecycleOwner, ::showToast)
    }

    /**
     * Sets the same flag as the confetti branch, so the animation is not restarted by later
     * updates.
     */
    private fun startHeaderAnimation() {
        val binding = getBinding()
        binding.animationView.playAnimation()
        lottieAnimationStarted = true
        CardSlideAnimator(
            requireContext(),
            binding.root,
            binding.actionText,
            binding.contentLayout,
            arrayOf(binding.headerDivider),
        ).play()
    }

    private fun showNotificationPermissionSheet(display: BottomSheetRequestPermissionData) {
        with(notificationPermissionSheet) {
            bindData(display)
            show()
        }
    }

    private fun showToast(text: String) {
        activity?.let {
            CMSnackbar.make(it, text, SnackbarEmoji.ERROR).show()
        }
    }

    private fun hideSubHeader() {
        getBinding().subHeader.isInvisible = true
    }

    /**
     * The primary button either opens the settings screen or asks the system directly, depending
     * on goToSettings. The secondary button only dismisses, and the dismiss listener then re-syncs
     * the toggle.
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
     * Relies on the result map being non-empty and on notifications being its first entry. Only a
     * grant of POST_NOTIFICATIONS checks the toggle, and onResume later locks it.
     */
    private fun onRequestPermissionsResult(permissionMap: Map<String, Boolean>) {
        permissionManager.handlePermissionsResult(
            fragment = this@TorbeRoOrderStatusFragment,
            permissionLauncher = permissionLauncher,
            permissionMap = permissionMap,
        ) { _, permissionResult ->
            if (permissionResult == PermissionState.GRANTED &&
                permissionMap.entries.first().key == Manifest.permission.POST_NOTIFICATIONS
            ) {
                getBinding().toggle.isChecked = true
            }
        }
    }
}
