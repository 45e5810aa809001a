/*
 * Declares PurchaseCourseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.purchaseCourse

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class PurchaseCourseResponseModel : CardResponseModel()
