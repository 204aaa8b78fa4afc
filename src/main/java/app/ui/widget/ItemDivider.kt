/*
 * A decoration that leaves a fixed-height gap under every row except the last and paints the
 * theme's listDivider drawable into that gap. getItemOffsets reserves the space and onDraw paints
 * into it, so both must agree on dividerHeight and on which row is last. The height is read from
 * Dimens.density, which has to be set before construction.
 */
package app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.util.Dimens

/**
 * @Description：线条分隔
 */
@SuppressLint("DuplicateDivider")
class ItemDivider(context: Context) : RecyclerView.ItemDecoration() {

    var divider: Drawable? = null
    private var dividerHeight = 0

    init {
        val a: TypedArray =
            context.obtainStyledAttributes(ATTRS)
        // The drawable is null when the theme defines no listDivider; the gap is then still
        // reserved but left blank.
        divider = a.getDrawable(0)
        a.recycle()
        // The gap is 10 dp rounded to pixels; for example, density 2.75 gives (27.5 + 0.5).toInt()
        // = 28.
        dividerHeight = (10 * Dimens.density + 0.5f).toInt()
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        // The final position gets no offset. It is checked against the adapter's count here, while
        // onDraw checks the layoutManager's count.
        if (position == parent.adapter!!.itemCount - 1) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(0, 0, 0, dividerHeight)
        }
    }

    // Draws the divider below every child except the last one
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Children whose layout position equals itemCount - 1 are skipped.
        val childCount = parent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                // The position stays -1 when there is no holder, so that child is treated as not
                // last and gets a divider.
                var position = -1
                val holder = parent.getChildViewHolder(child)
                if (holder != null) {
                    position = holder.layoutPosition
                }
                if (position != parent.layoutManager!!.itemCount - 1) {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // The divider starts below the child's bottom margin, so it fills exactly the
                    // space that getItemOffsets added outside that margin.
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + dividerHeight
                    if (divider != null) {
                        divider!!.setBounds(left, top, right, bottom)
                    }
                    if (divider != null) {
                        divider!!.draw(c)
                    }
                }
            }
        }
    }
}
