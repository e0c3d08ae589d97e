/*
 * Builds the navigation actions that leave the media overview screen: a plain up action, one to a
 * media list for a given media type, and one to a movie detail for an id. Each action pairs a
 * fixed action id with a Bundle built on demand from the single argument it holds. Both argument
 * classes compare equal by that argument alone, so two directions built from the same value are
 * interchangeable.
 */
package com.ralretia.app.presentation.ui.media.overview

import android.os.Bundle
import android.os.Parcelable
import com.ralretia.app.domain.media.model.keep.MediaType
import java.io.Serializable
import resources.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class MediaOverviewDirections private constructor() {
  public companion object {
    /**
     * Carries no arguments, so the destination receives an empty Bundle.
     */
    public fun actionUp(): NavDirections = ActionOnlyNavDirections(R.id.action_up)

    public fun actionToMediaList(mediaType: MediaType): NavDirections =
        ActionMediaOverviewToMediaList(mediaType)

    public fun actionToMovieDetail(id: String): NavDirections = ActionMediaOverviewToMediaMovieDetail(id)
  }

  private class ActionMediaOverviewToMediaList(
    mediaType: MediaType,
  ) : NavDirections {
    private val mediaType: MediaType

    public override val actionId: Int = R.id.actionToMediaList

    init {
      this.mediaType = mediaType
    }

    public override val arguments: Bundle get() {
        val result: Bundle = Bundle()
        // The check is made on the declared class, not on the value, so every MediaType instance
        // takes the same branch. A Java enum is Serializable and lands in the second branch unless
        // it also implements Parcelable. Because the check runs on each read of arguments, a type
        // with neither interface throws every time arguments is read.
        if (Parcelable::class.java.isAssignableFrom(MediaType::class.java)) {
          result.putParcelable("mediaType", this.mediaType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaType::class.java)) {
          result.putSerializable("mediaType", this.mediaType as Serializable)
        } else {
          throw UnsupportedOperationException(MediaType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Only another instance of this same class can be equal, and then only when its media type
      // is equal.
      if (other == null || this::class != other::class) return false
      other as ActionMediaOverviewToMediaList
      if (mediaType != other.mediaType) return false
      return true
    }

    public override fun hashCode(): Int {
      val result = mediaType.hashCode()
      return result
    }

    public override fun toString(): String = "ActionMediaOverviewToMediaList(" +
        "mediaType=$mediaType)"
  }

  private class ActionMediaOverviewToMediaMovieDetail(
    id: String,
  ) : NavDirections {
    private val id: String

    public override val actionId: Int = R.id.actionToMediaMovieDetail

    init {
      this.id = id
    }

    public override val arguments: Bundle get() {
        val result: Bundle = Bundle()
        result.putString("id", this.id)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as ActionMediaOverviewToMediaMovieDetail
      if (id != other.id) return false
      return true
    }

    public override fun hashCode(): Int {
      val result = id.hashCode()
      return result
    }

    public override fun toString(): String = "ActionMediaOverviewToMediaMovieDetail(" +
        "id=$id)"
  }
}
