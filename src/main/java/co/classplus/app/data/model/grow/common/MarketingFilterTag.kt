package co.classplus.app.data.model.grow.common

/** A category tag; [isSelected] is the app's own mark of the tag being shown. */
data class MarketingFilterTag(
    val id: Int = 0,
    val name: String? = null,
    @Transient var isSelected: Boolean = false
)
