/*
 * Shows one inbox message and handles its call to action. onCreateView inflates the binding and
 * postpones the shared-element enter transition. onViewCreated then names the shared views after
 * the message id, asks the fragment-scoped view model to open the message, and starts observing.
 * The transition resumes once details or an error arrive. The call to action tries a direct
 * navigation action first, then a resolved intent, and finally falls back to the activity-scoped
 * dashboard view model. The binding is only valid between onCreateView and onDestroyView.
 */
package com.ralretia.app.presentation.ui.inbox.details

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.R
import inbox.InboxMessageDisplay
import app.dashboard.navigation.DashboardNavigationViewModel
import app.ui.binding.FullScreenErrorBinding2 as FullScreenErrorBinding
import design.R as DesignR
import app.convenience.model.ReservationNavigationAction
import app.di5.PresentationComponentProvider
import app.ui.extensions.loadImageResized
import extensions.navigate
import extensions.navigateUp
import extensions.observeNonNull
import extensions.observeNullable
import extensions.setInsetsListener
import extensions.setTextColorRecursive
import app.profile.navigation.HomeDestination
import app.image.GlideImageLoader
import inbox.details.InboxMessageDetailsFragmentArgs
import inbox.details.InboxMessageDetailsViewModel
import markdown.MarkdownFactory
import markdownconfig.MarkdownOptions
import app.tresult.getOrNull
import app.inbox.InboxTransitionNames

/**
 * Shows a single inbox message; expects navigation arguments carrying the message id.
 */
class InboxMessageDetailsFragment : Fragment(R.layout.full_screen_error) {

    /**
     * Only messageId is read; it keys both the load request and the shared transition names.
     */
    private val navArgs: InboxMessageDetailsFragmentArgs by navArgs()

    @Suppress("PropertyName")
    private var _binding: FullScreenErrorBinding? = null

    /**
     * Throws outside the view lifecycle. Every use sits in view callbacks, observers tied to
     * viewLifecycleOwner, or click listeners on bound views.
     */
    private val binding get() = _binding!!

    /**
     * The model is scoped to this fragment. The factory ignores modelClass and always builds the
     * component's inbox details view model, so only that class may be requested from this
     * provider.
     */
    private val messageViewModel by with(PresentationComponentProvider.getPresentationComponent()) {
        lazy {
            ViewModelProviders.of(
                this@InboxMessageDetailsFragment, object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return inboxMessageDetailsViewModel() as T
                    }
                }
            ).get(InboxMessageDetailsViewModel::class.java)
        }
    }

    /**
     * The model is scoped to the activity, so its state is shared beyond this screen. Its details
     * feed the reservation into the message view model.
     */
    private val actionsViewModel by with(PresentationComponentProvider.getPresentationComponent()) {
        lazy {
            ViewModelProviders.of(
                requireActivity(), object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return dashboardNavigationViewModel() as T
                    }
                }
            ).get(DashboardNavigationViewModel::class.java)
        }
    }

    private val tracker by lazy {
        PresentationComponentProvider.getPresentationComponent().helpFeature
    }

    private val linkResolver by lazy {
        PresentationComponentProvider.getPresentationComponent().instantNavigator()
    }

    /**
     * The renderer is built lazily, on the first onDisplay, when a context exists.
     */
    private val markdownRenderer by lazy {
        MarkdownFactory.create(context, MarkdownOptions(), GlideImageLoader(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Move transitions animate the shared image and title in both directions.
        this.sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        this.sharedElementReturnTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        // The transition is held until the image and title are filled or an error is shown.
        // Without this, it would animate toward empty views.
        postponeEnterTransition()
        return FullScreenErrorBinding.inflate(inflater, container, false).apply {
            _binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment holding views after they are destroyed.
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These names must equal the ones built by InboxTransitionNames for the same id on the
        // list screen, or the shared elements won't pair.
        ViewCompat.setTransitionName(
            binding.imageView,
            InboxTransitionNames.imageTransitionName(navArgs.messageId)
        )
        ViewCompat.setTransitionName(
            binding.footerText,
            InboxTransitionNames.titleTransitionName(navArgs.messageId)
        )

        messageViewModel.openMessage(messageId = navArgs.messageId)

        observeViewModels()

        setupBackHandling()

        setupInsets()
    }

    private fun setupInsets() {
        // Header height is the design dimen plus the top inset. For example, 200 px plus a 63 px
        // status bar gives 263 px.
        binding.imageView.setInsetsListener { view, insets, padding, _ ->
            view.updateLayoutParams<ViewGroup.LayoutParams> {
                height = resources.getDimensionPixelSize(DesignR.dimen.inbox_header_image_height) + insets.systemWindowInsetTop
            }
        }

        binding.backFrame.setInsetsListener { view, insets, padding, _ ->
            val newPadding = padding.bottom + insets.systemWindowInsetBottom
            view.setPadding(
                /* left = */ view.paddingLeft,
                /* top = */ view.paddingTop,
                /* right = */ view.paddingRight,
                /* bottom = */ newPadding
            )
        }
    }

    private fun onBackClick() {
        navigateUp(findNavController(), this)
    }

    private fun setupBackHandling() {
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. System back
        // and the on-screen back control share onBackClick.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackClick()
        }

        binding.backFrame.onBackPressed = ::onBackClick
    }

    private fun observeViewModels() {
        with(messageViewModel) {
            loading.observeNonNull(viewLifecycleOwner, ::setLoading)
            // A null error clears the error view; only a non-null error releases the postponed
            // transition.
            error.observeNullable(viewLifecycleOwner) { error ->
                binding.errorView.setError(error)
                if (error != null) startPostponedEnterTransition()
            }
            details.observeNonNull(viewLifecycleOwner, ::onDisplay)
        }

        with(actionsViewModel) {
            // Null is forwarded too, so the message model can clear its reservation.
            details.observeNullable(viewLifecycleOwner, messageViewModel::setReservation)
        }
    }

    private fun onDisplay(display: InboxMessageDisplay) {
        binding.imageView.loadImageResized(
            imageUrl = display.imageUrl,
            preferredSize = resources.getDimensionPixelSize(DesignR.dimen.inbox_image_size)
        )

        binding.footerText.text = display.title

        startPostponedEnterTransition()

        // Old content is removed first, since details may be emitted again.
        binding.contentLayout.removeAllViews()

        val contentComponents = markdownRenderer.parseMarkdown(display.body)

        for (component in contentComponents) {
            binding.contentLayout.addView(component)
        }

        // The body colour is applied recursively to every view produced from the markdown.
        binding.contentLayout.setTextColorRecursive(DesignR.color.inbox_body_text)

        binding.titleText.text = display.daysAgo
        // Tapping the date toggles between the relative and the absolute form.
        binding.titleText.setOnClickListener {
            // If the date is showing, the tap switches back to daysAgo. Any other text, including
            // the initial daysAgo, switches to the date.
            val text = if (binding.titleText.text == display.date) {
                display.daysAgo
            } else {
                display.date
            }

            binding.titleText.text = text
        }

        binding.submitButton.text = display.callToActionTitle
        binding.submitButton.setOnClickListener {
            // A tap with no callToAction does nothing; the button is hidden in that case anyway.
            display.callToAction?.let {
                navigateToDestination(it, display.trackingKey)
            }
        }
        binding.submitButton.visibility = display.callToAction?.let { View.VISIBLE } ?: View.GONE
    }

    private fun setLoading(isLoading: Boolean) {
        binding.loadingView.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun navigateToDestination(destination: ReservationNavigationAction, trackingKey: String) {
        // The click is tracked before any navigation is attempted.
        tracker.trackInboxItemClicked(
            trackingKey = trackingKey,
        )

        val navAction = messageViewModel.navigateDirect(destination)

        // A null or unsuccessful direct action falls through to resolving an intent.
        if (navAction != null && navAction.isSuccess()) {
            navAction.getOrNull()?.let { navigate(findNavController(), it) }
        } else {
            val intent = linkResolver.resolveIntent(destination).getOrNull()

            if (intent != null) {
                startActivity(intent)
            } else {
                // As a last resort, the shared dashboard model is told to navigate and the back
                // stack is popped to myCmFragment. The false argument keeps myCmFragment itself on
                // the stack.
                actionsViewModel.navigate(destination, HomeDestination.MY_CM)

                findNavController().popBackStack(R.id.myCmFragment, false)
            }
        }
    }
}
