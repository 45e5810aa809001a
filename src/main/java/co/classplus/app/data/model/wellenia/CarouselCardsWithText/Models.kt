/*
 * Declares CarouselCardsWithTextBaseResponseModel, a CardResponseModel with only inherited data
 * and newPosition.
 */
package co.classplus.app.data.model.wellenia.CarouselCardsWithText

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class CarouselCardsWithTextBaseResponseModel : CardResponseModel()
