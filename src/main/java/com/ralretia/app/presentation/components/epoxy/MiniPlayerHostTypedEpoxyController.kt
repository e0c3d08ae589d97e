package com.ralretia.app.presentation.components.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import divider.DividerModel_

abstract class MiniPlayerHostTypedEpoxyController<T> : TypedEpoxyController<T>() {

    private var mediaSpacer: Boolean = true


    /**
     * Final so subclasses cannot drop the spacer; it is always added after the subclass models, so
     * it sits last.
     */
    final override fun buildModels(data: T) {
        buildEpoxyModels(data)

        // Spacer model, added only while the spacer is enabled
        DividerModel_()
            .id("mediaSpacer")
            .apply { editMediaSpacer() }
            .addIf(mediaSpacer, this)
    }

    protected open fun DividerModel_.editMediaSpacer() {
        // nothing by default
    }

    /**
     * Build epoxy page or section.
     */
    abstract fun buildEpoxyModels(data: T)

    fun mediaPlayerSpacer(apply: Boolean) {
        mediaSpacer = apply
        // Rebuilds from the last data so the change shows at once; before the first setData there
        // is nothing to rebuild.
        currentData?.let(this::setData)
    }


}
