/*
 * Declares EmptyResourceBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.EmptyResource

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class EmptyResourceBaseResponseModel : CardResponseModel()
