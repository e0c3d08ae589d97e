package app.torbero.ui;

import androidx.annotation.NonNull;

import bu.TorbeRoOrderMenuPageHeaderDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder methods of a spacer model.
 */
public interface SpacerModelBuilder {
    /**
     * Sets the action run by the view.
     */
    SpacerModelBuilder setOnAction(Function0<Unit> onAction);

    SpacerModelBuilder setDisplay(@NonNull TorbeRoOrderMenuPageHeaderDisplay display);

    /**
     * Varargs, so callers may pass any number of values, including none.
     */
    SpacerModelBuilder setSpacing(Number... spacing);
}
