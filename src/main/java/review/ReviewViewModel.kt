/*
 * Asks the Play ReviewManager for a review flow and passes the returned ReviewInfo to observers
 * through a single-delivery LiveData event. The reviewAsked flag blocks repeat requests until
 * reset is called or a request fails.
 */
package review

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.logger.Logger as Logger2
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.launch

class ReviewViewModel(
    private val reviewManager: ReviewManager,
) : ViewModel() {

    private var reviewAsked = false

    private val reviewInfoEvent = SingleLiveEvent<ReviewInfo>()

    val reviewInfo: LiveData<ReviewInfo> = reviewInfoEvent

    fun prepareReview() {
        viewModelScope.launch {
            if (!reviewAsked) {
                // The flag is set before the asynchronous request starts, so calls made while it
                // is pending are skipped.
                reviewAsked = true
                Logger2.log("did ask for review!")
                reviewManager.requestReviewFlow().addOnSuccessListener { reviewInfo ->
                    reviewInfoEvent.postValue(reviewInfo)
                }.addOnFailureListener {
                    // Both failure listeners run on failure: this one clears the flag so a later
                    // call can retry, and the next one logs the error.
                    reviewAsked = false
                }.addOnFailureListener {
                    Logger2.error(it)
                }
            }
        }
    }

    fun reset() {
        reviewAsked = false
    }
}
