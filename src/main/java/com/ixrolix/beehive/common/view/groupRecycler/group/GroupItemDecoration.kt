package com.ixrolix.beehive.common.view.groupRecycler.group

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

/**
 * Draws a group header above the first item of each group, and keeps the header of the group at
 * the top of the list pinned there. The groups come once from [DecorationCallback.setGroup]; the
 * one header view is filled through [DecorationCallback.buildGroupView] for each group it draws.
 */
class GroupItemDecoration(
        private val context: Context,
        private val groupView: View,
        private val callback: DecorationCallback
) : RecyclerView.ItemDecoration() {

    /**
     * The callback fills this list at construction, and it is then sorted by start position.
     */
    private val groups: MutableList<GroupItem> = ArrayList()

    init {
        callback.setGroup(groups)
        // groupOf takes the last group starting at or before a position. That picks the right
        // group only while this list is sorted.
        groups.sortBy { it.startPosition }
    }

    interface DecorationCallback {
        fun setGroup(groupList: MutableList<GroupItem>)
        fun buildGroupView(groupView: View, groupItem: GroupItem)
    }

    /** The group that starts at this position, or null. */
    private fun groupStartingAt(position: Int): GroupItem? = groups.firstOrNull { it.startPosition == position }

    /** The group this position belongs to, or null before the first group. */
    private fun groupOf(position: Int): GroupItem? = groups.lastOrNull { it.startPosition <= position }

    /** Fills, measures and lays out the header view for the group at the list's width. */
    private fun prepare(parent: RecyclerView, group: GroupItem): View {
        // One view serves every group, so it is refilled and measured again before each use.
        callback.buildGroupView(groupView, group)
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val lp = groupView.layoutParams
        // A fixed height in the layout params is used exactly. Otherwise the view takes its
        // natural height.
        val heightSpec = if (lp != null && lp.height > 0)
            View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
        else
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Width is clamped at 0 for the case where the padding exceeds the list width, e.g. before
        // the first layout.
        groupView.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY), heightSpec)
        groupView.layout(0, 0, groupView.measuredWidth, groupView.measuredHeight)
        return groupView
    }

    private fun headerHeight(parent: RecyclerView, group: GroupItem): Int = prepare(parent, group).measuredHeight

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val group = if (position == RecyclerView.NO_POSITION) null else groupStartingAt(position)
        if (group != null) {
            // This reserves the header's height above a group's first item, leaving room to draw
            // the header there.
            outRect.set(0, headerHeight(parent, group), 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        // Headers above the first item of each visible group.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val group = groupStartingAt(position) ?: continue
            val header = prepare(parent, group)
            // The header sits directly above the item, outside the item's top margin.
            val top = child.top - (child.layoutParams as ViewGroup.MarginLayoutParams).topMargin - header.measuredHeight
            draw(c, header, left, top)
        }
        // The pinned header of the group at the top, pushed up by the next group's header.
        if (parent.childCount == 0) return
        val first = parent.getChildAt(0)
        val firstPosition = parent.getChildAdapterPosition(first)
        if (firstPosition == RecyclerView.NO_POSITION) return
        val group = groupOf(firstPosition) ?: return
        val header = prepare(parent, group)
        // The pinned header starts at the top padding.
        var top = parent.paddingTop
        val next = groups.firstOrNull { it.startPosition > firstPosition }
        if (next != null) {
            // If the next group's first item is not on screen, the pinned header stays at the top.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (parent.getChildAdapterPosition(child) == next.startPosition) {
                    val nextTop = child.top - header.measuredHeight
                    // Once the next header comes within one header height, the pinned header moves
                    // up with it. For example, height 40, top 0 and next header top 30 put the
                    // pinned header at -10.
                    if (nextTop < top + header.measuredHeight) top = nextTop - header.measuredHeight
                    break
                }
            }
        }
        draw(c, header, left, top)
    }

    private fun draw(c: Canvas, header: View, left: Int, top: Int) {
        c.save()
        c.translate(left.toFloat(), top.toFloat())
        header.draw(c)
        c.restore()
    }
}
