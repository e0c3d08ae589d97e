/*
 * Exposes the provider's text, reading it again on each access instead of storing it.
 */
package textprovider

class ProvidedText(private val provider: TextProvider) {
    val text: String
        get() = provider.text
}
