/*
 * Shows a screen that loads its texts through a secondary localization view model and lets the
 * user start a connection from a button. The media player view model is scoped to the activity,
 * the host view model to the navigation host's parent, and the details view model to this
 * fragment. They are linked by observers that run while the view exists. A connect tap first calls
 * turnOnTv, then either asks for location permission or calls ensureConnected. Permission results
 * go back to the details view model. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.ralretia.app.presentation.ui.media.chromecast

import app.analytics.permission.PermissionTracker
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError.CMFullScreenErrorContent
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel.Text as CarouselText
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.ui.binding.ChromecastBinding
import app.async.DataSourceLoader
import app.di5.PresentationComponentProvider
import extensions.applyInsets
import extensions.navigateBack
import extensions.navigateTo
import extensions.observeNonNull
import app.errors.LayoutIds
import app.fenraro.FenraRoViewModel
import app.mediaplayer.MediaPlayerViewModel
import app.permission2.PermissionState
import app.permission2.PermissionsManager
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import app.casting.text.MediaChromecastText
import app.casting.text.toAsyncModel
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getSecondaryViewModel
import app.media.wifi.MediaWifiViewModel

class MediaChromecastFragment : Fragment(LayoutIds.MEDIA_CHROMECAST) {

  // The component is taken when the fragment is created; the view model on first use.
  private val mediaViewModel: MediaPlayerViewModel by run {
    val component = PresentationComponentProvider.getPresentationComponent()
    lazy {
      // Scoped to the activity, so fragments of the same activity get the same instance; the
      // factory ignores modelClass and always returns the component's media player view model.
      ViewModelProviders.of(
          requireActivity(),
          object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                component.mediaPlayerViewModel() as T
          },
      ).get(MediaPlayerViewModel::class.java)
    }
  }

  private val hostViewModel: FenraRoViewModel by lazy {
    // Scoped to the fragment holding the navigation host, if there is one.
    val navHostFragment = parentFragment as? NavHostFragment
    // When the parent is a NavHostFragment, its parent becomes the owner, so destinations under
    // that host share one instance; otherwise the direct parent is used.
    val owner = navHostFragment?.parentFragment ?: parentFragment
    // Requires a parent fragment: the owner!! throws if neither lookup finds one.
    ViewModelProvider(owner!!, HostViewModelFactory()).get(FenraRoViewModel::class.java)
  }

  private val detailsViewModel: MediaWifiViewModel by run {
    val component = PresentationComponentProvider.getPresentationComponent()
    lazy {
      // Scoped to this fragment, unlike the media player view model above.
      ViewModelProviders.of(
          this,
          object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                component.mediaWifiViewModel() as T
          },
      ).get(MediaWifiViewModel::class.java)
    }
  }

  private val permissionHelper: PermissionsManager by lazy {
    PresentationComponentProvider.getPresentationComponent().permissionsManager()
  }

  /**
   * Used only to record whether fine location was granted.
   */
  private val locationViewModel: PermissionTracker by lazy {
    PresentationComponentProvider.getPresentationComponent().roomFeature
  }

  /**
   * Registered while the fragment is being constructed, as the Activity Result API requires
   * registration before the fragment starts; results arrive in onRequestPermissionsResult.
   */
  private val permissionLauncher: ActivityResultLauncher<Array<String>> =
      registerForActivityResult(
          ActivityResultContracts.RequestMultiplePermissions(),
          ::onRequestPermissionsResult,
      )

  private var bindingOrNull: ChromecastBinding? = null

  /**
   * Throws if read before onCreateView or after onDestroyView.
   */
  private val binding: ChromecastBinding
    get() = bindingOrNull!!

  /**
   * Used only for the host-scoped view model; every create call returns the component's
   * fenraRoViewModel whatever class is asked for.
   */
  private class HostViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PresentationComponentProvider.getPresentationComponent().fenraRoViewModel() as T
  }

  private fun onMediaPlayerActive(active: Boolean) {
    // A true loading value shows the spacer; false removes it from layout with GONE.
    binding.mediaChromecastMediaPlayerSpacer.setVisibility(if (active) View.VISIBLE else View.GONE)
  }

  private fun onRequestPermissionsResult(permissionMap: Map<String, Boolean>) {
    // The manager calls the lambda with a permission and its state. Only ACCESS_FINE_LOCATION is
    // acted on: the tracker gets a GRANTED check as a boolean, and the details view model gets the
    // raw state.
    permissionHelper
        .handlePermissionsResult(
            fragment = this,
            resultLauncher = permissionLauncher,
            permissionMap = permissionMap,
        ) { permission, permissionResult ->
      if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
        val permissionGranted = permissionResult == PermissionState.GRANTED
        locationViewModel.trackLocationPermission(permissionGranted)
        detailsViewModel.onPermissionResult(permissionResult)
      }
    }
  }

  private fun applyWindowInsets() {
    // Adds the top and bottom insets to the content's initial padding.
    applyInsets(view = binding.mediaChromecastContent) { view, insets, padding, _ ->
      view.setPadding(
          view.paddingLeft,
          padding.top + insets.systemWindowInsetTop,
          view.paddingRight,
          padding.bottom + insets.systemWindowInsetBottom,
      )
    }
  }

  private fun observeViewModels() {
    // Every observer uses viewLifecycleOwner, so it is removed with the view and never touches a
    // cleared binding; a host media selection feeds detailsViewModel.init.
    observeNonNull(hostViewModel.mediaSelection, viewLifecycleOwner, detailsViewModel::init)
    observeNonNull(mediaViewModel.loading, viewLifecycleOwner, ::onMediaPlayerActive)
    observeNonNull(detailsViewModel.linkSuccess, viewLifecycleOwner, ::wifiConnected)
    // Values from macAddress are shown as error snackbars.
    observeNonNull(detailsViewModel.macAddress, viewLifecycleOwner) { wifiError ->
      showMessage(wifiError, Emoji.ERROR)
    }
    observeNonNull(detailsViewModel.statusMessage, viewLifecycleOwner) { statusMessage ->
      showMessage(statusMessage, Emoji.LIGHT_BULB)
    }
    // The method reference captures the current button, so this must run after the binding is
    // inflated.
    observeNonNull(
        detailsViewModel.connecting,
        viewLifecycleOwner,
        binding.mediaChromecastButton::setLoading,
    )
  }

  private fun setupListeners() {
    binding.root.onBackPressed = {
      navigateBack(findNavController(), this)
    }
    binding.mediaChromecastButtonHelp.setOnClickListener(::onHelpClicked)
    binding.mediaChromecastButton.setOnClickListener(::onConnectClicked)
  }

  private fun onHelpClicked(view: View) {
    navigateTo(findNavController(), MediaChromecastDirections.toHelpAction())
  }

  /**
   * turnOnTv runs before the permission check, so it happens even when the connection is deferred.
   */
  private fun onConnectClicked(view: View) {
    mediaViewModel.turnOnTv()
    // On API 27 and above, a missing location permission triggers a request and ends here without
    // calling ensureConnected; the result then reaches the details view model through
    // onRequestPermissionsResult.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && !permissionHelper.isCourseLocationGranted()) {
      permissionHelper.requestLocationPermissions(permissionLauncher)
      return
    }
    detailsViewModel.ensureConnected()
  }

  /**
   * Nothing is shown if the fragment has no activity.
   */
  private fun showMessage(text: String, emoji: Emoji) {
    activity?.let { CMSnackbar.make(activity = it, text = text, emoji = emoji).show() }
  }

  private fun wifiConnected(isConnected: Boolean) {
    // The ready label follows the result, but the help button becomes visible for both true and
    // false.
    binding.mediaChromecastReady.setVisibility(if (isConnected) View.VISIBLE else View.GONE)
    binding.mediaChromecastButtonHelp.setVisibility(View.VISIBLE)
  }

  private fun bindText(text: MediaChromecastText) {
    binding.mediaChromecastTitle.setText(text.title)
    binding.mediaChromecastDescription.setText(text.description)
    binding.mediaChromecastButton.setText(text.button)
    binding.mediaChromecastReady.setText(text.readyToCast)
    binding.mediaChromecastButtonHelp.setText(text.buttonHelp)
  }

  public override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    // Not attached to the container; the fragment adds the returned root itself.
    bindingOrNull = ChromecastBinding.inflate(inflater, container, false)
    return bindingOrNull?.root
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    // Cleared after super so the binding does not hold the destroyed view.
    bindingOrNull = null
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // May be null, in which case only the carousel loader is requested below.
    val mediaText: DataSourceLoader<MediaChromecastText>? = MediaChromecastText().toAsyncModel()
    // The carousel may be null, which is why it is set with a safe call.
    val carouselTargets = listOf(binding.mediaChromecastButton.getCarousel())
    // This screen has no full screen error and no snackbar to localize.
    val errorText: CMFullScreenError? = null
    val messageText: CMSnackbar? = null
    val localizationViewModel =
        lazy(FragmentViewModelInitializerAlt(this, PresentationComponentProvider.getPresentationComponent()))
    // Results arrive as a list and are dispatched by type; unmatched types are ignored, and the
    // null error and snackbar targets make those branches do nothing.
    observeNonNull(
        getSecondaryViewModel(localizationViewModel).results,
        viewLifecycleOwner,
    ) { loaded ->
      loaded.forEach { item ->
        when (item) {
          is MediaChromecastText -> bindText(item)
          is CarouselText -> carouselTargets.forEach { carousel ->
            carousel?.setText(item.texts)
          }
          is CMFullScreenErrorContent -> errorText?.setText(item)
          is CMSnackbar.TextData -> messageText?.apply {
            // The snackbar title takes the text, and its message takes the retryButton value.
            setTitle(item.text)
            setMessage(item.retryButton)
          }
          else -> Unit
        }
      }
    }
    // Carousel texts are always requested, after the screen texts when those exist.
    val defaultLoaders = listOf(CarouselText().toAsyncBuilder())
    val allLoaders = mutableListOf<DataSourceLoader<*>>().apply {
      if (mediaText != null) {
        add(mediaText)
      }
      addAll(defaultLoaders)
    }
    // Called after the results observer is registered, so the loaded texts reach the handler
    // above.
    getSecondaryViewModel(localizationViewModel).translate(
        *allLoaders.toTypedArray(),
    )
    // Runs after the binding exists, since observers and listeners read views from it.
    observeViewModels()
    setupListeners()
    applyWindowInsets()
  }
}
