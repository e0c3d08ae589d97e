/*
 * Provides the only navigation action from the list, which opens movie detail with a string id.
 * The constructor is private, so directions can only be built through the companion factory.
 */
package com.ralretia.app.presentation.ui.media.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralretia.app.R

public class MediaListFragmentDirections private constructor() {
  private data class ActionMediaListToMediaMovieDetail(
    public val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mediaList_to_mediaMovieDetail

    /**
     * Builds a new Bundle on every access, storing the id under the "id" key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    public fun toMediaMovieDetail(id: String): NavDirections =
        ActionMediaListToMediaMovieDetail(id)
  }
}
