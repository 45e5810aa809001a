package app.cyrenor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.data.model.freeresources.TestFolderListItem

/**
 * The import-test picker's rows: each test's name and question count. A tap selects the row (one
 * at a time) and tells [listener]. [setItems] appends a page; the fragment calls [clear] before a
 * fresh load.
 */
class CyreNorAdapter(
    private val items: ArrayList<TestFolderListItem>,
    private val listener: Listener
) : RecyclerView.Adapter<CyreNorAdapter.ViewHolder>() {

    interface Listener {
        fun onItemClicked(item: TestFolderListItem)
    }

    /**
     * NO_POSITION means nothing is selected. clear resets it to that.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Appends a page without replacing what is there. Only the new range is notified, so existing
     * rows and the selection stay.
     */
    fun setItems(page: ArrayList<TestFolderListItem>) {
        val start = items.size
        items.addAll(page)
        notifyItemRangeInserted(start, page.size)
    }

    fun clear() {
        items.clear()
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    /**
     * Null while nothing is selected, since getOrNull gives null for NO_POSITION.
     */
    fun getSelectedItem(): TestFolderListItem? = items.getOrNull(selectedPosition)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cyre_nor_test, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val selected = position == selectedPosition
        holder.name.text = item.name
        // With a null count the text is null and the view is hidden below.
        holder.questions.text = item.questionCount?.let {
            holder.itemView.resources.getQuantityString(R.plurals.cyrenor_questions, it, it)
        }
        holder.questions.visibility = if (item.questionCount == null) View.GONE else View.VISIBLE
        holder.radio.isChecked = selected
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(holder.itemView.context, if (selected) R.color.cyrenor_row_selected else R.color.cyrenor_row)
        )
        holder.itemView.setOnClickListener {
            // Read at tap time, because the position captured at bind can be stale. The tap is
            // ignored while the row has no adapter position.
            val tapped = holder.bindingAdapterPosition
            if (tapped == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedPosition
            selectedPosition = tapped
            // The old row is rebound to uncheck it, which keeps one selection at most.
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(tapped)
            listener.onItemClicked(items[tapped])
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radio: RadioButton = view.findViewById(R.id.rbSelected)
        val name: TextView = view.findViewById(R.id.tvTestName)
        val questions: TextView = view.findViewById(R.id.tvQuestionCount)
    }
}
