/*
 * Hosts the booking-details web page in a web view and connects it to a view model that is shared
 * across the activity. Page events reach the view model through JavaScript bridges, URL changes,
 * scheme errors and HTTP auth callbacks. The view model's streams drive navigation to map,
 * payment, confirmation, chat or back. Setup in onViewCreated must come after the base view
 * creation, and observers are registered before initVM starts loading.
 */
package com.ralretia.app.presentation.ui.booking.details

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.booking.details.AnalyticsWebInterface
import app.booking.details.AppWebInterface
import app.booking.details.BookingDetailsArgs
import app.booking.details.BookingDetailsViewModel
import booking.details.BookingDetailsText
import booking.details.toAsyncBuilder
import app.common.extension.isRelease
import com.ralretia.app.common_presentation.ui.components.button.CMBackButton
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData
import com.ralretia.app.presentation.ui.webview.BaseWebViewFragment
import app.di5.PresentationComponentProvider
import extensions.collectOnLifecycle
import extensions.navigateSafely as navigateWith
import extensions.observeNonNull
import extensions.popUp
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.logger.Logger as AppLogger
import screen.GetCurrentScreenCategory
import app.ui.scroll.ScrollListener
import app.keycard.viewmodel.FragmentViewModelInitializer

class BookingDetailsFragment : BaseWebViewFragment() {
    private val navArgs: BookingDetailsArgs by navArgs()

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()
    /**
     * The model is scoped to the activity, so every fragment in it using this class gets the same
     * instance. The factory ignores modelClass and is only consulted when the store holds no
     * instance yet.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.bookingDetailsViewModel() as T
            }
        }).get(BookingDetailsViewModel::class.java)
    }
    private val mapIntentFactory by lazy { PresentationComponentProvider.getPresentationComponent().mapIntentFactory() }
    private val authCredentials by lazy {
        PresentationComponentProvider.getPresentationComponent().authCredentialsSource()
    }

    /**
     * Does nothing when the binding is null, for example after the view is destroyed.
     */
    private fun updateChatButtonText(bookingDetailsText: BookingDetailsText) {
        binding?.textButton?.text = bookingDetailsText.chatButton
    }

    private fun navigateUp() {
        findNavController().popUp(this)
    }

    private fun navigateMap(locationQuery: String) {
        startActivity(mapIntentFactory.createIntent(locationQuery))
    }

    private fun navigatePaymentFlow(paymentFlow: BookingCartUrlData) {
        findNavController().navigateWith(
            BookingDetailsDirections.toBookingPaymentFlow(
                paymentFlow
            )
        )
    }

    /**
     * The confirmation destination receives both the app-link URL and the bookingId from this
     * screen's arguments.
     */
    private fun navigateSuccess(url: String) {
        findNavController().navigateWith(
            BookingDetailsDirections.toBookingConfirmation(
                url,
                navArgs.bookingId
            )
        )
    }

    private fun setBackButtonVisibility(isVisible: Boolean) {
        binding?.backButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The bridge names passed as the second argument are the global names the page's scripts call,
     * so changing them breaks the page side. Callbacks only forward to the view model or to the
     * back button.
     */
    private fun setupWebInterfaces() {
        binding?.let { safeBinding ->
            safeBinding.webView.addJavascriptInterface(
                AnalyticsWebInterface(
                    onEventReceived = { eventName, data ->
                        viewModel.trackEvent(eventName, data)
                    }
                ),
                "AnalyticsWebInterface"
            )
            safeBinding.webView.addJavascriptInterface(
                AppWebInterface(
                    onBackButtonVisibilityChanged = { isVisible: Boolean ->
                        setBackButtonVisibility(isVisible)
                    }
                ),
                "AppWebInterface"
            )
            // Both overlay buttons restyle from the vertical offset alone; horizontal scroll is
            // ignored.
            safeBinding.webView.scrollListener = object : ScrollListener {
                override fun onScrollChanged(
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    safeBinding.closeButton.updateForScroll(scrollY)
                    safeBinding.backButton.updateForScroll(scrollY)
                }
            }
        }
    }

    /**
     * Each stream is bound to viewLifecycleOwner, so this must run once the view exists. webUrl is
     * treated as a map query, not loaded in the web view.
     */
    private fun observeViewModel() = with(viewModel) {
        message.observeNonNull(viewLifecycleOwner, ::loadUrl)
        appLinkUrl.observeNonNull(viewLifecycleOwner, ::navigateSuccess)
        closeEvent.observeNonNull(viewLifecycleOwner) { navigateUp() }
        webUrl.observeNonNull(viewLifecycleOwner, ::navigateMap)
        cartUrlFlow.collectOnLifecycle(viewLifecycleOwner, ::navigatePaymentFlow)
    }

    /**
     * If the installed browser support lacks setShowTitle, the error is logged and the tab still
     * opens without that option.
     */
    private fun openCustomTab(url: Uri) {
        val builder = CustomTabsIntent.Builder()
        try {
            builder.setShowTitle(true)
        } catch (e: NoSuchMethodError) {
            AppLogger.logError(e)
        }
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireContext(), url)
    }

    /**
     * This is the starting state only: the page can later hide or show the back button through
     * AppWebInterface.
     */
    private fun configureButtons() {
        binding?.let { safeBinding ->
            safeBinding.closeButton.visibility = View.GONE
            safeBinding.backButton.visibility = View.VISIBLE
            safeBinding.textButton.visibility = View.VISIBLE

            safeBinding.backButton.setButtonStyle(CMBackButton.ButtonStyle.Dark)
        }
    }

    /**
     * Picks the test credentials whenever isRelease("release") is false, otherwise the regular
     * ones. Both are stringified, so a null value is sent as "null". A null handler means the
     * request is left unanswered.
     */
    override fun onHttpAuthRequest(handler: HttpAuthHandler?) {
        if (!isRelease("release")) {
            val username = authCredentials.getTestUsername().toString()
            val password = authCredentials.getTestPassword().toString()

            handler?.proceed(username, password)
        } else {
            val username = authCredentials.getUsername().toString()
            val password = authCredentials.getPassword().toString()

            handler?.proceed(username, password)
        }
    }

    override fun onReceivedError(
        request: WebResourceRequest,
        errorDescription: String,
        errorCode: Int
    ) {
        val urlText = request.url.toString()
        // The comparison is already case-insensitive. The app's own scheme counts as a deep link
        // rather than a failure: loading is shown while the view model resolves it.
        if (urlText.lowercase().startsWith("ralretia://", true)) {
            AppLogger.log("booking flow deeplink: ${request.url}")
            setLoading(true)
            viewModel.handleWebAppLinks(request.url)
        } else if (errorCode < 0 && request.url.toString().contains("https")) {
            return
        } else {
            super.onReceivedError(request, errorDescription, errorCode)
        }
    }

    /**
     * Every navigation is checked for a successful booking before it is logged.
     */
    override fun onUrlChanged(url: String) {
        viewModel.checkSuccessfulBooking(url)
        AppLogger.log("booking flow url: $url")
    }

    override fun setupViews() {
        super.setupViews()

        // The on-screen back button and the system back callback share one rule: step back through
        // web history, and close only when no history is left.
        binding?.let { safeBinding ->
            safeBinding.backButton.setOnClickListener {
                if (safeBinding.webView.canGoBack()) {
                    safeBinding.webView.goBack()
                } else {
                    closeWebView()
                }
            }
            // Tied to viewLifecycleOwner so the callback is removed with the view.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner
            ) {
                if (safeBinding.webView.canGoBack()) {
                    safeBinding.webView.goBack()
                } else {
                    closeWebView()
                }
            }
            safeBinding.textButton.setOnClickListener {
                findNavController().navigateWith(BookingDetailsDirections.toMessagingChat())
            }
        }
    }

    // Own hosts stay in the web view; any other link is opened in a custom tab.
    override fun shouldLoadUrl(url: Uri): Boolean? {
        // matches needs the whole host to fit. "ralretia.com" and "m.ralretia.com" stay in the web
        // view, while "xralretia.com" and "ralretia.co.uk" fail, because the suffix after the dot
        // allows only letters.
        if (url.host?.matches(Regex("(.+\\.)?ralretia\\.[a-z]+")) == true) {
            return true
        }
        // The custom tab opens in a coroutine and false is returned at once, so the web view does
        // not load the link itself.
        lifecycleScope.launch {
            async { openCustomTab(url) }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tracks before the base view is built. A destination without a label is reported as the
        // text "null".
        webFlowTracker.trackBookingFlowScreen(
            GetCurrentScreenCategory()(),
            findNavController().currentDestination?.label.toString()
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()

        // Loads the texts of this screen and shows the chat button label once available.
        val textBuilder = BookingDetailsText().toAsyncBuilder()
        val component = PresentationComponentProvider.getPresentationComponent()
        // The delegate is local, so the text view model is created on first access, on the line
        // below.
        val textViewModel by lazy(FragmentViewModelInitializer(this, component))
        textViewModel.translations
            .observeNonNull(viewLifecycleOwner) { stateList ->
                stateList.filterIsInstance<BookingDetailsText>().firstOrNull()
                    ?.let { updateChatButtonText(it) }
            }
        textViewModel.translate(textBuilder)

        // Starts the view model only after the observers above are registered.
        viewModel.initVM(navArgs.bookingId)

        configureButtons()
        setupWebInterfaces()

        // Remote debugging of web contents is turned on whenever isRelease("release") is false.
        // This is a process-wide static switch, not only for this web view.
        WebView.setWebContentsDebuggingEnabled(!isRelease("release"))
    }
}
