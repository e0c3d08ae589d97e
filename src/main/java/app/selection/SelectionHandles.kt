package app.selection

import app.geometry.OffsetFactory
import app.geometry.PackedOffset
import app.semantics.PropertyKey
import app.text.direction.TextDirection
import app.text.style.TextLayoutResult
import app.text.style.TextRange
import app.unit.DimensionUnits

/**
 * Resolves the text direction used for a selection handle at the given offset.
 *
 * @param textLayoutResult The text layout result.
 * @param offset The character offset.
 * @return The paragraph direction at a line boundary, otherwise the direction of the bidi run.
 */
fun getHandlePosition(textLayoutResult: TextLayoutResult, offset: Int): TextDirection {
    return resolveHandle(textLayoutResult, offset)
}

private fun resolveHandle(
    textLayoutResult: TextLayoutResult,
    offset: Int,
): TextDirection = if (isAtLineBoundary(textLayoutResult, offset)) {
    textLayoutResult.getParagraphDirection(offset)
} else {
    textLayoutResult.getBidiRunDirection(offset)
}

// Builds a single-handle layout; the previous selection is left out at the start of a selection.
fun createSelectionHandleState(
    layoutResult: TextLayoutResult,
    rawStartHandleOffset: Int,
    rawEndHandleOffset: Int,
    rawPreviousHandleOffset: Int,
    previousSelectionRange: Long,
    isStartOfSelection: Boolean,
    isStartHandle: Boolean,
): Selection {
    val startHandlePos = if (isStartOfSelection) {
        null
    } else {
        // Both anchors are read from the packed previousSelectionRange, each with its own resolved
        // direction. handlesCrossed copies whether that range is reversed.
        SelectionRange(
            start = SelectionRange.AnchorInfo(
                resolveHandle(
                    layoutResult,
                    TextRange.start(previousSelectionRange),
                ),
                TextRange.start(previousSelectionRange), 1,
            ),
            end = SelectionRange.AnchorInfo(
                resolveHandle(
                    layoutResult,
                    TextRange.end(previousSelectionRange),
                ),
                TextRange.end(previousSelectionRange), 1,
            ),
            handlesCrossed = TextRange.reversed(previousSelectionRange),
        )
    }
    return SelectionHandleState(
        isStartHandle, 1, 1,
        startHandlePos,
        SelectionHandle(
            1L, 1,
            rawStartHandleOffset, rawEndHandleOffset, rawPreviousHandleOffset,
            layoutResult,
        ),
    )
}

/**
 * Returns true when there is no selection or no layout, when both anchors sit at the same
 * position, or when the selection spans only empty texts.
 *
 * @receiver The current selection range.
 * @param layout The current selection layout.
 */
fun SelectionRange?.isSelectionOnSameLine(
    layout: Selection?
): Boolean {
    val selectionRange = this ?: return true // If no selection, nothing is selected.
    val handleInfo = layout ?: return true // If no info, assume true as a fallback.

    // Within one line only the offsets matter. The result is true only when both anchors share an
    // offset, which is a collapsed selection.
    if (selectionRange.start.line == selectionRange.end.line) {
        return selectionRange.start.offset == selectionRange.end.offset
    }

    // Across lines with uncrossed handles, end must sit at offset 0 and start at
    // handleInfo.end.textLength. Crossed handles swap these roles, and anything else returns
    // false.
    if ((if (selectionRange.handlesCrossed) selectionRange.start else selectionRange.end).offset != 0) {
        return false
    }

    val end = if (selectionRange.handlesCrossed) selectionRange.end else selectionRange.start
    if (handleInfo.end.textLength != end.offset) {
        return false
    }

    var sameLine = true
    // Any handle whose text is non-empty turns the result false; all-empty texts keep it true.
    handleInfo.forEachHandle { if (it.text.length > 0) sameLine = false }
    return sameLine
}

private fun isAtLineBoundary(
    textLayoutResult: TextLayoutResult,
    offset: Int,
): Boolean {
    val text by lazy {
        textLayoutResult.layoutInput.text
    }
    var isVisiblyAtTheEndOfLine = true
    // Empty text always counts as a boundary. Otherwise the result is true only when neither
    // offset-1 nor offset+1 falls on the same line as offset. In single-line "abc", offset 3
    // shares its line with offset 2, so the result is false.
    return if (text.isNotEmpty()) {
        val line = textLayoutResult.getLineForOffset(offset)
        // The caret is at the start of a line, if its offset is the first position of
        // that line.
        if (offset != 0 && line == textLayoutResult.getLineForOffset(offset - 1)) {
            isVisiblyAtTheEndOfLine = false
        }
        // The caret is at the end of a line, if its offset is the last position of this
        // line.
        if (offset != text.length && line == textLayoutResult.getLineForOffset(offset + 1)) {
            isVisiblyAtTheEndOfLine = false
        }
        isVisiblyAtTheEndOfLine
    } else {
        true
    }
}

/**
 * Width and height are both 25 units, so the handle is square.
 */
val handleWidth: Float = DimensionUnits.of(25f)
val handleHeight: Float = DimensionUnits.of(25f)
val handleInfo = PropertyKey<SelectionHandleInfo>("SelectionHandleInfo")

// Shifts the position up by one unit.
fun handleOffset(position: Long): Long {
    return OffsetFactory.create(PackedOffset.x(position), PackedOffset.y(position) - 1f)
}
