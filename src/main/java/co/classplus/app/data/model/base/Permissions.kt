package co.classplus.app.data.model.base

/** One permission the app asks for: its image, title and why it is needed. */
data class Permissions(
    var permissionImage: Int = 0,
    var permissionTitle: String? = null,
    var permissionText: String? = null
)
