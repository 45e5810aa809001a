/*
 * Declares ContentCarouselBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.ContentCarousel

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class ContentCarouselBaseResponseModel : CardResponseModel()
