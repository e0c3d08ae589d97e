/*
 * Draws a feedback card with a question, a star rating and, once a star choice is confirmed, an
 * optional text field with a submit button. Four remembered states (feedback text, star count,
 * starsSelected, didSubmit) drive every part, and each AnimatedVisibility derives from them and
 * from expanded. They start from initialStarCount and are then overwritten by initialResult on the
 * first composition. Results leave through onFeedback on submit, or on lifecycle destroy when
 * stars are selected. onPause receives a snapshot on every pause.
 */
package elterex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.feedback.model.ElteRexResult
import app.feedback.model.ElteRexState.ElteRexForm
import fensano.ElteRexRatingBar as StarRating
import resources.R
import app.theme2.AppTheme
import app.theme2.Sizes
import app.theme2.Spacing
import app.presentation.buttons.PrimaryButton
import ui.clickable.noRippleClickable
import ui.semantics.testIdentifier

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ElteRex(modifier: Modifier = Modifier, display: ElteRexForm, onFeedback: (ElteRexResult) -> Unit, onDismiss: (() -> Unit)? = null, onVisibilityChanged: ((Boolean) -> Unit)? = null, initialStarCount: Int = 0, expanded: Boolean = false, initialResult: ElteRexResult? = null, onPause: ((ElteRexResult) -> Unit)? = null) {
    // Null until the user types or initialResult supplies text; the text field shows null as an
    // empty string.
    val feedbackText: MutableState<String?> = remember<MutableState<String?>>({ mutableStateOf(null) })
    // Only seeds the first composition; a later change to initialStarCount is ignored because
    // remember has no key.
    val starCount = remember({ mutableStateOf(initialStarCount) })
    // Becomes true only after the rating bar's confirm lambda runs, or when it is restored from
    // initialResult; it gates the text field section.
    val starsSelected = remember({ mutableStateOf(false) })
    // Set true by the submit button; from then on the rating section hides and the title shows
    // display.completed.
    val didSubmit = remember({ mutableStateOf(false) })
    val scope = rememberCoroutineScope()
    // The star row hides only when expanded is true and stars are already selected, e.g.
    // expanded=true, starsSelected=true gives false, while expanded=false always gives true.
    val visible = expanded == false || starsSelected.isFlagSet() == false
    val bringIntoViewRequester = remember({ BringIntoViewRequester() })
    val textFieldScope = rememberCoroutineScope()
    val focusRequester = remember({ FocusRequester() })
    val focusRequested = remember({ mutableStateOf(false) })
    val lifecycleOwner = LocalLifecycleOwner.current
    // Reads the states at call time, so it reports whatever the user has entered so far.
    val submit: () -> Unit = {
        if (display.type != null) {
            // With a null display.type nothing is reported, even after the button sets didSubmit.
            onFeedback(ElteRexResult(stars = starCount.getStarCount(), feedback = feedbackText.getFeedbackText(), didSubmit = didSubmit.isVisible(), type = display.type))
        }
    }
    // Keyed on Unit, so it runs once per composition entry and restores initialResult over the
    // initial star count.
    LaunchedEffect(Unit) {
        if (initialResult != null) {
            feedbackText.setFeedbackText(initialResult.feedback)
            starCount.setStarCount(initialResult.stars ?: 0)
            didSubmit.setVisible(initialResult.didSubmit)
            // Any stars value other than 0, including null, marks stars as selected.
            starsSelected.setFlag(initialResult.stars != 0)
        }
    }
    // Keyed only on lifecycleOwner, so the observer keeps the submit and onPause captured when the
    // effect started.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && starsSelected.isFlagSet()) {
                // Reports pending feedback on destroy without the button, in which case didSubmit
                // is normally false.
                submit()
            }
            if (event == Lifecycle.Event.ON_PAUSE && onPause != null) {
                // Unlike submit, this passes display.type through without a null check.
                onPause(ElteRexResult(stars = starCount.getStarCount(), feedback = feedbackText.getFeedbackText(), didSubmit = didSubmit.isVisible(), type = display.type))
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer stops a disposed card from reporting later lifecycle events.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    Column(modifier = modifier.background(AppTheme.colors.surface).padding(horizontal = Spacing.medium).padding(top = Spacing.small, bottom = Spacing.medium).semantics { isTraversalGroup = true }, verticalArrangement = Arrangement.Top) {
        if (onVisibilityChanged != null) {
            // The close icon appears only when onVisibilityChanged is given, and it passes whether
            // the user had submitted.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.align(Alignment.End).size(Sizes.icon).noRippleClickable(remember(onVisibilityChanged, { { onVisibilityChanged(didSubmit.isVisible()) } })),
                colorFilter = ColorFilter.tint(AppTheme.colors.icon)
            )
        }
        // The title hides only in the expanded, stars-selected, not-yet-submitted state, where the
        // optional question takes its place.
        AnimatedVisibility(visible = !starsSelected.isFlagSet() || didSubmit.isVisible() || !expanded) {
            Text(
                text = if (!didSubmit.isVisible()) display.starQuestion else display.completed,
                modifier = Modifier.padding(top = Spacing.small).testIdentifier(if (!didSubmit.isVisible()) display.titleTestTag else null),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
        }
        AnimatedVisibility(visible = !didSubmit.isVisible()) {
            Column {
                AnimatedVisibility(visible = visible) {
                    // The arguments are positional. The first lambda tracks the live star count
                    // and the second confirms the choice.
                    StarRating(
                        Modifier.fillMaxWidth().padding(top = Spacing.small),
                        remember({
                            { stars: Int, _: Boolean ->
                                starCount.setStarCount(stars)
                                // After confirmation, each star change moves focus to the optional
                                // question.
                                if (starsSelected.isFlagSet()) {
                                    focusRequester.requestFocus()
                                }
                            }
                        }),
                        {
                            // The 200 ms delay runs on the composition scope, so leaving
                            // composition cancels it before starsSelected or onDismiss are
                            // reached.
                            scope.launch {
                                delay(200L)
                                starsSelected.setFlag(true)
                                onDismiss?.invoke()
                            }
                        },
                        display.starRange,
                        display.starRangeMin,
                        display.starRangeMax,
                        starCount.getStarCount(),
                        AppTheme.colors.textPrimary,
                        display.accessibleStarRatingTemplate
                    )
                }
                // This section shows while stars are selected, but the enclosing visibility hides
                // it again after submit.
                AnimatedVisibility(visible = starsSelected.isFlagSet()) {
                    // Request focus once, after the enter animation has settled
                    if (transition.currentState == transition.targetState && !focusRequested.isSelected()) {
                        // focusRequested is remembered, so later recompositions or re-entering
                        // this section do not steal focus again.
                        focusRequester.requestFocus()
                        focusRequested.setSelected(true)
                    }
                    Column {
                        // The top padding drops to zero when the star row is hidden, so the
                        // question sits directly under the close icon.
                        Text(
                            text = display.optionalQuestion,
                            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).focusable().padding(top = if (!visible) 0.dp else Spacing.large),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body
                        )
                        BasicTextField(
                            value = feedbackText.getFeedbackText() ?: "",
                            onValueChange = remember({ { it: String -> feedbackText.setFeedbackText(it) } }),
                            modifier = Modifier.testIdentifier(display.inputTestTag).padding(top = Spacing.medium).fillMaxWidth().height(Sizes.input).background(AppTheme.colors.inputBackground).padding(Spacing.extraSmall).bringIntoViewRequester(bringIntoViewRequester).onFocusChanged {
                                if (it.isFocused) {
                                    // A focused field asks its scrollable parents to scroll it
                                    // into view. This runs on a separate coroutine scope so it
                                    // doesn't block the focus callback.
                                    textFieldScope.launch {
                                        bringIntoViewRequester.bringIntoView()
                                    }
                                }
                            },
                            textStyle = AppTheme.typography.input.copy(color = AppTheme.colors.inputText),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                        )
                        PrimaryButton(
                            onClick = remember(submit, {
                                {
                                    // The flag must be set before submit() so the reported result
                                    // carries didSubmit = true.
                                    didSubmit.setVisible(true)
                                    submit()
                                }
                            }),
                            label = display.submitButton,
                            modifier = Modifier.padding(top = Spacing.small).align(Alignment.End).testIdentifier(display.buttonTestTag)
                        )
                    }
                }
            }
        }
    }
}

/**
 * These accessors only read or write value. Reading them during composition subscribes the caller
 * to recomposition.
 */
private fun MutableState<String?>.getFeedbackText(): String? {
    return value
}

private fun MutableState<Boolean>.isFlagSet(): Boolean {
    return value
}

private fun MutableState<Boolean>.setFlag(value: Boolean) {
    this.value = value
}

/**
 * Used only for focusRequested.
 */
private fun MutableState<Boolean>.isSelected(): Boolean {
    return value
}

private fun MutableState<Boolean>.setSelected(value: Boolean) {
    this.value = value
}

private fun MutableState<String?>.setFeedbackText(value: String?) {
    this.value = value
}

/**
 * Holds the last star value from the rating bar, whether or not it has been confirmed.
 */
private fun MutableState<Int>.getStarCount(): Int {
    return value
}

private fun MutableState<Int>.setStarCount(value: Int) {
    this.value = value
}

/**
 * Used for the didSubmit state.
 */
private fun MutableState<Boolean>.isVisible(): Boolean {
    return value
}

private fun MutableState<Boolean>.setVisible(value: Boolean) {
    this.value = value
}
