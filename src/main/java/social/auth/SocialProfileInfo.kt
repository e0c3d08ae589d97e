/*
 * Holds a social sign-in profile: the platform plus given name, family name and token string, all
 * non-null. Equality and hashing cover all four fields, so two profiles with the same values
 * compare equal and share a hash.
 */
package social.auth

class SocialProfileInfo(
    val platform: SocialPlatform,
    val givenName: String,
    val familyName: String,
    val tokens: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialProfileInfo) return false

        if (platform != other.platform) return false
        if (givenName != other.givenName) return false
        if (familyName != other.familyName) return false
        if (tokens != other.tokens) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the platform's hash, then folds in each string as 31 times the running
        // result plus that string's hash.
        var result = platform.hashCode()
        result = 31 * result + givenName.hashCode()
        result = 31 * result + familyName.hashCode()
        result = 31 * result + tokens.hashCode()
        return result
    }

    override fun toString(): String {
        return "SocialProfileInfo(platform=$platform, givenName=$givenName, familyName=$familyName, tokens=$tokens)"
    }
}
