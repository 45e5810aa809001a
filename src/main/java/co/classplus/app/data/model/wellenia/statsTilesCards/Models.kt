/*
 * Declares StatsTilesResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.statsTilesCards

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class StatsTilesResponseModel : CardResponseModel()
