/*
 * Shows tags as rounded pill TextViews styled by each tag's isSelected flag, and the adapter
 * rewrites that flag itself on a tap. A tap leaves the tapped tag as the only selected one and
 * redraws only the rows whose flag changed. It then reports the tag to the listener.
 */
package taglist

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.data.model.grow.common.MarketingFilterTag

/**
 * A row of category tags. The selected tag is filled with [selectedColor]; a tap selects the tag
 * and reports it with its position.
 */
class TagsAdapter(
    private val tags: ArrayList<MarketingFilterTag>?,
    private val selectedColor: Int,
    private val listener: OnTagClickListener
) : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    interface OnTagClickListener {
        fun onTagClick(tag: MarketingFilterTag, position: Int)
    }

    /**
     * A null tag list shows no rows.
     */
    override fun getItemCount() = tags?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_poster_tag, parent, false) as TextView)

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags?.get(position) ?: return
        val context = holder.view.context
        val density = context.resources.displayMetrics.density
        holder.view.text = tag.name
        holder.view.setTextColor(if (tag.isSelected) Color.WHITE else ContextCompat.getColor(context, R.color.posters_tag_text))
        holder.view.background = GradientDrawable().apply {
            // The corner radius is 16 dp in pixels, so at density 3 it is 48 px.
            cornerRadius = 16 * density
            if (tag.isSelected) setColor(selectedColor)
            else {
                setColor(Color.WHITE)
                // The outline is about one dp wide but never under one pixel; at density 0.75,
                // toInt gives 0, which is raised to 1.
                setStroke(density.toInt().coerceAtLeast(1), ContextCompat.getColor(context, R.color.posters_tag_outline))
            }
        }
        holder.view.setOnClickListener {
            // The position is read at tap time because the position bound earlier may be stale; a
            // row being removed gives NO_POSITION and the tap is ignored.
            val tapped = holder.bindingAdapterPosition
            if (tapped == RecyclerView.NO_POSITION) return@setOnClickListener
            // For example, with tag 0 selected and tag 2 tapped, only rows 0 and 2 flip their flag
            // and are redrawn.
            tags.forEachIndexed { i, other ->
                if (other.isSelected != (i == tapped)) {
                    other.isSelected = i == tapped
                    notifyItemChanged(i)
                }
            }
            listener.onTagClick(tags[tapped], tapped)
        }
    }

    class TagViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)
}
