/*
 * Rebuilds a loader from an existing ProfileText using its header.
 */
package com.ralretia.app.presentation.ui.profile.show

import app.async.DataSourceLoader

fun ProfileFragment.ProfileText.builder(): DataSourceLoader<ProfileFragment.ProfileText> = ProfileTextBuilder(header)
