/*
 * Declares CarouselCardNewResponse, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.carouselFeaturedNew

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class CarouselCardNewResponse : CardResponseModel()
