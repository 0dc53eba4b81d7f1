/*
 * Groupie list item for one referral code. It shows the code and, when the code is active, wires
 * the copy and share icons to the supplied Callback with that code's text. Inactive codes get a
 * disabled background and no listeners.
 */
package com.syvitra.ui.main.view.activity.referral.items

import android.view.View

import com.syvitra.R
import com.syvitra.databinding.ItemReferralCodeBinding
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ReferralItem(
    private val callback: Callback,
    private val content: String,
    private val isActive: Boolean = true
) : Item<GroupieViewHolder>() {
    /**
     * Set from the holder's view in createViewHolder and again in bind.
     */
    private lateinit var binding: ItemReferralCodeBinding

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        binding = ItemReferralCodeBinding.bind(viewHolder.itemView)

        binding.tvReferralCode.text = content
        // Only active codes get copy and share listeners; inactive ones get none and the disabled
        // background.
        if (isActive) {
            // Clearing the background matters because Groupie reuses views: a view last bound to
            // an inactive code would otherwise keep the disabled gradient.
            binding.parentLayout.background = null
            binding.ivCopyReferralCode.setOnClickListener {
                callback.copyTextToClipboard(content)
            }
            binding.ivShare.setOnClickListener {
                callback.shareReferralCode(content)
            }
        } else {
            binding.parentLayout.setBackgroundResource(R.drawable.background_referral_code_disable_gradient)
            // Listeners are removed explicitly so that a reused view does not keep the listeners
            // of an active code it showed before.
            binding.ivCopyReferralCode.setOnClickListener(null)
            binding.ivShare.setOnClickListener(null)
        }

    }



    override fun createViewHolder(itemView: View): GroupieViewHolder {
        binding = ItemReferralCodeBinding.bind(itemView)

        return GroupieViewHolder(binding.root)
    }

    override fun getLayout(): Int {
        return R.layout.item_referral_code
    }

    /**
     * Implemented by the host screen; each method receives the exact code text shown in this row.
     */
    interface Callback {
        fun copyTextToClipboard(content: String)
        fun shareReferralCode(content: String)
    }
}
