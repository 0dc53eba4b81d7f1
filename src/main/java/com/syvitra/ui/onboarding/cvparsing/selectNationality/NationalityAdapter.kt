/*
 * Shows a searchable list of countries with name and flag, lets the user select one and reports
 * each tap's country id to a callback. countryList is the full source and is not reassigned here,
 * while countryListCopy is what is displayed and is replaced by the filter. The selection is
 * tracked both as a display index and as a country id, so after filtering publishResults can find
 * the selected country in the new list and restore its index.
 */
package com.syvitra.ui.onboarding.cvparsing.selectNationality

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.callbacks.NationalityListCallback
import com.syvitra.data.model.country.Data
import com.syvitra.databinding.ItemCountryListBinding
import com.syvitra.utils.Utilities
import java.util.Locale

class NationalityAdapter(var countryList: List<Data>, private val callback: NationalityListCallback) :
    RecyclerView.Adapter<NationalityAdapter.ViewHolder>(), Filterable {

    /**
     * Index in countryListCopy of the highlighted row, or -1 when none is shown because nothing is
     * chosen yet or the chosen country was filtered out.
     */
    var selectedItemPos = -1
    /**
     * Index of the row highlighted before the latest tap; it stays -1 only until the first tap, so
     * that tap has no older row to redraw.
     */
    var lastItemSelectedPos = -1
    var countryListCopy: MutableList<Data> = ArrayList()
    /**
     * Country id of the selection, kept because ids stay stable while indices shift under
     * filtering.
     */
    var selectedCountryId: Int = -1

    /**
     * Starts with every country displayed, in a separate list so that filtering does not touch
     * countryList.
     */
    init {
        countryListCopy.addAll(countryList)
    }

    class ViewHolder(val binding: ItemCountryListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCountryListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return countryListCopy.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Utilities.setLocale(holder.itemView.context)
        val data: Data = countryListCopy[position]
        if (position == selectedItemPos) {
            holder.binding.ivSelectedCheck.visibility = View.VISIBLE
            holder.binding.clItemBg.background =
                holder.itemView.context.getDrawable(R.drawable.bk_access_blue_sharpe_corners)
        } else {
            holder.binding.ivSelectedCheck.visibility = View.GONE
            holder.binding.clItemBg.background =
                holder.itemView.context.getDrawable(R.drawable.background_white_faded_rounded_corners)

        }
        holder.binding.tvLabel.text = data.name

        Glide.with(holder.itemView.context)
            .load(data.flag)
            .into(holder.binding.ivImg)

        holder.binding.root.setOnClickListener {
            // Reads the holder's current position at tap time, since the position passed to
            // onBindViewHolder can be stale after later changes to the data set.
            selectedItemPos = holder.absoluteAdapterPosition
            selectedCountryId = data.country_id
            if (lastItemSelectedPos == -1)
                lastItemSelectedPos = selectedItemPos
            else {
                // Redraws the previous row first so its check mark and highlighted background are
                // cleared; the newly selected row is redrawn below.
                notifyItemChanged(lastItemSelectedPos)
                lastItemSelectedPos = selectedItemPos
            }
            notifyItemChanged(selectedItemPos)
            callback.onItemClickListener(data.country_id)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // An empty query restores the full list; otherwise the match is a case-insensitive
                // substring test on the name, e.g. "IN" lowercases to "in" and keeps both "India"
                // and "Finland".
                val filtered: List<Data> = if (charSequence.isEmpty()) {
                    countryList
                } else {
                    getFilteredResults(charSequence.toString().lowercase(Locale.getDefault()))

                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                filterResults.count = filtered.size
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                countryListCopy = filterResults.values as MutableList<Data>
                // Keep the selected country highlighted at its position in the filtered list
                selectedItemPos=-1
                // Example: if the selected id sits at index 7 of the full list but is the second
                // match, selectedItemPos becomes 1; if it is absent it stays -1 and no row is
                // highlighted.
                var count = 0
                for(i in countryListCopy){
                    if(selectedCountryId == i.country_id){
                        selectedItemPos = count
                        break
                    }
                    count++
                }

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds a new list of the countries from the full list whose lowercased name contains
     * constraint; the caller must lowercase constraint first, as performFiltering does.
     */
    fun getFilteredResults(constraint: String): List<Data> {
        val results: MutableList<Data> = ArrayList()
        for (item in countryList) {
            if (item.name.lowercase(Locale.getDefault()).contains(constraint)) results.add(item)
        }
        return results
    }

}
