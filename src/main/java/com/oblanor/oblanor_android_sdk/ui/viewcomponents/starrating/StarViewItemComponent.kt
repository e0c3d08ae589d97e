/*
 * Wraps one inflated star item layout in a LinearLayoutCompat; StarRatingComponent tints its
 * ivStar image and bounces it when a rating is chosen.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents.starrating

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import com.oblanor.oblanor_android_sdk.databinding.StarItemViewComponentBinding

@SuppressLint("ViewConstructor")
internal class StarViewItemComponent(context: Context) : LinearLayoutCompat(context) {

    val starViewBinding = StarItemViewComponentBinding.inflate(LayoutInflater.from(context), this, true)
}
