/*
 * Shows a list of BatchBaseModel items from the intent, with the passed-in one checked. A tap
 * returns the tapped item to the caller and closes the screen.
 */
package co.classplus.app.ui.common.utils.singleitemselector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.ui.base.BaseActivity

/**
 * Lists the batches handed in as [PARAM_SELECTABLE_LIST] with [PARAM_SELECTED_ITEM] checked; a tap
 * returns the tapped batch as [PARAM_SELECTED_ITEM] with RESULT_OK.
 */
class SelectSingleItemActivity : BaseActivity() {

    /**
     * Extra keys shared with callers. PARAM_SELECTED_ITEM is read on the way in and written on the
     * way out.
     */
    companion object {
        const val PARAM_SELECTABLE_LIST = "param_selectable_list"
        const val PARAM_SELECTED_ITEM = "param_selected_item"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_single_item)
        // A missing list shows as an empty screen with nothing to pick.
        val items = intent.getParcelableArrayListExtra<BatchBaseModel>(PARAM_SELECTABLE_LIST) ?: arrayListOf()
        // May be null, and then no row is checked.
        val selected = intent.getParcelableExtra<BatchBaseModel>(PARAM_SELECTED_ITEM)
        findViewById<RecyclerView>(R.id.rv_items).apply {
            layoutManager = LinearLayoutManager(this@SelectSingleItemActivity)
            adapter = ItemsAdapter(items, selected)
        }
    }

    /**
     * Sets RESULT_OK with the item before finish, so the result goes back with the closing screen.
     */
    private fun onItemSelected(item: BatchBaseModel) {
        setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_SELECTED_ITEM, item))
        finish()
    }

    /**
     * Inner, so a tap can call the activity's onItemSelected.
     */
    private inner class ItemsAdapter(
        private val items: List<BatchBaseModel>,
        private val selected: BatchBaseModel?
    ) : RecyclerView.Adapter<ItemsAdapter.ItemHolder>() {

        override fun getItemCount() = items.size

        /**
         * The item layout's root must be a CheckedTextView, or this cast throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_single_select, parent, false) as CheckedTextView
        )

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]
            holder.view.text = item.name
            // Compares with ==, that is equals(), so a selection that matches no item in the list
            // checks no row.
            holder.view.isChecked = item == selected
            holder.view.setOnClickListener { onItemSelected(item) }
        }

        inner class ItemHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)
    }
}
