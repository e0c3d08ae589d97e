/*
 * Shows a badge-unlock overlay: the fragment observes the view model's badge state, fills the
 * views from each badge and plays an unlock animation. Tapping the content layout dismisses it
 * with a dismiss animation, while the arrow button also navigates to the badges screen. The view
 * model is scoped to the activity, and the navigator to an enclosing parent fragment. Both
 * animators are built lazily from the binding and dropped with it in onDestroyView, so each new
 * view gets fresh ones.
 */
package com.ralretia.app.presentation.ui.badge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import animation.BadgeUnlockAnimator
import animation.BadgeUnlockDimAnimator
import badge.BadgeUnlockViewModel
import badge2.BadgeUnlockDisplay
import app.ui.binding.AnimatedStatusBinding
import app.di5.PresentationComponentProvider
import dashboard.navigation.DashboardActions
import extensions.applyInsets as applyInsetsWith
import app.ui.extensions.loadImageWithPlaceholder
import extensions.observeNonNull
import extensions.setMargins
import badgenavigation.BadgeNavigator

class BadgeUnlockFragment : Fragment() {

    private var binding: AnimatedStatusBinding? = null
    private val component = PresentationComponentProvider.getPresentationComponent()
    /**
     * Activity scope lets fragments in the same activity share one instance; the factory ignores
     * modelClass and returns the component's view model, so the unchecked cast only holds for
     * BadgeUnlockViewModel.
     */
    private val viewModel: BadgeUnlockViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return component.badgeUnlockViewModel() as T
            }
        }).get(BadgeUnlockViewModel::class.java)
    }
    private val navigator: BadgeNavigator by lazy {
        // Inside a NavHostFragment, the fragment containing that host owns the navigator;
        // otherwise the direct parent does, and a missing parent makes !! throw.
        val navigatorOwner = (parentFragment as? NavHostFragment)?.parentFragment
            ?: parentFragment!!
        ViewModelProvider(navigatorOwner, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().badgeNavigator() as T
            }
        }).get(BadgeNavigator::class.java)
    }
    private var unlockAnimatorInstance: BadgeUnlockAnimator? = null
    /**
     * The getter caches on first access and needs the binding, so using it before onCreateView or
     * after onDestroyView throws.
     */
    private val unlockAnimator: BadgeUnlockAnimator
        get() = unlockAnimatorInstance ?: requireBinding().run {
            BadgeUnlockAnimator(
                contentLayout = contentLayout,
                overlayView = overlayView,
                animationView = animationView,
                statusImage = statusImage,
                badgeImage = iconImage,
                divider = divider,
                titleText = titleText,
                descriptionText = subtitleText,
                navigationArrow = navigationArrow
            )
        }.also { unlockAnimatorInstance = it }
    private var dismissAnimatorInstance: BadgeUnlockDimAnimator? = null
    private val dismissAnimator: BadgeUnlockDimAnimator
        get() = dismissAnimatorInstance
            ?: BadgeUnlockDimAnimator(requireBinding().contentLayout).also { dismissAnimatorInstance = it }

    private fun resetUnlockAnimator() {
        unlockAnimator.reset()
    }

    private fun dismissAndOpenBadges() {
        // The dismiss animation is started before navigation, so the overlay begins fading as the
        // badges screen opens.
        dismiss()
        navigator.navigate(DashboardActions.Factory.toBadges())
    }

    private fun onShowBadge(badge: BadgeUnlockDisplay) {
        val binding = requireBinding()
        // Badges arriving while one is visible are dropped; the layout turns GONE only when the
        // dismiss animation completes.
        if (binding.contentLayout.isVisible) return

        // Reset before filling the views so play() starts from the animator's initial state.
        unlockAnimator.reset()
        binding.statusImage.loadImageWithPlaceholder(badge.image, false)
        binding.titleText.text = badge.label
        binding.subtitleText.text = badge.title
        binding.navigationArrow.setText(badge.button)
        binding.contentLayout.visibility = View.VISIBLE
        unlockAnimator.play()
    }

    private fun bindListeners() {
        val binding = requireBinding()
        binding.contentLayout.setOnClickListener { dismiss() }
        binding.navigationArrow.setOnClickListener { dismissAndOpenBadges() }
        // Consume touches on the badge so they don't reach the container's dismiss click
        binding.iconImage.setOnTouchListener { _, _ -> true }
        binding.statusImage.setOnTouchListener { _, _ -> true }
    }

    private fun applyButtonInsets() {
        // Bottom margin becomes the view's margin plus the bottom system inset, e.g. 16 plus 48
        // gives 64.
        requireBinding().navigationArrow.applyInsetsWith { view, insets, _, margin ->
            view.setMargins(bottom = margin.bottom + insets.systemWindowInsetBottom)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AnimatedStatusBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.stopBadgeDisplay()
        // Clearing the cached animators makes the getters rebuild them against the next binding
        // instead of keeping views from the destroyed one.
        unlockAnimatorInstance = null
        dismissAnimatorInstance = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetUnlockAnimator()
        // Bound to viewLifecycleOwner, so this observation ends with the current view.
        viewModel.badgeState.observeNonNull(viewLifecycleOwner) { badge ->
            this@BadgeUnlockFragment.onShowBadge(badge)
        }
        bindListeners()
        applyButtonInsets()
        // Scheduled last, after the observer and listeners exist, so any badge it produces reaches
        // onShowBadge.
        viewModel.scheduleBadgeDisplay()
    }

    private fun dismiss() {
        // The completion callback calls requireBinding, so it depends on the view still existing
        // when the animation ends.
        viewModel.dismissCurrentBadge()
        dismissAnimator.animateDismiss {
            requireBinding().contentLayout.visibility = View.GONE
        }
    }

    private fun requireBinding(): AnimatedStatusBinding {
        return binding!!
    }
}
