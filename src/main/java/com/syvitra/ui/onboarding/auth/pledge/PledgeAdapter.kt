/*
 * Shows a fixed list of pledge strings in a RecyclerView. Each string gets one inflated
 * pledge_list row, and each row is labelled with its number counting from 1.
 */
package com.syvitra.ui.onboarding.auth.pledge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvitra.R

import java.util.ArrayList

class PledgeAdapter(private val pledge: ArrayList<String>) :
    RecyclerView.Adapter<PledgeAdapter.DataViewHolder>() {

    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: String) {
            itemView.findViewById<TextView>(R.id.tv_label_desc).text = data
            // The position is 0-based, so the string at index 2 shows the number 3.
            itemView.findViewById<TextView>(R.id.tv_item_no).text = "${absoluteAdapterPosition + 1}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return DataViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pledge_list, parent, false))
    }

    override fun getItemCount(): Int {
        return pledge.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(pledge[position])
    }
}
