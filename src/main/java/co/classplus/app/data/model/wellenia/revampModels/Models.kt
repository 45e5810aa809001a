/*
 * Declares two CardResponseModel subclasses that add nothing beyond the inherited data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.revampModels

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class DynamicCardCommonResponseModel : CardResponseModel()
class DynamicScheduleCardResponseModel : CardResponseModel()
