package app.convenience.flow

import app.tresult.getOrNull
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys

/**
 * Loads the app constants, or null if they could not be fetched.
 */
class ConstantsLoader(
    private val repository: ConvenienceFlowPresentationRepository
) {
    suspend operator fun invoke(): AppConstantKeys? {
        // Any fetch failure becomes null, and its cause is not returned.
        return repository.appConfigConstants.fetchAppConstants().getOrNull()
    }
}
