/*
 * Extension helpers that turn pre-chat form data into values ready for Compose UI. They cover
 * checkbox state read from raw input, terms text converted to a link-styled AnnotatedString,
 * localized labels and error messages, and a keyboard type for each field type. Functions marked
 * @Composable must run inside composition because they read MaterialTheme or string resources.
 * isChecked, toKeyboardType and the spannable property are plain code and can be called anywhere.
 */
package app.dorveno

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.core.internal.util.TermsAndConditionsUtil
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import app.R.string as Strings
import app.form.theme.smiTheme
import mivovan.ViewMode

/**
 * Only the exact string "true" counts as checked; any other value, including "True", gives false.
 */
fun FormField.isChecked(): Boolean {
    return userInput == "true"
}

/**
 * Recomputed on every read; the conversion is left entirely to TermsAndConditionsUtil.
 */
val String.termsAndConditionsSpannable: SpannableString
    get() = TermsAndConditionsUtil.a(this)

// Each URL span becomes a link-colored range carrying its URL as an annotation.
@OptIn(ExperimentalTextApi::class)
@Composable
fun Spanned.toAnnotatedString(): AnnotatedString {
    return buildAnnotatedString {
        // The plain text is appended first, so the builder's offsets match the Spanned offsets
        // read below; the source's own spans are not copied.
        append(this@toAnnotatedString.toString())
        // Only URLSpan ranges are carried over, and any other span kinds in the source are lost.
        val spans = getSpans(0, this@toAnnotatedString.length, URLSpan::class.java)
        for (span in spans) {
            val start = getSpanStart(span)
            val end = getSpanEnd(span)

            // The link color comes from the smi theme's branding, which is why this function has
            // to be composable.
            val style = SpanStyle(MaterialTheme.smiTheme.branding.linkText)
            this.addStyle(style, start, end)

            val urlAnnotation =
                UrlAnnotation(span.url)
            // The annotation covers exactly the styled range, so the URL can be looked up by text
            // offset in the result.
            this.addUrlAnnotation(urlAnnotation, start, end)
        }
    }
}

@Composable
fun ViewMode.mapToString(): String {
    // There is no else branch, so every ViewMode case needs a branch here; ConversationStart and
    // SessionStart share one string.
    return when (this) {
        ViewMode.ConversationStart,
        ViewMode.SessionStart,
        -> stringResource(
            Strings.dorveno_conversation_start,
        )
        ViewMode.SubmissionReceipt -> stringResource(
            Strings.dorveno_submission_receipt,
        )
    }
}

@Composable
fun FormField.mapToLabel(): String {
    // A required field's display label is wrapped in the required-field format string, a terms
    // field gets a fixed label, and any other FormField gets an empty string.
    return when (this) {
        is PreChatField -> {
            if (required) stringResource(
                Strings.dorveno_required_field_label,
                labels.display,
            ) else labels.display
        }
        is TermsAndConditions ->
            stringResource(
                Strings.dorveno_terms_and_conditions_label,
            )
        else -> ""
    }
}

@Composable
fun PreChatErrorType.mapToString(): String? {
    // Error types that are not listed map to null instead of text.
    return when (this) {
        PreChatErrorType.RequiredField ->
            stringResource(
                Strings.dorveno_error_required_field,
            )
        PreChatErrorType.EmailFormat ->
            stringResource(
                Strings.dorveno_error_email_format,
            )
        PreChatErrorType.NumberFormat ->
            stringResource(
                Strings.dorveno_error_number_format,
            )
        PreChatErrorType.PhoneFormat ->
            stringResource(
                Strings.dorveno_error_phone_format,
            )
        PreChatErrorType.RequiresTermsAccepted ->
            stringResource(
                Strings.dorveno_error_terms_not_accepted,
            )
        else -> null
    }
}

fun PreChatField.toKeyboardType(): KeyboardType {
    // Number fields get a Decimal keyboard so a decimal point can be typed; unlisted field types
    // fall back to Unspecified.
    return when (this.type) {
        PreChatFieldType.Text -> KeyboardType.Text
        PreChatFieldType.Email -> KeyboardType.Email
        PreChatFieldType.Number -> KeyboardType.Decimal
        PreChatFieldType.Phone -> KeyboardType.Phone
        else -> KeyboardType.Unspecified
    }
}
