package co.classplus.app.data.model.grow.posters

/** One page of v3/marketingCollateral; [toClear] is set by the app: the page replaces the list. */
data class PostersModel(
    val data: ArrayList<PosterModel>? = null,
    @Transient var toClear: Boolean = false
)
