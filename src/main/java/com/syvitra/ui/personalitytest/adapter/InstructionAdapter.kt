/*
 * Shows a read-only list of instruction entries, each row loading the entry's icon with Glide and
 * showing its answer name. The adapter keeps the caller's ArrayList itself, so getItemCount,
 * onBindViewHolder and addData all work on that one list.
 */
package com.syvitra.ui.personalitytest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.data.model.instruction.Data

class InstructionAdapter(private val data             : ArrayList<Data>,
                         val context                  : Context,
                          ) : RecyclerView.Adapter<InstructionAdapter.DataViewHolder> (){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)  : DataViewHolder  {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DataViewHolder(layoutInflater.inflate(R.layout.personality_instruction_item_list, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(data[position])
    }

    class DataViewHolder(itemView     : View) : RecyclerView.ViewHolder(itemView){

        /**
         * Views are looked up on each bind rather than cached in the holder, so every call fills
         * the recycled row's own ImageView and TextView.
         */
        fun bind(data: Data) {
            val icon    = itemView.findViewById<ImageView>(R.id.imageView34)
            val answer  = itemView.findViewById<TextView>(R.id.textView74)

            Glide.with(itemView.context).load(data.icon).into(icon)
            answer.text   = data.answer_name
        }
    }

    /**
     * Appends to the shared list in place; this method sends no change notification of its own.
     */
    fun addData(list: List<Data>) {
        data.addAll(list)
    }

}
