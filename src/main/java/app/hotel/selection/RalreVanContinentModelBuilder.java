/*
 * Chained setters for the continent row. Each returns a builder for further calls.
 */
package app.hotel.selection;

import androidx.annotation.NonNull;

public interface RalreVanContinentModelBuilder {
  RalreVanContinentModelBuilder setIds(Number... arg0);

  RalreVanContinentModelBuilder setContinent(@NonNull String continent);
}
