package co.classplus.app.data.model.wellenia.ActionCarousel

class ActionCarouselBaseResponseModel
