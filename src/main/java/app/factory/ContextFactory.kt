/*
 * Passes the ConversationSender constructor to SingletonHolder as the way to build a
 * ConversationSender from a Context.
 */
package app.factory

import android.content.Context
import app.conversation.ConversationSender
import app.network7.SingletonHolder

object ContextFactory : SingletonHolder<ConversationSender, Context>(::ConversationSender)
