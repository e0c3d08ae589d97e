/*
 * Converts web-view message data to and from WebViewEntity records and the parameter objects built
 * from them. Writing splits the URL into the value returned by UrlUtils.getBaseUrl, template
 * parameters and a name-to-text map of survey parameters. Reading rebuilds the SDK's web-view
 * format and WebViewParams from the same record.
 */
package app.conversation.mapping

import webview.WebViewParams
import app.util.UrlTemplates
import app.util.UrlUtils
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameterValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.ValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import entity.WebViewEntity

/**
 * The entry id fills both id and entryId, and template parameters are taken from the full URL
 * before it is reduced.
 */
fun toWebViewEntry(entryId: String, url: String, title: TitleItem, parameters: List<SurveyParameter>?): WebViewEntity = WebViewEntity(
    id = entryId,
    title = title.title,
    url = UrlUtils.getBaseUrl(url),
    queryParameters = parameters.toParameterMap(),
    templateParams = UrlTemplates.extractTemplateParams(url),
    entryId = entryId,
)

/**
 * Insertion order is kept; for a duplicate name the later value wins but keeps the first position,
 * so a=1, b=2, a=3 becomes {a=3, b=2}, and a null list gives an empty map.
 */
fun List<SurveyParameter>?.toParameterMap(): Map<String, String> {
    val map = LinkedHashMap<String, String>()
    this?.forEach {
        map[it.name] = it.value.textValue
    }
    return map
}

/**
 * Every parameter is rebuilt as TextValue, since only the text value was stored.
 */
fun Map<String, String>.toSurveyParameters(): List<SurveyParameter> =
    map { SurveyParameter(it.key, SurveyParameterValue(ValueType.TextValue, value = it.value)) }

fun WebViewEntity.toWebViewParams(): WebViewParams = WebViewParams(
    title = title,
    url = url,
    queryParameters = queryParameters.toMap(),
    templateParams = templateParams.toMap(),
    entryId = entryId
)

/**
 * The stored URL is used as typeName, and webViewParams is built from the same record.
 */
fun WebViewEntity.toWebViewFormat(): StaticContentFormat.WebViewFormat = StaticContentFormat.WebViewFormat(
    typeName = url.toString(),
    title = TitleItem.DefaultTitleItem(title),
    queryParameters = queryParameters.toSurveyParameters(),
    webViewParams = toWebViewParams()
)
