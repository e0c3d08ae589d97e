package profile2

import java.text.Collator
import java.text.Normalizer
import java.util.Locale

class NameMatcher {
    fun containsIgnoringAccents(nameOne: String, nameTwo: String): Boolean {
        // Accents are split off and removed, so "José" contains "Jose" and "Jose" contains
        // "José".
        return withoutAccents(nameOne).contains(withoutAccents(nameTwo))
    }

    private fun withoutAccents(name: String): String =
        Normalizer.normalize(name, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase(Locale.ROOT)

    /**
     * Compares two strings and returns true if they are equal when e.g. a Ö and an O are compared without accounting for accents
     */
    fun equalsIgnoringAccents(nameOne: String, nameTwo: String): Boolean {
        // Uses the default locale's collator, so results can differ by device locale.
        val comparator: Collator = Collator.getInstance()
        comparator.strength = Collator.PRIMARY // ignores case and accents
        return comparator.compare(nameOne, nameTwo) == 0
    }
}
