package co.classplus.app.data.model.wellenia.carouselFeaturedNew

class CarouselCardNewResponse
