/*
 * Holds optional callbacks for six keyboard actions, each null by default, and defines value
 * equality and hashing over them.
 */
package app.geometry

import androidx.compose.foundation.text.KeyboardActionScope

public class KeyboardActions(
    public val onDone: (KeyboardActionScope.() -> Unit)? = null,
    public val onGo: (KeyboardActionScope.() -> Unit)? = null,
    public val onNext: (KeyboardActionScope.() -> Unit)? = null,
    public val onPrevious: (KeyboardActionScope.() -> Unit)? = null,
    public val onSearch: (KeyboardActionScope.() -> Unit)? = null,
    public val onSend: (KeyboardActionScope.() -> Unit)? = null
) {
    /**
     * Equal only if all six callbacks are equal. Lambdas compare by reference, so two instances
     * built from separate lambda literals differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardActions) return false
        return onDone == other.onDone &&
            onGo == other.onGo &&
            onNext == other.onNext &&
            onPrevious == other.onPrevious &&
            onSearch == other.onSearch &&
            onSend == other.onSend
    }

    /**
     * Combines the six hashes with multiplier 31, counting null as 0, which keeps it consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = onDone?.hashCode() ?: 0
        result = 31 * result + (onGo?.hashCode() ?: 0)
        result = 31 * result + (onNext?.hashCode() ?: 0)
        result = 31 * result + (onPrevious?.hashCode() ?: 0)
        result = 31 * result + (onSearch?.hashCode() ?: 0)
        result = 31 * result + (onSend?.hashCode() ?: 0)
        return result
    }

    public companion object {
        /**
         * A shared instance with no callbacks set.
         */
        public val DEFAULT: KeyboardActions = KeyboardActions()
    }
}
