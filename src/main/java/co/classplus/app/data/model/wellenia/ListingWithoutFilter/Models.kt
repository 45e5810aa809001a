/*
 * Declares ListingWithoutFilterBaseResponseModel, a CardResponseModel with only inherited data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.ListingWithoutFilter

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class ListingWithoutFilterBaseResponseModel : CardResponseModel()
