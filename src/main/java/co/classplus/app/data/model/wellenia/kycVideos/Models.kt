/*
 * Declares KycVideoCardResposeModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.kycVideos

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class KycVideoCardResposeModel : CardResponseModel()
