/*
 * Builds the Epoxy model list for the FAQ screen from a FaqDisplayState. The order is a header, a
 * sub-header and top items, a sub-header and topics, then each topic's items when it is expanded
 * and a divider. Every helper that adds a model increments globalIndex, so the counter always
 * equals the adapter position of the next model. slugMap keeps the positions of items inside
 * expanded topics. getPositionOfSlug reads slugMap, so it reflects only the most recent build.
 */
package com.ralretia.app.presentation.ui.faq

import com.airbnb.epoxy.TypedEpoxyController
import app.faq3.FaqNode
import app.faq.FaqDividerModel
import app.faq.FaqHeaderViewModel
import app.faq.FaqItemViewModel
import app.faq.FaqSubHeaderViewModel
import app.faq.FaqTopicViewModel
import faq.model.FaqDisplayState
import faq.model.FaqHeaderModel
import faq.model.FaqTopicModel

class FaqController(
  private val openDestination: (FaqNode.FaqItem) -> Unit,
  private val topicExpand: (FaqNode.FaqTopic, Boolean) -> Unit
) : TypedEpoxyController<FaqDisplayState>() {

  private val slugMap = mutableMapOf<String, Int>()
  private var globalIndex = 0

  override fun buildModels(data: FaqDisplayState) {
    // buildModels runs again on each new state, so positions and slugs are rebuilt from zero.
    globalIndex = 0
    slugMap.clear()

    header(data.header)
    subHeader(data.topItemsTitle)
    // Top items are not recorded in slugMap, so their slugs resolve only if they also appear in an
    // expanded topic.
    data.topItems.forEach { item(it, false) }
    subHeader(data.topicsTitle)
    data.topics
      .forEach {
        topic(it)
        when (it.isExpanded) {
          true -> {
            it.topic.items.forEach { node ->
              when (node) {
                is FaqNode.FaqItem -> {
                  // This is stored before the model is added, so it equals the item's position.
                  // With header, sub-header, one item, sub-header and topic, the first topic item
                  // sits at 5 and 5 is stored. A later duplicate slug wins.
                  slugMap.put(node.slug, globalIndex)
                  item(node, true)
                }
                else -> Unit
              }
            }
          }
          // A collapsed topic adds no items, so its slugs return null from getPositionOfSlug.
          false -> Unit
        }
        divider()
      }
  }

  private fun divider() {
    FaqDividerModel()
      .run {
        id(0L)
        // Dividers count toward positions like any other model.
        globalIndex = globalIndex.inc()
        add(this)
      }
  }

  private fun header(header: FaqHeaderModel) {
    FaqHeaderViewModel()
      .run {
        id(header.hashCode())
        setData(header)
        globalIndex = globalIndex.inc()
        add(this)
      }
  }

  private fun item(
    item: FaqNode.FaqItem,
    hasBullet: Boolean
  ) {
    FaqItemViewModel()
      .run {
        // Adding 1 for bulleted items gives the same item different ids in the top list and in a
        // topic. A hash of 40 gives ids 40 and 41.
        id(item.hashCode() + hasBullet
          .run {
            when (this) {
              true -> 1
              false -> 0
            }
          })
        setData(item to hasBullet)
        setCallback(openDestination)
        globalIndex = globalIndex.inc()
        add(this)
      }
  }

  private fun subHeader(header: String) {
    FaqSubHeaderViewModel()
      .run {
        id(header)
        setData(header)
        globalIndex = globalIndex.inc()
        add(this)
      }
  }

  private fun topic(topic: FaqTopicModel) {
    FaqTopicViewModel()
      .run {
        id(topic.topic.hashCode())
        setData(topic)
        // The callback delivers a nullable Boolean. The !! makes a null fail here instead of
        // reaching topicExpand.
        setCallback { boolean -> topicExpand(topic.topic, boolean!!) }
        globalIndex = globalIndex.inc()
        add(this)
      }
  }

  /**
   * Returns null for unknown slugs and before the first build.
   */
  fun getPositionOfSlug(slug: String) = slugMap[slug]
}
