/*
 * Groupie list row that shows one plan detail line: bind writes the constructor's description into
 * tvPlanDetail from the item_plan_detail layout.
 */
package com.syvitra.ui.main.view.activity.setting.subscription.plansListing.items

import android.widget.TextView
import com.syvitra.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class PlanItem(
    private val description: String
) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.item_plan_detail

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            findViewById<TextView>(R.id.tvPlanDetail).text = description
        }
    }

}
