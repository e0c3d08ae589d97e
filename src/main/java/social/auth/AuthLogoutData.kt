/*
 * Holds the outcome of a logout: whether the session expired, a path, and an error type and text,
 * all non-null. Equality, hashing and toString are written out over all four fields, so two
 * instances with equal fields compare equal and hash alike.
 */
package social.auth

class AuthLogoutData(
    val sessionExpired: Boolean,
    val path: String,
    val errorType: String,
    val errorText: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthLogoutData) return false

        if (sessionExpired != other.sessionExpired) return false
        if (path != other.path) return false
        if (errorType != other.errorType) return false
        if (errorText != other.errorText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionExpired.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + errorType.hashCode()
        result = 31 * result + errorText.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthLogoutData(sessionExpired=$sessionExpired, path=$path, errorType=$errorType, errorText=$errorText)"
    }
}
