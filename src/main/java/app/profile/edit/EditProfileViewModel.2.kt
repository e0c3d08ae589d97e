package app.profile.edit

import kotlinx.coroutines.flow.update
import timber.log.Timber

class EditProfileViewModel : BaseViewModel() {

    /**
     * Sets the tracker's loading flag when a value arrives.
     */
    private inner class LoadingOnCallback : (Unit) -> Unit {
        /**
         * This only sets the flag; clearing it is left to LoadingOffCallback on error.
         */
        override fun invoke(it: Unit) {
            subscriptionTracker.isLoading = true
        }
    }

    /**
     * Clears the tracker's loading flag when an error arrives.
     */
    private inner class LoadingOffCallback : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            subscriptionTracker.isLoading = false
        }
    }

    /**
     * Updates the [uiState].
     */
    private inner class StateUpdateAction : () -> Unit {
        override fun invoke() {
            // update reruns this lambda if another writer changes the state in the meantime, so
            // the mapper must have no side effects.
            _uiState.update { oldState ->
                displayMapper.map(oldState, false)
            }
        }
    }

    /**
     * Emits the success state after the profile name was saved.
     */
    private inner class SaveProfileSuccessCollector : suspend (Unit) -> Unit {
        /**
         * The Unit payload carries no data; its arrival alone means the save succeeded.
         */
        override suspend fun invoke(dto: Unit) {
            _validationState.emit(resultMapper.successState())
        }
    }

    /**
     * Logs an error from saving the profile name and emits the error state.
     */
    private inner class SaveProfileErrorHandler : suspend (Throwable) -> Unit {
        override suspend fun invoke(it: Throwable) {
            // The error is logged at debug level and not rethrown, so callers see only the error
            // state.
            Timber.d(it)
            _validationState.emit(resultMapper.errorState())
        }
    }

}
