package app.inbox.overview;

import androidx.annotation.NonNull;

import inbox2.InboxItem;

/**
 * Builder interface for creating models of type InboxMessageOverviewTitleModel.
 *
 */
public interface InboxMessageOverviewTitleModelBuilder {

    InboxMessageOverviewTitleModelBuilder setIds(Number... ids);
    /**
     * Required: adding the model without calling this throws IllegalStateException.
     */
    InboxMessageOverviewTitleModelBuilder setTitle(@NonNull InboxItem.Title Title);
}
