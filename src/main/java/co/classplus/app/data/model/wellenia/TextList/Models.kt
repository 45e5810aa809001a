/*
 * Declares TextListBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.TextList

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class TextListBaseResponseModel : CardResponseModel()
