/*
 * Shows the A/B test variants from the debug dashboard view model as text in one text view, and
 * navigates back when back is pressed. The view model comes from a factory that hands out the
 * presentation component's instance. The binding exists only between onCreateView and
 * onDestroyView. onViewCreated then starts observing the variants and registers the back callback,
 * both tied to the view lifecycle.
 */
package com.ralretia.app.presentation.ui.debug.abtest

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.ui.binding.SimpleTextBinding
import debug.dashboard.DebugDashboardViewModel
import app.di5.PresentationComponentProvider
import extensions.navigateBackFrom
import app.ui.extensions.observeNonNull
import app.remoteconfig.AbTestVariant
import resources.R

class DebugAbTestFragment : Fragment(R.layout.debug_ab_test) {

  private var _binding: SimpleTextBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
   */
  private val binding get() = _binding!!

  // The component is resolved when the fragment is created, the view model on first use.
  private val viewModel: DebugDashboardViewModel by PresentationComponentProvider
    .getPresentationComponent()
    .let { component ->
      lazy {
        // The fragment's ViewModelStore caches the result, so the factory is asked only when no
        // stored instance exists, for example not after a configuration change.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast holds only because DebugDashboardViewModel is the one class ever
            // requested.
            return component.debugDashboardViewModel() as T
          }
        }).get(DebugDashboardViewModel::class.java)
      }
    }

  private fun navigateBack() {
    navigateBackFrom(
      this
        .findNavController(),
      this
    )
  }

  /**
   * viewLifecycleOwner throws before the view exists, so this must run from onViewCreated or
   * later. The callback is removed when the view is destroyed.
   */
  private fun registerBackCallback() {
    requireActivity()
      .onBackPressedDispatcher
      .addCallback(
        viewLifecycleOwner
      ) {
        navigateBack()
      }
  }

  @SuppressLint("SetTextI18n")
  private fun setDisplay(display: List<AbTestVariant>) {
    display
      .forEach {
        // Each variant's string is appended to the current text with no separator, and the text is
        // never cleared. Emitting [A, B] gives "AB", and a later [C] gives "ABC".
        binding.textView.text = "${binding.textView.text}$it"
      }
  }

  private fun observeDisplay() {
    viewModel
      .bookingsLive
      .observeNonNull(
        viewLifecycleOwner,
        ::setDisplay
      )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = SimpleTextBinding.inflate(
      inflater,
      container,
      false
    )
    return _binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the views so the fragment does not hold them after its view is gone.
    _binding = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(
      view,
      savedInstanceState
    )
    // Both calls rely on viewLifecycleOwner, which is valid only from this point.
    observeDisplay()
    registerBackCallback()
  }
}
