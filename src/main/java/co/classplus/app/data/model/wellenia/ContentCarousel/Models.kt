package co.classplus.app.data.model.wellenia.ContentCarousel

class ContentCarouselBaseResponseModel
