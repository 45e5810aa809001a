package co.classplus.app.data.model.freeresources

/** A test that can be imported, as the import-test picker lists it. */
class TestFolderListItem(val id: String? = null, val name: String? = null, val questionCount: Int? = null)
