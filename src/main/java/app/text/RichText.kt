package app.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration

/** How a rich text reads its markup into styled text, with the links that tapping opens. */
fun interface TextFormatting {
    fun format(text: String, links: LinkInteractionListener): AnnotatedString
}

/**
 * The translations' markup is HTML (bold, italics, links); a line break in the text stays a line
 * break.
 */
object HtmlFormatting : TextFormatting {
    override fun format(text: String, links: LinkInteractionListener): AnnotatedString =
        AnnotatedString.fromHtml(
            htmlString = text.replace("\n", "<br>"),
            linkStyles = TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline)),
            linkInteractionListener = links,
        )
}

/** The text as it stands, markup and all. */
object PlainFormatting : TextFormatting {
    override fun format(text: String, links: LinkInteractionListener): AnnotatedString = AnnotatedString(text)
}

/** Opens a link that the reader of a rich text taps. */
fun interface LinkHandler {
    fun openLink(uriHandler: UriHandler, url: String)
}

/** Opens the link with the platform's handler for its address (browser, mail, phone). */
object DefaultLinkHandler : LinkHandler {
    override fun openLink(uriHandler: UriHandler, url: String) = uriHandler.openUri(url)
}

/**
 * Text whose markup [formatting] reads into styles and links; a tapped link goes to [linkHandler].
 */
@Composable
fun RichText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    formatting: TextFormatting = HtmlFormatting,
    linkHandler: LinkHandler = DefaultLinkHandler,
) {
    val uriHandler = LocalUriHandler.current
    val annotated = remember(text, formatting, linkHandler, uriHandler) {
        formatting.format(text) { link ->
            (link as? LinkAnnotation.Url)?.let { linkHandler.openLink(uriHandler, it.url) }
        }
    }
    Text(text = annotated, modifier = modifier, style = style)
}
