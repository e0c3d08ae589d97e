/*
 * Finds word and punctuation boundaries around a text offset. It hands the segmenting to one
 * WordSegmentIterator built over the whole text for the given locale.
 */
package text

import java.util.Locale

class TextBoundaryFinder(locale: Locale, text: CharSequence) {

    private val breakIterator = WordSegmentIterator(text, 0, text.length, locale)

    fun previousBoundary(offset: Int): Int {
        val index = breakIterator.precedingBoundary(offset)
        val previous = when {
            // When the preceding boundary sits on punctuation, the step back stops at the start of
            // that punctuation instead of at a word start.
            breakIterator.isOnPunctuation(index) -> breakIterator.getPunctuationStart(offset)
            else -> breakIterator.getPreviousWordStart(offset)
        }

        // -1 means no boundary was found, so the offset itself is used
        return previous.takeIf { it != -1 } ?: offset
    }

    fun nextBoundary(offset: Int): Int {
        val index = breakIterator.followingBoundary(offset)

        val next = when {
            // Mirrors previousBoundary: after punctuation, the end of that punctuation is used
            // instead of the next word end.
            breakIterator.isAfterPunctuation(index) -> breakIterator.getPunctuationEnd(offset)
            else -> breakIterator.getNextWordEnd(offset)
        }

        return next.takeIf { it != -1 } ?: offset
    }
}
