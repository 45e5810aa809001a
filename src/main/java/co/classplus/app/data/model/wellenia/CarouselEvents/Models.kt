/*
 * Declares CarouselEventsBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.CarouselEvents

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class CarouselEventsBaseResponseModel : CardResponseModel()
