/*
 * Gives every item of a RecyclerView the same four margins. The map is read again at each layout
 * pass, so later changes to the same map take effect on the next layout.
 */
package com.lorririx.app.ui.dialogue

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项间距：map 中 top_decoration、bottom_decoration、left_decoration、right_decoration
 * 给出每项四边的间距（px），没给的边为 0。
 */
class RecyclerViewSpacesItemDecoration(private val mSpaceValueMap: HashMap<String, Int>) : RecyclerView.ItemDecoration() {

    /**
     * Every side is assigned rather than added to, so outRect's earlier contents do not matter; a
     * map holding only top_decoration=8 gives top 8 and 0 on the other sides.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = mSpaceValueMap["top_decoration"] ?: 0
        outRect.bottom = mSpaceValueMap["bottom_decoration"] ?: 0
        outRect.left = mSpaceValueMap["left_decoration"] ?: 0
        outRect.right = mSpaceValueMap["right_decoration"] ?: 0
    }
}
