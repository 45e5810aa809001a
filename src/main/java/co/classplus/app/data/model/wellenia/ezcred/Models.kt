/*
 * Declares EzCredCardResposeModel, a CardResponseModel adding nothing beyond data and newPosition.
 */
package co.classplus.app.data.model.wellenia.ezcred

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class EzCredCardResposeModel : CardResponseModel()
