package app.wellenia

import base.MvpPresenter
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.courseIn.SubCategoryModel
import co.classplus.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel

/**
 * What the card feed asks its presenter: the home card list, one fetch per card type (its query,
 * its position in the feed, and its cardType, sent as the cacheKey), and the deeplink call.
 */
interface WelleNiaContract<V : WelleNiaView> : MvpPresenter<V> {
    /**
     * position is the card's index in the list from fetchHomeCards. The result comes back through
     * the matching show call with that same position.
     */
    fun fetchCourseFeedback(query: String?, position: Int, cardType: String?)
    fun fetchInfoCard(query: String?, position: Int, cardType: String?)
    fun fetchLiveClasses(query: String?, position: Int, cardType: String?)
    fun fetchLiveClassesNew(query: String?, position: Int, cardType: String?)
    fun fetchShareCard(query: String?, position: Int, cardType: String?)
    fun fetchPaymentCarousel(query: String?, position: Int, cardType: String?)
    /**
     * This fetch takes no position, so its result is not tied to a slot in the feed.
     */
    fun fetchSafetyNet(query: String?, cardType: String?)
    fun fetchShareAppCard(query: String?, position: Int, cardType: String?)
    fun fetchStatsTiles(query: String?, position: Int, cardType: String?)
    fun fetchFeedbackStar(query: String?, position: Int, cardType: String?)
    fun fetchFocusContent(query: String?, position: Int, cardType: String?)
    fun fetchEzCredCard(query: String?, position: Int, cardType: String?)
    fun fetchFixedCard(query: String?, position: Int, cardType: String?)
    fun fetchStaggeredText(query: String?, position: Int, cardType: String?)
    fun fetchCarouselEvents(query: String?, position: Int, cardType: String?)
    fun fetchActionCarousel(query: String?, position: Int, cardType: String?)
    fun fetchCarouselCardsWithText(query: String?, position: Int, cardType: String?)
    fun fetchGamesListing(query: String?, position: Int, cardType: String?)
    fun fetchTextList(query: String?, position: Int, cardType: String?)
    fun fetchCarouselFeaturedCard(query: String?, position: Int, cardType: String?)
    fun fetchStatsCard(query: String?, position: Int, cardType: String?)
    fun fetchContinueLearning(query: String?, position: Int, cardType: String?)
    /**
     * Here type chooses the kind of dynamic card. Every other fetch serves one fixed card type.
     */
    fun fetchDynamicCommonCard(type: String?, query: String?, position: Int, cardType: String?)
    fun fetchMyScheduleCard(query: String?, position: Int, cardType: String?)
    fun fetchCourseListingCard(query: String?, position: Int, cardType: String?)
    fun fetchEmptyResource(query: String?, position: Int, cardType: String?)
    /**
     * The result goes to callback, not to the view, and the query must be non-null.
     */
    fun fetchYourScheduleCard(query: String, callback: (ItemYourScheduleCardResponseModel) -> Unit)
    fun fetchWebViewCard(query: String?, position: Int, cardType: String?)
    fun fetchPurchaseCourse(query: String?, position: Int, cardType: String?)
    fun fetchKycVideos(query: String?, position: Int, cardType: String?)
    fun fetchSimpleCtaCard(query: String?, position: Int, cardType: String?)
    fun fetchContentCarousel(query: String?, position: Int, cardType: String?)
    fun fetchInlineVideo(query: String?, position: Int, cardType: String?)
    fun fetchCarouselCardNew(query: String?, position: Int, cardType: String?)
    fun fetchListingWithoutFilter(query: String?, position: Int, cardType: String?)
    fun fetchOnboarding(query: String?, position: Int, cardType: String?)
    /**
     * The card list arrives through showHomeCards. Each card is then filled by its own fetch.
     */
    fun fetchHomeCards(query: String)
    fun getCardCount(): Int
    /**
     * Either model may be null. openDeeplink follows once the choice is stored.
     */
    fun fetchDeeplinkData(model: DeeplinkModel?, subCategoryModel: SubCategoryModel?, position: Int)
}
