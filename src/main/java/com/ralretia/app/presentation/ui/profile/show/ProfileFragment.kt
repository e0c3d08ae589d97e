/*
 * Shows the user's profile as a set of contact cards whose taps open profile-editing screens or an
 * external web page. The fragment loads the profile on creation and asks for a refresh each time
 * its view is built. It then renders whatever the activity-scoped ProfileViewModel publishes: card
 * data, a loading flag and an optional error. A shared binding created in onViewCreated is used by
 * every later helper, so those helpers may only run once the view exists.
 */
package com.ralretia.app.presentation.ui.profile.show

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import editprofile.validation.ProfileCardsDisplay
import app.ui.binding.ContactCardsBinding
import app.di5.PresentationComponentProvider
import extensions.applyInsetsPadding
import extensions.navigateBack
import extensions.navigateTo
import extensions.observeNonNull
import extensions.observeNullable
import app.intents.ExternalIntents
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import resources.R
import texts.loadTexts
import profile.show.ProfileViewModel

/**
 * Displays the user profile
 */
@Suppress("TooManyFunctions")
class ProfileFragment : Fragment(R.layout.fragment_contact_cards) {
    // The component is fetched when the fragment is constructed; the view model itself is created lazily
    private val viewModelLazy: Lazy<ProfileViewModel> = run {
        // The factory ignores modelClass and always returns component.profileViewModel(), so the
        // unchecked cast holds only because ProfileViewModel is the one class requested. Scoping
        // to requireActivity() lets other fragments in the same activity share this instance, and
        // the lazy wrapper keeps requireActivity() from being called before the fragment is
        // attached.
        val component = PresentationComponentProvider.getPresentationComponent()
        lazy {
            ViewModelProviders.of(
                requireActivity(),
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        component.profileViewModel() as T
                }
            ).get(ProfileViewModel::class.java)
        }
    }
    /**
     * Supplies the ExternalIntents used only by the privacy card's button.
     */
    private val textViewModelLazy = lazy {
        PresentationComponentProvider.getPresentationComponent().externalIntents()
    }
    private val cardsViewModelLazy = lazy {
        PresentationComponentProvider.getPresentationComponent().profileViewModel()
    }
    /**
     * Assigned in onViewCreated; any helper that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentBinding: ContactCardsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, while refresh() in onViewCreated runs again each time
        // the view is recreated.
        getViewModel().loadProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding = ContactCardsBinding.bind(view)
        // Drives the loading carousel and full-screen error while the texts load, then passes the
        // resolved ProfileText to setHeaderText.
        loadTexts(
            ProfileText().builder(),
            fragmentBinding.loadingView.carousel,
            fullScreenError = fragmentBinding.errorView,
        ) { text: ProfileText -> setHeaderText(text) }
        // The binding is assigned first because every setup step below reads it.
        setupBackHandling()
        setupErrorRetry()
        observeData()
        applyInsets()
        getViewModel().refresh()
    }

    private fun applyInsets() {
        // Only the vertical padding follows the system window insets; the horizontal padding stays
        // as laid out.
        fragmentBinding.contactList.applyInsetsPadding { view, insets, _, _ ->
            view.setPadding(
                /* left = */ view.paddingLeft,
                /* top = */ insets.systemWindowInsetTop,
                /* right = */ view.paddingRight,
                /* bottom = */ insets.systemWindowInsetBottom
            )
        }
    }

    private fun observeData() {
        // These observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and do not pile up when it is recreated.
        getViewModel().badgesLive.observeNonNull(viewLifecycleOwner, ::setDisplay)
        getViewModel().loadingLive.observeNonNull(viewLifecycleOwner, ::showLoading)
        // Unlike the two observers above, this one forwards null values to setError as well.
        getViewModel().errorLive.observeNullable(viewLifecycleOwner, fragmentBinding.errorView::setError)
    }

    private fun setupErrorRetry() {
        // Retrying passes fromError = true, whereas the load in onCreate uses the default.
        fragmentBinding.errorView.onPrimaryButtonClicked = {
            getViewModel().loadProfile(fromError = true)
        }
    }

    private fun setupBackHandling() {
        // Both the system back action and the on-screen back button end in onBackClick, and the
        // system callback is active only while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackClick()
        }
        fragmentBinding.backButtonFrame.onBackPressed = this@ProfileFragment::onBackClick
    }

    private fun onBackClick() {
        findNavController().navigateBack(this)
    }

    private fun setDisplay(display: ProfileCardsDisplay) {
        with(display) {
            // Card slots do not follow the display's order; for example, nameCard fills
            // thirdContactCard.
            fragmentBinding.thirdContactCard.setCard(nameCard) {
                findNavController().navigateTo(
                    ProfileFragmentDirections.actionToEditProfile(editType = EditProfileType.NAME)
                )
            }

            fragmentBinding.secondContactCard.setCard(homeCard) {
                findNavController().navigateTo(
                    ProfileFragmentDirections.actionToEditProfile(
                        editType = EditProfileType.ADDRESS,
                        addressType = AddressFormType.HOME
                    )
                )
            }

            // Named arguments make the order irrelevant, so this differs from the home card only
            // in addressType.
            fragmentBinding.fifthContactCard.setCard(workCard) {
                findNavController().navigateTo(
                    ProfileFragmentDirections.actionToEditProfile(
                        addressType = AddressFormType.WORK,
                        editType = EditProfileType.ADDRESS
                    )
                )
            }

            fragmentBinding.firstContactCard.setCard(changePasswordCard) {
                findNavController().navigateTo(
                    ProfileFragmentDirections.actionToEditProfileDefault()
                )
            }

            val privacyUrl = privacyCard.uri
            // When privacyCard has no uri, null is passed as the handler instead of a click
            // action.
            fragmentBinding.fourthContactCard.setCard(
                display = privacyCard,
                onButtonClicked = if (privacyUrl != null) ({
                    getTextViewModel().openWebUrl(privacyUrl)
                }) else null
            )
        }
    }

    data class ProfileText(
        val header: String = "profile.title",
    )

    private fun setHeaderText(text: ProfileText) {
        fragmentBinding.headerText.text = text.header
    }

    private fun showLoading(shouldShow: Boolean) {
        val sceneRoot = fragmentBinding.backButtonFrame
        // The transition animates the swap below; because it is rooted at backButtonFrame, it
        // covers changes within that view.
        val style: Transition = AutoTransition()
        // The error view is left out of the animated switch
        style.excludeTarget(fragmentBinding.errorView, true)
        TransitionManager.beginDelayedTransition(sceneRoot, style)
        // The loading view and the scroll view always end up with opposite visibility.
        if (shouldShow) {
            fragmentBinding.loadingView.visibility = View.VISIBLE
            fragmentBinding.scrollView.visibility = View.GONE
        } else {
            fragmentBinding.loadingView.visibility = View.GONE
            fragmentBinding.scrollView.visibility = View.VISIBLE
        }
    }

    private fun getTextViewModel(): ExternalIntents {
        return textViewModelLazy.value
    }

    private fun getViewModel(): ProfileViewModel = viewModelLazy.value
}
