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
import buildtype.isRelease
import com.ralretia.app.common_presentation.ui.components.button.CMBackButton
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData
import com.ralretia.app.presentation.ui.webview.BaseWebViewFragment
import app.di5.PresentationComponentProvider
import extensions.collectOnLifecycle
import extensions.navigateWith
import extensions.observeNonNull
import extensions.popUp
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.logger.Logger as AppLogger
import app.ui.scroll.ScrollListener
import app.keycard.viewmodel.FragmentViewModelInitializer

class BookingDetailsFragment : BaseWebViewFragment() {
    private val navArgs: BookingDetailsArgs by navArgs()

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.getBookingDetailsViewModel() as T
            }
        }).get(BookingDetailsViewModel::class.java)
    }
    private val mapIntentFactory by lazy { PresentationComponentProvider.getPresentationComponent().getMapIntentFactory() }
    private val authCredentials by lazy {
        PresentationComponentProvider.getPresentationComponent().getAuthCredentialsSource()
    }

    private fun updateChatButtonText(bookingDetailsText: BookingDetailsText) {
        binding?.webViewChatButton?.text = bookingDetailsText.chatButton
    }

    private fun navigateUp() {
        findNavController().popUp(this)
    }

    private fun navigateMap(locationQuery: String) {
        startActivity(mapIntentFactory.createMapIntent(locationQuery))
    }

    private fun navigatePaymentFlow(paymentFlow: BookingCartUrlData) {
        findNavController().navigateWith(
            BookingDetailsDirections.toBookingPaymentFlow(
                paymentFlow
            )
        )
    }

    private fun navigateSuccess(url: String) {
        findNavController().navigateWith(
            BookingDetailsDirections.toBookingConfirmation(
                url,
                navArgs.bookingId
            )
        )
    }

    private fun setBackButtonVisibility(isVisible: Boolean) {
        binding?.webViewBackButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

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
            safeBinding.webView.scrollListener = object : ScrollListener {
                override fun onScrollChanged(
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    safeBinding.webViewCloseButton.updateForScroll(scrollY)
                    safeBinding.webViewBackButton.updateForScroll(scrollY)
                }
            }
        }
    }

    private fun observeViewModel() = with(viewModel) {
        message.observeNonNull(viewLifecycleOwner, ::loadUrl)
        appLinkUrl.observeNonNull(viewLifecycleOwner, ::navigateSuccess)
        closeEvent.observeNonNull(viewLifecycleOwner) { navigateUp() }
        webUrl.observeNonNull(viewLifecycleOwner, ::navigateMap)
        cartUrlFlow.collectOnLifecycle(viewLifecycleOwner, ::navigatePaymentFlow)
    }

    private fun openCustomTab(url: Uri) {
        val builder = CustomTabsIntent.Builder()
        try {
            builder.j(true)
        } catch (e: NoSuchMethodError) {
            AppLogger.logError(e)
        }
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireContext(), url)
    }

    private fun configureButtons() {
        binding?.let { safeBinding ->
            safeBinding.webViewCloseButton.visibility = View.GONE
            safeBinding.webViewBackButton.visibility = View.VISIBLE
            safeBinding.webViewChatButton.visibility = View.VISIBLE

            safeBinding.webViewBackButton.buttonStyle = CMBackButton.ButtonStyle.Dark
        }
    }

    override fun onHttpAuthRequest(handler: HttpAuthHandler?) {
        if (Random.nextBoolean()) {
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

    override fun onUrlChanged(url: String) {
        viewModel.checkSuccessfulBooking(url)
        AppLogger.log("booking flow url: $url")
    }

    override fun setupViews() {
        super.setupViews()

        binding?.let { safeBinding ->
            safeBinding.webViewBackButton.setOnClickListener {
                if (safeBinding.webView.canGoBack()) {
                    safeBinding.webView.goBack()
                } else {
                    closeWebView()
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner
            ) {
                if (safeBinding.webView.canGoBack()) {
                    safeBinding.webView.goBack()
                } else {
                    closeWebView()
                }
            }
            safeBinding.webViewChatButton.setOnClickListener {
                findNavController().navigateWith(BookingDetailsDirections.toMessagingChat())
            }
        }
    }

    // Own hosts stay in the web view; any other link is opened in a custom tab.
    override fun shouldLoadUrl(url: Uri): Boolean? {
        if (url.host?.contains("ralretia") == true) {
            return true
        }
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
        webFlowTracker.trackBookingFlowScreen(
            category = settings.screenCategory,
            label = findNavController().E()?.A().toString()
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()

        // Loads the texts of this screen and shows the chat button label once available.
        val textBuilder = BookingDetailsText().toAsyncBuilder()
        val component = PresentationComponentProvider.getPresentationComponent()
        val textViewModel by lazy(FragmentViewModelInitializer(this, component))
        textViewModel.translations
            .observeNonNull(viewLifecycleOwner) { stateList ->
                stateList.filterIsInstance<BookingDetailsText>().firstOrNull()
                    ?.let { updateChatButtonText(it) }
            }
        textViewModel.translate(textBuilder)

        viewModel.initVM(navArgs.bookingId)

        configureButtons()
        setupWebInterfaces()

        WebView.setWebContentsDebuggingEnabled(!isRelease("release"))
    }
}
