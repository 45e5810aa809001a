/*
 * Declares CarouselFeaturedCardBaseResponseModel, a CardResponseModel with only inherited data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.CarouselFeaturedCard

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class CarouselFeaturedCardBaseResponseModel : CardResponseModel()
