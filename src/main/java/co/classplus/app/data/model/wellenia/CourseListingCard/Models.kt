/*
 * Declares CourseListingCardBaseResponseModel, a CardResponseModel with only inherited data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.CourseListingCard

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class CourseListingCardBaseResponseModel : CardResponseModel()
