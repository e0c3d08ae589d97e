package app.torbero.ui2;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.menu.filter.HeaderDisplay;

/**
 * Builder for {@link TorbeRoFilterMenuHeaderModel}.
 */
public interface TorbeRoFilterMenuHeaderModelBuilder {

  /**
   * Sets the required header display shown by the row.
   */
  TorbeRoFilterMenuHeaderModelBuilder setDisplay(@NonNull
     HeaderDisplay display);

  /**
   * Sets the listener that is passed to the header view.
   */
  TorbeRoFilterMenuHeaderModelBuilder setOnFilterChanged(
      Function2<? super String, ? super Boolean, kotlin.Unit> onFilterChanged);

  /**
   * Sets the model id from the given key.
   */
  TorbeRoFilterMenuHeaderModelBuilder withKey(CharSequence key);
}
