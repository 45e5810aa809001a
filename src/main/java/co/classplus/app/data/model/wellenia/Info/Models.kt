/*
 * Declares InfoBaseResponseModel, a CardResponseModel adding nothing beyond data and newPosition.
 */
package co.classplus.app.data.model.wellenia.Info

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class InfoBaseResponseModel : CardResponseModel()
