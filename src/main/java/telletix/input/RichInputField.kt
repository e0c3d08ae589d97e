/*
 * Renders a chat input: a bordered, vertically scrollable column that holds an optional attachment
 * row above a text field. Two triggers keep the bottom of the column in view: every global layout
 * pass of the host view, and every change of text. When isLoaded is false, the field is disabled,
 * its text is transparent and only a shimmer shape shows. Text and attachments are not stored
 * here; edits and removals go to the caller through onValueChange and onIndexRemoved.
 */
package telletix.input

import android.net.Uri
import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import animation.effects.shimmerBackground as shimmer
import kotlinx.coroutines.launch
import resources.R
import theme.Dimensions
import theme.chatTheme

@Composable
fun RichInputField(
    modifier: Modifier = Modifier,
    isLoaded: Boolean = true,
    text: String,
    attachments: List<Uri>,
    onValueChange: (String) -> Unit,
    onIndexRemoved: (Int) -> Unit
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver
    // The effect is keyed on the observer, so if the view's observer changes, the old listener is
    // removed before a new one is added.
    DisposableEffect(viewTreeObserver) {
        // Keep the end of the input visible whenever the layout changes
        val removeGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The scroll is skipped when the content is already at its end, for example when
            // maxValue is 0 because everything fits.
            if (scrollState.canScrollForward) {
                coroutineScope.launch {
                    scrollState.scrollTo(scrollState.maxValue)
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(removeGlobalLayoutListener)
        onDispose {
            // This removal pairs with the add above, so the listener does not outlive the
            // composable.
            viewTreeObserver.removeOnGlobalLayoutListener(removeGlobalLayoutListener)
        }
    }

    // The effect restarts on each new text value, so typing that adds a line also brings the end
    // into view.
    LaunchedEffect(text) {
        if (scrollState.canScrollForward) {
            coroutineScope.launch {
                scrollState.scrollTo(scrollState.maxValue)
            }
        }
    }

    // While loading, entered text is drawn transparent, and the disabled placeholder color below
    // is transparent too, so only the shimmer stays visible.
    val textColor = if (isLoaded) MaterialTheme.chatTheme.colors.inputText else Color.Transparent

    // Border and background come before verticalScroll in the chain, so they stay on the outer
    // bounds while the attachments and field scroll inside.
    Column(
        modifier = modifier.fillMaxWidth()
            .border(
                Dimensions.Border.width,
                MaterialTheme.chatTheme.colors.inputBorder,
                RoundedCornerShape(Dimensions.Corner.radius)
            )
            .background(
                MaterialTheme.chatTheme.colors.inputBackground,
                RoundedCornerShape(Dimensions.Corner.radius)
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The attachment row is left out when the list is empty, and removal indexes pass straight
        // to the caller.
        if (attachments.isNotEmpty()) {
            InputFieldAttachments(attachments, onIndexRemoved)
        }
        // Container and indicator colors are all transparent, so the column's background and
        // border form the only frame.
        TextField(
            value = text,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = isLoaded,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = textColor),
            placeholder = {
                Text(
                    modifier = Modifier.then(
                        if (!isLoaded) {
                            // The shimmer takes the size of the placeholder string, which the
                            // field shows only while text is empty.
                            Modifier.shimmer(
                                MaterialTheme.chatTheme.shimmer.color,
                                RoundedCornerShape(Dimensions.Corner.radius)
                            )
                        } else {
                            Modifier
                        }
                    ),
                    text = stringResource(R.string.chat_input_placeholder)
                )
            },
            maxLines = 6,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = MaterialTheme.chatTheme.colors.inputPlaceholder,
                unfocusedPlaceholderColor = MaterialTheme.chatTheme.colors.inputPlaceholder,
                disabledPlaceholderColor = Color.Transparent
            )
        )
    }
}
