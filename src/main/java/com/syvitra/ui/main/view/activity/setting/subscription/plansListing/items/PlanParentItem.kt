/*
 * Groupie row for one subscription plan from a PlansDto. It shows the plan's name, validity and
 * price, and hosts a nested detail list through the adapter passed in. Both a full bind and a
 * SelectionChangePayload update go through handleSubscribeButton, which styles the subscribe
 * label. A click on that label reports this item to Callback.initiatePayment.
 */
package com.syvitra.ui.main.view.activity.setting.subscription.plansListing.items

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.R
import com.syvitra.data.model.plans.PlansDto
import com.syvitra.extensions.disableViewClickForSeconds
import com.syvitra.utils.SelectionChangePayload
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * The caller supplies the detail adapter, and every bind attaches it as-is. This item never adds
 * or removes rows from that adapter.
 */
class PlanParentItem(
    private val planDetailAdapter: GroupAdapter<GroupieViewHolder>,
    val plansDto: PlansDto,
    private val callback: Callback,
    var isSubscribed: Boolean
) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.item_parent_plan

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            val tvPlanType = findViewById<TextView>(R.id.tvPlanType)
            val tvPlanDuration = findViewById<TextView>(R.id.tvPlanDuration)
            val tvPlanPrice = findViewById<TextView>(R.id.tvPlanPrice)
            val rvPlanDetail = findViewById<RecyclerView>(R.id.rvPlanDetail)
            val tvSubscribe = findViewById<TextView>(R.id.tvSubscribe)

            tvPlanType.text = plansDto.packageName
            tvPlanDuration.text = plansDto.validity.toString()
            // The amount is turned into text before formatting, so the format resource gets two
            // arguments: the currency, then the amount string.
            tvPlanPrice.text = context.getString(
                R.string.currency_amount_format,
                plansDto.currency,
                plansDto.amount.toString()
            )

            rvPlanDetail.adapter = planDetailAdapter

            // A missing flag counts as subscribed
            isSubscribed = (plansDto.isSubscribed ?: 1) != 0

            handleSubscribeButton(tvSubscribe, context)
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        super.bind(viewHolder, position, payloads)
        // Only the first payload is checked. An empty list or any other payload type adds nothing
        // after the super call.
        when (payloads.firstOrNull()) {
            is SelectionChangePayload -> {
                viewHolder.itemView.findViewById<TextView>(R.id.tvSubscribe).apply {
                    viewHolder.itemView.context.let {
                        handleSubscribeButton(this, it)
                    }
                }
            }
        }
    }

    /**
     * Sets the subscribe text, the white-stroke rounded background and white text colour. It
     * replaces any earlier click listener, so a recycled view never keeps a handler pointing at a
     * previous item.
     */
    private fun handleSubscribeButton(tvSubscribe: TextView, context: Context) {
        isSubscribed = false
        tvSubscribe.apply {
            text = context.getString(R.string.subscribe_label_subscribe)
            background = ContextCompat.getDrawable(
                context,
                R.drawable.background_transparent_white_stroke_rounded_corners
            )
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setOnClickListener {
                disableViewClickForSeconds(false)
                // Passes the whole item rather than only the DTO, so the receiver can read both
                // plansDto and isSubscribed.
                callback.initiatePayment(this@PlanParentItem)
            }
        }
    }

    interface Callback {
        fun initiatePayment(planParentItem: PlanParentItem)
    }
}
