/*
 * Declares FocusContentBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.FocusContent

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class FocusContentBaseResponseModel : CardResponseModel()
