/*
 * Clears saved favorite experience ids by removing one key from the injected key-value store.
 */
package favorites

import favorites.domain.FavoriteRepository
import storage.KeyValueStore

class FavoriteDataRepository(
    private val storageRepository: KeyValueStore
) : FavoriteRepository {
    override fun clearFavorites() {
        storageRepository.remove(FAVORITE_EXPERIENCE_IDS)
    }

    companion object {
        private const val TAG = "FavoriteDataRepository"
        /**
         * Prefixed with TAG, so changing TAG changes which stored entry is removed.
         */
        private const val FAVORITE_EXPERIENCE_IDS = "${TAG}.favoriteExperieceIds"
    }
}
