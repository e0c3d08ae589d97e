/*
 * Extension checks that decide whether an address, possibly null, holds any usable data.
 */
@file:JvmName("AddressKt")

package com.ralretia.app.domain.citizen.model.keep

/**
 * addressLine2 is not checked, so an address with only that line set still counts as blank.
 */
fun Address.isBlank(): Boolean = this.city.isNullOrBlank()
    && this.state.isNullOrBlank()
    && this.addressLine1.isNullOrBlank()
    && this.zipCode.isNullOrBlank()
    && this.country == null

/**
 * A null receiver returns true before isBlank is called.
 */
fun Address?.isNullOrBlank(): Boolean = this == null || this.isBlank()
