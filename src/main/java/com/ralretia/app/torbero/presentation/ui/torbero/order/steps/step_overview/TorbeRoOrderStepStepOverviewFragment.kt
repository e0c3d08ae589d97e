/*
 * Shows the overview step of an order flow: it renders a display model into the bound layout and
 * lets the user confirm, cancel or toggle notifications. Back presses go to a flow view model
 * shared with the activity. Data moves from the shared flow's displayInfo into this screen's own
 * StepOverviewViewModel. That view model publishes the order display, loading state, permission
 * sheet data and messages, and this fragment observes each of them. Notification permission is
 * re-read on resume and whenever the confirmation sheet closes, keeping the toggle, the sheet and
 * the view model in step.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.step_overview

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import app.permission.sheet.BottomSheetRequestPermissionClickInfo
import app.permission.sheet.BottomSheetRequestPermissionData
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder as carousel
import com.ralretia.app.torbero.presentation.ui.torbero.order.basket.display.TorbeRoBasketItemsController
import beldatia.TorbeRoOrderBeldaTiaViewModel
import app.torbero.orderstep.OrderStep as TorbeRoOrderStep
import orderoverview.TorbeRoOrderStepStepOverviewDisplay
import wu.StepOverviewViewModel
import app.reservation.dialog.ConfirmationBottomSheet
import app.databinding.TorbeRoOrderBinding2 as TorbeRoOrderBinding
import app.permission2.PermissionsManager
import app.permission2.PermissionState
import app.intent.AppLauncher
import app.intent.startIfResolvable
import extensions.observeNonNull
import extensions.navigateBack
import app.snackbar.CMSnackbar
import app.snackbar.Emoji as CMSnackbarType
import app.viewmodel.sharedViewModelLazyFix
import presentation.PresentationComponentHolder

class TorbeRoOrderStepStepOverviewFragment : Fragment() {

    // Shared with the activity so that all order steps use the same flow.
    private val flowViewModel: TorbeRoOrderBeldaTiaViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            // Scoped to the activity, so every fragment asking for this class there gets the same
            // instance; the factory returns component.paymentComponent() through an unchecked
            // cast, so a type mismatch only surfaces at runtime.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = component.paymentComponent() as T
            }).get(TorbeRoOrderBeldaTiaViewModel::class.java)
        }
    }

    private val viewModel: StepOverviewViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            // Scoped to this fragment rather than the activity, so each screen instance gets its
            // own; built from component.recentOrdersComponent() with the same unchecked cast.
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = component.recentOrdersComponent() as T
            }).get(StepOverviewViewModel::class.java)
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; cleared on destroy so the fragment
     * holds no reference to a view hierarchy that no longer exists.
     */
    private var binding: TorbeRoOrderBinding? = null

    private val appLauncher: AppLauncher by lazy { PresentationComponentHolder.presentationComponent.favouriteComponent }

    private val permissionRequester: PermissionsManager by lazy { PresentationComponentHolder.presentationComponent.pushComponent }

    /**
     * Lazy because requireContext() throws before the fragment is attached; button clicks in the
     * sheet come back through handleNotificationPermissionDialogResult.
     */
    private val bottomSheetDialog: ConfirmationBottomSheet by lazy {
        ConfirmationBottomSheet(
            context = requireContext(),
            ::handleNotificationPermissionDialogResult,
        )
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created; results arrive in onRequestPermissionsResult.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::onRequestPermissionsResult)

    private val basketItemsController: TorbeRoBasketItemsController by lazy {
        TorbeRoBasketItemsController(
            onBasketItemClick = ::onBasketItemClick,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TorbeRoOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume because the user may change the notification permission in
        // system settings, which handleNotificationPermissionDialogResult can open.
        refreshNotificationToggle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val carousels = arrayOf(
            requireBinding().loadingView.carousel,
        )
        // Only the loading carousel receives localized texts on this screen.
        val errorView: CMFullScreenError? = null
        val snackbar: CMSnackbar? = null

        val localizationViewModel by sharedViewModelLazyFix(PresentationComponentHolder.presentationComponent)

        // Each emission is a list of mixed localized entries dispatched by runtime type; carousel
        // texts go to every carousel in the array above, and Unit entries are skipped.
        localizationViewModel.liveData.observeNonNull(viewLifecycleOwner) { localizations ->
            for (data in localizations as List<*>) {
                when (data) {
                    is Unit -> {}
                    is CMTextCarousel.Text -> carousels.forEach { carousel -> carousel?.setText(data.asList()) }
                    is CMFullScreenError.CMFullScreenErrorContent -> errorView?.setText(data)
                    is CMSnackbar.TextData -> {
                        snackbar?.setTitle(data.text)
                        snackbar?.setMessage(data.retryButton)
                    }
                }
            }
        }

        val localizationItems = mutableListOf(
            CMTextCarousel.Text().carousel(),
        )
        // Translations come back asynchronously through the liveData observer registered above.
        localizationViewModel.translate(*localizationItems.toTypedArray())

        // All of these use requireBinding(), which is valid here because onCreateView has already
        // inflated the binding.
        observeViewModels()
        bindListeners()
        setupBasketAdapter()
        registerBackCallback()
    }

    /**
     * Throws a NullPointerException if called outside the view lifetime, for example from a
     * callback that arrives after onDestroyView.
     */
    private fun requireBinding() = binding!!

    private fun refreshNotificationToggle() {
        // When permission is granted, the toggle is checked and disabled so it cannot be switched
        // off here. The view model is then told, and any open permission sheet is closed. When
        // permission is not granted, the toggle is unchecked and enabled, and nothing else
        // happens.
        requireBinding().tipToggle.setChecked(permissionRequester.isNotificationGranted())
        requireBinding().tipToggle.isEnabled = !permissionRequester.isNotificationGranted()
        if (permissionRequester.isNotificationGranted()) {
            viewModel.onNotificationAccessGranted()
            if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()
        }
    }

    /**
     * The primary button opens the system permission screen when goToSettings is set, and
     * otherwise requests the permission through the launcher. Any other button dismisses the
     * sheet, which triggers onBottomSheetDismissed and a toggle refresh.
     */
    private fun handleNotificationPermissionDialogResult(info: BottomSheetRequestPermissionClickInfo) {
        if (info.primaryButton) {
            if (info.goToSettings) {
                appLauncher.permissionIntent(requireContext()).startIfResolvable(context)
            } else {
                permissionRequester.requestNotificationPermission(permissionLauncher)
            }
        } else {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Only steps numbered below STEP_OVERVIEW pop this screen. For example, if the overview were
     * step 3, receiving step 2 would navigate back, while step 3 or 4 would leave the screen in
     * place.
     */
    private fun navigate(step: TorbeRoOrderStep) {
        when (step.number < TorbeRoOrderStep.STEP_OVERVIEW.number) {
            true -> navigateBack(findNavController(), this)
            false -> {}
        }
    }

    /**
     * System back never pops the back stack directly; the shared flow decides through advanceStep,
     * and any step change it makes reaches navigate through currentStep.
     */
    private fun handleBackPress() {
        flowViewModel.advanceStep()
    }

    private fun onBasketItemClick(itemId: String) {
        flowViewModel.selectItem(itemId)
    }

    /**
     * Each optional section is shown when its key field is non-null and hidden otherwise. The
     * notification row keys on notificationToggleTitle, the instructions row on instructions, and
     * the serving row on servingType.
     */
    private fun onDisplay(display: TorbeRoOrderStepStepOverviewDisplay) = with(requireBinding()) {
        display.pageHeader?.let(overviewHeader::bindDisplay)

        display.basket?.let(basketLayout::setDisplay)

        // Called even when basket is null, in which case null is handed to the controller.
        basketItemsController.setData(display.basket?.listItems)

        if(display.notificationToggleTitle != null){
            tipLabelText.text=display.notificationToggleTitle
            serviceText.text=display.notificationToggleSubtitle
            tipLabelText.visibility=View.VISIBLE
            serviceText.visibility=View.VISIBLE
            tipToggle.visibility=View.VISIBLE
        }else{
            tipLabelText.visibility=View.GONE
            serviceText.visibility=View.GONE
            tipToggle.visibility=View.GONE
        }

        if(display.instructions!=null){
            itemQuantityText.text=display.instructionsTitle
            itemTotalText.text=display.instructions
            itemQuantityText.visibility=View.VISIBLE
            itemTotalText.visibility=View.VISIBLE
            secondDivider.visibility=View.VISIBLE
        }else{
            itemQuantityText.visibility=View.GONE
            itemTotalText.visibility=View.GONE
            secondDivider.visibility=View.GONE
        }

        itemPriceText.text=display.contactDetailsTitle

        itemNameText.text=display.contactDetails

        footerRightText.text=display.currencyCode
        // buttonText fills both this footer label and primaryButton below.
        footerLeftText.text=display.buttonText

        if(display.servingType!=null){
            itemNoteText.text=display.servingTypeTitle
            couponText.text=display.servingType
            itemNoteText.visibility=View.VISIBLE
            couponText.visibility=View.VISIBLE
            thirdDivider.visibility=View.VISIBLE
        }else{
            itemNoteText.visibility=View.GONE
            couponText.visibility=View.GONE
            thirdDivider.visibility=View.GONE
        }

        totalLabelText.text=display.paymentMethodTitle
        taxText.text=display.paymentMethod
        primaryButton.text=display.buttonText

        // Age disclaimer and service type are only ever made visible here, never hidden, so once
        // shown they stay visible even if a later display leaves them null.
        display.ageDisclaimer?.let { ageDisclaimer ->
            headerText.text=ageDisclaimer
            headerText.visibility=View.VISIBLE
        }

        display.serviceType?.let { serviceType ->
            totalValueText.text=serviceType
            totalValueText.visibility=View.VISIBLE
        }

        secondaryButton.text=display.menuButton
    }

    /**
     * The toggle is checked only when the result is GRANTED and the first entry of the result map
     * is POST_NOTIFICATIONS; first() would throw if the map were empty when the lambda runs.
     */
    private fun onRequestPermissionsResult(permissionMap: Map<String, Boolean>) {
        permissionRequester.handlePermissionsResult(this, permissionLauncher, permissionMap) { _, permissionResult ->
            if (permissionResult == PermissionState.GRANTED && permissionMap.entries.first().key == Manifest.permission.POST_NOTIFICATIONS) {
                requireBinding().tipToggle.setChecked(true)
            }
        }
    }

    private fun setupBasketAdapter() {
        requireBinding().basketLayout.adapter = basketItemsController.adapter
    }

    private fun registerBackCallback() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and not added a
        // second time when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPress()
        }
    }

    private fun bindListeners() {
        requireBinding().primaryButton.setOnClickListener(::onConfirmClick)
        requireBinding().secondaryButton.setOnClickListener(::onCancelClick)
        // Passes the new checked state along with whether access is already held, and leaves the
        // decision to the view model; a request to show the sheet comes back through getError.
        requireBinding().tipToggle.setOnClickedLister { _, checked ->
            viewModel.onNotificationSwitchClicked(checked, permissionRequester.hasNotificationAccessFor(this))
        }
        // Every way the sheet closes re-reads the permission. refreshNotificationToggle only
        // dismisses the sheet while it is showing, so the two do not call each other in a loop.
        bottomSheetDialog.setOnDismissListener { onBottomSheetDismissed(it) }
    }

    private fun onConfirmClick(view: View) {
        flowViewModel.startLoading()
        viewModel.trackOrder()
    }

    private fun onCancelClick(view: View) {
        flowViewModel.resetFlow()
    }

    private fun onBottomSheetDismissed(dialogInterface: DialogInterface) {
        refreshNotificationToggle()
    }

    private fun observeViewModels() {
        // Flow display info is forwarded into the screen view model, which turns it into the order
        // display observed on the next line.
        flowViewModel.displayInfo.observeNonNull(viewLifecycleOwner, viewModel::updateDisplay)
        viewModel.getOrder().observeNonNull(viewLifecycleOwner, ::onDisplay)

        flowViewModel.currentStep.observeNonNull(viewLifecycleOwner, ::navigate)
        // The screen's loading state is mirrored into the shared flow view model.
        viewModel.getLoading().observeNonNull(viewLifecycleOwner) {
            flowViewModel.setLoading(it)
        }

        // Error emissions carry permission sheet data, so they open the notification permission
        // sheet rather than an error view.
        viewModel.getError().observeNonNull(viewLifecycleOwner, ::showNotificationPermissionSheet)

        viewModel.getMessage().observeNonNull(viewLifecycleOwner, ::showToast)
    }

    private fun showNotificationPermissionSheet(display: BottomSheetRequestPermissionData) {
        bottomSheetDialog.bindData(display)
        bottomSheetDialog.show()
    }

    /**
     * Shows an ERROR-typed snackbar on the host activity and shows nothing when the fragment is
     * detached.
     */
    private fun showToast(text: String) {
        activity?.run {
            CMSnackbar.make(this, text, CMSnackbarType.ERROR).show()
        }
    }
}
