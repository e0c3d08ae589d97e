/*
 * Hosts the convenience dashboard in a scrollable pull-to-refresh surface driven by three
 * ViewModel flows: the view state, refresh events and a loading flag. The view state decides what
 * fills the box: skeleton content with inert events, the live scenario, a full-screen error, or
 * nothing. Pulling calls refreshDashboard, and the loading flag feeds the indicator's refreshing
 * state, the alerts switch and the status text. Each new refresh event scrolls back to the top. A
 * tinted Lottie spinner and a one-message carousel move over the content with the pull gesture.
 */
package alertview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.pullRefreshIndicatorTransform
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.text.CMTextCarousel
import app.convenience.ConvenienceViewModel
import app.video.PlayerController
import app.convenience2.ConvenienceViewState
import app.convenience2.ReservationAction
import accessibility2.clearSemantics
import accessibility2.withClickSemantics
import app.logger.Logger as AppLogger
import app.theme2.AppPalette
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale
import app.ui.error2.showFullScreenError
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

// Function: ConvenienceScreen
// The screen keeps layout and state collection only.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConvenienceScreen(
    viewModel: ConvenienceViewModel,
    playerController: PlayerController,
    onEvent:
        (ReservationAction) -> Unit,
) {
    // These are read through delegates, so each new emission recomposes this function with the
    // latest value.
    val state by viewModel.convenienceScenarioFlow.collectAsStateWithLifecycle()
    // Unit is the starting value until refreshEvents emits, and the scroll effect below is keyed
    // on whatever this holds.
    val refreshEvents by viewModel.refreshEvents.collectAsStateWithLifecycle(Unit)
    val isLoading by viewModel.loading.collectAsStateWithLifecycle()
    val options = rememberScrollState()
    // The indicator shows as refreshing while isLoading is true, and a pull released past the
    // threshold calls viewModel.refreshDashboard. While refreshing, the indicator rests 180.dp
    // down.
    val refreshState =
        rememberPullRefreshState(
            refreshing = isLoading,
            onRefresh = viewModel::refreshDashboard,
            refreshingOffset = 180.dp,
        )
    // The spinner is loaded from the app's assets, and the delegate yields null until the
    // composition is ready.
    val refreshSpinnerComp by rememberLottieComposition(LottieCompositionSpec.Asset("spinner_button.json"))
    // Tints every layer of the spinner animation.
    val spinnerProperties =
        rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                LottieProperty.COLOR_FILTER,
                SimpleColorFilter(AppPalette.palette11.toArgb()),
                "**",
            ),
        )

    // Each refresh event scrolls the content back to the top.
    LaunchedEffect(key1 = refreshEvents) {
        // The key changes only when the collected value differs from the previous one, so an
        // emission equal to the last one does not scroll. The effect also runs on first
        // composition, where scrolling to 0 at the top has no visible result.
        options.animateScrollTo(0)
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background,
    ) {
        // Pull-to-refresh is enabled only for the Scenario state. Skeleton, error and other states
        // still scroll but cannot be pulled to refresh.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .pullRefresh(refreshState, enabled = state is ConvenienceViewState.Scenario)
                    .verticalScroll(options),
        ) {
            // This runs each time the box content recomposes, so the same state can be logged more
            // than once.
            AppLogger.log("startup updateDisplay new display in ui \n" + state)

            when (val dashboardDisplay = state) {
                is ConvenienceViewState.Skeleton -> {
                    // The skeleton uses its placeholder data, a no-op event handler and hidden
                    // alerts. Its click semantics come from the skeleton's own accessibility data.
                    ConvenienceContent(
                        modifier = Modifier.withClickSemantics(dashboardDisplay.accessibilityData),
                        display = dashboardDisplay.placeholderData,
                        playerController = playerController,
                        onEvent = {
                        },
                        showAlerts = false,
                    )
                }
                is ConvenienceViewState.Scenario -> {
                    // Alerts are hidden while a refresh is loading and return once loading ends.
                    ConvenienceContent(
                        display = dashboardDisplay,
                        playerController = playerController,
                        onEvent = onEvent,
                        showAlerts = !isLoading,
                    )
                }
                is ConvenienceViewState.Error ->
                    showFullScreenError(error = dashboardDisplay.errorDisplay)
                else ->
                    Unit
            }

            // Pull-to-refresh spinner with the status carousel below it.
            Column(
                modifier =
                    Modifier
                        .clearSemantics()
                        .pullRefreshIndicatorTransform(refreshState)
                        .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing16),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Loops forever. Where it appears follows the pull through the Column's indicator
                // transform.
                LottieAnimation(
                    composition = refreshSpinnerComp,
                    modifier = Modifier.size(Dimens.spinnerSize),
                    iterations = LottieConstants.IterateForever,
                    dynamicProperties = spinnerProperties,
                )

                // Status text comes from the scenario's refreshData or from the skeleton
                // placeholder's refreshData. Other states give null, and the carousel is skipped.
                val statusMessages =
                    when (val current = state) {
                        is ConvenienceViewState.Scenario -> current.refreshData
                        is ConvenienceViewState.Skeleton -> current.placeholderData.refreshData
                        else -> null
                    }
                // Only the first property is used, and a missing or empty list shows no text.
                val firstMessage = statusMessages?.properties?.firstOrNull()
                if (firstMessage != null) {
                    // The carousel gets a single text: secondText while loading and text
                    // otherwise.
                    CMTextCarousel(
                        texts = listOf(if (isLoading) firstMessage.secondText else firstMessage.text),
                        color = AppPalette.palette11,
                    )
                }
            }
        }
    }
}
