/*
 * Holds a dot layout's binding for code that fills in the dot's number and background.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents.dotview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.oblanor.oblanor_android_sdk.databinding.DotViewComponentBinding

@SuppressLint("ViewConstructor")
class DotComponent(context: Context, viewGroup: ViewGroup): LinearLayoutCompat(context) {

    /**
     * With attach set to true, the inflated dot is added to viewGroup rather than to this view.
     */
    val dotBinding = DotViewComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)
}
