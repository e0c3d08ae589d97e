/*
 * Shows a rear-camera preview whose frames go to an injected analyzer during check-in, then opens
 * a hand-entry form with whatever the scan read. When the view is created it loads translated
 * instruction texts, wires listeners and insets, and checks camera permission, either requesting
 * it or binding the preview and analysis use cases once the camera provider is ready. The analyzer
 * reports successes to the scan view model, and that view model's result, loading and dates
 * LiveData drive the screen; each result navigates away. Check-in state from a parent-scoped view
 * model reinitializes the scan view model, and the analysis executor lives only as long as the
 * view.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.camera

import android.content.Context
import android.os.Bundle
import android.util.Size
import java.time.LocalDate
import java.util.Calendar
import java.util.GregorianCalendar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import progress.resetProgress
import progress.setProgressVisible
import app.checkin.step.IxmeRenViewModel
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout.BackButtonStyle
import g40.PassportCameraUiState
import com.google.common.util.concurrent.ListenableFuture
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel
import app.ui.binding.CameraScanBinding
import app.di5.PresentationComponentProvider
import extensions.doOnApplyWindowInsets
import extensions.navigateBack
import extensions.navigateSafely
import app.ui.extensions.observeNonNull
import extensions.setMargins
import app.permission2.PermissionState
import a40.PrivaVanCameraViewModel
import app.checkin.passport.PrivaVanCameraText
import app.checkin.passport.toAsyncBuilder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PrivaVanCameraFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter below throws if it
     * is used outside that window.
     */
    private var _binding: CameraScanBinding? = null
    private val binding get() = _binding!!

    /**
     * Created on first use by getAnalysisExecutor and shut down and cleared with the view, so a
     * recreated view gets a fresh thread.
     */
    private var cameraExecutor: ExecutorService? = null

    /**
     * Registered as a field because activity result launchers must be registered before the
     * fragment is started; the result goes to the permission helper.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissionMap ->
        onRequestPermissionsResult(permissionMap)
    }

    // The component is resolved when the fragment is constructed, the view model on first access
    private val scanViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // The factory ignores modelClass and always returns the component's scan view model,
            // so it only works for PrivaVanCameraViewModel.
            ViewModelProviders.of(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: java.lang.Class<T>): T {
                        return component.privaVanCameraViewModel() as T
                    }
                },
            ).get(PrivaVanCameraViewModel::class.java)
        }
    }

    /**
     * Used as the ImageAnalysis analyzer and reset every time the view is created.
     */
    private val scanCoordinator by lazy { PresentationComponentProvider.getPresentationComponent().seltaZoAnalyzer() }

    private val permissionHelper by lazy { PresentationComponentProvider.getPresentationComponent().permissionsManager() }

    /**
     * The owner is the NavHostFragment's parent when this fragment sits inside a nav host,
     * otherwise the direct parent; the !! throws if neither exists. The instance lives in that
     * owner's ViewModelStore, so it outlives this fragment's view.
     */
    private val passportViewModel by lazy {
        ViewModelProvider(
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: java.lang.Class<T>): T {
                    // Like the scan factory, this ignores modelClass and only yields
                    // IxmeRenViewModel.
                    return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
                }
            },
        ).get(
            IxmeRenViewModel::class.java,
        )
    }

    private val trackingHelper by lazy { PresentationComponentProvider.getPresentationComponent().loyaltyFeature }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = CameraScanBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        // Stops the analyzer thread; clearing the field lets getAnalysisExecutor build a new one
        // if the view is recreated.
        cameraExecutor?.shutdown()
        cameraExecutor = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the primary ViewModel and start text loading
        val textRequest = PrivaVanCameraText().toAsyncBuilder()
        val component = PresentationComponentProvider.getPresentationComponent()
        val viewModelInitializer = lazy(FragmentViewModelInitializer(this, component))
        // Texts are requested only after the observer is registered, so the translated result
        // reaches setInstructionTexts.
        val primaryViewModel = getPrimaryViewModel(viewModelInitializer)
        // Ignores emissions that hold no PrivaVanCameraText; the first matching object
        // wins.
        primaryViewModel.translations.observeNonNull(viewLifecycleOwner) { stateObjects ->
            val passportCameraText = stateObjects.firstOrNull { it is PrivaVanCameraText }
                as? PrivaVanCameraText
            passportCameraText?.let { setInstructionTexts(it) }
        }
        primaryViewModel.translate(textRequest)

        setupListeners()
        observeViewModels()
        setupInsets()
        // Camera binding runs later from a main-thread listener, so the coordinator reset below
        // still happens before any frame reaches the analyzer.
        checkPermissionsAndStart()
        binding.root.setProgressVisible(false)
        binding.root.resetProgress()
        binding.root.setButtonStyle(BackButtonStyle.White)
        binding.actionFab.showIfHidden()
        // Cleared on each view creation so the analyzer starts from its initial state for this
        // screen.
        scanCoordinator.reset()
        passportViewModel.setHeaderButton(null)
        startBlinkAnimation()
    }

    private fun startBlinkAnimation() {
        // Alpha goes from 1 to 0.5 in 350 ms and REVERSE brings it back, so one full blink takes
        // 700 ms and repeats without end.
        val blink = AlphaAnimation(1.0f, 0.5f).apply {
            duration = 350 // time for one-way fade
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE // automatically fades back
        }
        // Attaching the animation to the footer and then starting it makes it run as soon as the
        // footer is drawn.
        binding.footerView.animation = blink
        blink.start()
    }

    private fun setInstructionTexts(text: PrivaVanCameraText) {
        binding.hintView.text = text.title
        binding.titleView.text = text.description
        binding.arrowButton.setText(text.skipButton)
    }

    private fun checkPermissionsAndStart() {
        if (!hasCameraPermission(requireContext())) {
            requestCameraPermission()
        } else {
            startCamera(requireContext())
        }
    }

    private fun hasCameraPermission(context: Context): Boolean {
        return permissionHelper.isCameraGranted(context)
    }

    private fun requestCameraPermission() {
        permissionHelper.requestCameraPermission(permissionLauncher)
    }

    /**
     * Any state other than GRANTED is reported to the scan view model as a denial instead of
     * opening the camera.
     */
    private fun onRequestPermissionsResult(permissionMap: Map<String, Boolean>) {
        permissionHelper.handlePermissionsResult(this, permissionLauncher, permissionMap) { _, result ->
            when (result) {
                PermissionState.GRANTED -> startCamera(requireContext())
                else -> scanViewModel.permissionDenied()
            }
        }
    }

    /**
     * The provider comes back as a future, and its listener runs on the main executor because
     * CameraX use cases must be bound on the main thread.
     */
    private fun startCamera(context: Context) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        cameraProviderFuture.addListener(
            {
                bindCameraUseCases(cameraProviderFuture)
            },
            ContextCompat.getMainExecutor(context),
        )
    }

    /**
     * Runs only after the future has completed, so get() does not block. If the preview view is
     * null, nothing is bound.
     */
    private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        try {
            val previewView: PreviewView? = binding.cameraPreview

            previewView?.let { view ->
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                // Clears earlier bindings so a rebind after a permission grant or view recreation
                // does not clash with the old use cases.
                cameraProvider.unbindAll() // unbind all existing use cases

                val preview = Preview.Builder().build().apply {
                    setSurfaceProvider(view.surfaceProvider)
                }

                // Bound to the fragment's lifecycle rather than the view's lifecycle, so CameraX
                // starts and stops the camera with the fragment.
                cameraProvider.bindToLifecycle(
                    this,
                    createCameraSelector(),
                    preview,
                    createImageAnalysis(),
                )
            }
        } catch (exc: Exception) {
            // Any failure in get() or binding, for example when no back camera exists, is reported
            // as a failed scan.
            scanViewModel.scanFailed()
        }
    }

    /**
     * 1280x720 is a target; CameraX picks the closest size the device supports.
     */
    private fun createImageAnalysis() = ImageAnalysis.Builder()
        .setTargetResolution(Size(1280, 720))
        .build()
        .apply {
            setAnalyzer(getAnalysisExecutor(), scanCoordinator)
        }

    /**
     * A single thread means the analyzer handles frames one at a time, in order.
     */
    private fun getAnalysisExecutor(): ExecutorService {
        if (cameraExecutor == null) {
            cameraExecutor = Executors.newSingleThreadExecutor()
        }
        return requireNotNull(cameraExecutor)
    }

    private fun createCameraSelector(): CameraSelector {
        return CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
    }

    /**
     * The system back press and the layout's own back button both lead to navigateBack; the
     * dispatcher callback is tied to the view lifecycle, so it is removed with the view.
     */
    private fun setupListeners() {
        binding.run {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                navigateBack()
            }
            root.onBackPressed = {
                navigateBack()
            }
            arrowButton.setOnClickListener {
                scanViewModel.skipScan()
            }
            actionFab.setOnClickListener {
                navigateToHelp()
            }
        }
    }

    /**
     * Both views add the top system-window inset to the margin passed in, which keeps the content
     * and hint below the status bar.
     */
    private fun setupInsets() {
        binding.run {
            contentLayout.doOnApplyWindowInsets { v, insets, _, margin ->
                v.setMargins(
                    top = margin.top + insets.systemWindowInsetTop,
                )
            }
            hintView.doOnApplyWindowInsets { v, insets, _, margin ->
                v.setMargins(
                    top = margin.top + insets.systemWindowInsetTop,
                )
            }
        }
    }

    private fun observeViewModels() {
        // Every check-in state emission reinitializes the scan view model and tracks the camera
        // screen again for the guest's relation to the reservation.
        passportViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) {
            // Each check-in state emission reinitializes the scan view model before the next
            // results are observed.
            scanViewModel.initVm(it)
            trackingHelper.trackCameraOpen(it.reservationDetails.reservation.guestRelation)
        }
        scanViewModel.result.observeNonNull(viewLifecycleOwner, ::onScanResult)
        scanViewModel.loading.observeNonNull(viewLifecycleOwner, ::showSkip)
        // The footer text set here is the view that blinks.
        scanViewModel.dates.observeNonNull(viewLifecycleOwner) {
            binding.run {
                subtitleView.text = it.subtitle
                footerView.text = it.footer
            }
        }
        // A successful analyzer read goes straight to the scan view model, and its result then
        // triggers onScanResult.
        scanCoordinator.setOnScanSuccessListener(scanViewModel::showScanResult)
    }

    /**
     * While loading is true, the skip arrow is shown and the help button is hidden; when it is
     * false, the reverse applies.
     */
    private fun showSkip(showSkip: Boolean) {
        binding.run {
            actionFab.isVisible = !showSkip
            arrowButton.isVisible = showSkip
        }
    }

    /**
     * Every outcome opens the hand-entry form, filled with what the scan read (all null when the
     * scan failed or was skipped) and the message to show there.
     */
    private fun onScanResult(result: PassportCameraUiState) {
        navigateTo(
            PrivaVanCameraDirections.createInputAction(
                documentNumber = result.documentNumber,
                expirationDate = result.dateOfExpiry?.let(::toCalendar),
                birthDate = result.dateOfBirth?.let(::toCalendar),
                scannerError = result.message,
            ),
        )
    }

    // The view model's dates are yyyy-MM-dd.
    private fun toCalendar(date: String): Calendar = LocalDate.parse(date).let {
        // Calendar months start at zero, so monthValue 7 becomes 6. LocalDate.parse throws for any
        // string that is not ISO yyyy-MM-dd.
        GregorianCalendar(it.year, it.monthValue - 1, it.dayOfMonth)
    }

    /**
     * The help screen is reached through the navigation graph's start action.
     */
    private fun navigateToHelp() {
        binding.root.setButtonStyle(BackButtonStyle.Dark)
        navigateTo(PrivaVanCameraDirections.getStartAction())
    }

    /**
     * The back button turns dark before every navigation away from the dark camera screen.
     */
    private fun navigateTo(direction: NavDirections) {
        binding.root.setButtonStyle(BackButtonStyle.Dark)
        findNavController().navigateSafely(direction)
    }

    /**
     * navigateBack gets this fragment, so the controller can decide how to leave this destination.
     */
    private fun navigateBack() {
        binding.root.setButtonStyle(BackButtonStyle.Dark)
        findNavController().navigateBack(this)
    }
}
