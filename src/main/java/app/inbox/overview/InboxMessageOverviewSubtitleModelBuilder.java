package app.inbox.overview;

import androidx.annotation.NonNull;

import inbox2.InboxItem;

/**
 * Builder interface for creating models of type InboxMessageOverviewSubtitleModel.
 *
 */
public interface InboxMessageOverviewSubtitleModelBuilder {

    InboxMessageOverviewSubtitleModelBuilder setIds(Number... ids);
    /**
     * Required: adding the model without calling this throws IllegalStateException.
     */
    InboxMessageOverviewSubtitleModelBuilder setSubtitle(@NonNull InboxItem.Subtitle Subtitle);
}
