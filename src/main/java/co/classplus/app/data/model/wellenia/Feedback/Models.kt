/*
 * Declares FeedbackBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.Feedback

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class FeedbackBaseResponseModel : CardResponseModel()
