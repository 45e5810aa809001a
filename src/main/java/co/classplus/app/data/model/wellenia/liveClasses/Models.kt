/*
 * Declares two CardResponseModel subclasses that add nothing beyond the inherited data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.liveClasses

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class LiveClassesMainResponseModel : CardResponseModel()
class LiveClassesNewResponseModel : CardResponseModel()
