/*
 * Declares FixedBaseResponseModel, a CardResponseModel adding nothing beyond data and newPosition.
 */
package co.classplus.app.data.model.wellenia.Fixed

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class FixedBaseResponseModel : CardResponseModel()
