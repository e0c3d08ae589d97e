/*
 * Predicate that selects components whose type is exactly "section_break"; the match is
 * case-sensitive.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.LayoutIDAndViewComponent

private object SectionBreakFilter : Function1<LayoutIDAndViewComponent, Boolean> {
    override fun invoke(it: LayoutIDAndViewComponent): Boolean {
        return it.viewComponent.type == "section_break"
    }
}
