package co.classplus.app.data.model.base

/** An id with its display name (e.g. a tag). */
class NameId(val id: Int = 0, val name: String? = null)
