/*
 * Turns a list of inbox items into Epoxy view models, building one model per item in list order
 * and picking the model type from the item's subtype. Each private builder creates a model, gives
 * it an id and the item, then adds it to the controller. Message rows also get the click callback,
 * which receives the message and a map from views to strings.
 */
package com.ralretia.app.presentation.ui.inbox.overview

import android.view.View
import app.inbox.overview.InboxMessageOverviewItemModel
import app.inbox.overview.InboxMessageOverviewSpacerModel
import app.inbox.overview.InboxMessageOverviewSubtitleModel
import app.inbox.overview.InboxMessageOverviewTitleModel
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.ModelCollector
import inbox2.InboxItem

class InboxMessagesOverviewController(private val onMessageClicked: (InboxItem.InboxMessage, hashMap: Map<View, String>) -> Unit
                                      ) : TypedEpoxyController<List<InboxItem>>() {
    /**
     * A null list builds no models. Otherwise each item goes to the builder that matches its
     * subtype.
     */
    override fun buildModels(data: List<InboxItem>?) {
        data?.forEach { inboxItem ->
            when (inboxItem) {
                is InboxItem.Title -> title(this, inboxItem)
                is InboxItem.Subtitle -> subtitle(this, inboxItem)
                is InboxItem.InboxMessage -> inboxMessage(this, inboxItem)
                is InboxItem.Separator -> spacer(this, inboxItem)
            }
        }
    }

    private fun inboxMessage(controller: ModelCollector, item: InboxItem.InboxMessage) {
        InboxMessageOverviewItemModel().apply {
            // Message rows are keyed by messageId, so each row keeps the same id across rebuilds
            // as long as its message keeps that id.
            id(item.messageId)
            setSharedElementCallback(onMessageClicked)
            setInboxMessage(item)
        }.also(controller::add)
    }

    private fun spacer(controller: ModelCollector, spacer: InboxItem.Separator){
        InboxMessageOverviewSpacerModel().apply {
            // The id comes from the item's hashCode, so it stays the same across rebuilds only
            // while the item's hashCode does.
            setIds(spacer.hashCode())
        }.also(controller::add)
    }

    private fun subtitle(controller: ModelCollector, subtitle: InboxItem.Subtitle) {
        InboxMessageOverviewSubtitleModel().apply {
            setIds(subtitle.hashCode())
            setSubtitle(subtitle)
        }.also(controller::add)
    }

    private fun title(controller: ModelCollector, title: InboxItem.Title) {
        InboxMessageOverviewTitleModel().apply {
            setIds(title.hashCode())
            setTitle(title)
        }.also(controller::add)
    }
}
