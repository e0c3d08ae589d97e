/*
 * Shows an attachment image through Coil's AsyncImage, tinting the placeholder until a load
 * succeeds. The first overload builds a crossfading request from any non-null model and draws it
 * with no gestures. The second adds double-tap zoom, pinch zoom, rotation and bounded panning, and
 * hands off to the first when all three gesture flags are off. In the second, scale, rotation,
 * offset and measured size sit in remembered state: gestures and double taps write them,
 * graphicsLayer reads them, and a LaunchedEffect reports each change through onTransform.
 */
package app.attachment

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import app.conversation.ext.detectMultiplePointerTransformGestures
import app.form.theme.SMIIcons
import app.form.theme.branding
import coil.imageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.math.max
import kotlin.math.min

@Composable
fun AttachmentPreview(
    modifier: Modifier = Modifier,
    model: Any?,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter? = SMIIcons.PlaceholderImage,
    error: Painter? = placeholder,
    contentDescription: String? = null,
) {
    // visible turns true only in onSuccess and is never reset here, so once any load succeeds the
    // tint stays off for the life of this composition.
    var visible by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val imageLoader = context.imageLoader

    // A null model passes a null request to AsyncImage instead of building one.
    val imageRequest = if (model != null) {
        ImageRequest.Builder(context)
            .data(model)
            .crossfade(true)
            .build()
    } else null

    // The placeholder is tinted until the image has loaded.
    val tint = if (visible) null else ColorFilter.tint(MaterialTheme.branding.colors.placeholderTint)

    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        onSuccess = { visible = true },
        contentScale = contentScale,
        colorFilter = tint,
    )
}


/**
 * containerSize is the viewport that the pan limits are measured against.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AttachmentPreview(
    modifier: Modifier = Modifier,
    model: Any?,
    contentScale: ContentScale = ContentScale.Crop,
    placeholder: Painter? = SMIIcons.PlaceholderImage,
    error: Painter? = placeholder,
    contentDescription: String? = null,
    zoomable: Boolean,
    baseScalable: Boolean,
    pannable: Boolean,
    containerSize: IntSize,
    onTransform: ((Float, Offset, Float) -> Unit)? = null,
    onClick: () -> Unit = {},
    maxScale: Float = 4f,
) {
    val interactionSource = remember { MutableInteractionSource() }
    var visible by remember { mutableStateOf(false) }
    // With every flag false this delegates to the plain overload, passing this overload's
    // contentScale (default Crop, not Fit) but not onClick.
    val isPlain = !zoomable && !baseScalable && !pannable
    if (isPlain) {
        AttachmentPreview(
            modifier = modifier,
            model = model,
            contentScale = contentScale,
            placeholder = placeholder,
            error = error,
            contentDescription = contentDescription
        )
    } else {
        val context = LocalContext.current

        val viewWidth = containerSize.width
        val viewHeight = containerSize.height
        var scale by remember { mutableFloatStateOf(1f) }
        // Holds the summed gesture rotation, applied as rotationZ and reported as onTransform's
        // third argument.
        var baseScale by remember { mutableFloatStateOf(0f) }
        var offset by remember { mutableStateOf(Offset.Zero) }
        // Layout size from onSizeChanged, which graphicsLayer scaling does not alter; only the pan
        // limits read it.
        var size by remember { mutableStateOf(IntSize.Zero) }
        // Keyed on all three values, so onTransform runs after any change, and also once on first
        // composition with 1, Zero and 0.
        LaunchedEffect(scale, baseScale, offset) { onTransform?.invoke(scale, offset, baseScale) }

        val imageLoader = context.imageLoader
        // clipToBounds sits outside graphicsLayer, so the scaled image is clipped to its unscaled
        // bounds.
        val modifier = modifier
            .fillMaxWidth()
            .clipToBounds()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
                onDoubleClick = {
                    if (scale > 1f) {
                        offset = Offset.Zero
                        scale = 1f
                    } else {
                        scale = (2 * scale).coerceIn(1f, maxScale)
                    }
                }
            )
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                translationX = offset.x,
                translationY = offset.y,
                rotationZ = baseScale,
            )
            .pointerInput(zoomable, baseScalable, pannable, containerSize, maxScale) {
                detectMultiplePointerTransformGestures(
                    canConsume = { scale > 1f || it.changes.size == 2 },
                    consume = true,
                    onGesture = { _, pan, zoom, rotation ->
                        if (zoomable) scale = (scale * zoom).coerceIn(1f, maxScale)
                        if (baseScalable) baseScale += rotation
                        if (pannable) {
                            // The pan is multiplied by scale before clamping.
                            val newOffset = offset + (pan * scale)
                            val imageWidth = size.width - (viewWidth - size.width) / 2f
                            // With width 1000 in a 1000 viewport at scale 2, maxX is 500, so x
                            // stays in -500 to 500.
                            val maxX = (imageWidth * (scale - 1)) / 2f
                            // With height 800 in a 1000 viewport at scale 2, this is -350, so y
                            // stays in -350 to 350.
                            val adjustedBias = -((size.height - (viewHeight - size.height) / 2f) * (scale - 1)) / 2f

                            // The min and max against 0 keep each range valid when a limit turns
                            // negative: width 100 in a 400 viewport at scale 2 gives maxX -25, so
                            // x is pinned to 0.
                            offset = Offset(
                                x = newOffset.x.coerceIn(min(-maxX, 0f), max(maxX, 0f)),
                                y = newOffset.y.coerceIn(min(adjustedBias, 0f), max(-adjustedBias, 0f))
                            )
                        }
                    }
                )
            }
            .onSizeChanged { size = it }

        val imageRequest = if (model != null) {
            ImageRequest.Builder(context)
                .data(model)
                .crossfade(true)
                .build()
        } else null

        // Same tint rule as the plain overload, using this overload's own visible state.
        val tint = if (visible) null else ColorFilter.tint(MaterialTheme.branding.colors.placeholderTint)

        AsyncImage(
            model = imageRequest,
            contentDescription = contentDescription,
            imageLoader = imageLoader,
            modifier = modifier,
            placeholder = placeholder,
            error = error,
            onSuccess = { visible = true },
            contentScale = contentScale,
            colorFilter = tint,
        )
    }
}
