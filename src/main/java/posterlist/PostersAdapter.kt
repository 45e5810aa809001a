/*
 * Feeds a RecyclerView from the adapter's own poster list, inflating item_poster rows and loading
 * each image with Glide. updateData either replaces the list or appends a page, and it reports the
 * matching kind of change.
 */
package posterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.data.model.grow.posters.PosterModel
import com.bumptech.glide.Glide

/** The poster grid: each poster's image and title. */
class PostersAdapter : RecyclerView.Adapter<PostersAdapter.PosterViewHolder>() {

    /**
     * This list is changed only in updateData, so the change notifications always match its
     * contents.
     */
    private val posters = ArrayList<PosterModel>()

    /** Replaces the posters when [toClear], else appends [list] as the next page. */
    fun updateData(list: List<PosterModel>?, toClear: Boolean) {
        if (toClear) {
            posters.clear()
            // A null list with toClear set empties the grid.
            list?.let { posters.addAll(it) }
            notifyDataSetChanged()
        } else if (!list.isNullOrEmpty()) {
            // The start position is read before adding; with 20 posters shown and 10 new ones,
            // rows 20 to 29 are reported as inserted.
            val start = posters.size
            posters.addAll(list)
            notifyItemRangeInserted(start, list.size)
        }
    }

    override fun getItemCount() = posters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PosterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_poster, parent, false))

    override fun onBindViewHolder(holder: PosterViewHolder, position: Int) {
        val poster = posters[position]
        holder.title.text = poster.title
        // The placeholder shows while the image loads and also when the load fails.
        Glide.with(holder.image).load(poster.imageUrl)
            .placeholder(R.drawable.poster_placeholder)
            .error(R.drawable.poster_placeholder)
            .into(holder.image)
    }

    class PosterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_poster)
        val title: TextView = view.findViewById(R.id.tv_poster_title)
    }
}
