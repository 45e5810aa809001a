package co.classplus.app.data.model.batch.list

/** A video resource's status; [youtubeKey] is the key it was asked for. */
class ResourceStatusResponseModel(var youtubeKey: String? = null, val status: String? = null)
