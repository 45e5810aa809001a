package co.classplus.app.data.model.grow.posters

/** A marketing poster: its title and image. */
data class PosterModel(
    val id: Int = 0,
    val title: String? = null,
    val imageUrl: String? = null
)
