/*
 * Declares StaggeredTextBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.StaggeredText

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class StaggeredTextBaseResponseModel : CardResponseModel()
