package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.dialog.DialogFragmentLauncher
import com.oblanor.oblanor_android_sdk.core.ex.collectLatestSafe
import com.oblanor.oblanor_android_sdk.core.ex.getDeviceScreenHeightSize
import com.oblanor.oblanor_android_sdk.core.ex.getDeviceScreenWidthSize
import com.oblanor.oblanor_android_sdk.core.ex.handleStorageImageResult
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.core.ex.openStorage
import com.oblanor.oblanor_android_sdk.core.ex.percentOf
import com.oblanor.oblanor_android_sdk.core.ex.setOnWindowInsetsListener
import com.oblanor.oblanor_android_sdk.core.ex.showActionSnackBar
import com.oblanor.oblanor_android_sdk.core.ex.showDialogFragment
import com.oblanor.oblanor_android_sdk.core.ex.showSnackBar
import com.oblanor.oblanor_android_sdk.core.ex.slideInLeft
import com.oblanor.oblanor_android_sdk.core.ex.slideInRight
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.core.ex.ViewTypeMeasuringEvent
import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.databinding.MainFormDialogFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.FormDataStructure
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.FormParameters
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.BarRating
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.Categories
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.CheckBox
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.Contact
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.CustomRadioButton
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.CustomerEffortScore
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.Dropdown
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.GoalCompletionRate
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.Link
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.Multimedia
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.NetPromoterScore
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.NumericRating
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.PageBreak
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.ScreenShot
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.SectionBreak
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.SingleLineInput
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.SmileyRating
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.StarsRating
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.TextArea
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.Layouts.Thumbs
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.ui.dialog.fragments.translations.TranslationsDialogFragment
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel.MetricEvent
import com.oblanor.oblanor_android_sdk.ui.dialog.viewstate.FormViewState
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ExitPageComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.screenshot.ScreenShotViewState
import kotlinx.coroutines.launch

/**
 * These are file-private, so WebViewFragment.kt declares its own copies.
 */
private const val FIFTY = 50
private const val TAG = "MainFormDialogFragment.kt"

internal class MainFormDialogFragment : BottomSheetDialogFragment() {

    //Dialog instance for external modules
    companion object {
        /**
         * This is assigned in onViewCreated and points at the most recently created view. Reading
         * it before any form view exists throws UninitializedPropertyAccessException.
         */
        lateinit var mDialog: MainFormDialogFragment

        //Members and properties that changes and needs to be reseted between instantiations of the form dialog.
        private var cancelAction = Action.Empty
        private var eventName = ""
        private var formKey = ""
        private var language = ""
        private var feedbackID = ""
        private var customerID = ""
        internal var closedAction = Action.Empty

        //Factory
        fun create(
            formKey: String,
            eventName: String,
            cancelAction: Action = Action.Empty,
            defaultScreenShot: Bitmap?,
            feedbackID: String,
            customerID: String,
            closedAction: Action = Action.Empty,
            language: String,
            formData: List<FormDataStructure>,
            theme: Theme,
            formParameters: FormParameters?
        ): MainFormDialogFragment {
            val fragment = MainFormDialogFragment()
            this.formKey = formKey
            this.eventName = eventName
            this.cancelAction = cancelAction
            fragment.defaultScreenShot = defaultScreenShot
            this.feedbackID = feedbackID
            this.customerID = customerID
            this.closedAction = closedAction
            this.language = language
            fragment.formData = formData
            fragment.theme = theme
            fragment.formParameters = formParameters
            return fragment
        }
    }

    internal val viewModel: MainFormDialogViewModel by viewModels()

    //The auto-generated binding class of this DialogFragment.
    private var _binding: MainFormDialogFragmentBinding? = null
    /**
     * This throws NullPointerException if used before onCreateView assigns the binding.
     */
    internal val binding get() = _binding!!

    //This is the structure to handle an eventual default screen shot that can be sent to the dialog from the App.
    private var defaultScreenShot: Bitmap? = null

    //This view component presents the exit page when the form needs to show it.
    private var exitPageComponent: ExitPageComponent? = null

    //This two components are for measuring elements and screen.
    private var isFirstViewPortMeasure = true
    private var viewPort = 0

    //Bottom sheet behavior used to make only the toolbar area draggable.
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    //This is set by the factory and updated from the view model's form pagination.
    //This data is in formNomenclatureStandardization that can be modified for future purposes.
    private var formData: List<FormDataStructure>? = null

    private var formParameters: FormParameters? = null

    //This is the model object that holds different theme values.
    internal var theme: Theme? = null

    /**
     * Activity result launchers are registered in property initializers because the library
     * requires registration before the fragment reaches STARTED. Moving this into a click handler
     * would throw.
     */
    internal val launchStorage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result?.data?.data?.also { screenShotUri ->
                try {
                    // If the helper returns null, the selected screenshot is left unchanged. Any
                    // exception while reading the picked image shows the permission denied
                    // snackbar.
                    handleStorageImageResult(requireContext(), screenShotUri)
                        ?.let { screenShotBitmap ->
                            //After the bitmap is extracted form the end-user selection in the storage,
                            //it is passed to the viewmodel to determine how and if il show the screen shot.
                            viewModel.setSelectedScreenShot(screenShotBitmap)
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.root.showSnackBar(getString(R.string.permission_denied))
                }
            }
        }

    //Request permission callback for storage access
    private val requestStoragePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                //If permission was granted by the user, it opens the storage from tha app so
                //the use can pick an image to send as a screen shot with the feedback.
                openStorage { intent -> launchStorage.launch(intent) }
            }
        }

    private val dialogLauncher = DialogFragmentLauncher()

    private fun showTranslationsDialog() {
        val languageValue = viewModel.languageValue
        TranslationsDialogFragment.create(
                viewModel.availableLanguages.value,
                TranslationsDialogFragment.Action {
                    // The view model gets the new language first. The companion copy only affects
                    // later loads.
                    viewModel.setLanguage(it)
                    // Writing to the companion keeps the chosen language for later form instances,
                    // because initObservers passes it to getFormDataFromLocalDB.
                    language = it
                },
                languageValue
            ).showDialogFragment(dialogLauncher, requireActivity())
    }

    private fun addPage() {
        binding.parentNestedScrollView.slideInRight()
        binding.parentLinearLayout.removeAllViews()
        createFormViewsAndLogic()
    }

    //Checking if the buttons should be all expanded in layout. This only occurs when the title of a button exceeds the max width of a button
    private fun checkIfNavigationButtonsShouldBeFullWidth() {
        val maxDimensionForWidthButton = getDeviceScreenWidthSize(requireActivity()) / 2
        // Widths are read inside post because they are still 0 until the first layout pass. For
        // example, on a 1080 px wide screen the limit is 540 px. If either button is wider than
        // that, both become full width and Previous is stacked below Continue/Send.
        binding.btnContinueOrSend.post {
            if (binding.btnContinueOrSend.width > maxDimensionForWidthButton || binding.btnPrevious.width > maxDimensionForWidthButton) {
                binding.btnContinueOrSend.layoutParams.width = 0
                binding.btnPrevious.layoutParams.width = 0
                ConstraintSet().apply {
                    // The width of 0 is set on both buttons before clone, so the cloned set keeps
                    // it. In ConstraintLayout a width of 0 means match constraints, which
                    // stretches each button between the start and end margins.
                    clone(binding.clPageBreaker)
                    connect(
                        binding.btnContinueOrSend.id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        0
                    )
                    connect(
                        binding.btnContinueOrSend.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        24
                    )
                    connect(
                        binding.btnContinueOrSend.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        24
                    )
                    connect(
                        binding.btnPrevious.id,
                        ConstraintSet.TOP,
                        binding.btnContinueOrSend.id,
                        ConstraintSet.BOTTOM,
                        24
                    )
                    connect(
                        binding.btnPrevious.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        24
                    )
                    connect(
                        binding.btnPrevious.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        24
                    )
                    connect(
                        binding.btnPrevious.id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        24
                    )
                }.apply {
                    applyTo(binding.clPageBreaker)
                }
            }
        }
    }

    //A fun that triggers the animation that shows the close button of the form and the logic that this button executes.
    private fun closeFormButtonAnimationAndUILogic() {
        // repeatOnLifecycle restarts runCloseFormAnimation each time the fragment comes back to
        // STARTED. Every call to this function also launches another coroutine.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@MainFormDialogFragment.closeFormButtonAnimationAndUILogic(this)
            }
        }
    }

    //This is the callback of the screen shot view component, this is handled here because
    //permissions always have to be launched in an activity or fragment.
    internal fun collectScreenShotViewStatesPetitions(screenShotVs: ScreenShotViewState) {
        // These flags are checked independently, so a single view state can both launch storage
        // and request permission.
        if (screenShotVs.launchStorage) launchStorage.launch(screenShotVs.intent)
        if (screenShotVs.requestStoragePermissionLauncher) {
            requestStoragePermissionsLauncher.launch(screenShotVs.permission)
        }
        if (screenShotVs.undoSelectedPhoto) {
            viewModel.setSelectedScreenShot(null)
        }
    }

    /**
     * This is the main responsible function of creating the full set of view components defined
     * by the strategy pattern in this sdk. This is run every time a new list of components is
     * rendered as new update of UI.
     *
     * It holds the logic for creating every layout from the list of layouts included in the formData
     * and the list of list of view components foe each viewModel.page or layout page created
     * */
    private fun createFormViewsAndLogic() {

        // With null or empty form data nothing is rendered or themed. Callers that already called
        // removeAllViews leave an empty page.
        formData?.takeIf { it.isNotEmpty() }?.also {

            //Updating the theme of the components that belongs to this fragment
            setFrameDialogTheme()

            //The regular dialog height based on screen size.
            setDialogMaxHeight()

            //Form title and close button.
            setUpFormTitle()

            //It's a progressbar or page indicator
            setUpDotViewOrProgressbar()

            //Dot and progressbar progress update, depending on which is visible
            setCurrentDotIfDotViewIsVisible()
            setProgressbarProgressIfProgressbarIsVisible()

            //Setting up the page breaker buttons, if the logic needs to be executed. It could be hidden if needed.
            initPageBreakerButtonListeners()
            // The count is reset before the loop so it only covers layouts on the page being
            // created.
            viewModel.hiddenLayoutsList = 0 //Resetting the hidden layouts count for the page being created

            //This is the new list of all view components for specific page that has been created.
            val newComponentsPage = arrayListOf<LayoutIDAndViewComponent>()

            //Here we get the page to be rendered.
            val pageToCreate = it[viewModel.page]

            // The index passed to the callbacks is the position of the layout within this page,
            // not within the whole form.
            pageToCreate.layouts.mapIndexed { index, layout ->
                when (layout) {
                    is Categories -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = CategoryLayoutCallback(
                            binding,
                            newComponentsPage,
                            layout,
                            this,
                            index
                        )
                    )

                    is PageBreak -> {
                        // PageBreak creates no view component. It only carries the auto-post flag
                        // and the navigation labels for this page.
                        viewModel.setIsAutoPost(layout.autoPost)
                        binding.btnPrevious.text = layout.prevLabel
                        binding.btnContinueOrSend.text = layout.nextLabel
                    }

                    is SectionBreak -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = SectionBreakInvoker(
                            binding, newComponentsPage, layout, this
                        )
                    )

                    is StarsRating -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = StarsRatingInvoker(
                            binding, newComponentsPage, layout, this, index
                        )
                    )

                    is TextArea -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = TextAreaInvoker(
                            binding, newComponentsPage, layout, this
                        )
                    )

                    is Contact -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = ContactInvoker(
                            binding, newComponentsPage, layout, this
                        )
                    )

                    is Dropdown -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = DropdownLayoutCallback(
                            binding, newComponentsPage, layout, this, index
                        )
                    )

                    is NumericRating -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = NumericRatingLayoutCallback(
                            binding, newComponentsPage, layout, this, index
                        )
                    )

                    is SmileyRating -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = SmileyRatingLayoutCallback(
                            binding, newComponentsPage, layout, this, index
                        )
                    )

                    is BarRating -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = BarRatingLayoutCallback(
                            binding, newComponentsPage, layout, this, index
                        )
                    )

                    is NetPromoterScore -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = NetPromoterScoreLayoutCallback(
                            binding, newComponentsPage, layout, this, index
                        )
                    )

                    is CustomerEffortScore -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = CreateCustomerEffortScoreLayoutLogic(
                            binding, newComponentsPage, layout, this, index
                        )
                    )

                    is GoalCompletionRate -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = CreateGoalCompletionRateLayoutLogic(
                            binding, newComponentsPage, layout, this, index
                        )
                    )

                    is Thumbs -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = CreateThumbsLayoutLogic(
                            binding, newComponentsPage, layout, this, index
                        )
                    )

                    is SingleLineInput -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = SingleLineInputLayoutHandler(
                            binding, newComponentsPage, layout, this
                        )
                    )

                    is CustomRadioButton -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layoutID = layout.id,
                        data = RadioButtonLayoutHandler(
                            binding, newComponentsPage, layout, this, index
                        )
                    )

                    is ScreenShot -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layout.id, ScreenShotLayoutLogic(
                            binding, this, newComponentsPage, layout
                        )
                    )

                    is CheckBox -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layout.id, CheckBoxLayoutLogic(
                            binding, newComponentsPage, layout, this
                        )
                    )

                    is Link -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layout.id, LinkLayoutLogic(
                            binding, newComponentsPage, layout, this
                        )
                    )

                    is Multimedia -> viewModel.searchIfViewComponentAlreadyExistsOrShouldBeCreated(
                        layout.id, MultimediaLayoutLogic(
                            binding, newComponentsPage, layout, this
                        )
                    )
                }
            }
            // After the first render this is false, so setUpDotViewOrProgressbar configures the
            // indicator only once.
            viewModel.isFirstDialogLaunch = false //False after first call of this fun
            setFormFrameAlwaysToFront()
            hideBackButton(setGone = viewModel.page == 0) //If it's the first page back button should be hidden
            // This runs after the page loop, so on the last page it replaces the labels the
            // PageBreak layout set with the back and submit texts from formParameters. On other
            // pages the PageBreak labels stay and only the chevron icon is set.
            setFinalBreaker(setFinal = it.lastIndex == viewModel.page)
            // The page list is stored before the checks that follow, because those checks inspect
            // the components of this page.
            viewModel.addPageListToViewComponentPages(newComponentsPage)
            viewModel.checkComponentsAttachedToThisPage()
            viewModel.checkIfSubNavigationIsHidden()
            viewModel.checkIfAllLayoutsAreHideOnInit()
            // This must come after the labels are set for this page, because the measured button
            // widths depend on the text.
            checkIfNavigationButtonsShouldBeFullWidth()
        }
    }

    //branding
    private fun determineBrandingViewVisibility() {
        //disableBranding
        val disableBranding =
            viewModel.formParameters?.streamProperties?.disableBranding ?: false
        // Branding is shown unless disableBranding is explicitly true.
        binding.clBrandingContainer.visibility =
            if (disableBranding) View.GONE else View.VISIBLE
    }

    //Some pages should not have the back button of the bottom nav. visible.
    private fun hideBackButton(setGone: Boolean) {
        binding.btnPrevious.visibility = if (setGone) View.GONE else View.VISIBLE
    }

    //Hides or shows the page navigation buttons when the sub navigation should be hidden.
    private fun hideBackNextPageButton(isHidden: Boolean) {
        binding.clPageBreaker.visibility = if (isHidden) View.GONE else View.VISIBLE
    }

    //Keyboard insets listener and language button listener.
    private fun initListeners() {
        setOnWindowInsetsListener(
            view = dialog?.window?.decorView,
            viewType = ViewTypeMeasuringEvent.NestedScrollView
        ) { keyboardVisible, statusBarDimens, viewPort ->
            if (!viewModel.isFirstTimeKeyboardIsClosed) {
                if (keyboardVisible) {
                    setDialogMaxHeight(viewPort)
                } else {
                    setDialogMaxHeight()
                }
            }
            viewModel.isFirstTimeKeyboardIsClosed = false
        }

        binding.languageButton.setOnClickListener {
            showTranslationsDialog()
        }
    }

    /*Setting up as much data as is needed for the initial creation of the layouts
    and observing the view model.*/
    private fun initObservers() {
        viewModel.setDefaultScreenShot(defaultScreenShot)
        viewModel.setFeedbackIDAndCustomerID(feedbackID, customerID)
        viewModel.getFormDataFromLocalDB(
            eventName, formKey, language, formData, theme, formParameters
        )
        collectLatestSafe(viewModel.viewState) {
            updateUI(it)
        }

        // Each pagination emission clears all views, takes the new pages and refreshes the theme
        // before rendering. This way setFrameDialogTheme uses the theme that matches the data.
        collectLatestSafe(viewModel.formPagination) {
            //Cleaning all views is a requirement before inflating a new set components views
            binding.parentLinearLayout.removeAllViews()

            //Updating the list parents model to be used in view creation logic
            formData = it
            theme = viewModel.formTheme
            createFormViewsAndLogic()
        }

        collectLatestSafe(viewModel.hideSubNavigation) {
            hideBackNextPageButton(isHidden = it)
        }

        collectLatestSafe(viewModel.useTranslationToggle) {
            // The language button is hidden unless translations are enabled.
            binding.languageButton.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    // Next/send and previous page button listeners.
    private fun initPageBreakerButtonListeners() {
        binding.btnContinueOrSend.setOnClickListener {
            // Data is only posted for the current page when every component validates.
            if (viewModel.checkComponentsDataIsValid()) {
                viewModel.handlePostData(viewModel.page)
            }
        }

        // Going back is handled by the view model, which emits a view state with restPage set.
        binding.btnPrevious.setOnClickListener {
            viewModel.executeRestPageLogic()
        }
    }

    //Going back to the previous page, recreating its views.
    private fun restPage() {
        binding.parentNestedScrollView.slideInLeft()
        // Views are cleared before rebuilding, otherwise the previous page's components would stay
        // on top of the new ones.
        binding.parentLinearLayout.removeAllViews()
        createFormViewsAndLogic()
    }

    private fun setApplicationLabel() {
        viewModel.setApplicationLabel(requireContext().applicationInfo.loadLabel(
            requireContext().packageManager
        ).toString())
    }

    //Only when dot view is visible the dot index is set
    private fun setCurrentDotIfDotViewIsVisible() {
        val oblanorDotView = binding.oblanorDotView.apply {
            if (visibility == View.VISIBLE) {
                setCurrentDot(viewModel.page)
            }
        }
    }

    //Setting up the full size of the dialog and updating it when it changes dynamically
    private fun setDialogMaxHeight(viewPort: Int? = null) {
        //Setting height to the default slide height measurement, but this changes when the text field needs
        //to adjust to keyboard visibility.
        val dialogSlideHeightPercentage = viewModel.provideSlideHeightPercentage()
        val heightSize = getDeviceScreenHeightSize(requireActivity()).apply {
            // Every call stores the current screen height in the view model as a side effect.
            viewModel.displayHeight = this
        }
        val maxHeight = heightSize.percentOf(dialogSlideHeightPercentage)

        if (viewPort == null) {
            binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
                height = maxHeight
            }
        } else {
            // The viewport is only stored while this flag is true; the height itself always comes
            // from the screen size.
            if (isFirstViewPortMeasure) {
                this.viewPort = viewPort
            }
            //The new keyboard is in the screen
            val maxHeightWhenKeyboardIsVisible = heightSize.percentOf(50)
            binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
                height = maxHeightWhenKeyboardIsVisible
            }
        }
    }

    //This sets the two buttons at the end of the current page
    private fun setFinalBreaker(setFinal: Boolean) {
        if (setFinal) {
            // On the last page with a hidden submit button, the next button is removed entirely
            // instead of relabelled.
            if (!viewModel.isSubmitButtonHidden.value) {
                binding.btnPrevious.text = viewModel.formParameters?.text?.btnLastBackText.orEmpty()
                binding.btnContinueOrSend.text =
                    viewModel.formParameters?.text?.btnSubmitText.orEmpty()
                val img =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_paper_plane)
                // Without a theme the icon falls back to white.
                img?.setTint(theme?.actionButtonTextColor ?: Color.WHITE)
                binding.btnContinueOrSend.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    img,
                    null
                )
                // The padding is in pixels.
                binding.btnContinueOrSend.compoundDrawablePadding = 24
            } else {
                binding.btnContinueOrSend.visibility = View.GONE
            }
        } else {
            val img =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_chevron_right_24_white)
            img?.setTint(theme?.actionButtonTextColor ?: Color.WHITE)
            binding.btnContinueOrSend.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                img,
                null
            )
        }
    }

    //After the views component list is updated, the layout should have the eventual dot view and progress bar in first level Z.
    private fun setFormFrameAlwaysToFront() {
        binding.clDotView.bringToFront()
        binding.clTitle.bringToFront()
        binding.pbHorizontal.bringToFront()
    }

    //This just adds the extra styles to the form after theme object is been updated with the library and user customization
    private fun setFrameDialogTheme() {
        theme?.also {
            // mutate gives each view its own drawable state, so the colour is not shared with
            // other views that use the same background resource. The cast throws
            // ClassCastException if a background in the layout is not a GradientDrawable.
            val headerBackground = binding.clTitle.background.mutate() as GradientDrawable
            val btnPreviousBackground = binding.btnPrevious.background.mutate() as GradientDrawable
            val btnContinueOrSendBackground =
                binding.btnContinueOrSend.background.mutate() as GradientDrawable
            val awaitButtonBackground =
                binding.awaitButton.background.mutate() as GradientDrawable

            headerBackground.setColor(it.headerBgColor)
            btnPreviousBackground.setColor(it.previousButtonBgColor)
            btnContinueOrSendBackground.setColor(it.actionButtonBgColor)
            awaitButtonBackground.setColor(it.actionButtonBgColor)

            binding.tvFormTitle.setTextColor(it.headerTextColor)
            binding.ivArrowBack.setColorFilter(it.headerTextColor)

            binding.btnPrevious.setTextColor(it.previousButtonTextColor)
            binding.btnContinueOrSend.setTextColor(it.actionButtonTextColor)

            val prevArrow =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_chevron_left_24)
            prevArrow?.setTint(it.previousButtonTextColor)
            binding.btnPrevious.setCompoundDrawablesWithIntrinsicBounds(
                prevArrow,
                null,
                null,
                null
            )
        }
    }


    private fun setProgressbarProgressIfProgressbarIsVisible() {
        val totalPages = formData?.size ?: 0
        if (binding.pbHorizontal.visibility == View.VISIBLE) {
            // The progress is 1-based. For example, with 4 pages on page index 2 the bar shows 3
            // of 4.
            binding.pbHorizontal.max = totalPages
            binding.pbHorizontal.progress = viewModel.page + 1
        }
    }

    // This will set the draggable surface of this bottom sheet dialog to only happen in the area of the toolbar. If this is not set, the drag will interfere with some interactive view components.
    @SuppressLint("ClickableViewAccessibility")
    private fun setToolbarOnlyDraggable() {
        // Dragging is turned off while a finger is down in the scroll area and back on at
        // ACTION_UP. Returning false lets the scroll view and its children still receive the
        // touch.
        binding.parentNestedScrollView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> bottomSheetBehavior.isDraggable = false
                MotionEvent.ACTION_UP -> bottomSheetBehavior.isDraggable = true
                else -> {}
            }
            return@setOnTouchListener false
        }
    }

    //Everything related to initialise, update or hide the dot view/progressbar view.
    private fun setUpDotViewOrProgressbar() {
        val totalPages = formData?.size ?: 0
        // The indicator is set up only on the first render and only for forms with more than one
        // page. The dot view needs both flags. The progress bar needs showProgressbar without the
        // dot toggle. With showProgressbar off, neither is shown.
        if (viewModel.isFirstDialogLaunch && totalPages > 1) {

            binding.apply {
                val isUsingDotView =
                    viewModel.formParameters?.streamProperties?.advanced?.toggleDotView == true
                val showProgressBar =
                    viewModel.formParameters?.streamProperties?.advanced?.showProgressbar == true
                if (showProgressBar && isUsingDotView) {
                    oblanorDotView.apply {
                        visibility = View.VISIBLE
                        setDotsQuantity(formData?.size ?: 0)
                        setTheme(theme)
                    }
                } else if (showProgressBar && !isUsingDotView) {
                    // The bar takes the theme's selected control colour only when a theme exists.
                    theme?.also { pbHorizontal.progressTintList = ColorStateList.valueOf(it.selectedControlColor) }
                    pbHorizontal.visible()
                }
            }
        }
    }

    //Sets the form title and the close button action.
    private fun setUpFormTitle() {
        // Without form parameters the title is empty.
        binding.tvFormTitle.text = viewModel.formParameters?.form?.title ?: ""

        binding.ivArrowBack.setOnClickListener {
            // The close button reports FormHidden with no post result and no exception before
            // dismissing. dismiss does not trigger onCancel, so the metric is reported once.
            cancelAction.listener(
                this,
                null,
                viewModel.provideMetrics(MetricEvent.FormHidden().eventName),
                null
            )
            logging("MainFormDialogFragment.kt", "Form closed by pressing on close button.")
            dismiss()
        }
    }

    private fun setWindowAndDialogBehaviours() {
        //Styling the window and the bottom sheet behavior
        val window = dialog?.window ?: return

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        )

        // A transparent window background lets the rounded corners of the header drawable show.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        (requireView().parent as View).also {
            bottomSheetBehavior = BottomSheetBehavior.from(it).apply {
                isFitToContents = true
                // Starting expanded opens the form at its full height instead of the peek height.
                state = BottomSheetBehavior.STATE_EXPANDED

            }
            setToolbarOnlyDraggable()
        }
    }

    //The fancy exit page.
    private fun showExitPage() {
        binding.btnPrevious.gone()
        binding.awaitButton.gone()
        binding.btnContinueOrSend.gone()
        binding.parentNestedScrollView.slideInRight()
        binding.parentLinearLayout.removeAllViews()
        //This is done for the exit page has a more centered text positioning
        val params = binding.parentLinearLayout.layoutParams as ConstraintLayout.LayoutParams
        // A bias of 0.5 centres the exit content horizontally.
        params.horizontalBias = 0.5f
        binding.parentLinearLayout.layoutParams = params
        val lastPage = ExitPageComponent(requireContext(), binding.parentLinearLayout)
        // A missing exit content falls back to an empty string, so the component is still created.
        lastPage.setAttributes(viewModel.formParameters?.streamProperties?.exit_content.orEmpty())
        exitPageComponent = lastPage
        // The title changes only when a last page title is configured; otherwise the form title
        // stays.
        viewModel.formParameters?.text?.lastPageTitle?.also {
            binding.tvFormTitle.text = it
        }
    }

    // Renders the form view state emitted by the view model.
    private fun updateUI(viewState: FormViewState) {
        // While loading, the await button replaces Continue/Send, and the view model decides
        // whether Previous stays visible.
        binding.btnContinueOrSend.visibility = if (viewState.isLoading) View.GONE else View.VISIBLE
        binding.awaitButton.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
        binding.btnPrevious.visibility =
            if (viewModel.checkBackButtonVisibility(viewState.isLoading)) View.GONE else View.VISIBLE

        // This block runs after the general visibility rules above and overrides them: only the
        // await button and the page breaker stay visible.
        if (viewState.isLoadingAndSubNavigationHidden) {
            binding.awaitButton.slideInRight()
            binding.btnPrevious.visibility = View.GONE
            binding.btnContinueOrSend.visibility = View.GONE
            binding.awaitButton.visibility = View.VISIBLE
            binding.clPageBreaker.visibility = View.VISIBLE
        }

        if (viewState.formSentAndShouldClose) {
            closeFormButtonAnimationAndUILogic()
        }
        // These flags are handled in this order, so a state that sets more than one runs each
        // action in turn.
        if (viewState.addPage) {
            addPage()
        }
        if (viewState.restPage) {
            restPage()
        }
        if (viewState.showExitPage) {
            showExitPage()
        }
        if (viewState.closeForm) {
            logging("MainFormDialogFragment.kt", "Form closed by termination process.")
            dismiss()
        }

        if (viewState.error) {
            // The snackbar stays until OK is tapped. The dialog is dismissed first, then the
            // cancel callback receives the exception from the view state.
            binding.root.showActionSnackBar(
                getString(R.string.ok),
                "Oops, we got an error! We'll retry to send your feedback later.",
                duration = Snackbar.LENGTH_INDEFINITE
            ) {
                dismiss()
                cancelAction.listener(
                    this,
                    null,
                    viewModel.provideMetrics(MetricEvent.FormHidden().eventName),
                    viewState.exception
                )
            }
        }
    }

    //Callback to the end-user with the feedback post result, the metrics and an eventual exception.
    internal data class Action(
        var listener: (
            MainFormDialogFragment,
            orderAndFeedbackIds: FeedbackPostModel?,
            metricsModel: MetricsModel,
            exception: Exception?
        ) -> Unit
    ) {
        companion object {
            /**
             * Empty is the no-op default, so listeners can be called without null checks.
             */
            val Empty: Action = Action { _, _, _, _ -> }
        }
    }

    //Life-cycle methods of the fragment/dialog.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        logging("MainFormDialogFragment.kt", "Dialog cancelled.")
        cancelAction.listener(
            this,
            null,
            viewModel.provideMetrics(MetricEvent.FormHidden().eventName),
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without the container and is not attached to it. The dialog
        // attaches the returned root itself.
        _binding = MainFormDialogFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setWindowAndDialogBehaviours()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mDialog = this
        // Observers are started first. They pass the factory values to the view model and trigger
        // the first render.
        initObservers()
        initListeners()
        // The host app's label is stored in the view model.
        setApplicationLabel()
        determineBrandingViewVisibility()
    }

}
