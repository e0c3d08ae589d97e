package app.inbox.overview;

/**
 * Builder interface for creating models of type InboxMessageOverviewSpacerModel.
 *
 */
public interface InboxMessageOverviewSpacerModelBuilder {

    /**
     * All the numbers together form one id; the spacer has no other state.
     */
    InboxMessageOverviewSpacerModelBuilder setIds(Number... ids);
}
