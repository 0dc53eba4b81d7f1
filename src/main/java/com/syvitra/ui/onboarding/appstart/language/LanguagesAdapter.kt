/*
 * Shows the selectable languages in a RecyclerView and keeps track of which row is chosen. Binding
 * a row draws it as selected or unselected by comparing its position with selectedItemPos. When
 * that position is 0 to 4, binding also switches the JVM default locale and the row context's
 * resources to a fixed language code, and sets the row's layout direction. A click stores the new
 * position, redraws the old and new rows, and reports the position bound to that row to the
 * callback.
 */
package com.syvitra.ui.onboarding.appstart.language

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.callbacks.LanguageListCallback
import com.syvitra.data.model.DataXX
import com.syvitra.databinding.ItemLanguagesListBinding
import java.util.Locale

class LanguagesAdapter(
    private val languageList: List<DataXX>,
    private val callback: LanguageListCallback
) : RecyclerView.Adapter<LanguagesAdapter.ViewHolder>() {

    /**
     * Position of the row drawn as selected. The value -1 means no row is selected, and then no
     * branch of the locale switch in onBindViewHolder matches.
     */
    var selectedItemPos = -1
        /**
         * Kotlin would give this setter the JVM name setSelectedItemPos(int), which clashes with
         * the explicit setSelectedItemPos function below. Renaming the setter avoids the clash.
         */
        @JvmName("updateSelectedItemPos") set
    /**
     * Row that was selected before the latest click, kept so it can be redrawn as unselected. It
     * stays -1 until the first click.
     */
    var lastItemSelectedPos = -1

    /**
     * Changes the selection without notifying the adapter, so rows already on screen keep their
     * look until they are bound again.
     */
    fun setSelectedItemPos(position: Int) {
        selectedItemPos = position
    }

    class ViewHolder(val binding: ItemLanguagesListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemLanguagesListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ele = languageList[position]

        if (position == selectedItemPos) {
            holder.binding.ivSelectedCheck.visibility = View.VISIBLE
            holder.binding.clItemBg.background = holder.itemView.context.getDrawable(R.drawable.bk_access_blue_sharpe_corners)

        } else {
            holder.binding.ivSelectedCheck.visibility = View.GONE
            holder.binding.clItemBg.background = holder.itemView.context.getDrawable(R.drawable.background_white_faded_rounded_corners)
        }

        // Apply the locale and layout direction of the currently selected language
        when (selectedItemPos) {

            // Positions map to fixed codes: 0 is en, 1 is hi, 2 is ar, 3 is ur and 4 is ne. Only
            // ar and ur set the row to right-to-left. This runs on every bind, so each visible row
            // applies the same locale again.
            0 -> {
                setResources(holder.itemView.context, "en")
                holder.itemView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }

            1 -> {
                setResources(holder.itemView.context, "hi")
                holder.itemView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }

            2 -> {
                setResources(holder.itemView.context, "ar")
                holder.itemView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }

            3 -> {
                setResources(holder.itemView.context, "ur")
                holder.itemView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }

            4 -> {
                setResources(holder.itemView.context, "ne")
                holder.itemView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }

        holder.binding.tvLabel.text = ele.language

        // The icon is chosen by the label text. A label that matches none of these branches loads
        // no image.
        when (ele.language) {

            "\u0939\u093f\u0902\u0926\u0940" -> {
                Glide.with(holder.itemView.context).load(R.drawable.ic_hindi).into(holder.binding.ivImg)
            }

            "\u0627\u0631\u062f\u0648" -> {
                Glide.with(holder.itemView.context).load(R.drawable.ic_urdu).into(holder.binding.ivImg)
            }

            "\u0639\u0631\u0628\u0649" -> {
                Glide.with(holder.itemView.context).load(R.drawable.ic_arabic).into(holder.binding.ivImg)
            }

            "English" -> {
                Glide.with(holder.itemView.context).load(R.drawable.ic_english).into(holder.binding.ivImg)
            }

            "\u0928\u0947\u092a\u093e\u0932\u0940" -> {
                Glide.with(holder.itemView.context).load(R.drawable.ic_nepali).into(holder.binding.ivImg)
            }
        }

        holder.binding.root.setOnClickListener {

            // Reads the live adapter position when the click happens, not the position captured
            // when the row was bound.
            selectedItemPos = holder.absoluteAdapterPosition

            // Example: if row 3 was selected and row 1 is clicked, selectedItemPos becomes 1, row
            // 3 is notified and redrawn unselected, and lastItemSelectedPos becomes 1. On the
            // first click there is no earlier row to redraw.
            if (lastItemSelectedPos != -1) {
                notifyItemChanged(lastItemSelectedPos)

                lastItemSelectedPos = selectedItemPos
            } else {

                lastItemSelectedPos = selectedItemPos
            }

            notifyItemChanged(selectedItemPos)

            // Passes the position captured when this row was bound, not selectedItemPos.
            callback.onItemClickListener(position)
        }
    }

    /**
     * Sets the process default locale, then updates the passed context's Resources configuration
     * in place, so later lookups through that Resources object resolve for languageCode.
     */
    fun setResources(context: Context, languageCode: String) {

        val locale = Locale(languageCode)

        // This change is process-wide, so later Locale.getDefault() calls anywhere in the app
        // return this locale.
        Locale.setDefault(locale)

        val configuration = Configuration()

        configuration.setLocale(locale)

        context.createConfigurationContext(configuration)

        val resources = context.resources

        val config = resources.configuration

        config.setLocale(locale)

        // Applies the changed configuration together with the current display metrics.
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
