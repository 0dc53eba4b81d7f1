/*
 * Binds preferred-location rows and treats the item at index 0 as a select-all entry kept in step
 * with the other rows. All selection state lives in isChecked on the DTOs themselves. A click
 * flips that flag in place, adjusts index 0 or every item to match, and refreshes the changed
 * rows. It then hands the whole list to PreferredLocationListCallback.
 */
package com.syvitra.ui.onboarding.cvparsing.preferredLocation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.callbacks.PreferredLocationListCallback
import com.syvitra.data.model.preferredLocations.PreferredLocationsDto
import com.syvitra.databinding.ItemPreferredLocationsListBinding
import com.syvitra.utils.Utilities

class PreferredLocationsAdapter(private var countryList: List<PreferredLocationsDto>, private val callback: PreferredLocationListCallback) :
    RecyclerView.Adapter<PreferredLocationsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPreferredLocationsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Utilities.setLocale(holder.itemView.context)
        val item = countryList[position]


        // Both branches set both the check icon and the background, so a recycled holder never
        // keeps the previous row's look.
        if (item.isChecked) {
            holder.binding.ivSelectedCheck.visibility = View.VISIBLE
            holder.binding.clItemBg.background =
                holder.itemView.context.getDrawable(R.drawable.bk_access_blue_sharpe_corners)
        } else {
            holder.binding.ivSelectedCheck.visibility = View.GONE
            holder.binding.clItemBg.background =
                holder.itemView.context.getDrawable(R.drawable.background_white_faded_rounded_corners)
        }

        // Every row uses the label-and-image form; the other two labels are always hidden.
        holder.binding.tvAnyLabel.visibility = View.GONE
        holder.binding.tvCoutryLabel.visibility = View.GONE
        holder.binding.tvLabel.visibility = View.VISIBLE
        holder.binding.ivImg.visibility = View.VISIBLE


        holder.binding.tvLabel.text = item.preferredLocationName
        Glide.with(holder.itemView.context).load(item.preferredLocationIcon).into(holder.binding.ivImg)

        holder.binding.root.setOnClickListener {
            // The toggle comes first, so each branch below tests the new state of the clicked item
            // and of index 0.
            item.isChecked = !item.isChecked
            // Example with [All, A, B, C] all checked: clicking B unchecks B, and All is still
            // checked at a non-zero position, so All is unchecked too.
            if (countryList[0].isChecked && holder.absoluteAdapterPosition != 0) {
                countryList[0].isChecked = false
                notifyItemChanged(0)
            }else if (countryList[0].isChecked && holder.absoluteAdapterPosition == 0) {
                for (i in countryList.indices) {
                    countryList[i].isChecked = true
                    notifyItemChanged(i)
                }
            }else if (!countryList[0].isChecked && holder.absoluteAdapterPosition == 0) {
                for (i in countryList.indices) {
                    countryList[i].isChecked = false
                    notifyItemChanged(i)
                }
            }else if (!countryList[0].isChecked && holder.absoluteAdapterPosition != 0) {
                // Check the first item once every other item is checked
                for (i in 1 until countryList.size) {
                    // Example with [All off, A on, B on, C off]: clicking C turns it on, no item
                    // breaks the loop, and at i = 3 (size - 1) All is checked. With a single-item
                    // list, the range is empty and nothing changes.
                    if (!countryList[i].isChecked) break
                    if(i == countryList.size-1){
                        countryList[0].isChecked = true
                        notifyItemChanged(0)
                    }
                }
            }
            // When row 0 was clicked, the loop above has already notified it; this repeats the
            // notification for that row.
            notifyItemChanged(holder.absoluteAdapterPosition)

            // The callback receives the adapter's own list, so later clicks keep changing the same
            // objects it was given.
            callback.onItemClickListener(countryList)
        }

    }

    class ViewHolder(val binding: ItemPreferredLocationsListBinding) : RecyclerView.ViewHolder(binding.root)
}
