/*
 * Forwards events from several source flows to trackers, reporters and one LiveData, collecting
 * them all in viewModelScope so they stop when the ViewModel is cleared. Nothing is collected
 * until observeAll runs. Each chain logs a failure of its source flow with AppLogger instead of
 * crashing, and that flow then ends without restarting. Only the session-expiry flow reaches the
 * UI, through logout.
 */
package app.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.casting2.CastDataSource
import app.common.result.ProgressRepository
import app.common.result.StatusRepository
import app.tracking.errors.ErrorReporter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logger.Logger as AppLogger
import app.authentication.LogoutCitizen
import app.authentication.SessionExpiryHandler
import app.session.SessionListener
import app.session2.SessionStore
import app.auth.tracking.AuthLogoutTracker

class DispatcherViewModel(
    private val authLogoutDispatcher: CastDataSource,
    private val logoutCitizen: LogoutCitizen,
    private val newRelicDispatcher: SessionStore,
    private val newRelicRepository: SessionListener,
    private val trackErrorDispatcher: ProgressRepository,
    private val trackLinkErrorDispatcher: StatusRepository,
    private val errorTracker: ErrorReporter,
    private val onLogoutDispatcher: SessionExpiryHandler,
    private val tracker: AuthLogoutTracker
) : ViewModel() {

    /**
     * Holds the latest session-expiry flag, and null after resetLogout. Values posted before the
     * main thread delivers them collapse to the last one.
     */
    private val logoutLiveData = MutableLiveData<Boolean?>()
    val logout = logoutLiveData as LiveData<Boolean?>

    private fun observeAuthLogout() {
        // catch sits before onEach, so it only handles failures of the source flow, not exceptions
        // thrown by the tracker or logout call.
        authLogoutDispatcher.getDataFlow()
            .catch { AppLogger.d(it) }
            .onEach {
                // The sign-out is tracked before logoutCitizen runs, so it is recorded even if the
                // logout call throws.
                tracker.trackSignOut(it)
                logoutCitizen.invoke(it.sessionExpired)
            }
            .launchIn(viewModelScope)
    }

    private fun observeErrors() {
        trackErrorDispatcher.observeEntries()
            .catch {
                AppLogger.d(it)
            }
            .onEach {
                // Each entry is a pair whose first and second values become the two reportError
                // arguments, in that order.
                errorTracker.reportError(it.first, it.second)
            }
            .launchIn(viewModelScope)
    }

    private fun observeNewRelic() {
        newRelicDispatcher.getActiveSessionIds()
            .catch { AppLogger.d(it) }
            .onEach {
                newRelicRepository.onSessionStarted(it)
            }
            .launchIn(viewModelScope)

        newRelicDispatcher.getSessionEvents()
            .catch { AppLogger.d(it) }
            .onEach {
                newRelicRepository.onProfileChanged(it)
            }
            .launchIn(viewModelScope)
    }

    private fun observeLogout() {
        onLogoutDispatcher.observeSessionExpired()
            .catch { AppLogger.d(it) }
            .onEach {
                logoutLiveData.postValue(it)
            }
            .launchIn(viewModelScope)
    }

    private fun observeApiErrors() {
        trackErrorDispatcher.observeProgress()
            .catch { AppLogger.d(it) }
            .onEach {
                errorTracker.reportFlowError(it)
            }
            .launchIn(viewModelScope)
    }

    private fun observeLinkErrors() {
        trackLinkErrorDispatcher.observeStatus()
            .catch { AppLogger.d(it) }
            .onEach {
                errorTracker.reportAccountLinkingRepair(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Call once per ViewModel. A second call adds another collector to each flow, so every event
     * would be handled twice, for example two logoutCitizen calls per sign-out.
     */
    fun observeAll() {
        observeAuthLogout()
        observeErrors()
        observeNewRelic()
        observeLogout()
        observeApiErrors()
        observeLinkErrors()
    }

    /**
     * Sets the flag back to null, so an observer that subscribes again gets null rather than the
     * last expiry flag.
     */
    fun resetLogout() {
        logoutLiveData.postValue(null)
    }
}
