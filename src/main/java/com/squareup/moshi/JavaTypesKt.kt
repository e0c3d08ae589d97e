/*
 * Extension that returns the raw class of a reflected Type through Moshi's Types.getRawType.
 */
@file:JvmName("b0_2")

package com.squareup.moshi

import java.lang.reflect.Type

fun Type.a(): Class<*> = Types.getRawType(this)
