package app.torbero.elbebex;

import androidx.annotation.NonNull;

import app.dining.pickup.ElbeBexHeaderDisplay;

/**
 * Chained setters for the header row model: an id built from numbers and the required display
 * value.
 */
public interface ElbeBexHeaderModelBuilder {
    ElbeBexHeaderModelBuilder setIds(Number... ids);

    ElbeBexHeaderModelBuilder setDisplay(@NonNull ElbeBexHeaderDisplay display);
}
