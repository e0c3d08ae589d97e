package com.ralretia.app.common_presentation.ui.components.text

import app.async.DataSourceLoader

/**
 * Copies the current values over as keys for the builder to resolve.
 */
val CMTextCarousel.Text.asAsyncBuilder: DataSourceLoader<CMTextCarousel.Text>
    get() = CarouselTextAsyncBuilder(
        loading1 = this.loading1,
        loading2 = this.loading2,
        loading3 = this.loading3,
    )
