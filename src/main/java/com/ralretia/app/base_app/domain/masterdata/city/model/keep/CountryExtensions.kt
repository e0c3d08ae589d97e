/*
 * Country code checks; Java callers reach these functions through the class CountryKt.
 */
@file:JvmName("CountryKt")

package com.ralretia.app.base_app.domain.masterdata.city.model.keep

/**
 * check if country is Italy
 */
fun Country?.isItaly() = this?.iso31661Alpha2.isItaly()

/**
 * Accepts IT or ITA in any letter case; null gives false.
 */
fun String?.isItaly() = when (this?.uppercase()) {
    "IT" -> true
    "ITA" -> true
    else -> false
}

fun String.isFrance() = this.startsWith("FR", ignoreCase = true)

fun Country.isFrance() = this.iso31661Alpha2.isFrance()
