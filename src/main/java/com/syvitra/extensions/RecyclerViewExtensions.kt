package com.syvitra.extensions

import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter

/**
 * True once the list is scrolled to its end, which is where the next page is asked for.
 */
fun RecyclerView.cannotScrollBottom(): Boolean = !canScrollVertically(1)

@JvmName("cannotScrollBottomOf")
fun cannotScrollBottom(recyclerView: RecyclerView): Boolean = recyclerView.cannotScrollBottom()

/**
 * The positions of every item the adapter holds.
 */
fun GroupAdapter<*>.itemRange(): IntRange = 0 until itemCount
