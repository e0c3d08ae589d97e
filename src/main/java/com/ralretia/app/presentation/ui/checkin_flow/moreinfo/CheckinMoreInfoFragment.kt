/*
 * Shows the check-in "more info" screen. It uses two view models: one scoped to this fragment that
 * supplies the display state, and one shared with an ancestor fragment that gets the tracking
 * event, the loading flag and the header button. In onViewCreated the fragment records the step,
 * starts the info model with the passportRequired navigation argument, wires back handling,
 * observes the state into the bound views, applies insets and loads accessibility text. The
 * binding exists only between onCreateView and onDestroyView, so every step that uses it must run
 * inside that window.
 */
package com.ralretia.app.presentation.ui.checkin_flow.moreinfo

import app.accessibility3.AccessibilityLayoutText
import app.accessibility3.toBuilder
import accessibilityloader.loadAccessibilityTexts
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.checkin.step.IxmeRenViewModel
import app.ui.binding.ScrollableDetailBinding
import app.di5.PresentationComponentProvider
import extensions.applyWindowInsets
import extensions.observeNonNull
import extensions.navigateBack
import app.checkin.moreinfo.CheckinMoreInfoFragmentArgs
import app.checkin.moreinfo.MoreInfoViewModel
import app.checkin.moreinfo.display.MoreInfoDisplayState
import app.checkin.flow2.CheckinStep

class CheckinMoreInfoFragment : Fragment() {

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()

    /**
     * Lazy, so it is created on first use in onViewCreated. The factory ignores modelClass and
     * always returns the component's moreInfoViewModel, and the provider caches the result in this
     * fragment's store.
     */
    private val infoViewModel: MoreInfoViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.moreInfoViewModel() as T
            }
        }).get(MoreInfoViewModel::class.java)
    }

    private val ixmeRenViewModel: IxmeRenViewModel by lazy {
        // Shared with the fragment that hosts the nested NavHostFragment, or else with the direct parent.
        val shareOwner = (parentFragment as? NavHostFragment)?.parentFragment
            ?: parentFragment
        // The !! throws if this fragment has no parent. The factory runs only when the owner's
        // store has no instance yet, so all children of that owner share one model.
        ViewModelProvider(shareOwner!!, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
        }).get(IxmeRenViewModel::class.java)
    }

    private val args by navArgs<CheckinMoreInfoFragmentArgs>()

    /**
     * Non-null only from onCreateView until onDestroyView; each !! below relies on being called
     * inside that window.
     */
    private var binding: ScrollableDetailBinding? = null

    private fun navigateBack() {
        findNavController().navigateBack(this)
    }

    private fun registerBackCallback() {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            navigateBack()
        }
        // The root view's own back action uses the same path as the system back button.
        binding!!.rootView.onBackPressed = ::navigateBack
    }

    private fun setDisplay(display: MoreInfoDisplayState) {
        // Clears the shared loading flag once a display state arrives.
        ixmeRenViewModel.setLoading(false)
        with(binding!!) {
            textView1.text = display.hint
            textView2.text = display.infoTitle
            // A null passportTitle hides the passport title, the passport info and the image
            // together. A non-null one shows all three.
            display.passportTitle?.let {
                textView3.isVisible = true
                textView3.text = it
                textView4.isVisible = true
                textView4.text = display.passportInfo
                imageView1.isVisible = true
            } ?: run {
                textView3.isVisible = false
                textView4.isVisible = false
                imageView1.isVisible = false
            }
            textView5.text = display.infoTitleBag
            textView6.text = display.infoBody
            textView7.text = display.infoTitleTravel
            textView8.text = display.infoBodyTravel
            textView9.text = display.mandatoryBody
        }

    }

    private fun setupInsets() {
        binding!!.constraintLayout.applyWindowInsets { v, insets, _, _ ->
            v.setPadding(v.paddingLeft, insets.systemWindowInsetTop, v.paddingRight, insets.systemWindowInsetBottom)
        }
    }

    private fun MoreInfoViewModel.observe() {
        // Bound to viewLifecycleOwner, so updates stop reaching setDisplay after the view is
        // destroyed.
        state.observeNonNull(
            viewLifecycleOwner,
            ::setDisplay
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return ScrollableDetailBinding.inflate(inflater, container, false).apply {
            binding = this
        }.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ixmeRenViewModel.trackCheckinEvent(checkinEvent = CheckinStep.CheckingMoreInfo)
        // init gets the passportRequired argument before observation starts.
        infoViewModel.init(args.passportRequired)
        registerBackCallback()
        infoViewModel.observe()
        setupInsets()
        ixmeRenViewModel.setHeaderButton(null)

        // Show the accessibility text on the back button once it is loaded
        val request = AccessibilityLayoutText().toBuilder()
        // The root view is captured here rather than read from binding inside the callback,
        // because the callback may run after onDestroyView has set binding to null.
        val layout = binding!!.rootView
        loadAccessibilityTexts(request) { texts ->
            texts.firstOrNull { o -> o is AccessibilityLayoutText }
                ?.let { text ->
                    layout.setButtonText(text as AccessibilityLayoutText)
                }
        }

    }
}
