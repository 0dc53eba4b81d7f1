/*
 * Shows one question's answer choices as icons and turns a tap into an OnSubmitAnswer callback.
 * Each tap reports two indexes: the row's own bindingAdapterPosition, read at click time, and
 * parentPos, the question index fixed when the enclosing QuestionAdapter created this adapter.
 */
package com.syvitra.ui.personalitytest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.callbacks.OnSubmitAnswer
import com.syvitra.data.model.instruction.Data
import com.syvitra.extensions.setOnSingleClickListener

class SelectAnswerAdapter(private val data             : ArrayList<Data>,
                          val context                  : Context,
                          val listener                 : OnSubmitAnswer,
                          val parentPos                : Int
                         ) : RecyclerView.Adapter<SelectAnswerAdapter.DataViewHolder> (){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)  : DataViewHolder  {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DataViewHolder(layoutInflater.inflate(R.layout.select_answer_item_list, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(data[position],listener,parentPos)
    }

    class DataViewHolder(itemView     : View) : RecyclerView.ViewHolder(itemView){

        fun bind(data: Data,listener: OnSubmitAnswer,parentPos: Int) {
            val icon         = itemView.findViewById<ImageView>(R.id.imageView38)
            val mainLayout   = itemView.findViewById<ConstraintLayout>(R.id.main_layout)

            Glide.with(itemView.context).load(data.icon).into(icon)

            // bindingAdapterPosition is read inside the click lambda, so it reflects the row's
            // current position and can be RecyclerView.NO_POSITION (-1) for a row being removed.
            // For example, tapping the second icon under question 0 calls onSubmitAnswer(1, 0).
            mainLayout.setOnSingleClickListener {
                listener.onSubmitAnswer(bindingAdapterPosition,parentPos)
            }
        }
    }

    /**
     * Appends more choices to the list shared with the caller; no change notification is sent
     * here.
     */
    fun addData(list: List<Data>) {
        data.addAll(list)
    }

}
