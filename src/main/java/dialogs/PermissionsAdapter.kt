/*
 * Feeds a RecyclerView with one row per Permissions item, each showing an image, a title and a
 * text. onCreateViewHolder inflates the row layout into a PermissionViewHolder and
 * onBindViewHolder fills it by position.
 */
package dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.data.model.base.Permissions
import helpers.DrawableUtils

class PermissionsAdapter(var permissions: ArrayList<Permissions>? = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return permissions?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates nothing but PermissionViewHolder.
        val viewHolder = holder as PermissionViewHolder
        val permission: Permissions? = permissions?.get(position)
        // With no permission the image is set to null, clearing any drawable left from a recycled
        // row.
        viewHolder.imageView.setImageDrawable(permission?.let { DrawableUtils.getDrawable(it.permissionImage, viewHolder.itemView.context) })
        viewHolder.titleView.text = permission?.permissionTitle
        viewHolder.descView.text = permission?.permissionText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_permmision, parent, false)
        return PermissionViewHolder(view)
    }

    /**
     * Views are found once per created row and reused on every rebind.
     */
    inner class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_permissions)
        val titleView: TextView = itemView.findViewById(R.id.tv_permissions_title)
        val descView: TextView = itemView.findViewById(R.id.tv_permissions_desc)
    }
}
