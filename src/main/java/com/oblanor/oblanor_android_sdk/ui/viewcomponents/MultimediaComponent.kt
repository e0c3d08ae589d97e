/*
 * Renders one media item inside a form page: an image loaded with Glide, or a YouTube or Vimeo
 * video embedded in a WebView through an HTML iframe. The component inflates its layout into the
 * given parent at construction, then decides its visibility through the shared view model.
 * setAttributes drives the flow. It maps the media type string to a MultiMediaEvent, shows and
 * loads the matching view, and posts a step that resizes and horizontally aligns that view from
 * the width percentage and alignment strings. setTitle sets or hides the caption separately.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.percentOf
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.databinding.MultimediaComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

/**
 * Form component for media content only; it collects no input, so getData and resetView do nothing
 * and error display stays disabled.
 */
@SuppressLint("ViewConstructor")
internal class MultimediaComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String,
) : ViewComponent(context) {
    /**
     * Set by checkComponentVisibility at init and again whenever the visibility callback fires.
     */
    override var isComponentVisible: Boolean = false
    override var isComponentAttachedToPage: Boolean = false
    override var canComponentShowErrors: Boolean = false
    /**
     * Inflated with attachToParent set to true, so the layout is added to viewGroup as soon as the
     * component is built. It must be declared before the init block, because init reads
     * binding.root through checkComponentVisibility.
     */
    val binding = MultimediaComponentBinding
        .inflate(LayoutInflater.from(context), viewGroup, true)

    /**
     * Pixel size computed by setMultiMediaHeightPercentage and written into the media view's
     * layout params.
     */
    data class WidthAndHeight(val width: Int, val height: Int)

    /**
     * Media kinds this component can show; any other type string leads to no view being shown.
     */
    sealed class MultiMediaEvent {
        object YouTubeVideo : MultiMediaEvent()
        object VimeoVideo : MultiMediaEvent()
        object Image : MultiMediaEvent()

        companion object {
            /**
             * Lookup is exact and case-sensitive. A null or unknown type such as "YouTube" yields
             * null, which every when in this class sends to an empty branch.
             */
            val map = hashMapOf(
                "youtube" to YouTubeVideo,
                "vimeo" to VimeoVideo,
                "image" to Image
            )
        }
    }

    /**
     * Horizontal placement of the media view, applied as a ConstraintLayout horizontal bias.
     */
    sealed class MediaAlignmentEvent {
        object Right : MediaAlignmentEvent()
        object Left : MediaAlignmentEvent()
        object Center : MediaAlignmentEvent()

        companion object {
            /**
             * Same exact-match rule as the type map: an unknown alignment string leaves the
             * current bias untouched.
             */
            val map = hashMapOf(
                "right" to Right,
                "left" to Left,
                "center" to Center
            )
        }
    }

    /**
     * Runs after the property initializers above, so binding already exists here.
     */
    init {
        isComponentVisible = checkComponentVisibility()
    }

    /**
     * No value to report, so the callback is never invoked.
     */
    override fun getData(data: (comp: ViewComponentModel) -> Unit) {
    }

    /**
     * Wraps a video URL in a small HTML page whose iframe fills a responsive container, for
     * loading into the WebView.
     */
    private fun concatUrlWithHtml(url: String): String {
        // The URL is placed inside an HTML attribute, so it is escaped first
        val safeUrl = TextUtils.htmlEncode(url)
        // Percentage padding is resolved against the container's width, so the zero-height
        // container keeps a height proportional to its width. The absolutely positioned iframe
        // then fills that box.
        return "<style>\n" +
                ".video-container {\n" +
                "position: relative;\n" +
                "padding-bottom: 56.25%;\n" +
                "padding-top: 35px;\n" +
                "height: 0;\n" +
                "overflow: hidden;\n" +
                "}\n" +
                ".video-container iframe {\n" +
                "position: absolute;\n" +
                "top:0;\n" +
                "left: 0;\n" +
                "width: 100%;\n" +
                "height: 100%;\n" +
                "}\n" +
                "\n" +
                "</style>\n" +
                "<div class=\"video-container\">\n" +
                "    <iframe src=\"$safeUrl\" allowfullscreen=\"\" frameborder=\"0\">\n" +
                "    </iframe>\n" +
                "</div>"
    }

    /**
     * Sets horizontalBias on the image view or the video WebView. Bias 0 pins the view to the left
     * constraint, 0.5 centres it and 1 pins it to the right; this only has a visible effect when
     * the view is narrower than its constraints. A null alignment returns at once.
     */
    private fun setMultiMediaAlignment(mediaAlign: String?, mediaType: String?) {
        if (mediaAlign == null) return
        when (MultiMediaEvent.map[mediaType]) {
            MultiMediaEvent.Image -> {
                when (MediaAlignmentEvent.map[mediaAlign]) {
                    MediaAlignmentEvent.Center -> {
                        binding.ivImageViewer.layoutParams.apply {
                            // The cast requires the image view's parent to be a ConstraintLayout;
                            // any other parent throws ClassCastException here.
                            this as ConstraintLayout.LayoutParams
                            horizontalBias = 0.5f
                            // Reassigning the params, rather than only mutating them, makes the
                            // view request a new layout so the bias takes effect.
                            binding.ivImageViewer.layoutParams = this
                        }
                    }

                    MediaAlignmentEvent.Left -> {
                        binding.ivImageViewer.layoutParams.apply {
                            this as ConstraintLayout.LayoutParams
                            horizontalBias = 0f
                            binding.ivImageViewer.layoutParams = this
                        }
                    }

                    MediaAlignmentEvent.Right -> {
                        binding.ivImageViewer.layoutParams.apply {
                            this as ConstraintLayout.LayoutParams
                            horizontalBias = 1f
                            binding.ivImageViewer.layoutParams = this
                        }
                    }
                    else -> {}
                }
            }

            // The Vimeo and YouTube branches behave identically, since both kinds play in the same
            // WebView.
            MultiMediaEvent.VimeoVideo -> {
                when (MediaAlignmentEvent.map[mediaAlign]) {
                    MediaAlignmentEvent.Center -> {
                        binding.wvWebViewVideoPlayer.layoutParams.apply {
                            this as ConstraintLayout.LayoutParams
                            horizontalBias = 0.5f
                            binding.wvWebViewVideoPlayer.layoutParams = this
                        }
                    }

                    MediaAlignmentEvent.Left -> {
                        binding.wvWebViewVideoPlayer.layoutParams.apply {
                            this as ConstraintLayout.LayoutParams
                            horizontalBias = 0f
                            binding.wvWebViewVideoPlayer.layoutParams = this
                        }
                    }

                    MediaAlignmentEvent.Right -> {
                        binding.wvWebViewVideoPlayer.layoutParams.apply {
                            this as ConstraintLayout.LayoutParams
                            horizontalBias = 1f
                            binding.wvWebViewVideoPlayer.layoutParams = this
                        }
                    }
                    else -> {}
                }
            }

            MultiMediaEvent.YouTubeVideo -> {
                when (MediaAlignmentEvent.map[mediaAlign]) {
                    MediaAlignmentEvent.Center -> {
                        binding.wvWebViewVideoPlayer.layoutParams.apply {
                            this as ConstraintLayout.LayoutParams
                            horizontalBias = 0.5f
                            binding.wvWebViewVideoPlayer.layoutParams = this
                        }
                    }

                    MediaAlignmentEvent.Left -> {
                        binding.wvWebViewVideoPlayer.layoutParams.apply {
                            this as ConstraintLayout.LayoutParams
                            horizontalBias = 0f
                            binding.wvWebViewVideoPlayer.layoutParams = this
                        }
                    }

                    MediaAlignmentEvent.Right -> {
                        binding.wvWebViewVideoPlayer.layoutParams.apply {
                            this as ConstraintLayout.LayoutParams
                            horizontalBias = 1f
                            binding.wvWebViewVideoPlayer.layoutParams = this
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Scales the view's current measured width and height by the same percentage, so a later call
     * starts from the already resized view. It returns null when mediaWidth is null or not a whole
     * number after removing "%", or when the type is not recognised.
     */
    private fun setMultiMediaHeightPercentage(mediaWidth: String?, mediaType: String?): WidthAndHeight? {
        if (mediaWidth == null) return null
        // For example, "50%" becomes 50, "50" also becomes 50, and "50.5%" or "" gives null, so no
        // resize happens.
        val percentage = mediaWidth.replace("%", "").toIntOrNull()?.toInt() ?: return null
        return when (MultiMediaEvent.map[mediaType]) {
            MultiMediaEvent.Image -> {
                // Reads the view's laid-out height, which is zero before the first layout pass;
                // this is why the callers run it inside post.
                val heightPercentage = percentage.percentOf(binding.ivImageViewer.height)
                val widthPercentage = percentage.percentOf(binding.ivImageViewer.width)
                WidthAndHeight(widthPercentage, heightPercentage)
            }

            MultiMediaEvent.VimeoVideo -> {
                val heightPercentage =
                    percentage.percentOf(binding.wvWebViewVideoPlayer.height)
                val widthPercentage =
                    percentage.percentOf(binding.wvWebViewVideoPlayer.width)
                WidthAndHeight(widthPercentage, heightPercentage)
            }

            MultiMediaEvent.YouTubeVideo -> {
                val heightPercentage =
                    percentage.percentOf(binding.wvWebViewVideoPlayer.height)
                val widthPercentage =
                    percentage.percentOf(binding.wvWebViewVideoPlayer.width)
                WidthAndHeight(widthPercentage, heightPercentage)
            }
            else -> {
                null
            }
        }

    }

    /**
     * Shows the view for the given media type, starts loading the content, and defers sizing and
     * alignment. The two video branches return early when location is null or empty, leaving the
     * WebView in its current state.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setMultimediaValue(
        mediaType: String?,
        mediaWidth: String?,
        mediaAlign: String?,
        location: String?
    ) {
        when (MultiMediaEvent.map[mediaType]) {
            MultiMediaEvent.Image -> {
                binding.ivImageViewer.visible()
                // Glide loads asynchronously. The post below may therefore run before the bitmap
                // arrives and measure the image view at its pre-load size.
                Glide.with(context).load(location).into(binding.ivImageViewer)
                binding.ivImageViewer.apply {
                    // Deferred to the view's message queue so the sizes are read after the pending
                    // layout instead of the zeros an unlaid-out view reports. Resizing happens
                    // before alignment, so the bias is applied to the new width.
                    post {
                        setMultiMediaHeightPercentage(mediaWidth, mediaType)?.let {
                            layoutParams.apply {
                                width = it.width
                                height = it.height
                                binding.ivImageViewer.layoutParams = this
                            }
                        }
                        setMultiMediaAlignment(mediaAlign, mediaType)
                    }
                }
            }

            MultiMediaEvent.VimeoVideo -> {
                // Passes only when location is non-null and has at least one character.
                if (location == null || !(location.isNotEmpty())) {
                    return
                }
                with(binding.wvWebViewVideoPlayer) {
                    visible()
                    settings.run {
                        // Needed because the embedded players run as JavaScript inside the iframe.
                        javaScriptEnabled = true
                    }
                    // The page is passed base64-encoded with the "base64" encoding argument, so
                    // characters such as '#' or '%' in the HTML are not read as data-URL syntax.
                    loadData(Base64.encodeToString(concatUrlWithHtml(location).toByteArray(), Base64.NO_PADDING), "text/html", "base64")
                    post {
                        setMultiMediaHeightPercentage(mediaWidth, mediaType)?.let {
                            layoutParams.apply {
                                width = it.width
                                height = it.height
                                binding.wvWebViewVideoPlayer.layoutParams = this
                            }
                        }
                        setMultiMediaAlignment(mediaAlign, mediaType)
                    }
                }
            }

            MultiMediaEvent.YouTubeVideo -> {
                if (location == null || !(location.isNotEmpty())) {
                    return
                }
                with(binding.wvWebViewVideoPlayer) {
                    visible()
                    settings.run {
                        javaScriptEnabled = true
                    }
                    loadData(Base64.encodeToString(concatUrlWithHtml(location).toByteArray(), Base64.NO_PADDING), "text/html", "base64")
                    post {
                        setMultiMediaHeightPercentage(mediaWidth, mediaType)?.let {
                            layoutParams.apply {
                                width = it.width
                                height = it.height
                                binding.wvWebViewVideoPlayer.layoutParams = this
                            }
                        }
                        setMultiMediaAlignment(mediaAlign, mediaType)
                    }
                }
            }
            else -> {}
        }
    }

    override fun resetView() {
    }

    /**
     * Registers layoutID with the view model's visibility logic, starting hidden when
     * isHiddenOnInit is set. Each callback stores the new state, and the method returns whatever
     * isComponentVisible holds once the registration call returns.
     */
    override fun checkComponentVisibility(): Boolean {
        checkViewComponentVisibility(
            viewModel,
            layoutID,
            binding.root,
            isHiddenOnInit
        ) {
            isComponentVisible = it
        }
        return this.isComponentVisible
    }

    /** Sets the multimedia attributes **/
    fun setAttributes(layoutProperties: LayoutProperties) {
        // Sizes and alignment are only applied through the posted steps, so they take effect after
        // this call returns.
        setMultimediaValue(
            layoutProperties.mediaType,
            layoutProperties.mediaWidth,
            layoutProperties.mediaAlign,
            layoutProperties.location
        )
    }

    /** Called when the visibility status of the component changes **/
    fun setTitle(title: String, isRequired: Boolean?) {
        // A required field gets " *" appended to its title. An empty title hides the title view
        // whether or not the field is required, and a null isRequired is treated as not required.
        when (isRequired) {
            true -> {
                if (title.isNotEmpty()) {
                    binding.tvTitle.setTextWithLineBreaker("$title *")
                } else {
                    binding.tvTitle.gone()
                }
            }
            else -> {
                if (title.isNotEmpty()) {
                    binding.tvTitle.setTextWithLineBreaker(title)
                } else {
                    binding.tvTitle.gone()
                }
            }
        }
    }

}
