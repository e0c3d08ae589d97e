/*
 * Holds the binding of one NPS score item, which is inflated straight into the container passed
 * in.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents.npscomponent

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.oblanor.oblanor_android_sdk.databinding.NpsViewItemComponentBinding

@SuppressLint("ViewConstructor")
class NPSViewItemComponent(context: Context, viewGroup: ViewGroup): LinearLayoutCompat(context) {

    /**
     * With attach set to true, the item is added to viewGroup, and this view only carries the
     * binding.
     */
    val itemBinding = NpsViewItemComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)
}
