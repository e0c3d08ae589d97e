package app.conversation.ext

/**
 * The empty text that the chat's input and search fields start from and are cleared to.
 */
fun String.Companion.emptyString(): String = ""
