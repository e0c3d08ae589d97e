/*
 * Names four sources a deep link can come from.
 */
package navigation2

enum class DeepLinkSource {
    NOTIFICATION,DYNAMIC_LINK,APP_FLYER,OTHER
}
