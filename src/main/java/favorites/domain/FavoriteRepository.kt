package favorites.domain

/**
 * The stored favourite experiences of the city guide.
 */
interface FavoriteRepository {
    fun clearFavorites()
}
