/*
 * Declares InlineVideoResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.inlineVideo

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class InlineVideoResponseModel : CardResponseModel()
