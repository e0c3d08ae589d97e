// Stand-in for the parser of the markdown-to-views library that the app renders texts with (not
// served by the registry): one view for each block of the text.
package markdown

interface MarkdownParser<T> {
    fun parseMarkdown(markdown: String): List<T>
}
