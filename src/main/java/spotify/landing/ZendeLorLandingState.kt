/*
 * Models the landing screen as one of three states. Content has a title, a description and two
 * buttons. Error carries a full-screen error display. Loading reuses a content value as what to
 * show while waiting. Each state defines its own equality, hashing and string form over its
 * fields, so two states of the same kind with equal fields compare equal. Because the class is
 * sealed, a when over the state can cover all three cases without an else.
 */
package spotify.landing

import accessibility.AccessibilityData
import app.error.model.FullScreenErrorDisplay

sealed class ZendeLorLandingState {
    /**
     * The close accessibility data defaults to null and is private, yet it still counts in
     * equality, hashing and toString.
     */
    class LandingContent(
        val title: String,
        val description: String,
        val dismissButton: ZendeLorLandingButtonDisplay,
        val continueButton: ZendeLorLandingButtonDisplay,
        private val closeAccessibilityData: AccessibilityData? = null,
    ) : ZendeLorLandingState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LandingContent) return false

            if (title != other.title) return false
            if (description != other.description) return false
            if (dismissButton != other.dismissButton) return false
            if (continueButton != other.continueButton) return false
            if (closeAccessibilityData != other.closeAccessibilityData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + dismissButton.hashCode()
            result = 31 * result + continueButton.hashCode()
            // A null closeAccessibilityData adds 0 after the four non-null fields are each folded
            // in as 31 times the running result plus their hash.
            result = 31 * result + (closeAccessibilityData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(title=$title, description=$description, dismissButton=$dismissButton, continueButton=$continueButton, closeAccessibilityData=$closeAccessibilityData)"
        }
    }

    /**
     * Error state whose errorDisplay is lateinit with a private setter, so only code inside this
     * class can assign it.
     */
    class LandingError protected constructor() : ZendeLorLandingState() {
        lateinit var errorDisplay: FullScreenErrorDisplay
            private set

        /**
         * Equals, hashCode and toString all read errorDisplay, and Kotlin throws if a lateinit
         * property is read before it is assigned.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LandingError) return false

            if (errorDisplay != other.errorDisplay) return false

            return true
        }

        override fun hashCode(): Int {
            return errorDisplay.hashCode()
        }

        override fun toString(): String {
            return "Error(errorDisplay=$errorDisplay)"
        }
    }

    /**
     * Loading state that shows a LandingContent while waiting; its equality and hash are exactly
     * those of that content.
     */
    class LandingLoading(val loadingDisplay: LandingContent) : ZendeLorLandingState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LandingLoading) return false

            if (loadingDisplay != other.loadingDisplay) return false

            return true
        }

        override fun hashCode(): Int {
            return loadingDisplay.hashCode()
        }

        override fun toString(): String {
            return "Loading(loadingDisplay=$loadingDisplay)"
        }
    }
}
