package co.classplus.app.data.model.grow.common

/** The v3/posterTemplateCategories response: the poster category tags. */
data class PosterFilterTagsResponseModel(val marketingFilterTags: List<MarketingFilterTag>? = null)
