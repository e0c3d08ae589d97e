/*
 * Setter contract for the primary category button model. Each setter returns the builder so that
 * calls chain. The implementing model requires display before it is added to a controller, and
 * treats the listener and id string as optional.
 */
package app.torbero.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import bu.TorbeRoOrderMenuPrimaryCategoryButtonDisplay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface implemented by the model to set its attributes.
 */
public interface TorbeRoOrderPrimaryCategoryButtonModelBuilder {
    /**
     * The listener is called with a list of strings, and passing null removes it.
     */
    TorbeRoOrderPrimaryCategoryButtonModelBuilder setSelectionListener(@Nullable Function1<? super List<String>, Unit> listener);

    TorbeRoOrderPrimaryCategoryButtonModelBuilder setDisplay(@NonNull TorbeRoOrderMenuPrimaryCategoryButtonDisplay display);

    TorbeRoOrderPrimaryCategoryButtonModelBuilder setIdString(@Nullable CharSequence idString);
}
