/*
 * Inflates a line-space layout into the given parent on construction and exposes its binding; the
 * ConstraintLayout itself holds no other state or behavior.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblanor.oblanor_android_sdk.databinding.LineSpaceComponentBinding

@SuppressLint("ViewConstructor")
class LineSpaceComponent(context: Context, viewGroup: ViewGroup) : ConstraintLayout(context) {
    val lineSpaceBinding: LineSpaceComponentBinding =
        LineSpaceComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)
}
