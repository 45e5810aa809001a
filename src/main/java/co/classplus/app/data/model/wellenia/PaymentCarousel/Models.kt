/*
 * Declares PaymentCarouselBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.PaymentCarousel

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class PaymentCarouselBaseResponseModel : CardResponseModel()
