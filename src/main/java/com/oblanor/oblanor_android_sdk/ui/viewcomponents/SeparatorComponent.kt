/*
 * Draws a separator by inflating the separator layout straight into viewGroup at construction; the
 * LinearLayoutCompat itself gets no children here, and the binding is exposed to callers.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.oblanor.oblanor_android_sdk.databinding.SeparatorBinding

@SuppressLint("ViewConstructor")
class SeparatorComponent(context: Context, viewGroup: ViewGroup) : LinearLayoutCompat(context) {

    val separatorBinding = SeparatorBinding.inflate(LayoutInflater.from(context), viewGroup, true)
}
