/*
 * Lists experience options, each row with a text label and a radio button, and keeps a single
 * choice in the shared AddExperience object. A row shows as checked when its user_experience_id
 * equals addExperience.experience_id. Tapping either the row or its radio button writes that id
 * into AddExperience and then calls listener.onExperience(). The adapter does not refresh other
 * rows itself, so an earlier checked row changes only when it is bound again.
 */
package com.syvitra.ui.main.view.activity.editprofile.workexperience

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.R
import com.syvitra.callbacks.ExperienceUpdate
import com.syvitra.data.model.experience.AddExperience
import com.syvitra.data.model.experience.Data
import java.util.ArrayList

/**
 * Every row holds the same addExperience instance and writes into it, so the choice lives there
 * rather than in the views.
 */
class ExpericnceListAdapter(
    private var data: ArrayList<com.syvitra.data.model.experience.Data>,
    private var addExperience: AddExperience,
    private var listener: ExperienceUpdate,
    private var totalExpId: Int
) : RecyclerView.Adapter<ExpericnceListAdapter.DataViewHolder>(
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.expereince_list, parent, false)
        return DataViewHolder(
                itemView
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(data[position], addExperience, data, listener, totalExpId)
    }


    /**
     * This swaps the backing list, and getItemCount and onBindViewHolder read the new list from
     * then on.
     */
    fun addData(
        list: ArrayList<com.syvitra.data.model.experience.Data>
    ) {
        data = list
    }

    class DataViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(
            data: com.syvitra.data.model.experience.Data,
            addExperience: AddExperience,
            data1: ArrayList<Data>,
            listener: ExperienceUpdate,
            totalExpId: Int
        ) {
            itemView.apply {
                val textView = findViewById<TextView>(R.id.textView35)
                val radioButton = findViewById<RadioButton>(R.id.radioButton3)

                textView.text = data.experience
                // For example, with experience_id 3, the row whose id is 3 is checked and every
                // other row is cleared. The else branch also resets recycled views that still hold
                // a previous row's checked state.
                if (data.user_experience_id == addExperience.experience_id) {
                    if (!radioButton.isSelected) {
                        radioButton.isChecked = true
                        radioButton.isSelected = true
                    }
                } else {
                    radioButton.isChecked = false
                    radioButton.isSelected = false
                }

                // The radio button handles its own taps and does not pass them to the row, so it
                // needs its own listener doing the same work as the row listener below.
                radioButton.setOnClickListener { View ->
                    addExperience.experience_id = data.user_experience_id
                    if (!radioButton.isSelected) {
                        radioButton.isChecked = true
                        radioButton.isSelected = true
                    }
                    listener.onExperience()
                }

                setOnClickListener {
                    addExperience.experience_id = data.user_experience_id
                    if (!radioButton.isSelected) {
                        radioButton.isChecked = true
                        radioButton.isSelected = true
                    }
                    listener.onExperience()
                }
            }
        }
    }

}
