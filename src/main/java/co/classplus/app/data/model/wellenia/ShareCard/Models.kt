/*
 * Declares ShareCardBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.ShareCard

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class ShareCardBaseResponseModel : CardResponseModel()
