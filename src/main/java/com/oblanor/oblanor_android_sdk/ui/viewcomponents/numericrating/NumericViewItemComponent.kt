/*
 * Holds the binding of one numeric rating item, which is inflated straight into the given
 * container.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents.numericrating

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.oblanor.oblanor_android_sdk.databinding.NumericViewItemComponentBinding

@SuppressLint("ViewConstructor")
class NumericViewItemComponent(context: Context, viewGroup: ViewGroup): LinearLayoutCompat(context) {

    /**
     * Because attach is true, the item's layout joins viewGroup rather than this view.
     */
    val numericItemBinding = NumericViewItemComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)
}
