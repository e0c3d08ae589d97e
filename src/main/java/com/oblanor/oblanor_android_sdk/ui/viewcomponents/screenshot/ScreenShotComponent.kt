/*
 * Shows a form field holding a screenshot thumbnail, a pick/undo button and a send checkbox, and
 * reports the chosen image and checkbox through getData. setAttributes must run first: it stores
 * the default and selected bitmaps and the labels, wires the button, and starts the touch listener
 * and form-state observer. Picking an image does not load it here; the storage and permission flow
 * writes requests into state, and whoever collects state hands the result back through
 * setSelectedScreenShot. The button text doubles as its mode: matching the pick label means pick,
 * matching the undo label means undo.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents.screenshot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.coroutines.Scopes
import kotlinx.coroutines.launch
import com.oblanor.oblanor_android_sdk.core.dialog.DialogFragmentLauncher
import com.oblanor.oblanor_android_sdk.core.ex.checkIfReadStoragePermissionsAreGranted
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.colorStateListOf
import com.oblanor.oblanor_android_sdk.core.ex.galleryPermissionType
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.invisible
import com.oblanor.oblanor_android_sdk.core.ex.openStorage
import com.oblanor.oblanor_android_sdk.core.ex.percentOf
import com.oblanor.oblanor_android_sdk.core.ex.requestStoragePermissions
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.showDialogFragment
import com.oblanor.oblanor_android_sdk.core.ex.showStoragePermissionExplanation
import com.oblanor.oblanor_android_sdk.core.ex.slideInLeft
import com.oblanor.oblanor_android_sdk.core.ex.vibrate
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.ScreenshotComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.states.FormState
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ScreenShotData
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * The constructor takes form dependencies instead of the standard view signature, so lint's
 * view-constructor check is suppressed.
 */
@SuppressLint("ViewConstructor")
internal class ScreenShotComponent(
    context: Context,
    viewGroup: ViewGroup,
    private val fragment: Fragment,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String
) : ViewComponent(context) {

    override var isComponentAttachedToPage = false
    override var isComponentVisible: Boolean = false
    /**
     * Required-screenshot error text is only displayed while this is true; the emptiness flag is
     * set either way.
     */
    override var canComponentShowErrors: Boolean = false
    private var errors: Errors? = null
    /**
     * Taken from layoutProperties.required in setAttributes, and false when that is null or
     * layoutProperties is absent.
     */
    private var isScreenShotRequired: Boolean = false
    /**
     * Result of the last required check, read by getData for isSelectionRequiredAndItsEmptyOrNull
     * and textRating.
     */
    private var isScreenShotNull = false
    private var defaultScreenshot: Bitmap? = null
    /**
     * Wherever both exist (thumbnail, enlarged view, getData), the selected bitmap wins over the
     * default one.
     */
    private var selectedScreenshot: Bitmap? = null
    /**
     * Kept so both a finger release and a cancel, close or send of the form can dismiss the
     * enlarged view.
     */
    private var maximizedScreenshotDialog: MaximizedScreenshotDialog? = null
    private var doSendScreenShot: Boolean = false
    /**
     * Both labels are kept so button text can be compared against them to decide whether a click
     * picks or undoes.
     */
    private var pickLabel: String? = null
    private var undoLabel: String? = null
    private var screenShotData: ViewComponentModel? = null
    /**
     * The drawable is tinted in setTheme after mutate(), so other users of the same resource keep
     * their own colour.
     */
    private val buttonBackground =
        ContextCompat.getDrawable(context, R.drawable.generic_background_round_corners_4)
    /**
     * Inflating with attach set to true places the layout directly into viewGroup.
     */
    val binding: ScreenshotComponentBinding =
        ScreenshotComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)

    /**
     * Property initializers and init blocks run in declaration order, so binding already exists
     * here when the visibility check reads binding.root.
     */
    init {
        isComponentVisible = checkComponentVisibility()
    }

    private val dialogLauncher: DialogFragmentLauncher = DialogFragmentLauncher()

    /**
     * Every update replaces the whole ScreenShotViewState, so flags from an earlier request never
     * carry into the next one.
     */
    private val _state =
        MutableStateFlow(
            ScreenShotViewState()
        )
    val state = _state.asStateFlow()

    /**
     * Empty text also counts as pick state; for example, with no labels the button text is "" and
     * a click starts a pick, because this check runs before the undo check.
     */
    private fun buttonIsOnPickState(btnActionText: String, pickLabel: String?) =
        btnActionText == pickLabel || btnActionText == ""

    private fun buttonIsOnUndoState(btnActionText: String, undoLabel: String?) =
        btnActionText == undoLabel || btnActionText == ""

    /**
     * A canceled, closed or sent form all dismiss the enlarged screenshot, so it does not outlive
     * the form.
     */
    private fun checkIfShouldDismissDialog(it: FormState?) {
        if (it is FormState.FormCanceled) {
            maximizedScreenshotDialog?.dismiss()
        }
        if (it is FormState.FormClosed) {
            maximizedScreenshotDialog?.dismiss()
        }
        if (it is FormState.FormSent) {
            maximizedScreenshotDialog?.dismiss()
        }
    }

    /**
     * isScreenShotNull can be true only when the component is required and visible; otherwise it is
     * reset to false, so getData reports the component as non-empty.
     */
    private fun checkNoRequiredValueIsEmptyOrNull() {
        // Only a required field that is currently visible can be empty; hidden or optional fields
        // are always reported as filled.
        if (isScreenShotRequired && checkComponentVisibility()) {
            if (selectedScreenshot == null) {
                if (errors?.required.isNullOrEmpty().not() && canComponentShowErrors) {
                    binding.tvError.text = errors?.required
                    // The slide-in runs only when the error was hidden, so repeated checks do not
                    // replay the animation.
                    if (binding.tvError.isVisible.not()) {
                        binding.tvError.visible()
                        binding.tvError.slideInLeft()
                    }
                }
                isScreenShotNull = true
            } else {

                if (binding.tvError.isVisible) {
                    // invisible() keeps the error row's space, so the layout does not jump when
                    // the error clears.
                    binding.tvError.invisible()
                }

                isScreenShotNull = false
            }
        } else {
            isScreenShotNull = false
        }
    }

    // Pressing the thumbnail shows the enlarged screenshot, releasing it closes the dialog again.
    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        // Returning true consumes every event, so ACTION_UP reaches this listener after
        // ACTION_DOWN.
        binding.ivScreenShot.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    maximizeScreenshot()
                }
                MotionEvent.ACTION_UP -> {
                    context.vibrate(50L)
                    maximizedScreenshotDialog?.dismiss()
                }
            }
            true
        }
    }

    private fun initObservers() {
        // collectLatest on the shared form-state flow keeps the dialog tied to the form's
        // lifecycle for as long as Scopes runs.
        Scopes.launch {
            FormMetaDataBridge.formStateSharedFlow.collectLatest {
                checkIfShouldDismissDialog(it)
            }
        }
    }

    /**
     * With permission granted, openStorage either supplies an intent, which is sent as a
     * launchStorage request, or null, which falls back to requesting permission. Without
     * permission the request is made directly. A permanent denial first shows the explanation and
     * only then emits the permission-launcher request with galleryPermissionType.
     */
    private fun initOpenStorageProcess() {
        if (checkIfReadStoragePermissionsAreGranted(context)) {
            openStorage {
                if (it == null) {
                    requestStoragePermissions(fragment.requireActivity()) { isPermanentlyDenied ->
                        if (isPermanentlyDenied) {
                            showStoragePermissionExplanation(binding.root) {
                                _state.value = ScreenShotViewState(
                                    requestStoragePermissionLauncher = true,
                                    permission = galleryPermissionType
                                )
                            }
                        } else {
                            _state.value = ScreenShotViewState(
                                requestStoragePermissionLauncher = true,
                                permission = galleryPermissionType
                            )
                        }
                    }
                } else {
                    _state.value = ScreenShotViewState(launchStorage = true, intent = it)
                }
            }
        } else {
            requestStoragePermissions(fragment.requireActivity()) { isPermanentlyDenied ->
                if (isPermanentlyDenied) {
                    showStoragePermissionExplanation(binding.root) {
                        _state.value = ScreenShotViewState(
                            requestStoragePermissionLauncher = true,
                            permission = galleryPermissionType
                        )
                    }
                } else {
                    _state.value = ScreenShotViewState(
                        requestStoragePermissionLauncher = true,
                        permission = galleryPermissionType
                    )
                }
            }
        }
    }

    /**
     * The image falls back from the selected screenshot to the default one to the error symbol,
     * and nothing opens if none of these yields a bitmap.
     */
    private fun maximizeScreenshot() {
        val defaultImage = ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.error_symbol
        )
        val bitmap =
            (selectedScreenshot ?: defaultScreenshot ?: defaultImage?.toBitmap()) ?: return

        context.vibrate(50L)

        // The dialog receives the display height alongside the bitmap, so it is sized from the
        // device screen.
        maximizedScreenshotDialog = MaximizedScreenshotDialog.create(
            bitmap,
            viewModel.displayHeight
        )

        maximizedScreenshotDialog?.let {
            it.showDialogFragment(dialogLauncher, fragment.requireActivity())
        }

    }

    private fun setButtonTypeface() {
        binding.apply {
            // The button uses the bundled icon font, so its label is drawn with that typeface.
            val fontAwesome: Typeface? = ResourcesCompat.getFont(
                btnAction.context, R.font.font_awesome
            )
            btnAction.typeface = fontAwesome
        }
    }

    private fun setCheckBox(checkBoxLabel: String?) {
        binding.cbSendScreenshot.apply {
            text = checkBoxLabel
            // Each call replaces the previous listener, and doSendScreenShot only changes when the
            // user toggles the box.
            setOnCheckedChangeListener { _, isChecked ->
                doSendScreenShot = isChecked
            }
        }
    }

    /**
     * Runs after an undo or a click whose text matches neither label: it resets the button to the
     * pick label so the next click picks again, then emits undoSelectedPhoto.
     */
    private fun setDefaultScreenshotOrFallbackImage(
        pickLabel: String?,
        defaultScreenShot: Bitmap?
    ) {
        val defaultImage = ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.error_symbol
        )
        binding.btnAction.text = pickLabel
        if (defaultScreenShot == null) {
            binding.ivScreenShot.setImageDrawable(defaultImage)
        } else {
            binding.ivScreenShot.setThumbnail(defaultScreenShot)
        }

        _state.value =
            ScreenShotViewState(undoSelectedPhoto = true)
    }

    /**
     * Labels are stored before the thumbnail is chosen, because later clicks and
     * setSelectedScreenShot read them back from the fields.
     */
    private fun setScreenShotAndLabels(pickLabel: String?, undoLabel: String?) {
        this.undoLabel = undoLabel
        this.pickLabel = pickLabel
        if (selectedScreenshot != null) {
            // The elvis return only satisfies smart casting on a mutable property; the null check
            // above already holds.
            binding.ivScreenShot.setThumbnail(selectedScreenshot ?: return)
            binding.btnAction.text = undoLabel
        } else {
            if (defaultScreenshot != null) {
                binding.ivScreenShot.setThumbnail(defaultScreenshot ?: return)
                binding.btnAction.text = pickLabel
            } else {
                val defaultImage = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.error_symbol
                )
                binding.ivScreenShot.setImageDrawable(defaultImage)
                binding.btnAction.text = pickLabel
            }
        }
    }

    private fun ImageView.setThumbnail(bitmap: Bitmap) {
        // Height is derived from displayHeight.percentOf(25) and width is half of it; for example,
        // if that yields 500, the thumbnail is 500 by 250.
        val customThumbnailHeight: Int = viewModel.displayHeight.percentOf(25)
        val customThumbnailWidth = customThumbnailHeight / 2
        // layoutParams is reassigned rather than only mutated so the view applies the new size.
        val lp = this.layoutParams
        lp.height = customThumbnailHeight
        lp.width = customThumbnailWidth
        this.layoutParams = lp
        this.setImageBitmap(bitmap)
    }

    /**
     * Returns whatever the callback has written into isComponentVisible by the time
     * checkViewComponentVisibility returns.
     */
    override fun checkComponentVisibility(): Boolean {
        checkViewComponentVisibility(viewModel, layoutID, binding.root, isHiddenOnInit) {
            isComponentVisible = it
        }
        return isComponentVisible
    }

    override fun getData(data: (ViewComponentModel) -> Unit) {
        // The required check runs first so the flags below reflect the current selection.
        checkNoRequiredValueIsEmptyOrNull()
        screenShotData = ViewComponentModel(
            screenShotData = ScreenShotData(
                screenShot = selectedScreenshot ?: defaultScreenshot,
                doSendScreenShot = doSendScreenShot,
            ),
            layoutID = layoutID,
            indexesList = null,
            labelsList = null,
            numericOrIndexRating = null,
            isSelectionRequiredAndItsEmptyOrNull = isScreenShotNull,
            textRating = if (isScreenShotNull) "0" else "1",
        )
        data.invoke(screenShotData!!)
    }

    override fun resetView() {

    }

    /**
     * Call this before use: errors are only replaced when a non-null value is passed, and with
     * null layoutProperties the labels, checkbox and button stay untouched while listeners and the
     * observer are still set up.
     */
    fun setAttributes(
        defaultScreenShot: Bitmap?,
        selectedScreenshot: Bitmap?,
        layoutProperties: LayoutProperties?,
        errors: Errors?,
        checkBoxLabel: String?
    ) {
        defaultScreenshot = defaultScreenShot
        this.selectedScreenshot = selectedScreenshot
        errors?.let { this.errors = it }
        layoutProperties?.let { properties ->
            setScreenShotAndLabels(properties.pickLabel, properties.undoLabel)
            setCheckBox(checkBoxLabel)
            isScreenShotRequired = properties.required ?: false
            // The button only becomes visible and clickable when uploads are explicitly allowed.
            if (properties.allowUpload == true) {
                binding.btnAction.visible()

                binding.btnAction.setOnClickListener {
                    if (buttonIsOnPickState(binding.btnAction.text.toString(), properties.pickLabel)) {
                        initOpenStorageProcess()
                    } else {
                        if (buttonIsOnUndoState(binding.btnAction.text.toString(), properties.undoLabel)) {
                            // Only an undo click clears the selection; a click whose text matches
                            // neither label just redraws the default.
                            this@ScreenShotComponent.selectedScreenshot = null
                        }
                        // this.pickLabel holds the same value as properties.pickLabel, stored
                        // earlier by setScreenShotAndLabels.
                        setDefaultScreenshotOrFallbackImage(this@ScreenShotComponent.pickLabel, defaultScreenShot)
                    }
                }
            }
        }
        initListeners()
        initObservers()
    }

    /**
     * A non-null bitmap becomes the selection and switches the button to undo. Null only redraws
     * the default or error image and the pick label, leaving selectedScreenshot unchanged.
     */
    fun setSelectedScreenShot(selected: Bitmap?) {
        if (selected != null) {
            selectedScreenshot = selected
            binding.ivScreenShot.setThumbnail(selected)
            binding.btnAction.text = undoLabel
        } else {
            if (defaultScreenshot != null) {
                binding.ivScreenShot.setThumbnail(defaultScreenshot ?: return)
                binding.btnAction.text = pickLabel
            } else {
                val defaultImage = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.error_symbol
                )
                binding.ivScreenShot.setImageDrawable(defaultImage)
                binding.btnAction.text = pickLabel
            }
        }
    }

    fun setTheme(theme: com.oblanor.oblanor_android_sdk.domain.model.Theme?) {
        setButtonTypeface()
        theme?.let { view ->
            val gradientDrawable = buttonBackground?.mutate() as GradientDrawable
            gradientDrawable.setColor(theme.selectedControlColor)
            binding.btnAction.background = buttonBackground
            // The same colour is used for the checked and the default state, so the checkbox tint
            // does not change when toggled.
            binding.cbSendScreenshot.buttonTintList = colorStateListOf(
                intArrayOf(android.R.attr.state_checked) to view.selectedControlColor,
                intArrayOf() to view.selectedControlColor
            )
            binding.tvError.setTextColor(view.requiredMarkColor)
        }
    }

    fun setTitle(title: String, isRequired: Boolean?) {
        // A required title gets " *" appended; an empty title hides the title view whether
        // required or not.
        if (isRequired == true) {
            if (title.isNotEmpty()) {
                binding.tvTitle.setTextWithLineBreaker("$title *")
            } else {
                binding.tvTitle.gone()
            }
        } else {
            if (title.isNotEmpty()) {
                binding.tvTitle.setTextWithLineBreaker(title)
            } else {
                binding.tvTitle.gone()
            }
        }
    }

    fun initTooltipLogic(tooltipText: String?) {
        binding.ivTooltip.setTooltip(tooltipText)
        // A tap forwards to the long-click handling, so the tooltip reacts to a short tap as well.
        binding.ivTooltip.setOnClickListener {
            binding.ivTooltip.performLongClick()
        }
    }

}
