// Stand-in for the factory of the markdown-to-views library that the app renders texts with (not
// served by the registry). Blocks are split at blank lines: "#" headings, "-"/"*"/"1." list items
// and paragraphs become text views (with **bold**, *italic* and [links](url)), and a block that is
// only an image, ![alt](url), becomes an image view that the given image loader fills.
package markdown

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import imageloading.ImageLoader
import markdownconfig.MarkdownOptions

object MarkdownFactory {

    private val image = Regex("""^!\[(.*)]\((\S+)\)$""")
    private val inline = Regex("""\*\*(.+?)\*\*|\*(.+?)\*|\[(.+?)]\((\S+?)\)""")
    private val listItem = Regex("""^(?:[-*+]|\d+\.)\s+""")

    fun create(context: Context?, options: MarkdownOptions, imageLoader: ImageLoader): MarkdownParser<View> {
        val viewContext = requireNotNull(context)
        return object : MarkdownParser<View> {
            override fun parseMarkdown(markdown: String): List<View> =
                markdown.replace("\r\n", "\n").split(Regex("""\n\s*\n""")).map { it.trim() }.filter { it.isNotEmpty() }
                    .map { block -> toView(viewContext, options, imageLoader, block) }
        }
    }

    private fun toView(context: Context, options: MarkdownOptions, imageLoader: ImageLoader, block: String): View {
        image.matchEntire(block)?.let { match ->
            return ImageView(context).apply {
                contentDescription = match.groupValues[1]
                adjustViewBounds = true
                imageLoader.loadImage(this, match.groupValues[2])
            }
        }
        val level = block.takeWhile { it == '#' }.length
        val lines = block.lines().map { line ->
            if (level > 0) line.trimStart('#').trim() else line.replace(listItem, "\u2022 ")
        }
        return TextView(context).apply {
            val size = if (level > 0) options.headingSizes.getOrElse(level - 1) { options.textSize } else options.textSize
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            if (level > 0) setTypeface(typeface, Typeface.BOLD)
            text = styled(lines.joinToString("\n"))
            if (text is Spanned && (text as Spanned).getSpans(0, text.length, URLSpan::class.java).isNotEmpty()) {
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun styled(text: String): CharSequence {
        val out = SpannableStringBuilder()
        var last = 0
        for (match in inline.findAll(text)) {
            out.append(text, last, match.range.first)
            val (bold, italic, label, url) = match.destructured
            val start = out.length
            when {
                bold.isNotEmpty() -> out.append(bold).setSpan(StyleSpan(Typeface.BOLD), start, out.length, 0)
                italic.isNotEmpty() -> out.append(italic).setSpan(StyleSpan(Typeface.ITALIC), start, out.length, 0)
                else -> out.append(label).setSpan(URLSpan(url), start, out.length, 0)
            }
            last = match.range.last + 1
        }
        return out.append(text, last, text.length)
    }
}
