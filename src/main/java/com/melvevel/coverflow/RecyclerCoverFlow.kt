package com.melvevel.coverflow

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list laid out as a cover flow that snaps an item to the centre.
 */
class RecyclerCoverFlow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val coverFlowLayout = CoverFlowLayoutManger(context)

    init {
        layoutManager = coverFlowLayout
        LinearSnapHelper().attachToRecyclerView(this)
    }

    /** Items away from the centre turn away in 3D. */
    fun set3DItem(enable: Boolean) {
        coverFlowLayout.is3DItem = enable
        coverFlowLayout.requestLayout()
    }

    /** Items away from the centre fade. */
    fun setAlphaItem(enable: Boolean) {
        coverFlowLayout.isAlphaItem = enable
        coverFlowLayout.requestLayout()
    }

    /** Items keep their size whatever their distance from the centre. */
    fun setFlatFlow(enable: Boolean) {
        coverFlowLayout.isFlatFlow = enable
        coverFlowLayout.requestLayout()
    }

    fun setOnItemSelectedListener(listener: CoverFlowLayoutManger.OnSelected?) {
        coverFlowLayout.onSelected = listener
    }
}
