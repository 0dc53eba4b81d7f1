/*
 * A Groupie list row that shows one desired-skill string in the item_desired_skills layout.
 */
package com.syvitra.ui.main.view.fragments.job.items

import android.widget.TextView
import com.syvitra.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class DesiredSkillsItem(private val desiredSkill: String) : Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The TextView is looked up again on every bind, not cached.
        viewHolder.itemView.findViewById<TextView>(R.id.tvDesiredSkill).text = desiredSkill
    }

    override fun getLayout(): Int = R.layout.item_desired_skills
}
