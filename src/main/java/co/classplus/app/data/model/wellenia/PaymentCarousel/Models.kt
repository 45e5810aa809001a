package co.classplus.app.data.model.wellenia.PaymentCarousel

class PaymentCarouselBaseResponseModel
