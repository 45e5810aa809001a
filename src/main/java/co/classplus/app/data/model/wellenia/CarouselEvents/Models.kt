package co.classplus.app.data.model.wellenia.CarouselEvents

class CarouselEventsBaseResponseModel
