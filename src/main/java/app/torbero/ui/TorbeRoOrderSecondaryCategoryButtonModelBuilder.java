/*
 * Setter contract for the secondary category button model, with chaining setters. The implementing
 * model requires display before it is added, and treats the listener and id string as optional.
 */
package app.torbero.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import bu.TorbeRoOrderMenuSecondaryCategoryButtonDisplay;

/**
 * A builder interface implemented by the model to set its attributes.
 */
public interface TorbeRoOrderSecondaryCategoryButtonModelBuilder {
    /**
     * The listener receives a single string, and null removes it.
     */
    TorbeRoOrderSecondaryCategoryButtonModelBuilder setSelectionListener(@Nullable Function1<? super String, Unit> listener);

    TorbeRoOrderSecondaryCategoryButtonModelBuilder setDisplay(@NonNull TorbeRoOrderMenuSecondaryCategoryButtonDisplay display);

    TorbeRoOrderSecondaryCategoryButtonModelBuilder setIdString(@Nullable CharSequence idString);
}
