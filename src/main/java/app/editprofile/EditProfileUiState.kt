package app.editprofile

import app.error.model.FullScreenErrorDisplay

/**
 * Represents the UI state of the EditProfile screen.
 * Has three states: Loading, Data, Error.
 */
sealed class EditProfileUiState {

    /**
     * Loading state with placeholder layout visible.
     * Provides [placeholderData] so the screen renders the same structure
     * as [Data].
     */
    data class Loading(
        val placeholderData: Data,
    ) : EditProfileUiState()

    /**
     * Content state with all edit profile data loaded.
     * Includes the [EditProfileSection] and the button displays.
     *
     * @property title The title text for the screen.
     * @property subtitle Optional subtitle text.
     * @property data The section-specific data (name or address section).
     * @property primaryButton The primary button display configuration.
     * @property secondaryButton Optional secondary button display configuration.
     * @property requiredFields Optional text indicating required fields.
     */
    data class Data(
        val title: String,
        val subtitle: String?,
        val data: EditProfileSection,
        val primaryButton: EditProfileButtonDisplay,
        val secondaryButton: EditProfileButtonDisplay?,
        val requiredFields: String?,
    ) : EditProfileUiState()

    /**
     * Error state shown when loading fails.
     * Holds the [FullScreenErrorDisplay] to show.
     */
    data class Error(
        val errorDisplay: FullScreenErrorDisplay,
    ) : EditProfileUiState()
}
