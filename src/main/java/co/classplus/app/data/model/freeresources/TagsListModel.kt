/*
 * Wraps the tags one level down: tagsList.list holds the NameId entries, and both levels may be
 * null.
 */
package co.classplus.app.data.model.freeresources

import co.classplus.app.data.model.base.NameId

/** The study material tags. */
class TagsListModel(val tagsList: TagsList? = null) {
    class TagsList(val list: ArrayList<NameId>? = null)
}
