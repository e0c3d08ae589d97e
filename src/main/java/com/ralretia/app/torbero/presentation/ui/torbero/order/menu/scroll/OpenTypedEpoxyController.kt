package com.ralretia.app.torbero.presentation.ui.torbero.order.menu.scroll

import com.airbnb.epoxy.EpoxyController

/**
 * An Epoxy controller built from one data object, like Epoxy's TypedEpoxyController, whose
 * setData subclasses may override. currentData is the last object given to setData.
 */
abstract class OpenTypedEpoxyController<T> : EpoxyController() {

    var currentData: T? = null
        private set

    open fun setData(data: T) {
        currentData = data
        requestModelBuild()
    }

    final override fun buildModels() {
        buildModels(currentData)
    }

    abstract fun buildModels(data: T?)
}
