package app.instant

import android.content.Context
import app.instant3.InstantAppChecker
import chat.ChatClient
import chat.ChatClientFactory

class InstantAppProvider {
    fun provideChat(
        context: Context,
        isInstantApp: InstantAppChecker
    ): ChatClient? {
        // Instant apps get no chat client, so callers must handle null.
        return if (!isInstantApp.isInstantApp()) {
            ChatClientFactory.createChatClient(context)
        } else {
            null
        }
    }
}
