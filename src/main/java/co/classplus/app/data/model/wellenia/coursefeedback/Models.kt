/*
 * Declares CourseFeedbackBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.coursefeedback

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class CourseFeedbackBaseResponseModel : CardResponseModel()
