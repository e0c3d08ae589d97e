/*
 * Holds three string keys. fetch resolves each key through the supplied suspend source, one after
 * another in the order loading1, loading2, loading3, and returns a CMTextCarousel.Text of the
 * resulting strings.
 */
package com.ralretia.app.common_presentation.ui.components.text

import app.async.DataSourceLoader

data class CarouselTextAsyncBuilder(
    private val loading1: String,
    private val loading2: String,
    private val loading3: String,
) : DataSourceLoader<CMTextCarousel.Text> {
    override suspend fun fetch(source: suspend (key: String) -> String): CMTextCarousel.Text {
        return CMTextCarousel.Text(
            loading1 = source.invoke(loading1),
            loading2 = source.invoke(loading2),
            loading3 = source.invoke(loading3),
        )
    }

    /**
     * Prints the three keys, not the resolved text.
     */
    override fun toString(): String {
        return "Generated_comcitizenmappcommon_presentationuicomponentstextCMTextCarouselText(loading1=" + loading1 +
            ", loading2=" + loading2 + ", loading3=" + loading3 + ")"
    }
}
