package app.wellenia

import base.MvpView
import co.classplus.app.data.model.wellenia.cards.CardDataModel
import co.classplus.app.data.model.wellenia.cards.CardsItem

/**
 * The home card feed as its presenter drives it: the card list, then each card filled at its
 * position (or at the newPosition the server gives), or marked failed.
 */
interface WelleNiaView : MvpView {

    /** The feed's loader and the deeplink call's progress are the screen's loading indicator. */
    fun showLoader() = showLoading()

    /**
     * Both hide calls end the same loading indicator, whichever call started it.
     */
    fun hideLoader() = hideLoading()

    fun hideProgress() = hideLoading()

    /** Called once the deeplink call has stored the choice. */
    fun openDeeplink()

    /**
     * cards may be null, and so may isFromRenderedData.
     */
    fun showHomeCards(cards: List<CardsItem>?, isFromRenderedData: Boolean?)

    /**
     * Uses the same position the card's fetch was given.
     */
    fun showCardError(position: Int)

    /**
     * A null newPosition keeps the card at position. Otherwise the card moves to the position the
     * server gave.
     */
    fun showListingWithoutFilter(data: CardDataModel, position: Int, newPosition: Int?)
    fun showShare(data: CardDataModel, position: Int, newPosition: Int?)
    fun showShareApp(data: CardDataModel, position: Int, newPosition: Int?)
    fun showShareCard(data: CardDataModel, position: Int, newPosition: Int?)
    fun showCarouselNew(data: CardDataModel, position: Int, newPosition: Int?)
    fun showFeedbackStar(data: CardDataModel, position: Int, newPosition: Int?)
    fun showCarouselEvents(data: CardDataModel, position: Int, newPosition: Int?)
    fun showCarouselCardsWithText(data: CardDataModel, position: Int, newPosition: Int?)
    fun showStaggeredText(data: CardDataModel, position: Int, newPosition: Int?)
    fun showCourseFeedback(data: CardDataModel, position: Int, newPosition: Int?)
    fun showDynamicCommon(data: CardDataModel, position: Int, newPosition: Int?)
    fun showWebView(data: CardDataModel, position: Int, newPosition: Int?)
    fun showEmptyResource(data: CardDataModel, position: Int, newPosition: Int?)
    fun showMySchedule(data: CardDataModel, position: Int, newPosition: Int?)
    fun showPurchaseCourse(data: CardDataModel, position: Int, newPosition: Int?)
    fun showGames(data: CardDataModel, position: Int, newPosition: Int?)
    fun showContinueLearning(data: CardDataModel, position: Int, newPosition: Int?)
    fun showStats(data: CardDataModel, position: Int, newPosition: Int?)
    fun showStatsTiles(data: CardDataModel, position: Int, newPosition: Int?)
    fun showCarouselFeatured(data: CardDataModel, position: Int, newPosition: Int?)
    fun showTextList(data: CardDataModel, position: Int, newPosition: Int?)
    fun showKycVideos(data: CardDataModel, position: Int, newPosition: Int?)
    fun showFixed(data: CardDataModel, position: Int, newPosition: Int?)
    fun showFocusContent(data: CardDataModel, position: Int, newPosition: Int?)
    fun showEzCred(data: CardDataModel, position: Int, newPosition: Int?)
    fun showInlineVideo(data: CardDataModel, position: Int, newPosition: Int?)
    fun showContentCarousel(data: CardDataModel, position: Int, newPosition: Int?)
    fun showActionCarousel(data: CardDataModel, position: Int, newPosition: Int?)
    fun showOnboarding(data: CardDataModel, position: Int, newPosition: Int?)
    fun showPaymentCarousel(data: CardDataModel, position: Int, newPosition: Int?)
    fun showLiveClasses(data: CardDataModel, position: Int, newPosition: Int?)
    fun showCourseListing(data: CardDataModel, position: Int, newPosition: Int?)
    fun showInfo(data: CardDataModel, position: Int, newPosition: Int?)
    fun showLiveClassesNew(data: CardDataModel, position: Int, newPosition: Int?)
}
