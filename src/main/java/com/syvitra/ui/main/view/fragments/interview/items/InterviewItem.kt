/*
 * Renders one interview entry in a Groupie list and sends taps on it back to a Callback. The
 * constructor's status chooses one of three layouts inside bind. Status 0 shows the new-invite
 * group with a countdown, 1 shows the join button, and 2 shows a coloured result label chosen from
 * the DTO's own status. After that branch, bind fills in the title and brand. It shows the start
 * time in the device zone, and optionally in the profile's stored zone. It then styles the join
 * button and sets the click listeners. enableJoinButton is shared mutable state that the join
 * listener reads, so it holds whatever the latest bind left in it.
 */
package com.syvitra.ui.main.view.fragments.interview.items

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.syvitra.R
import com.syvitra.data.model.interview.InterviewListDto
import com.syvitra.extensions.gone
import com.syvitra.extensions.visible
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import timber.log.Timber
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Status and callback are fixed for each item. enableJoinButton and showRejoinLabel are public
 * vars that bind reads and writes; showRejoinLabel only picks the join button's text.
 */
class InterviewItem(
    private val status: Int,
    val interviewListDto: InterviewListDto,
    private val callback: Callback,
    var enableJoinButton: Boolean = false,
    var showRejoinLabel: Boolean = false
) : Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        // Views are looked up on every bind because RecyclerView can reuse the row view. The
        // lookups typed nullable are still force-unwrapped below, so the item_interview layout
        // must contain them.
        val groupNewInterview = viewHolder.itemView.findViewById<Group>(R.id.groupNewInterview)
        val tvInterviewStartCountdown: TextView? =
            viewHolder.itemView.findViewById(R.id.tvInterviewStartCountdown)
        val tvInterviewStartLabel: TextView? =
            viewHolder.itemView.findViewById(R.id.tvInterviewStartLabel)
        val tvJoin: TextView = viewHolder.itemView.findViewById(R.id.tvJoin)
        val tvInterviewStatus: AppCompatTextView = viewHolder.itemView.findViewById(R.id.tvInterviewStatus)
        val view17: View? = viewHolder.itemView.findViewById(R.id.view17)
        val tvInterviewDateLabel: TextView = viewHolder.itemView.findViewById(R.id.tvInterviewDateLabel)
        val cardViewInterview: MaterialCardView = viewHolder.itemView.findViewById(R.id.cardViewInterview)
        val tvReInviteLabel: TextView? = viewHolder.itemView.findViewById(R.id.tvReInviteLabel)
        val tvInterviewProfile: TextView = viewHolder.itemView.findViewById(R.id.tvInterviewProfile)
        val tvInterviewCompany: AppCompatTextView =
            viewHolder.itemView.findViewById(R.id.tvInterviewCompany)
        val tvInterviewDate: TextView = viewHolder.itemView.findViewById(R.id.tvInterviewDate)
        val tvInterviewDateTZ: TextView = viewHolder.itemView.findViewById(R.id.tvInterviewDateTZ)
        val tvDate: TextView = viewHolder.itemView.findViewById(R.id.tvDate)
        val tvAccept: TextView = viewHolder.itemView.findViewById(R.id.tvAccept)
        val tvReject: TextView = viewHolder.itemView.findViewById(R.id.tvReject)

        // This runs before any getString call below, so whatever LocaleHelper changes on the
        // context is in place when labels are read.
        LocaleHelper.setLocale(view.context, Prefs.getStringValues(view.context, "language_name"))
        // Each branch sets the visibility of the views it touches, since a reused row can arrive
        // still showing the state of another status.
        when (this.status) {
            0 -> {
                groupNewInterview.visibility = View.VISIBLE
                tvInterviewStartCountdown!!.visible()
                tvInterviewStartLabel!!.visible()
                tvJoin.visibility = View.GONE
                tvInterviewStatus.visibility = View.GONE
                view17!!.gone()
            }
            1 -> {
                groupNewInterview.visibility = View.GONE
                tvInterviewStartCountdown!!.gone()
                tvInterviewStartLabel!!.gone()
                tvJoin.visibility = View.VISIBLE
                tvInterviewStatus.visibility = View.GONE
                view17!!.visible()

                //checks for enabling join button
                val interviewDate = DateTimeUtils.convertUTCToDate(interviewListDto.interviewStartDate.orEmpty())
                val currentDate = Date()
                enableJoinButton = interviewDate?.before(currentDate) == true
            }
            2 -> {
                view17!!.visible()
                groupNewInterview.visibility = View.GONE
                tvInterviewStartCountdown!!.gone()
                tvInterviewStartLabel!!.gone()
                tvJoin.visibility = View.GONE
                tvInterviewStatus.visibility = View.VISIBLE
                // The date label colour is set only in this branch; the other branches leave it as
                // it is.
                tvInterviewDateLabel.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.textHeaderColor
                    )
                )

                Timber.e("tab history interviewListDto.status : " + interviewListDto.status)
                //setting status
                when (interviewListDto.status) {
                    2 -> {
                        //Rejected
                        cardViewInterview.strokeColor = ContextCompat.getColor(view.context, R.color.red)
                        tvInterviewStatus.text = view.context.getString(R.string.job_detail_label_rejected)
                        tvInterviewStatus.setTextColor(ContextCompat.getColor(view.context, R.color.red))
                    }
                    3,8 -> {
                        //Cancelled
                        cardViewInterview.strokeColor = ContextCompat.getColor(view.context, R.color.red)
                        tvInterviewStatus.text = view.context.getString(R.string.interview_list_label_cancelled)
                        tvInterviewStatus.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.red
                            )
                        )
                    }
                    4 -> {
                        //Completed
                        cardViewInterview.strokeColor = ContextCompat.getColor(view.context, R.color.green)
                        tvInterviewStatus.text = view.context.getString(R.string.interview_list_label_completed)
                        tvInterviewStatus.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.interviewCompletedTextColor
                            )
                        )
                    }
                    5 -> {
                        //Expired
                        cardViewInterview.strokeColor = ContextCompat.getColor(view.context, R.color.red)
                        tvInterviewStatus.text = view.context.getString(R.string.interview_list_label_expired)
                        tvInterviewStatus.setTextColor(ContextCompat.getColor(view.context, R.color.red))
                    }
                    6 -> {
                        //Closed
                        cardViewInterview.strokeColor = ContextCompat.getColor(view.context, R.color.red)
                        tvInterviewStatus.text = view.context.getString(R.string.interview_list_label_closed)
                        tvInterviewStatus.setTextColor(ContextCompat.getColor(view.context, R.color.red))
                    }
                    7 -> {
                        //Rejected
                        cardViewInterview.strokeColor = ContextCompat.getColor(view.context, R.color.red)
                        tvInterviewStatus.text = view.context.getString(R.string.job_detail_label_rejected)
                        tvInterviewStatus.setTextColor(ContextCompat.getColor(view.context, R.color.red))
                    }
                    9 -> {
                        //Not joined
                        cardViewInterview.strokeColor = ContextCompat.getColor(view.context, R.color.red)
                        tvInterviewStatus.text = view.context.getString(R.string.interview_list_label_not_joined)
                        tvInterviewStatus.setTextColor(ContextCompat.getColor(view.context, R.color.red))
                    }
                }
            }
        }

        //re invite label
        if (interviewListDto.isReInvite == 0) tvReInviteLabel!!.gone() else tvReInviteLabel!!.visible()

        tvInterviewProfile.text = interviewListDto.jobTitle
        tvInterviewCompany.text = interviewListDto.brandName


        //machine's current timezone abbreviation
        val defaultTimeZone = TimeZone.getDefault()
        val defaultTimeZoneId = defaultTimeZone.id
        val timeZoneName = defaultTimeZone.getDisplayName(Locale.ENGLISH)
        var currentTimeZoneAbb = ""
        for (s1 in timeZoneName.split(" ")) {
            currentTimeZoneAbb += s1[0]
        }

        tvInterviewDate.text = "${DateTimeUtils.convertUTCDateToLocalInterviewStartDate(interviewListDto.interviewStartDate.orEmpty(), Locale.ENGLISH)} (${currentTimeZoneAbb})"

        //handling profile's time zone
        if (Prefs.getBooleanValues(view.context, "PREF_KEY_SHOW_TIMEZONE")) {
            if (!Prefs.getStringValues(
                    view.context,
                    "PREF_KEY_TIMEZONE"
                ).isNullOrEmpty()
            ) {
                if (Prefs.getStringValues(
                        view.context,
                        "PREF_KEY_TIMEZONE"
                    ).equals(defaultTimeZoneId)) {
                    tvInterviewDateTZ.visibility = View.GONE
                } else {
                    // Shows the start time converted to the stored zone id, followed by the stored
                    // abbreviation. That abbreviation is read as stored rather than built the way
                    // the device one is.
                    tvInterviewDateTZ.text = "${DateTimeUtils.convertUTCDateToProfileTZInterviewStartDate(
                        interviewListDto.interviewStartDate.orEmpty(),
                        Prefs.getStringValues(
                            view.context,
                            "PREF_KEY_TIMEZONE"
                        ).toString()
                    )} (${Prefs.getStringValues(
                        view.context,
                        "PREF_KEY_TIMEZONE_ABB"
                    )})"
                    tvInterviewDateTZ.visibility = View.VISIBLE
                }
            } else {
                tvInterviewDateTZ.visibility = View.GONE
            }
        } else {
            tvInterviewDateTZ.visibility = View.GONE
        }


        // The created-at date is shown through its own converter, separate from the start-date
        // formatting above.
        tvDate.text = DateTimeUtils.convertUTCDateToLocalInterviewDate(interviewListDto.createdAt.orEmpty())
        // The countdown text is set for every status, though the view is visible only for status
        // 0. A null start date becomes an empty string.
        tvInterviewStartCountdown!!.text = DateTimeUtils.getDuration(interviewListDto.interviewStartDate ?: "", view.context)

        // Runs after the status branch, so it decides the final enableJoinButton value and the
        // join styling for this bind.
        handleJoinButton(tvJoin, view.context)

        //callbacks
        tvAccept.setOnClickListener { callback.acceptRejectInterviewInvite(this, true) }
        tvReject.setOnClickListener { callback.acceptRejectInterviewInvite(this, false) }
        cardViewInterview.setOnClickListener { callback.showJobDetail(this) }
        tvJoin.setOnClickListener {
            // The flag is read when the button is tapped, not when the row is bound, so a later
            // change to enableJoinButton affects this listener.
            if (enableJoinButton) {
                callback.joinInterviewRoom(this)
            }
        }
    }

    /**
     * Gives the join button its gradient background and white text, and sets enableJoinButton to
     * true. showRejoinLabel then picks the rejoin or join label.
     */
    private fun handleJoinButton(tvJoin: TextView, context: Context) {
        enableJoinButton = true
        tvJoin.setBackgroundResource(R.drawable.background_rounded_gradient)
        tvJoin.setTextColor(ContextCompat.getColor(context, R.color.white))
        if (showRejoinLabel) {
            tvJoin.text = context.getString(R.string.interview_list_label_rejoin)
        } else {
            tvJoin.text = context.getString(R.string.interview_list_label_join)
        }
    }

    /**
     * Groupie uses this layout id both to inflate the row and as the item's view type.
     */
    override fun getLayout(): Int {
        return R.layout.item_interview
    }

    /**
     * Each method receives the tapped item, so the implementer can read its interviewListDto and
     * flags.
     */
    interface Callback {
        fun acceptRejectInterviewInvite(interviewItem: InterviewItem, isAccept: Boolean)
        fun showJobDetail(interviewItem: InterviewItem)
        fun joinInterviewRoom(interviewItem: InterviewItem)
    }
}
