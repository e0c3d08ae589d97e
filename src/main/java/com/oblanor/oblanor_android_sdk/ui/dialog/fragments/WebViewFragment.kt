/*
 * Shows a hosted form page in a WebView inside an expanded bottom sheet and reports how it ends to
 * the host through Action callbacks. create stores its inputs in companion fields, and
 * onViewCreated hands them to WebViewViewModel and starts collecting its flows. Those flows drive
 * URL loading, token injection, toolbar theme, title, and close or cancel handling. When a page
 * starts and when it finishes loading, injected scripts forward the page's oblanor_* DOM events to
 * the OblanorSDK bridge, whose methods report form states back to the view model. onStart, which
 * runs after onViewCreated, sets up the window, the sheet's drag rules and the scroll tracking
 * that those rules read.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.collectLatestSafe
import com.oblanor.oblanor_android_sdk.core.ex.getColorResource
import com.oblanor.oblanor_android_sdk.core.ex.getDeviceScreenHeightSize
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.percentOf
import com.oblanor.oblanor_android_sdk.core.ex.setOnWindowInsetsListener
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.core.ex.ViewTypeMeasuringEvent
import com.oblanor.oblanor_android_sdk.data.models.metrics.MetricsModel
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.databinding.WebviewFragmentBinding
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.ui.dialog.fragments.jsinterface.JSInterface
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.WebViewViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.custom.ScrollableWebView

private const val FIFTY = 50
private const val TAG = "WebViewFragment.kt"

class WebViewFragment : BottomSheetDialogFragment() {
    /**
     * Host callback taking the fragment, a post result, metrics and an exception. Every call in
     * this class passes null for the post result and the metrics; only the data-exception path
     * passes a non-null exception.
     */
    data class Action(
        var listener: (WebViewFragment, FeedbackPostModel?, MetricsModel?, Exception?) -> Unit
    ) {
        companion object {
            /**
             * No-op default, so the fields can always be invoked without a null check.
             */
            val empty =
                Action(listener = { _: WebViewFragment, _: FeedbackPostModel?, _: MetricsModel?, _: Exception? ->
                })
        }
    }

    /**
     * Assigned in setWindowAndDialogBehaviours during onStart. The WebView touch listener and the
     * sheet callback both read it.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Latest vertical scroll of the WebView, written by the callback from setUpWebView. The sheet
     * callback reads it to stop a drag while the page is scrolled down.
     */
    private var fragmentWebViewScrollY = 0

    /**
     * Kept so that a repeated onStart removes the previous sheet callback before adding a new one.
     * Without it, callbacks would pile up and each would react to every state change.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    private var _binding: WebviewFragmentBinding? = null
    /**
     * Non-null view of _binding. Reading it before onCreateView assigns the binding throws.
     */
    private val binding get() = _binding!!

    private val viewModel: WebViewViewModel by viewModels()

    /**
     * Makes the insets handler skip resizing on its first callback. The flag is cleared after that
     * callback, so every later callback resizes the sheet.
     */
    private var isFirstTimeKeyboardIsClosed = true
    private var viewPort = 0
    private var isFirstViewPortMeasure = true

    /**
     * These fields are shared by all instances. Each create call overwrites them, so an instance
     * sees whatever the latest create stored when its onViewCreated runs.
     */
    companion object {
        private var screenShotBitmap: Bitmap? = null
        private var formKey: String = ""
        private var cancelAction: Action = Action.empty
        private var closedAction: Action = Action.empty
        private var eventName: String = ""

        /**
         * provides an instance of the WebViewFragment
         *
         * fires the callbacks when the form is closed or canceled
         *
         */
        fun create(
            formKey: String,
            screenShotBitmap: Bitmap?,
            eventName: String,
            closedAction: Action = Action.empty,
            cancelAction: Action = Action.empty,
        ): WebViewFragment {

            // The instance itself gets no arguments; everything create receives lives in the
            // companion fields.
            val instance = WebViewFragment()

            /*set the formkey*/
            this.formKey = formKey

            /*set on Form Canceled callback*/
            this.cancelAction = cancelAction

            /*set on Form closed callback*/
            this.closedAction = closedAction

            /*set the screenshot bitmap*/
            this.screenShotBitmap = screenShotBitmap

            /*set Event name*/
            this.eventName = eventName

            return instance
        }

    }

    /**
     * Always fires closedAction first, then dismisses only when asked to. The close button passes
     * true; the closeForm flow passes its emitted value.
     */
    private fun closeForm(shouldCloseFragment: Boolean) {
        closedAction.listener(this, null, null, null)
        if (shouldCloseFragment) {
            dismiss()
        }
    }

    /**
     * The script's result callback is empty, so any value the script returns is dropped.
     */
    private fun evaluateJS(jsEvent: String, jsListener: String) {
        /*inject the js code, tell JS to trigger our callbacks*/
        val jsCode = generateJavaScriptCodeForEventListener(jsEvent, jsListener)
        // Load the JavaScript code into the WebView
        binding.webView.evaluateJavascript(jsCode) {}
    }

    /**
     * Both names are inserted into the script unescaped, so they must be plain identifiers. Every
     * call in this file passes fixed literals.
     */
    private fun generateJavaScriptCodeForEventListener(
        jsEventName: String,
        callbackFunctionName: String
    ): String {
        // Builds a listener that forwards event.detail as JSON to the OblanorSDK bridge. For
        // example, ('oblanor_hidden', 'formHiddenListener') calls
        // OblanorSDK.formHiddenListener(str). JavaScript string replace renames only the first
        // "key": to "formKey":.
        return "document.addEventListener('$jsEventName', function(data){ var str = JSON.stringify(data.detail); str = str.replace('\"key\":','\"formKey\":'); OblanorSDK.$callbackFunctionName(str); });"
    }

    /**
     * The view model's eventName and formKey are assigned before the screenshot and parameter
     * calls. Each collector below then routes one flow to one UI method.
     */
    private fun initCollectorsAndViewModelActions() {

        viewModel.eventName = eventName
        viewModel.formKey = formKey
        viewModel.postScreenshotOrNot(screenShotBitmap)
        viewModel.getWebViewFragmentParameters()

        // Each emitted URL is loaded in the WebView, and that load triggers the client hooks that
        // inject the listeners.
        collectLatestSafe(viewModel.url) {
            loadWebViewUrl(it)
        }

        collectLatestSafe(viewModel.token) {
            // Injection happens only when the view model's doSendScreenShot is true; otherwise the
            // token is dropped.
            sendScreenshotThroughJS(it)
        }

        collectLatestSafe(viewModel.theme) {
            setFragmentToolbarTheme(it)
        }

        collectLatestSafe(viewModel.title) {
            setFormTitle(it)
        }

        collectLatestSafe(viewModel.closeForm) {
            // The emitted Boolean is the shouldCloseFragment flag. On false, closedAction still
            // fires but the sheet stays open.
            closeForm(it)
        }

        collectLatestSafe(viewModel.cancelForm) {
            // Only true cancels; a false emission is ignored.
            if (it) {
                cancelAction.listener(this@WebViewFragment, null, null, null)
                dismiss()
            }
        }

        collectLatestSafe(viewModel.gettingDataException) { ex ->
            ex?.let {
                cancelAction.listener(this@WebViewFragment, null, null, ex)
                dismiss()
            }
        }
    }

    /**
     * The close button tells the view model the form was cancelled by hand. It then reports
     * through closedAction with dismissal, not through cancelAction.
     */
    private fun initListeners() {
        /*set on user clicks the close button*/
        binding.ivClose.setOnClickListener {
            /*let the viewModel know this form has been manually closed by user*/
            viewModel.cancelManually()
            /*close ui*/
            closeForm(true)

        }

        // This is null when the dialog or its window does not exist yet.
        val rootView = dialog?.window?.decorView
        setOnWindowInsetsListener(rootView, ViewTypeMeasuringEvent.Root)
        { isKeyBoardOpen: Boolean, _: Int, height: Int ->
            /*keyboard visibility changed*/
            /*resize the form when keyboard is visible*/
            if (!isFirstTimeKeyboardIsClosed) {
                // With the keyboard open, the sheet shrinks to the fixed keyboard share. With it
                // closed, the sheet returns to the view model's slide percentage.
                if (isKeyBoardOpen) {
                    setDialogMaxHeight(height)
                } else {
                    setDialogMaxHeight()
                }
            }
            isFirstTimeKeyboardIsClosed = false
        }

    }

    /**
     * initiate the webView progress bar
     *
     * */
    private fun initProgressBar() {
        /*set ProgressBar Color*/
        val progressBarDrawable = binding.progressBar.indeterminateDrawable
        // Uses the theme's selectedControlColor when a theme value is already present, and
        // otherwise the bundled blue. A theme that arrives later does not recolor the bar.
        val colorToUse =
            viewModel.theme.value?.selectedControlColor
                ?: getColorResource(requireContext(), R.color.progress_bar_blue)
        // SRC_ATOP paints the color only where the spinner drawable is opaque, so its shape is
        // kept.
        progressBarDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(colorToUse, BlendModeCompat.SRC_ATOP)
        )
        // Stays visible until formLoadedListener hides it.
        binding.progressBar.visible()
    }

    private fun initWebViewClient() {
        /*webViewClient*/
        binding.webView.webViewClient = object : WebViewClient() {
            // Runs on every finished page load. It registers the sent and hidden listeners, then
            // pushes the metadata script.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                /*inject the js code, tell JS to trigger our callbacks*/
                evaluateJS(
                    jsEvent = "oblanor_feedback_sent",
                    jsListener = "formSentListener"
                )

                /*inject the js code, tell JS to trigger our callbacks*/
                evaluateJS(
                    jsEvent = "oblanor_hidden",
                    jsListener = "formHiddenListener"
                )

                setMetaDataToWebView()

            }

            // The loaded listener is registered as soon as the page starts, so it exists before
            // the form can fire oblanor_loaded.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Runs at the start of each load, before onPageFinished.
                super.onPageStarted(view, url, favicon)
                /*inject the js code, tell JS to trigger our callbacks*/
                evaluateJS(
                    jsEvent = "oblanor_loaded",
                    jsListener = "formLoadedListener"
                )

            }
        }
    }

    /**
     * initiate the webView settings , domStore , JS and etc...
     *
     * */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewConfiguration() {
        // JavaScript must be on, or neither the injected listeners nor the OblanorSDK bridge calls
        // would run.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            // Enable fitting content to screen width
            useWideViewPort = true
            // Enable DOM storage if needed
            domStorageEnabled = true
        }
    }

    /**
     * Each method name must match a callbackFunctionName passed to evaluateJS, and the object name
     * must match the OblanorSDK used in the injected script. The bridge becomes visible to pages
     * loaded after this call.
     */
    private fun initWebViewJSInterface() {
        /*set the js callbacks interfaces*/
        binding.webView.addJavascriptInterface(object : JSInterface {

            /** callbacks need "JavascriptInterface" annotation**/

            @JavascriptInterface
            override fun formHiddenListener(jsonData: String) {
                // The JSON payload is not read; only the Hidden state is reported.
                viewModel.setWebViewFormStates(WebViewViewModel.FormEvents.Hidden)
            }

            @JavascriptInterface
            override fun formLoadedListener(jsonData: String) {
                // Bridge methods are called on a WebView background thread, so hiding the progress
                // bar is posted to the view's UI thread.
                binding.progressBar.post { binding.progressBar.gone() }
                // Opened is reported before the loaded flag is set.
                viewModel.setWebViewFormStates(WebViewViewModel.FormEvents.Opened)
                viewModel.setWebLoaded(true)
            }

            @JavascriptInterface
            override fun formSentListener(jsonData: String) {
                // Passes on the detail JSON whose first "key": the injected script renamed to
                // "formKey":.
                viewModel.setWebViewFormStates(WebViewViewModel.FormEvents.Sent(jsonData))
            }

        }, "OblanorSDK")
    }

    /**
     * load oblanor url into the webView
     *
     * */
    private fun loadWebViewUrl(url: String) {
        binding.webView.loadUrl(url)
    }


    private fun sendScreenshotThroughJS(stringToken: String) {
        // For token abc this runs var screenToken = 'token:abc'; as a page global. The token is
        // placed inside single quotes unescaped.
        if (viewModel.doSendScreenShot) {
            // JavaScript code to be executed
            val jsCode = "var screenToken = 'token:$stringToken';"
            // Load the JavaScript code into the WebView
            binding.webView.evaluateJavascript(jsCode) {
            }
        }
    }

    /**
     * The sheet height is a share of the screen height. Keyboard closed uses the view model's
     * slide percentage; keyboard open uses a fixed 50. The viewPort argument only selects the
     * branch and is stored; it does not set the height.
     */
    private fun setDialogMaxHeight(viewPort: Int? = null) {
        val maxPercent = viewModel.provideSlideHeightPercentage()
        // The measured screen height is saved on the view model on every call.
        val displayHeight = getDeviceScreenHeightSize(requireActivity()).apply {
            viewModel.displayHeight = this
        }

        val resultToSet = displayHeight.percentOf(maxPercent)

        /*when keyBoard is closed*/
        if (viewPort == null) {
            // Assigning layoutParams back, rather than only mutating them, makes the view request
            // a new layout with the new height.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                height = resultToSet
            }
        }
        /*when keyboard is open*/
        else {
            // viewPort is recorded only while isFirstViewPortMeasure is true.
            if (isFirstViewPortMeasure) {
                this@WebViewFragment.viewPort = viewPort
            }
            val keyBoardOpenSlidePercent = 50
            val newHeight = displayHeight.percentOf(keyBoardOpenSlidePercent)
            binding.root.layoutParams =
                binding.root.layoutParams.apply {
                    height = newHeight
                }
        }
    }

    private fun setFormTitle(title: String?) {
        // A null title keeps the current text.
        if (title == null) return
        binding.tvWebViewFormTitle.text = title
    }

    /**
     * apply the theme colors to the toolbar
     *
     * */
    private fun setFragmentToolbarTheme(theme: Theme?) {
        // A null theme leaves the toolbar colors as they are.
        if (theme == null) return
        // mutate() gives this background its own drawable state, so recoloring it does not change
        // other views that share the same drawable.
        binding.apply {
            /*set back ground color of header*/
            (webViewToolbar.background.mutate() as GradientDrawable).setColor(
                theme.headerBgColor
            )
            /*setCrossButton (close button) color*/
            ivClose.setColorFilter(theme.headerTextColor)

            /*set form title color*/
            tvWebViewFormTitle.setTextColor(theme.headerTextColor)
        }
    }

    /**
     * generate meta data json and send it to the javascript
     *
     * */
    private fun setMetaDataToWebView() {
        // JavaScript code to be executed
        val jsCode = viewModel.generateMetadataJson() ?: return
        // A null script from the view model means nothing is sent.
        binding.webView.evaluateJavascript(jsCode) {

        }
    }

    /**
     * only make the toolbar draggable
     * */
    @SuppressLint("ClickableViewAccessibility")
    private fun setToolbarOnlyDraggable() {
        // Sheet dragging is disabled while a finger is down on the WebView and enabled again on
        // release. Returning false leaves the event for the WebView to scroll or click.
        binding.webView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    bottomSheetBehavior.setDraggable(false)
                }

                MotionEvent.ACTION_UP -> {
                    bottomSheetBehavior.setDraggable(true)
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun setUpWebView() {
        // Only the vertical offset is stored; the horizontal values are ignored.
        binding.webView.onScrollChangedCallBack = object :
            ScrollableWebView.OnScrollChangeListener {
            override fun onScrollChanged(
                currentHorizontalScroll: Int,
                currentVerticalScroll: Int,
                oldCurrentHorizontalScroll: Int,
                oldCurrentVerticalScroll: Int,
            ) {
                fragmentWebViewScrollY = currentVerticalScroll
            }

        }
    }

    /**
     * Returns early when the dialog has no window. The sheet opens expanded, skips the collapsed
     * state and starts non-draggable; the first finger release on the WebView makes it draggable.
     */
    private fun setWindowAndDialogBehaviours() {
        val w = dialog?.window ?: return
        dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        w.setLayout(MATCH_PARENT, MATCH_PARENT)
        w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
        bottomSheetBehavior.setSkipCollapsed(true)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetBehavior.setDraggable(false)
        setToolbarOnlyDraggable()

        // onStart can run more than once, so the previous callback is removed first.
        sheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // A drag that starts while the page is scrolled down is snapped back to
                    // expanded, so the sheet only drags when the WebView is at the top.
                    if (fragmentWebViewScrollY > 0) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Once swiped fully away, the sheet is dismissed as the fragment.
                    dismiss()
                }
            }
        }.also { sheetCallback = it })
    }

    /**
     * The view model learns of the cancel before the host's cancelAction runs, and the superclass
     * handling comes last.
     */
    override fun onCancel(dialog: DialogInterface) {
        /*notify the viewModel that this form is canceled*/
        viewModel.setWebViewFormStates(WebViewViewModel.FormEvents.Cancel)
        cancelAction.listener(this, null, null, null)
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = WebviewFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView state goes into the same bundle as the fragment state; onViewStateRestored
        // reads it back.
        binding.webView.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after onViewCreated, so the binding and view already exist. The
        // window setup needs requireView().parent to find the sheet behavior.
        setWindowAndDialogBehaviours()
        setUpWebView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The progress bar is colored and shown before the collectors start. The WebView settings,
        // client and bridge are installed after them.
        initProgressBar()
        initCollectorsAndViewModelActions()
        initListeners()
        initWebViewConfiguration()
        initWebViewClient()
        initWebViewJSInterface()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The bundle is present only when the fragment is being recreated; a fresh open restores
        // nothing.
        savedInstanceState?.let {
            binding.webView.restoreState(it)
        }
    }


}
