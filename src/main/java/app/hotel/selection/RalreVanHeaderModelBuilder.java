/*
 * Chained setters for the header row. Each returns a builder for further calls.
 */
package app.hotel.selection;

import androidx.annotation.NonNull;

public interface RalreVanHeaderModelBuilder {
  RalreVanHeaderModelBuilder setIds(Number... arg0);

  RalreVanHeaderModelBuilder setHeader(@NonNull String header);
}
