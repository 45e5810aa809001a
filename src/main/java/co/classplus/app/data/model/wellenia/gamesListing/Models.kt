/*
 * Declares GamesCardResposeModel, a CardResponseModel adding nothing beyond data and newPosition.
 */
package co.classplus.app.data.model.wellenia.gamesListing

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class GamesCardResposeModel : CardResponseModel()
