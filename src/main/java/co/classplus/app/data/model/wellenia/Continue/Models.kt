/*
 * Declares ContinueBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.Continue

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class ContinueBaseResponseModel : CardResponseModel()
