/*
 * Declares ActionCarouselBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.ActionCarousel

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class ActionCarouselBaseResponseModel : CardResponseModel()
