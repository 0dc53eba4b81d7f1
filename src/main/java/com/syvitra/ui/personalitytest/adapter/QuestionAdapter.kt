/*
 * Lists personality-test questions, each row holding a horizontal nested list of answer choices.
 * Every row gets the same answer list and listener, plus its own row index, which
 * SelectAnswerAdapter passes back through OnSubmitAnswer when a choice is tapped. addData removes
 * a question row by position.
 */
package com.syvitra.ui.personalitytest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvitra.R
import com.syvitra.callbacks.OnSubmitAnswer
import com.syvitra.data.model.instruction.Data
import com.syvitra.data.model.questions.DataX

import timber.log.Timber

class QuestionAdapter(private val data             : ArrayList<DataX>,
                      private val answer           : ArrayList<Data>,
                      val context                  : Context,
                      val listener                 : OnSubmitAnswer,
                          ) : RecyclerView.Adapter<QuestionAdapter.DataViewHolder> (){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)  : DataViewHolder  {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DataViewHolder(layoutInflater.inflate(R.layout.qa_list_item, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(data[position],answer,listener)
    }

    class DataViewHolder(itemView     : View) : RecyclerView.ViewHolder(itemView){

        fun bind(data: DataX,answer: ArrayList<Data>,listener: OnSubmitAnswer)  {
            val question     = itemView.findViewById<TextView>(R.id.textView80)
            val recyclerView  = itemView.findViewById<RecyclerView>(R.id.recyclerView)
            question.text     = data.question

            recyclerView.layoutManager = LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // A new SelectAnswerAdapter is built on each bind, so the row's adapterPosition at
            // that moment becomes the parentPos sent with every answer tap in this row; for
            // example, the third question passes 2.
            recyclerView.adapter       = SelectAnswerAdapter(answer,itemView.context,listener,adapterPosition)
        }
    }

    /**
     * Posts removal and range-change notices for position, then drops that question from the list.
     * Any exception, such as an out-of-range index from removeAt, is caught and only logged.
     */
    fun addData(position: Int) {
        try {
            notifyItemRemoved(position)
            notifyItemRangeChanged(position,itemCount)
            data.removeAt(position)
        }catch (e:Exception){
            Timber.e("error - ${e.localizedMessage}")
        }
    }
}
