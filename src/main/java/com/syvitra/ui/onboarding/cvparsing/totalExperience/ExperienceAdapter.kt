/*
 * Shows experience entries as single-choice labels in a RecyclerView. Tapping a row gives it the
 * selected drawable, redraws the previously tapped row with the plain border, and passes the
 * entry's id and text to the callback. The two position fields hold the selection across binds.
 */
package com.syvitra.ui.onboarding.cvparsing.totalExperience

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.R
import com.syvitra.callbacks.ExperienceListCallback
import com.syvitra.data.model.experience.Data
import com.syvitra.databinding.ItemExperienceListBinding
import com.syvitra.utils.Utilities

class ExperienceAdapter(
    private var experienceList: List<Data>,
    private val callback: ExperienceListCallback
) : RecyclerView.Adapter<ExperienceAdapter.ViewHolder>() {
    /**
     * Both positions start at NO_POSITION, so no row is highlighted until the first tap.
     */
    var selectedItemPos = RecyclerView.NO_POSITION
    var lastItemSelectedPos = RecyclerView.NO_POSITION
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemExperienceListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return experienceList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The locale is applied on every bind, before any text is set on the row.
        Utilities.setLocale(holder.itemView.context)
        val data: Data = experienceList[position]

        // Every bind sets one of the two backgrounds, so a recycled view holder never keeps the
        // highlight of the row it showed before.
        if (position==selectedItemPos){
            holder.binding.tvLabel.background=holder.itemView.context.getDrawable(R.drawable.green_stroke_rect_selected)
        }else{
            holder.binding.tvLabel.background=holder.itemView.context.getDrawable(R.drawable.edittext_black_border_bg)
        }

        holder.binding.tvLabel.text = data.experience


        holder.binding.root.setOnClickListener{

            // The holder's current position is read at tap time, not the position captured when
            // the row was bound.
            selectedItemPos = holder.absoluteAdapterPosition
            // A value of -1 is NO_POSITION, so the first tap has no earlier row to redraw. For
            // example, after tapping row 2 and then row 5, row 2 is rebound with the plain border
            // and row 5 with the selected one.
            if (lastItemSelectedPos != -1) {
                notifyItemChanged(lastItemSelectedPos);
                lastItemSelectedPos = selectedItemPos;
            }
            lastItemSelectedPos = selectedItemPos;
            notifyItemChanged(selectedItemPos);
            callback.onItemClickListener(data.user_experience_id,data.experience)
        }
    }

    class ViewHolder(val binding: ItemExperienceListBinding) : RecyclerView.ViewHolder(binding.root)
}
