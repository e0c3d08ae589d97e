/*
 * Chained setters for the footer row model: an optional click callback, an id built from numbers,
 * and the required display value.
 */
package app.torbero.elbebex;

import androidx.annotation.NonNull;

import app.dining.pickup.ElbeBexFooterDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ElbeBexFooterModelBuilder {
    ElbeBexFooterModelBuilder setOnClick(Function0<Unit> onClick);

    ElbeBexFooterModelBuilder setIds(Number... ids);

    ElbeBexFooterModelBuilder setDisplay(@NonNull ElbeBexFooterDisplay display);
}
