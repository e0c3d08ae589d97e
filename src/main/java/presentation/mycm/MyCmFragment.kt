/*
 * Renders a Compose menu screen from one screen view model and connects that view model to several
 * shared ones. Observers pass vouchers, profile, inbox messages and badges into myCmViewModel. Its
 * click and effect streams then drive navigation, sharing, external app launches, the feedback
 * form and a logout confirmation dialog. The dialog's texts come from a translation request made
 * in onViewCreated, so the dialog is built ahead of time and shown only when a logout click is
 * emitted. Every shared view model is looked up from the activity or an ancestor fragment, so its
 * state outlives this fragment's view.
 */
package presentation.mycm

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.convenience.model.ReservationNavigationAction
import app.di5.PresentationComponentProvider
import app.intent.AppLauncher
import app.intent.startIfResolvable
import app.intents.ExternalIntents
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel
import app.elreto.ui.MyCmContent
import app.elreto.ui.MyCmNoLoginContent
import app.profile.navigation.HomeDestination
import app.theme2.AppDivider as AppTheme
import app.ui.extensions.collectNonNullOnLifecycle
import extensions.navigateSafe
import app.ui.extensions.observeNonNull
import app.ui.extensions.observeNullable
import app.voucher3.VoucherViewModel
import app.dashboard.navigation.DashboardNavigationViewModel
import com.ralretia.app.presentation.ui.login.LoginViewModel
import dashboard.navigation.MessageViewModel
import inbox.viewmodel.InboxMessagesViewModel
import membership.menu.ProfileMenuState
import profile.show.ProfileViewModel
import kotlinx.coroutines.launch
import app.elreto.text.ElteRexViewModel as MyCmText
import overview.OverviewViewModel as InboxOverviewViewModel
import app.elreto.text.createDataSource

class MyCmFragment : Fragment() {

    /**
     * The presentation component is fetched when the property is created, but the provider lookup
     * runs only on first access. The factory ignores modelClass and casts, so it is correct only
     * while the requested class matches what settingsViewModel() returns. Scoped to this fragment,
     * so a new instance comes with each fragment instance.
     */
    private val myCmViewModel: MyCmViewModel by PresentationComponentProvider.getPresentationComponent().let { presentationComponent ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.settingsViewModel() as T
                }
            })[MyCmViewModel::class.java]
        }
    }

    /**
     * Activity-scoped, so sibling fragments in the same activity share this instance and its
     * badges.
     */
    private val inboxViewModel: InboxOverviewViewModel by PresentationComponentProvider.getPresentationComponent().let { presentationComponent ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.overviewViewModel() as T
                }
            })[InboxOverviewViewModel::class.java]
        }
    }

    // Scoped to the fragment hosting the NavHostFragment, or to the direct parent otherwise
    private val offersViewModel: ProfileViewModel by lazy {
        // Throws if this fragment has no parent. Inside a NavHostFragment the owner is the
        // fragment that hosts it, so the instance survives navigation between destinations.
        ViewModelProvider(
                (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment!!,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return PresentationComponentProvider.getPresentationComponent().profileViewModel() as T
                    }
                }
        )[ProfileViewModel::class.java]
    }

    /**
     * Same owner rule as offersViewModel: the first fragment to request it under that owner
     * creates it, and later callers reuse it.
     */
    private val balanceViewModel: InboxMessagesViewModel by lazy {
        ViewModelProvider(
                (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment!!,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return PresentationComponentProvider.getPresentationComponent().inboxMessagesViewModel() as T
                    }
                }
        )[InboxMessagesViewModel::class.java]
    }

    /**
     * Activity-scoped; its vouchers feed myCmViewModel.onVouchers through observeViewModels.
     */
    private val linkViewModel: VoucherViewModel by PresentationComponentProvider.getPresentationComponent().let { presentationComponent ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.voucherViewModel() as T
                }
            }
            )[VoucherViewModel::class.java]
        }
    }

    /**
     * Activity-scoped, so navigation requests sent here reach whatever listens at activity level,
     * not this fragment's NavController.
     */
    private val navigator: DashboardNavigationViewModel by PresentationComponentProvider.getPresentationComponent().let { presentationComponent ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.dashboardNavigationViewModel() as T
                }
            })[DashboardNavigationViewModel::class.java]
        }
    }

    private val errorHandler: MessageViewModel by PresentationComponentProvider.getPresentationComponent().let { presentationComponent ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.messageViewModel() as T
                }
            })[MessageViewModel::class.java]
        }
    }

    private val appLauncher: AppLauncher by lazy {
        PresentationComponentProvider.getPresentationComponent().appLauncher()
    }

    private val shareIntentFactory: ExternalIntents by lazy {
        PresentationComponentProvider.getPresentationComponent().externalIntents()
    }

    /**
     * Activity-scoped, so resetState on logout clears the state that other screens of the activity
     * see.
     */
    private val loginViewModel: LoginViewModel by PresentationComponentProvider.getPresentationComponent().let { presentationComponent ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.loginViewModel() as T
                }
            })[LoginViewModel::class.java]
        }
    }

    /**
     * Stays null until the translation texts arrive. A logout click before then shows nothing.
     */
    private var dialogBuilder: AlertDialog.Builder? = null

    /**
     * Only builds and stores the dialog. A later translation emission replaces the builder with
     * fresh texts. Does nothing when the fragment is detached.
     */
    private fun showDialog(myCmText: MyCmText) {
        context?.let {
            dialogBuilder = AlertDialog.Builder(it)
                    .setTitle(myCmText.logoutDialogHeader)
                    .setPositiveButton(myCmText.logoutDialogConfirm, ::onPositiveClick)
                    .setNegativeButton(myCmText.logoutDialogCancel, ::onNegativeClick)
        }
    }

    /**
     * Confirming logout notifies the screen view model first, then resets the shared login state.
     */
    private fun onPositiveClick(di: DialogInterface, i: Int) {
        myCmViewModel.onLogoutConfirmed()
        loginViewModel.resetState()
    }

    /**
     * Cancelling needs no action, because the dialog dismisses itself after a button click.
     */
    private fun onNegativeClick(di: DialogInterface, i: Int) {
    }

    private fun onShareUrl(url: String) {
        startActivity(shareIntentFactory.createShareIntent(url))
    }

    /**
     * requireContext throws if the fragment is detached. When no activity can handle the intent,
     * the view model is told so it can report the error.
     */
    private fun checkAppInstalled() {
        val intent = appLauncher.getAppInstalledIntent(requireContext())
        if (!intent.startIfResolvable(context)) {
            myCmViewModel.onSettingsActivityNotFound()
        }
    }

    /**
     * Unlike checkAppInstalled, a missing context or a null link intent ends silently without
     * notifying the view model.
     */
    private fun checkAppLinkInstalled() {
        context?.let {
            appLauncher.getAppLinkIntent(it)?.let { intent ->
                if (!intent.startIfResolvable(context)) {
                    myCmViewModel.onSettingsActivityNotFound()
                }
            }
        }
    }

    /**
     * Each show() creates a new dialog from the same builder, so repeated clicks can stack
     * dialogs.
     */
    private fun showPendingDialog() {
        dialogBuilder?.show()
    }

    /** The general feedback form, opened on the activity that shows this page now. */
    private fun openFeedback() {
        // Leaves without doing anything unless the host is an AppCompatActivity.
        val activity = activity as? AppCompatActivity ?: return
        // Runs in the fragment's lifecycle scope, so the call is cancelled when the fragment is
        // destroyed, not just its view.
        lifecycleScope.launch {
            PresentationComponentProvider.getPresentationComponent().oblanorEventTracker().openGeneralFeedbackForm(activity)
        }
    }

    /**
     * Must run after the view exists, because every subscription is bound to viewLifecycleOwner
     * and is removed when the view is destroyed.
     */
    private fun observeViewModels() {
        linkViewModel.vouchers.observeNonNull(viewLifecycleOwner, myCmViewModel::onVouchers)
        offersViewModel.profileLive.observeNonNull(viewLifecycleOwner, myCmViewModel::onProfile)
        balanceViewModel.inboxMessages.observeNullable(viewLifecycleOwner, myCmViewModel::onInboxMessages)
        inboxViewModel.badges.observeNonNull(viewLifecycleOwner, myCmViewModel::setBadges)

        // Errors go to the activity-scoped message view model, so they are shown outside this
        // screen.
        myCmViewModel.settingsError.observeNonNull(viewLifecycleOwner, errorHandler::showMessage)
        offersViewModel.refreshLive.observeNonNull(viewLifecycleOwner, myCmViewModel::onAnonymous)
        myCmViewModel.shareMessage.observeNonNull(viewLifecycleOwner, ::onShareUrl)
        // findNavController throws unless this fragment sits in a navigation graph, so this line
        // fixes that precondition.
        myCmViewModel.effects.collectNonNullOnLifecycle(viewLifecycleOwner, findNavController()::navigateSafe)
        // Click streams carry no payload that is used. Each emission only triggers the side effect
        // below.
        myCmViewModel.logoutClick.collectNonNullOnLifecycle(viewLifecycleOwner) {
            showPendingDialog()
        }
        myCmViewModel.voucherClick.collectNonNullOnLifecycle(viewLifecycleOwner) {
            checkAppInstalled()
        }
        myCmViewModel.profileClick.collectNonNullOnLifecycle(viewLifecycleOwner) {
            checkAppLinkInstalled()
        }
        // Routes through the activity-level navigator with a close action and the MY_CM home
        // destination, rather than the local NavController.
        myCmViewModel.badgeClick.collectNonNullOnLifecycle(viewLifecycleOwner) {
            navigator.navigate(ReservationNavigationAction.Close, HomeDestination.MY_CM)
        }
        myCmViewModel.feedbackClick.collectNonNullOnLifecycle(viewLifecycleOwner) {
            openFeedback()
        }

    }

    /**
     * The whole UI is a ComposeView. No XML layout is inflated.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down with the view and rebuilt in the next onCreateView.
            setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    Surface(
                            color = AppTheme.colors.background
                    ) {
                        // Both flows are collected as Compose state, so each new value recomposes
                        // the content below.
                        val state = myCmViewModel.state.collectAsState()
                        val loading = myCmViewModel.loading.collectAsState()
                        // Data shows the logged-in menu with the loading flag, and Anonymous shows
                        // the logged-out variant. Any other state draws an empty Surface.
                        when (val data = state.value) {
                            is ProfileMenuState.Data -> {
                                MyCmContent(loading.value, data, myCmViewModel::onEvent)
                            }
                            is ProfileMenuState.Anonymous -> {
                                MyCmNoLoginContent(display = data, onEvent = myCmViewModel::onEvent)
                            }
                            else -> {

                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * Order matters here: the view model is initialised, the translation observer is registered
     * before its request, then the remaining observers are attached before the loads that feed
     * them start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myCmViewModel.init()

        val myCmTextModel = MyCmText()
        val myCmTextDataSource = createDataSource(myCmTextModel)

        val presentationComponent = PresentationComponentProvider.getPresentationComponent()
        // Passed as a lazy, so the primary view model is resolved on first use inside
        // getPrimaryViewModel.
        val primaryViewModel = lazy(FragmentViewModelInitializer(this, presentationComponent))
        // Several translation models can arrive in one list. Only the first MyCmText builds the
        // logout dialog, and none leaves dialogBuilder unchanged.
        getPrimaryViewModel(primaryViewModel).translations.observeNonNull(viewLifecycleOwner) { messages ->
            messages.filterIsInstance<MyCmText>().firstOrNull()?.let {
                showDialog(it)
            }
        }
        // Requests texts for the MyCmText model created above. The result arrives through the
        // translations observer.
        getPrimaryViewModel(primaryViewModel).translate(myCmTextDataSource)
        // Registered before the three loads below, so their first results reach myCmViewModel.
        observeViewModels()
        inboxViewModel.load()
        // The inbox button shows its placeholder until the messages that it counts are loaded.
        balanceViewModel.getMessages()
        offersViewModel.refresh()

    }
}
