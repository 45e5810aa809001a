package co.classplus.app.data.model.wellenia.cards

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.courseIn.SubCategoryModel

/**
 * What a home card shows once its own fetch answers: a title and its lines. A card that offers a
 * sub-category choice also carries the deeplink whose paramOne is the URL that stores it.
 */
class CardDataModel(
    var title: String? = null,
    var items: List<String>? = null,
    var deeplink: DeeplinkModel? = null,
    var subCategory: SubCategoryModel? = null
)
