/*
 * Drives swipe-left-to-delete rows in a RecyclerView. getMovementFlags asks isSwipeEnabled for
 * each adapter position, onChildDraw paints a red strip with a delete icon while the row moves,
 * and a finished swipe passes the row's adapter position to onSwiped. Dragging is off, since no
 * drag flags are set and onMove returns false.
 */
package de.belsanex.busguide.trafficinformation.subscription.widget

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import de.belsanex.busguide.R

class SwipeHelperCallback(
        val onSwiped: (position: Int) -> Unit,
        val isSwipeEnabled: (position: Int) -> Boolean
) : ItemTouchHelper.Callback() {


    companion object {
        private const val ALPHA_FULL = 1.0f
    }

    private val paintRight = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwiped(viewHolder.adapterPosition)
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Zero flags make the row unswipeable; otherwise only leftward swipes are allowed.
        val swipeFlags: Int =
                if (isSwipeEnabled.invoke(viewHolder.adapterPosition)) {
                    ItemTouchHelper.LEFT
                } else {
                    0
                }
        return ItemTouchHelper.Callback
                .makeMovementFlags(0, swipeFlags)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView

            // dX is negative on a left swipe, so the strip runs from the revealed edge to the
            // row's right edge; e.g. dX -120 with right 1080 covers 960 to 1080.
            val background = RectF(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
            c.drawRect(background, paintRight)

            val deleteIcon = BitmapFactory.decodeResource(itemView.resources, R.drawable.ic_delete_white_24dp)
            val mainIconX = itemView.right.toFloat() - itemView.resources.getDimensionPixelSize(R.dimen.swipe_delete_button_margin_right)
            // The icon's right edge sits one margin in from the row's right edge, centred
            // vertically.
            c.drawBitmap(deleteIcon, mainIconX - deleteIcon.width, itemView.top + ((itemView.bottom.toFloat() - itemView.top) - deleteIcon.height) / 2, paintRight)

            // Fades the row as it moves: half its width swiped gives alpha 0.5.
            itemView.alpha = ALPHA_FULL - Math.abs(dX) / itemView.width
            itemView.translationX = dX
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

    }
}
