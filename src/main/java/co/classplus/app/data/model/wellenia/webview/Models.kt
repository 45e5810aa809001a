package co.classplus.app.data.model.wellenia.webview

class WebViewBaseResponseModel
