package talrato

import app.errors.MainNavDirections
import androidx.navigation.NavDirections

class TermsUrlFactory {

    companion object {
        /**
         * TalraToConsentViewModel calls this when the terms link is tapped.
         */
        fun fromUrl(termsUrl: String): NavDirections = MainNavDirections.webViewFragment(termsUrl)
    }

}
