/*
 * Shows a progress row in a Groupie list; bind is empty because the layout has no data to fill.
 */
package com.syvitra.ui.main.view.fragments.interview.items

import com.syvitra.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ProgressItem : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

    }

    override fun getLayout(): Int = R.layout.layout_progress
}
