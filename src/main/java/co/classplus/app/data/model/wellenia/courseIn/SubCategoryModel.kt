package co.classplus.app.data.model.wellenia.courseIn

/** A category choice the deeplink call stores: the flags, the screen it was edited on, the sub-categories. */
class SubCategoryModel(
    var addCategory: Boolean? = null,
    var addSubCategory: Boolean? = null,
    var editScreenName: String? = null,
    var subCategoryList: List<SubCategory>? = null
) {
    /**
     * Both ids default to 0 when not given, so 0 is no real id.
     */
    class SubCategory(var id: Int = 0, var parentId: Int = 0)
}
