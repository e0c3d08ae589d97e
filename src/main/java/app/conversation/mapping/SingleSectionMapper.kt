/*
 * Function object wrapping toSection so toFormFormat can pass it to map; toFormFormat then drops
 * null results.
 */
package app.conversation.mapping

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection

import app.form.SectionWrapper

internal object SingleSectionMapper : (SectionWrapper) -> InputSection.SingleInputSection? {
    override fun invoke(sectionWrapper: SectionWrapper) = sectionWrapper.toSection()
}
