/*
 * Shows one course as a Groupie list row, with its title, its hours in plural form, its image
 * loaded through Glide and its attempted-versus-total units. A tap on the row hands that course to
 * the Callback supplied by the host. The view binding is recreated from the row's own view on
 * every bind, so all view writes go to the row currently shown.
 */
package com.syvitra.ui.main.view.fragments.courses.items

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.data.model.helloEnglish.courseListSyvitra.CourseDto
import com.syvitra.databinding.ItemCoursesBinding
import com.syvitra.extensions.orZero
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class CoursesItem(
    private val coursesDto: CourseDto,
    private val callback: Callback,
) : Item<GroupieViewHolder>() {

    /**
     * Assigned in both createViewHolder and bind; bind always reassigns it, so it points at the
     * last bound row only.
     */
    private lateinit var binding: ItemCoursesBinding

    override fun getLayout(): Int {
        return R.layout.item_courses
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        binding = ItemCoursesBinding.bind(itemView)
        return GroupieViewHolder(binding.root)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // a recycled row may come from another item's createViewHolder
        binding = ItemCoursesBinding.bind(viewHolder.itemView)
        binding.run {

            tvCourseName.text = coursesDto.title
            // The quantity that picks the plural form is courseHours, or 0 when it is null; in
            // English 1 selects the "one" form and 5 the "other" form.
            tvCourseDuration.text = root.context.resources.getQuantityString(
                R.plurals.courses_hours_format,
                coursesDto.courseHours.orZero(),
                coursesDto.courseHours.toString()
            )
            // A null image URL becomes an empty string before it is handed to Glide.
            Glide.with(root.context).load(coursesDto.image.orEmpty()).into(ivCourseIcon)
            // Set unconditionally on every bind, so a recycled card always ends up white.
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.white
                )
            )
            tvCoursePendingPercentage.text = root.context.getString(
                R.string.attempted_total_course_units_format,
                coursesDto.attemptedUnits.toString(),
                coursesDto.courseUnits.toString()
            )

            // Replaced on every bind, so a recycled row reports the course it shows now.
            binding.root.setOnClickListener { callback.startCourse(coursesDto) }
        }

    }

    /**
     * Implemented by whoever builds the list; it receives the tapped course unchanged.
     */
    interface Callback {
        fun startCourse(
            coursesDto: CourseDto
        )
    }
}
