/*
 * Three ways to turn a CMTextCarousel.Text into a CarouselTextAsyncBuilder that holds its three
 * strings as keys; each access builds a new builder.
 */
package com.ralretia.app.common_presentation.ui.components.text

import app.async.DataSourceLoader

val CMTextCarousel.Text.asAsyncBuilder: DataSourceLoader<CMTextCarousel.Text>
    get() = CarouselTextAsyncBuilder(
        loading1 = this.loading1,
        loading2 = this.loading2,
        loading3 = this.loading3,
    )

/** The builder of [asAsyncBuilder], as the screens ask for it. */
fun CMTextCarousel.Text.toAsyncBuilder(): DataSourceLoader<CMTextCarousel.Text> = asAsyncBuilder

/**
 * The JVM name keeps this top-level function apart from the extension, which has the same JVM
 * signature.
 */
@JvmName("toAsyncBuilderOf")
fun toAsyncBuilder(text: CMTextCarousel.Text): DataSourceLoader<CMTextCarousel.Text> = text.asAsyncBuilder
