/*
 * Declares WebViewBaseResponseModel, a CardResponseModel adding nothing beyond data and
 * newPosition.
 */
package co.classplus.app.data.model.wellenia.webview

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class WebViewBaseResponseModel : CardResponseModel()
