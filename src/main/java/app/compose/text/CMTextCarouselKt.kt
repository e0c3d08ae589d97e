package app.compose.text

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme2.AppTheme
import app.theme2.SpacingScale
import kotlinx.coroutines.delay

/**
 * Requires a non-empty list, because index 0 is always rendered and an empty list fails on
 * texts[0].
 */
@Composable
public fun CMTextCarousel(
    texts: List<String>,
    color: Color,
) {
    // Not keyed on texts, so a shorter replacement list can leave the index past its end; the
    // index is wrapped into range where the text is read.
    val currentIndex = remember { mutableStateOf(0) }

    // Advances to the next text after a pause, wrapping around at the end.
    LaunchedEffect(currentIndex.value) {
        // The effect relaunches on each index change, so every text holds about 1600 ms, including
        // its 400 ms slide.
        delay(1600)
        if (currentIndex.value < texts.size - 1) {
            currentIndex.value++
        } else {
            // With a single text, this writes 0 over 0, the key never changes, and the effect
            // stops after one run.
            currentIndex.value = 0
        }
    }
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // The new text rises from below by its full height while the old one exits upward.
        AnimatedContent(
            targetState = currentIndex.value,
            transitionSpec = {
                fadeIn() + slideInVertically(animationSpec = tween(400)) { it } togetherWith
                    slideOutVertically(animationSpec = tween(400)) { -it } + fadeOut()
            },
        ) { targetIndex ->
            Text(
                text = texts[targetIndex % texts.size],
                modifier = Modifier.padding(horizontal = -SpacingScale.offsetNeg50),
                color = color,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
        }
    }
}
