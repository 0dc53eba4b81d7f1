/*
 * Shows a bottom sheet listing timezones that the user can search and pick one from. newInstance
 * stores the click listener and appends the given entries to the shared companion list: first the
 * entry matching timezoneId, then those matching countryId, then the rest. The fragment itself
 * carries no arguments. When the view is created, an adapter copies that shared list and the
 * search box drives the adapter's filter. Tapping a row hands its entry to the stored listener and
 * dismisses the sheet; the shared list is cleared when the view is destroyed, unless the activity
 * is changing configuration.
 */
package com.syvitra.ui.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.R
import com.syvitra.callbacks.TimezoneClickListener
import com.syvitra.data.model.TimezoneData
import com.syvitra.databinding.ItemCurrencyListBinding
import com.syvitra.databinding.SelectTimezoneDialogLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class SelectTimezoneDialogFragment : BottomSheetDialogFragment() {

    lateinit var generalUtilsDialogLayoutBinding: SelectTimezoneDialogLayoutBinding


    private var currencySymbol: String = ""
    private var exchangeRate: Double = 0.0

    companion object {
        /**
         * Shared by every instance through the companion. newInstance appends to it without
         * clearing, so entries stay until onDestroyView clears them.
         */
        var addressList: MutableList<TimezoneData> = mutableListOf()
        /**
         * Assigned in newInstance and read on each row tap, so newInstance must run before a row
         * is clicked or the lateinit access throws.
         */
        lateinit var clickListener: TimezoneClickListener

        fun newInstance(
            cartClickListener: TimezoneClickListener, list: ArrayList<TimezoneData>,
            countryId: Int, timezoneId: Int
        ): SelectTimezoneDialogFragment {

            clickListener = cartClickListener
            val selectedList = mutableListOf<TimezoneData>()
            val nationalityList = mutableListOf<TimezoneData>()
            val otherNationalityList = mutableListOf<TimezoneData>()

            // A zero id turns its tier off. An entry matching both ids lands only in the selected
            // tier. For example, with timezoneId 5 and countryId 3, entries A(id 5, country 3),
            // B(id 7, country 3) and C(id 9, country 1) are ordered A, B, C.
            for (item in list.indices) {
                if (!(timezoneId == 0) && list[item]!!.id == timezoneId
                ) {
                    selectedList.add(list[item]!!)
                } else if (!(countryId == 0) && list[item]!!.countryId == countryId) {
                    nationalityList.add(list[item]!!)
                } else {
                    otherNationalityList.add(list[item]!!)
                }
            }
            addressList.addAll(selectedList)
            addressList.addAll(nationalityList)
            addressList.addAll(otherNationalityList)

            return SelectTimezoneDialogFragment()

        }
    }

    /**
     * Builds a plain Dialog with no title and a transparent window background, so the layout's own
     * shape shows over a half-strength scrim, full width and pinned to the bottom.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog.window?.setDimAmount(0.5f) // Scrim

        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the full-width, wrap-height size once the dialog is started, after the content
        // view has been attached to the window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        generalUtilsDialogLayoutBinding = SelectTimezoneDialogLayoutBinding.inflate(inflater)
        return generalUtilsDialogLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created here, after newInstance has filled addressList, because the adapter copies that
        // list when it is constructed.
        val adapter = ItemAdapter()
        generalUtilsDialogLayoutBinding.rvAddressList.layoutManager = LinearLayoutManager(context)
        generalUtilsDialogLayoutBinding.rvAddressList.adapter = adapter


        generalUtilsDialogLayoutBinding.svNationality.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                val filter = adapter.filter
                // The filter runs off the main thread. This callback gets the result count after
                // publishResults, so a count of 0 shows the no-result label and any match hides
                // it.
                filter.filter(newText) { count ->
                    if (count > 0) {
                        generalUtilsDialogLayoutBinding.tvNoResult.visibility = View.GONE
                    } else {
                        generalUtilsDialogLayoutBinding.tvNoResult.visibility = View.VISIBLE
                    }
                }

                return true
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // When the activity is recreated for a configuration change, the restored fragment still
        // needs addressList, so it is kept. Otherwise it is emptied so the next newInstance starts
        // fresh.
        if (activity?.isChangingConfigurations != true) {
            addressList.clear()
        }
    }

    inner class ItemAdapter : RecyclerView.Adapter<ViewHolder>(), Filterable {
        /**
         * At -1 no position matches, so each row is bound with the unselected background and a
         * hidden check mark.
         */
        var selectedItemPos: Int = -1
        var lastItemSelectedPos: Int = -1
        /**
         * Starts as a copy of addressList. publishResults later replaces it with the filter
         * output, which for an empty query is addressList itself.
         */
        var countryListCopy: MutableList<TimezoneData> = ArrayList(addressList)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding: ItemCurrencyListBinding = ItemCurrencyListBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            return ViewHolder(binding)
        }

        @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (position == selectedItemPos) {
                holder.ivSelectedCheck.visibility = View.VISIBLE
                holder.clItemBg.background = this@SelectTimezoneDialogFragment.context?.getDrawable(R.drawable.bk_access_blue_sharpe_corners)
            } else {
                holder.ivSelectedCheck.visibility = View.GONE
                holder.clItemBg.background = this@SelectTimezoneDialogFragment.context?.getDrawable(R.drawable.background_white_faded_rounded_corners)
            }

            // For name "Berlin", code "CET" and offset "+01:00" the label reads "Berlin (CET) -
            // (+01:00)".
            holder.name.text = "${countryListCopy[position]!!.name} (${countryListCopy[position]!!.timezoneCode}) - (${countryListCopy[position]!!.offset})"


            // The lambda captures the bound position. Every filter result triggers
            // notifyDataSetChanged, which rebinds the rows, so the position indexes the current
            // list.
            holder.itemView.setOnClickListener(View.OnClickListener {
                clickListener.itemClickListener(countryListCopy[position]!!)
                this@SelectTimezoneDialogFragment.dismiss()
            })
        }

        override fun getItemCount(): Int {
            return countryListCopy.size
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                @SuppressLint("NotifyDataSetChanged")
                override fun publishResults(constraint: CharSequence, results: FilterResults) {
                    // The values set in performFiltering are always a MutableList<TimezoneData>,
                    // so the cast holds.
                    countryListCopy = results.values as MutableList<TimezoneData>
                    notifyDataSetChanged()
                }

                override fun performFiltering(constraint: CharSequence): FilterResults {
                    // An empty query restores the full, tier-ordered list.
                    val filteredResults: MutableList<TimezoneData> = if (constraint.isEmpty()) {
                        addressList
                    } else {
                        // The query is lowercased with the default locale, the same way
                        // getFilteredResults lowercases names and codes, so matching ignores case.
                        getFilteredResults(constraint.toString().lowercase(Locale.getDefault()))
                    }
                    val newFilterResults = FilterResults()
                    newFilterResults.values = filteredResults
                    newFilterResults.count = filteredResults!!.size

                    return newFilterResults
                }
            }
        }

        // Collects the entries of addressList whose name or timezone code contains the constraint
        fun getFilteredResults(constraint: String): MutableList<TimezoneData> {
            val results: MutableList<TimezoneData> = ArrayList()
            for (item in addressList) {
                // A null name or code counts as no match through the == true check. For example,
                // the query "ist" matches the name "Istanbul" even when its code does not contain
                // it.
                if (item.name?.lowercase(Locale.getDefault())?.contains(constraint) == true || item.timezoneCode?.lowercase(Locale.getDefault())
                        ?.contains(constraint) == true
                ) {
                    results.add(item)
                }
            }
            return results
        }
    }
    // ItemAdapter end here

    inner class ViewHolder(binding: ItemCurrencyListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Hold the label, check mark and background views that onBindViewHolder updates for each
         * row.
         */
        val name: TextView = binding.tvLabel
        val ivSelectedCheck: ImageView = binding.ivSelectedCheck
        val clItemBg: ConstraintLayout = binding.clItemBg
    }

}
