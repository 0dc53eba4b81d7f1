/*
 * Shows a bottom sheet of the currencies passed to newInstance, lets the user narrow them with a
 * search box and mark one, and on Convert sends that currency's rate and code to a listener before
 * closing. The full list is read once from the arguments. A second list, shown, holds the filtered
 * subset the adapter draws, and selected holds the marked item. The search listener and row taps
 * change these two and redraw the whole list.
 */
package com.syvitra.ui.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.R
import com.syvitra.callbacks.CurrencyClickListener
import com.syvitra.data.model.currencyListResponse.CurrencyListData
import com.syvitra.databinding.ItemCurrencyListBinding
import com.syvitra.databinding.SelectCurrencyDialogLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

/**
 * Currency picker: lists the user/currencies items, filters them by the search text, and on Convert
 * reports the picked one's exchange rate and code to the listener.
 */
class SelectCurrencyDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: SelectCurrencyDialogLayoutBinding
    /** The list travels in the arguments, so a dialog the system recreates still shows it. */
    private val currencies: List<CurrencyListData> by lazy {
        // Decoded on first use, after the arguments are set; when newInstance got null, an empty
        // list was stored as "[]".
        Gson().fromJson(requireArguments().getString(CURRENCIES), Array<CurrencyListData>::class.java).toList()
    }
    private var shown: List<CurrencyListData> = emptyList()
    private var selected: CurrencyListData? = null
    private val adapter = ItemAdapter()
    /** Set by newInstance; a dialog the system recreates reports to its parent fragment instead. */
    private var clickListener: CurrencyClickListener? = null

    companion object {
        private const val CURRENCIES = "currencies"

        fun newInstance(listener: CurrencyClickListener, list: List<CurrencyListData>?): SelectCurrencyDialogFragment {
            val fragment = SelectCurrencyDialogFragment()
            fragment.clickListener = listener
            fragment.arguments = Bundle().apply { putString(CURRENCIES, Gson().toJson(list.orEmpty())) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectCurrencyDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view creation starts from the full list, so a recreated view shows all currencies
        // again until the user types.
        shown = currencies
        binding.rvAddressList.adapter = adapter
        binding.svNationality.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            @SuppressLint("NotifyDataSetChanged")
            override fun onQueryTextChange(newText: String?): Boolean {
                // An empty or blank query matches everything, since every string contains the
                // empty string; matching ignores case, so "usd" finds the code USD.
                val q = newText.orEmpty().trim()
                shown = currencies.filter {
                    it.currencyName.orEmpty().contains(q, true) || it.currencyCode.orEmpty().contains(q, true)
                }
                binding.tvNoResult.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
                adapter.notifyDataSetChanged()
                return true
            }
        })
        binding.btnConvert.setOnClickListener {
            // The selection survives filtering: a currency marked before the search hid it is
            // still sent. With no selection the sheet just closes, and a missing rate is sent as
            // 0.0.
            selected?.let { (clickListener ?: parentFragment as? CurrencyClickListener)?.itemClickListener(it.exchangeRate ?: 0.0, it.currencyCode.orEmpty()) }
            dismiss()
        }
    }

    inner class ItemAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount() = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemCurrencyListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = shown[position]
            // Compared with equals, so the row looks selected whatever position it now has in the
            // filtered list.
            val isSelected = item == selected
            holder.binding.tvLabel.text = "${item.currencyName.orEmpty()} (${item.currencyCode.orEmpty()})"
            holder.binding.ivSelectedCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
            holder.binding.clItemBg.setBackgroundResource(
                if (isSelected) R.drawable.bk_access_blue_sharpe_corners else R.drawable.background_white_faded_rounded_corners
            )
            // A tap marks the item and redraws every row, so the previously marked row loses its
            // check and highlight.
            holder.itemView.setOnClickListener {
                selected = item
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(val binding: ItemCurrencyListBinding) : RecyclerView.ViewHolder(binding.root)
}
