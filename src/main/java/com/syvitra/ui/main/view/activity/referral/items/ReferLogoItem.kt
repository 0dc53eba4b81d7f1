/*
 * Groupie list item that fills the referral header layout with a message from the caller and the
 * referral count, formatted through a string resource.
 */
package com.syvitra.ui.main.view.activity.referral.items

import android.widget.TextView

import com.syvitra.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ReferLogoItem(
    private val clickButtonMessage: String,
    private val totalCount: Int
) : Item<GroupieViewHolder>() {


    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.itemView
        viewHolder.itemView.findViewById<TextView>(R.id.tvClickButtonMessage).text =
            clickButtonMessage
        // The count is turned into text before it goes into the format resource, so the
        // placeholder receives a string, not a number.
        viewHolder.itemView.findViewById<TextView>(R.id.tvReferralCount).text =
            context.context.resources.getString(
                R.string.number_of_free_6_months_coupons_format,
                totalCount.toString()
            )


    }

    override fun getLayout(): Int {
        return R.layout.item_referral_logo
    }

}
