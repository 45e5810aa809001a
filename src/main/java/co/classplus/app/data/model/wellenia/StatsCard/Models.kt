/*
 * Declares StatsCardBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.StatsCard

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class StatsCardBaseResponseModel : CardResponseModel()
