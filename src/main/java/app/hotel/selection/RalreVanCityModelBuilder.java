/*
 * Chained setters for the city row. Each one returns a builder so calls can continue.
 */
package app.hotel.selection;

import androidx.annotation.NonNull;

import app.city.City;

public interface RalreVanCityModelBuilder {
  RalreVanCityModelBuilder setIds(Number... arg0);

  RalreVanCityModelBuilder setCity(@NonNull City city);
}
