/*
 * Shows a movie's detail screen as a ConstraintLayout that inflates its binding into itself and
 * forwards play and trailer clicks to replaceable callbacks. bindDetails fills the button captions
 * and the label views textOne, textThree and textFive. bindDisplay fills the value views next to
 * those labels, loads the cover and hides each label and value pair whose data is null. Since
 * bindDisplay never sets label text, captions come only from bindDetails.
 */
package com.ralretia.app.presentation.ui.media.moviedetail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import app.ui.binding.MediaMovieDetailBinding
import app.moviedetail.MediaMovieDetailText
import app.media.display.MediaMovieDetailDisplay
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.resources2.Colors
import com.bumptech.glide.request.RequestOptions

class MediaMovieDetailContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MediaMovieDetailBinding.inflate(LayoutInflater.from(context), this)

    var onPlayMovieButtonPressed: () -> Unit = {}
        set(value) {
            field = value
            // Each assignment replaces the previous click listener. No listener is attached until
            // the property is first set, so the default no-op never reaches the button.
            binding.playButton.setOnClickListener { value() }
        }

    var onPlayTrailerButtonPressed: () -> Unit = {}
        set(value) {
            field = value
            binding.trailerButton.setOnClickListener { value() }
        }

    fun bindDetails(text: MediaMovieDetailText) = with(binding) {
        trailerButton.text = text.viewTrailer
        playButton.text = text.playMovie
        // textOne, textThree and textFive act as labels here; bindDisplay pairs them with textTwo,
        // textFour and subtitleText for the values.
        textOne.text = text.duration
        textThree.text = text.year
        textFive.text = text.cast
    }

    fun bindDisplay(display: MediaMovieDetailDisplay) = with(binding) {
        // GONE rather than INVISIBLE, so the missing trailer button also gives up its space in the
        // layout.
        trailerButton.visibility = if (display.hasTrailer) View.VISIBLE else View.GONE
        loadCover(display.movieCover)

        // The description has no label, so null is passed and only titleText is shown or hidden.
        setOptionalText(null, titleText, display.description)
        setOptionalText(textOne, textTwo, display.duration)
        // A year of 1999 becomes "1999"; a null year stays null, so both textThree and textFour
        // are hidden.
        setOptionalText(textThree, textFour, display.year?.toString())
        setOptionalText(textFive, subtitleText, display.cast)
    }

    private fun loadCover(cover: String) = with(binding) {
        // Shows the placeholder colour until the image arrives, then cross-fades to the loaded
        // cover.
        Glide.with(this@MediaMovieDetailContainer).load(cover)
            .apply(RequestOptions().apply { placeholder(Colors.coverPlaceholder) })
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(animationView.imageView)
    }

    // Hides the value and its optional label when there is no text.
    private fun setOptionalText(labelTextView: TextView?, textView: TextView, text: String?) {
        // For example, duration "2h" shows textOne and textTwo; a null duration sets both to GONE
        // and clears textTwo.
        labelTextView?.visibility = if (text != null) View.VISIBLE else View.GONE
        textView.visibility = if (text != null) View.VISIBLE else View.GONE
        textView.text = text
    }
}
