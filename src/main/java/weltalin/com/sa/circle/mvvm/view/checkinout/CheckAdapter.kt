/*
 * RecyclerView adapter that draws a list of WorkFlowList items as a vertical timeline. setArray
 * replaces the whole list, getItemViewType tells TimelineView whether a row is first, middle, last
 * or the only one, and that type reaches each holder so its line segments are set once at
 * creation. Each bound row shows the English details and, when present, the action time.
 */
package weltalin.com.sa.circle.mvvm.view.checkinout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.vipulasri.timelineview.TimelineView
import java.util.LinkedList
import weltalin.com.sa.circle.Data.Network.Model.Notification.WorkFlowList
import weltalin.com.sa.circle.R
import weltalin.com.sa.circle.mvvm.view.notification.VectorDrawableUtils

class CheckAdapter : RecyclerView.Adapter<CheckAdapter.TimeLineViewHolder>() {
    private val mFeedList: MutableList<WorkFlowList> = LinkedList<WorkFlowList>()
    private var mLayoutInflater: LayoutInflater? = null

    override fun getItemViewType(position: Int): Int {
        // For example, with three items position 0 is the start, 1 normal and 2 the end.
        return TimelineView.getTimeLineViewType(position, itemCount)
    }

    /**
     * A null list clears the timeline; notifyDataSetChanged rebinds every row.
     */
    fun setArray(newArray: List<WorkFlowList>?) {
        mFeedList.clear()
        if (newArray != null) {
            mFeedList.addAll(newArray)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeLineViewHolder {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.context)
        }
        // attachToRoot is false because the RecyclerView adds the view itself.
        val view = mLayoutInflater!!.inflate(R.layout.item_timeline, parent, false)
        return TimeLineViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: TimeLineViewHolder, position: Int) {
        val message = mFeedList[position]
        setMarker(holder, R.drawable.ic_marker, R.color.lightGreen)

        holder.message!!.text = message.workFlowEnDetails

        // The date must be set back to VISIBLE because a recycled holder may have been hidden for
        // an earlier row.
        if (message.actionTime == null || message.actionTime!!.isEmpty()) {
            holder.date!!.visibility = View.GONE
        } else {
            holder.date!!.visibility = View.VISIBLE
            holder.date!!.text = message.actionTime
        }
    }

    private fun setMarker(holder: TimeLineViewHolder, drawableResId: Int, colorFilter: Int) {
        holder.timeline!!.marker = VectorDrawableUtils.getDrawable(holder.itemView.context, drawableResId, ContextCompat.getColor(holder.itemView.context, colorFilter))
    }

    override fun getItemCount(): Int {
        return mFeedList.size
    }

    inner class TimeLineViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        val date: AppCompatTextView?
        val message: AppCompatTextView?
        val timeline: TimelineView?

        init {
            date = itemView.findViewById(R.id.text_timeline_date)
            message = itemView.findViewById(R.id.text_timeline_title)
            timeline = itemView.findViewById(R.id.timeline)
            // viewType is fixed per holder, so rows are only reused for the same kind of timeline
            // position.
            timeline?.initLine(viewType)
        }
    }

}
