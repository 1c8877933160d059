/*
 * Shows a list of WorkFlowList entries as a vertical timeline in a RecyclerView. getItemViewType
 * asks TimelineView for a type based on the row's position and the list size, and each view holder
 * passes that type to initLine so its connecting line fits where the row sits. onBindViewHolder
 * tints the marker through VectorDrawableUtils, picks Arabic or English text from the saved
 * language, and hides the date when it is empty. The inflater is created on the first
 * onCreateViewHolder call and reused afterwards.
 */
package weltalin.com.sa.circle.mvvm.view.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.vipulasri.timelineview.TimelineView

import weltalin.com.sa.circle.Data.Network.Model.Notification.WorkFlowList
import weltalin.com.sa.circle.Data.Prefs.LocalHelper
import weltalin.com.sa.circle.R

class TimeLineAdapter internal constructor(private val mFeedList: List<WorkFlowList>) :
    RecyclerView.Adapter<TimeLineAdapter.TimeLineViewHolder>() {
    private var mLayoutInflater: LayoutInflater? = null

    override fun getItemViewType(position: Int): Int {
        // The type depends on itemCount as well as position, so the same position can map to a
        // different type when the list size changes.
        return TimelineView.getTimeLineViewType(position, itemCount)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimeLineViewHolder {
        // The inflater is taken from the first parent's context and reused for every later row.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.context)
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = mLayoutInflater!!.inflate(R.layout.item_timeline, parent, false)
        return TimeLineViewHolder(view, viewType)
    }

    override fun onBindViewHolder(
        holder: TimeLineViewHolder,
        position: Int
    ) {
        val timeLineModel = mFeedList[position]
        // Every row gets the same marker drawable and grey tint, whatever the entry contains.
        setMarker(holder, R.drawable.ic_marker, R.color.greyed_out)
        // Only "ar" selects the Arabic text; any other stored language, including none, shows the
        // English text.
        if (LocalHelper.getLanguage(holder.itemView.context) == "ar") {
            holder.message!!.text = timeLineModel.workFlowArDetails
        } else {
            holder.message!!.text = timeLineModel.workFlowEnDetails
        }
        // VISIBLE must be set again here because recycled holders may have been hidden by an
        // earlier empty entry; GONE lets the row collapse.
        if (timeLineModel.actionTime.length > 0) {
            holder.date!!.visibility = View.VISIBLE
            holder.date!!.text = timeLineModel.actionTime
        } else holder.date!!.visibility = View.GONE
    }

    private fun setMarker(
        holder: TimeLineViewHolder,
        drawableResId: Int,
        colorFilter: Int
    ) {
        // The colour resource is resolved to a colour int before the call, because getDrawable
        // applies that value directly as the tint colour.
        holder.timeline!!.marker = VectorDrawableUtils
            .getDrawable(
                holder.itemView.context, drawableResId, ContextCompat.getColor(
                    holder.itemView
                        .context, colorFilter
                )
            )
    }

    override fun getItemCount(): Int {
        return mFeedList.size
    }

    inner class TimeLineViewHolder(
        itemView: View,
        viewType: Int
    ) :
        RecyclerView.ViewHolder(itemView) {
        val date: AppCompatTextView?
        val message: AppCompatTextView?
        val timeline: TimelineView?

        init {
            date = itemView.findViewById<AppCompatTextView>(R.id.text_timeline_date)
            message = itemView.findViewById<AppCompatTextView>(R.id.text_timeline_title)
            timeline = itemView.findViewById<TimelineView>(R.id.timeline)
            // viewType comes from getItemViewType, so the line is set up once per holder for its
            // position type.
            timeline?.initLine(viewType)
        }
    }

}
