/*
 * Chained setters a controller uses to configure an InboxMessageOverviewItemModel; each returns
 * the builder, and setInboxMessage must be called before the model is added or addTo throws.
 */
package app.inbox.overview;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Map;

import inbox2.InboxItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builder interface for creating models of type InboxMessageOverviewItemModel.
 *
 */
public interface InboxMessageOverviewItemModelBuilder {

    InboxMessageOverviewItemModelBuilder setModelId(CharSequence id);
    InboxMessageOverviewItemModelBuilder setSharedElementCallback(Function2<? super InboxItem.InboxMessage, ? super Map<View, String>, Unit> sharedElementCallback);

    /**
     * Required
     */
    InboxMessageOverviewItemModelBuilder setInboxMessage(@NonNull InboxItem.InboxMessage Item);
}
