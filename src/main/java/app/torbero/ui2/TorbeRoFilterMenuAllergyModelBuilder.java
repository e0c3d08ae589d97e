package app.torbero.ui2;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.menu.filter.AllergyFilterItem;

/**
 * Builder for {@link TorbeRoFilterMenuAllergyModel}.
 */
public interface TorbeRoFilterMenuAllergyModelBuilder {

  /**
   * Sets the required allergy display shown by the row.
   */
  TorbeRoFilterMenuAllergyModelBuilder setDisplay(@NonNull
     AllergyFilterItem display);

  /**
   * Sets the listener that is passed to the row view.
   */
  TorbeRoFilterMenuAllergyModelBuilder setOnFilterChanged(
      Function2<? super String, ? super Boolean, kotlin.Unit> onFilterChanged);

  /**
   * Sets the model id from the given key.
   */
  TorbeRoFilterMenuAllergyModelBuilder withKey(CharSequence key);
}
