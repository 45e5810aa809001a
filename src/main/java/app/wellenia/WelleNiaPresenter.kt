/*
 * Loads the data for each card of a home screen and hands it to a WelleNiaView, one backend
 * request per card. Each per-card fetch follows the same steps. It builds a JSON body with
 * buildQueryBody, runs a DataManager call on the io scheduler, delivers the result on the ui
 * scheduler and keeps the subscription in the shared CompositeDisposable. The results go to a pair
 * of private handlers in the companion object. The success handler hides the loader and then
 * either draws the card at its list position or marks that position as failed. The error handler
 * marks the position as failed and gives handleError a Bundle holding the query, the card type and
 * the position, together with a tag that retryApiCall reads to call the same fetch again. The only
 * state kept between calls is the last callback passed to fetchYourScheduleCard.
 */
package app.wellenia

import android.os.Bundle

import json.JsonArrayBuilder
import json.JsonObjectBuilder

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel
import co.classplus.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.classplus.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel
import co.classplus.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.classplus.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.classplus.app.data.model.wellenia.Continue.ContinueBaseResponseModel
import co.classplus.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel
import co.classplus.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.classplus.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel
import co.classplus.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.classplus.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.classplus.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.classplus.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.classplus.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.classplus.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.classplus.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel
import co.classplus.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.classplus.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.classplus.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.classplus.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.classplus.app.data.model.wellenia.courseIn.SubCategoryModel
import co.classplus.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel
import co.classplus.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.classplus.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.classplus.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel
import co.classplus.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.classplus.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel
import co.classplus.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel
import co.classplus.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.classplus.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.classplus.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.classplus.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel
import co.classplus.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.classplus.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.classplus.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.classplus.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.Constants.CardType

import integrity.PlayIntegrityHelper

import data.DataManager

import scheduler.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Dependencies come in through the injected constructor and go straight to BasePresenter. Members
 * that this class uses but does not declare are inherited: dataManager, schedulerProvider,
 * compositeDisposable, mvpView, isViewAttached, handleError and isStudentLoggedIn.
 */
class WelleNiaPresenter<V : WelleNiaView> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    WelleNiaContract<V> {

    /** The last fetchYourScheduleCard callback, which a retry of that fetch answers again. */
    private var yourScheduleCallback: ((ItemYourScheduleCardResponseModel) -> Unit)? = null

    /**
     * Builds the variables object that goes inside every card query. The token is always put.
     * studentId is added only when isStudentLoggedIn() is true, and the user id is converted to a
     * string first, so an id of 42 is sent as "42", not as a number. A new builder is made on each
     * call, so two request bodies never share one object.
     */
    fun buildAuthBody(): JsonObjectBuilder {
        val jsonObjectBuilder = (JsonObjectBuilder())
        jsonObjectBuilder.putString("token", dataManager.getAccessToken())

        if (isStudentLoggedIn()) {
            jsonObjectBuilder.putString("studentId", dataManager.getUserId().toString())
        }
        return jsonObjectBuilder
    }
    /**
     * This is the feedback content-rating card. On success it goes through
     * handleCourseFeedbackSuccess to showCourseFeedback. On failure it is tagged
     * FEEDBACK_CONTENT_RATING, and retryApiCall maps that tag back to this method with the saved
     * query, cardType and position.
     */
    override fun fetchCourseFeedback(query: String?, position: Int, cardType: String?) {

        // This guard is the same in every per-card fetch. A null or empty query or cardType marks
        // the slot at position as failed and sends no request, so nothing is added to
        // compositeDisposable and no retry bundle is written.
        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }


        // cardType is passed to the DataManager call and is also saved in the retry bundle, so the
        // same string picks the request now and on a retry. subscribeOn(io) runs the request off
        // the main thread, and observeOn(ui) runs both lambdas on the ui scheduler. Passing this
        // gives the companion handlers the presenter. Adding the subscription to
        // compositeDisposable means that clearing that container cancels the request.
        compositeDisposable.add(dataManager.getCourseFeedback(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: CourseFeedbackBaseResponseModel -> handleCourseFeedbackSuccess(this,position, response) },
            { throwable ->   handleFeedbackContentRatingError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * This is the info card, drawn through showInfo. Its errors carry the INFO_1 tag, and
     * retryApiCall sends INFO_1 back to this method, so a failed info card is requested again with
     * the same query, cardType and position.
     */
    override fun fetchInfoCard(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getInfoCard(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: InfoBaseResponseModel -> handleInfoSuccess(this,position, response) },
            { throwable -> handleInfoError(this,position, query,cardType, throwable)})

        )
    }

    /**
     * This is the live classes card. It calls getLiveClasses, its data goes to showLiveClasses,
     * and the error tag LIVE routes a retry back here. It is separate from fetchLiveClassesNew,
     * which calls getLiveClassesNew, uses LiveClassesNewResponseModel and tags its errors
     * UPCOMING_LIVE_CLASSES.
     */
    override fun fetchLiveClasses(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getLiveClasses(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: LiveClassesMainResponseModel -> handleLiveClassesSuccess(this,position, response) },
            { throwable -> handleLiveClassesError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * This is the upcoming live classes variant. getLiveClassesNew feeds showLiveClassesNew, and
     * failures are tagged UPCOMING_LIVE_CLASSES. Because the tag differs from the method name, the
     * retry for this card is found in retryApiCall under UPCOMING_LIVE_CLASSES, not under LIVE.
     */
    override fun fetchLiveClassesNew(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getLiveClassesNew(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({response: LiveClassesNewResponseModel -> handleLiveClassesNewSuccess(this,position,response)}, {throwable -> handleLiveClassesNewError(this, position, query,cardType,throwable)}))
    }

    /**
     * This method, fetchShareAppCard and fetchSimpleCtaCard all receive a
     * ShareCardBaseResponseModel, but they are not interchangeable. Each calls a different
     * DataManager method and a different view method: showShare, showShareApp or showShareCard.
     * Each also tags its errors differently: SHARE, SHARE_APP_NEW or SIMPLE_CTA_HEADING. Merging
     * them by response type would send data to the wrong view method and send retries to the wrong
     * fetch.
     */
    override fun fetchShareCard(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getShareCard(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: ShareCardBaseResponseModel -> handleShareCardSuccess(this,position, response) },
            { throwable -> handleShareError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * This is the payment carousel card. Data goes to showPaymentCarousel, and errors are tagged
     * PAYMENT_CAROUSEL_CARDS, which leads retryApiCall back to this method.
     */
    override fun fetchPaymentCarousel(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getPaymentCarousel(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: PaymentCarouselBaseResponseModel -> handlePaymentCarouselSuccess(this,position, response) },
            { throwable -> handlePaymentCarouselError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * Unlike the card fetches, this one takes no position. When query or cardType is null or empty
     * it returns without touching the view. Its result sets up integrity checking in
     * handleSafetyNetSuccess instead of drawing a card, and no tag in retryApiCall leads back to
     * it.
     */
    override fun fetchSafetyNet(query: String?,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            return
        }

        compositeDisposable.add(dataManager.getSafetyNet(buildQueryBody(query = query),cardType ).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: SafetyNetBaseResponseModel -> handleSafetyNetSuccess(this, response) },
            { throwable ->  handleSafetyNetError(this, throwable)})
        )
    }

    /**
     * This is the share-app card. It calls getShareAppCard, draws through showShareApp, and tags
     * failures SHARE_APP_NEW, which retryApiCall routes back here.
     */
    override fun fetchShareAppCard(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getShareAppCard(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: ShareCardBaseResponseModel -> handleShareAppSuccess(this,position, response) },
            { throwable -> handleShareAppError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * This is the stats tiles card, distinct from fetchStatsCard. getStatsTiles returns a
     * StatsTilesResponseModel that is drawn by showStatsTiles. Its errors use STATS_TILES_CARD,
     * while the stats card uses STATS.
     */
    override fun fetchStatsTiles(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getStatsTiles(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: StatsTilesResponseModel -> handleStatsTilesSuccess(this,position, response) },
            { throwable -> handleStatsTilesError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * This is the star feedback card. It is a separate request, getFeedbackStar, with its own tag
     * FEEDBACK_STAR. fetchCourseFeedback uses CourseFeedbackBaseResponseModel and
     * FEEDBACK_CONTENT_RATING instead, so the two retry paths never cross.
     */
    override fun fetchFeedbackStar(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getFeedbackStar(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: FeedbackBaseResponseModel -> handleFeedbackStarSuccess(this,position, response) },
            { throwable -> handleFeedbackStarError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * This is the focus content card. Data goes to showFocusContent, and errors carry the
     * FOCUS_CONTENT tag, which the matching retryApiCall branch uses to call this method again.
     */
    override fun fetchFocusContent(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getFocusContent(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: FocusContentBaseResponseModel -> handleFocusContentSuccess(this,position, response) },
            { throwable -> handleFocusContentError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * This card comes from getEzCred and is drawn by showEzCred. Its error tag is EZ_CREDIT, the
     * key retryApiCall uses to call this method again.
     */
    override fun fetchEzCredCard(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getEzCred(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: EzCredCardResposeModel -> handleEzCredSuccess(this,position, response) },
            { throwable -> handleEzCredError(this,position, query,cardType, throwable)})
        )
    }


    /**
     * This is the fixed card. It calls getFixedCard and draws through showFixed, and its errors
     * are tagged FIXED.
     */
    override fun fetchFixedCard(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getFixedCard(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: FixedBaseResponseModel -> handleFixedSuccess(this,position, response) },
            { throwable -> handleFixedError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * This is the staggered text card, and its errors are tagged STAGGERED_TEXT. Like the other
     * card fetches, it can run more than once for the same position: once at load and once for
     * each retry. Each run adds its own subscription to compositeDisposable.
     */
    override fun fetchStaggeredText(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getStaggeredText(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: StaggeredTextBaseResponseModel -> handleStaggeredTextSuccess(this,position, response) },
            { throwable -> handleStaggeredTextError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * This is the events carousel. Success draws it with showCarouselEvents, and failure is tagged
     * CAROUSEL_EVENTS.
     */
    override fun fetchCarouselEvents(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getCarouselEvents(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: CarouselEventsBaseResponseModel -> handleCarouselEventsSuccess(this,position, response) },
            { throwable -> handleCarouselEventsError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * This is the action carousel card. It calls getActionCarousel, draws through
     * showActionCarousel, and uses the ACTION_CAROUSEL tag for retries.
     */
    override fun fetchActionCarousel(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getActionCarousel(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: ActionCarouselBaseResponseModel -> handleActionCarouselSuccess(this,position, response) },
            { throwable -> handleActionCarouselError(this,position, query, cardType,  throwable)})
        )
    }

    /**
     * This is the carousel of cards with text. Its retry tag is CAROUSEL_CARDS_WITH_TEXT_1, and
     * the same constant selects this method in retryApiCall.
     */
    override fun fetchCarouselCardsWithText(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getCarouselCardsWithText(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: CarouselCardsWithTextBaseResponseModel -> handleCarouselCardsWithTextSuccess(this,position, response) },
            { throwable -> handleCarouselCardsWithTextError(this,position, query,cardType,  throwable)})
        )
    }



    /**
     * This is the games listing card. It comes from getGamesListing with the response type
     * GamesCardResposeModel and is drawn by showGames. Failures are tagged GAMES_LISTING.
     */
    override fun fetchGamesListing(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getGamesListing(buildQueryBody(query = query),cardType).
            subscribeOn(schedulerProvider.io()).
            observeOn(schedulerProvider.ui()).
            subscribe({response: GamesCardResposeModel -> handleGamesSuccess(this,position,response)}, {throwable -> handleGamesError(this, position, query,cardType,throwable)}))
    }

    /**
     * This is the text list card, drawn by showTextList. Its errors carry TEXT_LIST, the first
     * card branch that retryApiCall checks.
     */
    override fun fetchTextList(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getTextList(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: TextListBaseResponseModel -> handleTextListSuccess(this,position, response) },
            { throwable -> handleTextListError(this,position, query, cardType,  throwable)})
        )
    }

    /**
     * This is the featured carousel card, fetched with getCarouselFeatured. Its error handler is
     * handleCourseImageCarouselDescriptionError, which tags errors
     * COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG, and retryApiCall maps that tag back to this method.
     * Keep it separate from fetchCarouselCardNew, whose errors use COURSE_IMAGE_CAROUSEL_NEW.
     */
    override fun fetchCarouselFeaturedCard(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getCarouselFeatured(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: CarouselFeaturedCardBaseResponseModel -> handleCarouselFeaturedSuccess(this,position, response) },
            { throwable -> handleCourseImageCarouselDescriptionError(this,position, query, cardType,  throwable)})
        )
    }

    /**
     * This is the stats card. It calls getStatsCard, draws through showStats on success, and tags
     * errors STATS.
     */
    override fun fetchStatsCard(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getStatsCard(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: StatsCardBaseResponseModel -> handleStatsCardSuccess(this,position, response) },
            { throwable -> handleStatsError(this,position, query, cardType,  throwable)})
        )
    }

    /**
     * This is the continue learning card. It calls getContinueLearning, draws through
     * showContinueLearning, and tags errors CONTINUE.
     */
    override fun fetchContinueLearning(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getContinueLearning(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: ContinueBaseResponseModel -> handleContinueSuccess(this,position, response) },
            { throwable -> handleContinueError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * This card's retry tag is not fixed. The type argument plays no part in the request, since
     * only query and cardType are checked and sent. type is handed unchanged to
     * handleDynamicCommonError and becomes the apiType given to handleError. A retry therefore
     * reaches a fetch method only when type equals one of the strings that retryApiCall matches.
     */
    override fun fetchDynamicCommonCard(type: String?, query: String?, position: Int,cardType: String?) {
        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getDynamicCommonCard(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({response: DynamicCardCommonResponseModel -> handleDynamicCommonSuccess(this,position, response)}, {throwable -> handleDynamicCommonError(this,position, query, cardType, type, throwable)}))

    }

    /**
     * This is the schedule card. getMySchedule returns a DynamicScheduleCardResponseModel, which
     * showMySchedule draws. Failures use the string tag FETCH_MY_SCHEDULE_API instead of a
     * CardType, and retryApiCall has a branch for it. It is separate from fetchYourScheduleCard,
     * which reports through a callback instead of the view.
     */
    override fun fetchMyScheduleCard(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getMySchedule(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({response: DynamicScheduleCardResponseModel -> handleMyScheduleSuccess(this,position, response)}, {throwable -> handleMyScheduleError(this,position, query,cardType,throwable)}))

    }

    /**
     * This is the course listing card with filter and sort. Its errors are tagged
     * COURSE_LISTING_FILTER_SORT_1, and retryApiCall routes that tag back here.
     */
    override fun fetchCourseListingCard(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getCourseListing(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: CourseListingCardBaseResponseModel -> handleCourseListingSuccess(this,position, response) },
            { throwable -> handleCourseListingFilterSortError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * This is the empty resource card. It calls getEmptyResource, draws through showEmptyResource,
     * and tags errors EMPTY_RESOURCE.
     */
    override fun fetchEmptyResource(query: String?, position: Int,cardType: String?) {
        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getEmptyResource(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: EmptyResourceBaseResponseModel -> handleEmptyResourceSuccess(this,position, response) },
            { throwable -> handleEmptyResourceError(this, position, query,cardType, throwable)})
        )
    }

    /**
     * This method reports to a callback instead of mvpView and takes no position or cardType. It
     * has no emptiness guard, so query is sent as given. On success the callback receives the
     * server model with responseStatus 0. On failure it receives a blank model with responseStatus
     * 1.
     */
    override fun fetchYourScheduleCard(query: String, callback: (ItemYourScheduleCardResponseModel) -> Unit) {
        // The callback is saved before subscribing, so a failure of this very request already
        // finds it in place when the retry tag is handled.
        yourScheduleCallback = callback
        compositeDisposable.add(
            dataManager.getYourSchedule(buildQueryBody(query))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> handleYourScheduleSuccess(this, callback, response) },
                    { throwable -> handleYourScheduleError(this, callback, query, throwable) }
                )
        )
    }

    /**
     * This is the web view card. Data goes to showWebView, and failures are tagged WEB_VIEW.
     */
    override fun fetchWebViewCard(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getWebView(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: WebViewBaseResponseModel -> handleWebViewSuccess(this,position, response) },
            { throwable -> handleWebViewError(this,position, query,cardType, throwable)})
        )
    }

    /**
     * This is the purchase-course card, with retry tag PURCHASE_COURSE_DESIGN_CARD. Its success
     * handler uses data?.let instead of an explicit null check but ends the same way:
     * showPurchaseCourse with the data, or showCardError.
     */
    override fun fetchPurchaseCourse(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getPurchaseCourse(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: PurchaseCourseResponseModel -> handlePurchaseCourseSuccess(this,position, response) },
            { throwable -> handlePurchaseCourseError(this,position, query, cardType,  throwable)})
        )
    }

    /**
     * This is a video listing card, fetched with getKycVideos and drawn by showKycVideos. Its
     * error tag is LISTING_VIDEOS, so retryApiCall finds this method under that name, not under a
     * name that matches the method.
     */
    override fun fetchKycVideos(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getKycVideos(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({response: KycVideoCardResposeModel -> handleKycVideosSuccess(this,position,response)}, {throwable -> handleKycVideosError(this, position, query, cardType, throwable)}))
    }

    /**
     * This is the simple CTA card. It comes from getSimpleCta and is tagged SIMPLE_CTA_HEADING on
     * failure.
     */
    override fun fetchSimpleCtaCard(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getSimpleCta(buildQueryBody(query = query),cardType).
            subscribeOn(schedulerProvider.io()).
            observeOn(schedulerProvider.ui()).
            subscribe({ response: ShareCardBaseResponseModel -> handleSimpleCtaSuccess(this,position, response) },
                { throwable -> handleSimpleCtaError(this,position, query, cardType, throwable)})
        )
    }

    /**
     * This is the content carousel card, drawn by showContentCarousel. Errors go through
     * handleBannerCarouselError with the tag BANNER_CAROUSEL, and retryApiCall maps
     * BANNER_CAROUSEL back to this method.
     */
    override fun fetchContentCarousel(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getContentCarousel(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: ContentCarouselBaseResponseModel -> handleContentCarouselSuccess(this,position, response) },
            { throwable -> handleBannerCarouselError(this,position, query, cardType,  throwable)})
        )
    }

    /**
     * This is the inline video card, and showInlineVideo gets its data. Failures go through
     * handleJwInlineError with the tag JW_INLINE_LIST, the key under which retryApiCall calls this
     * method.
     */
    override fun fetchInlineVideo(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getInlineVideo(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: InlineVideoResponseModel -> handleInlineVideoSuccess(this,position, response) },
            { throwable -> handleJwInlineError(this,position, query, cardType,  throwable)})
        )
    }

    /**
     * This is the newer carousel card. It comes from getCarouselCardNew and is drawn by
     * showCarouselNew. Errors go through handleCourseImageCarouselError with the tag
     * COURSE_IMAGE_CAROUSEL_NEW.
     */
    override fun fetchCarouselCardNew(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getCarouselCardNew(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: CarouselCardNewResponse -> handleCarouselNewSuccess(this,position, response) },
            { throwable -> handleCourseImageCarouselError(this,position, query, cardType,  throwable)})
        )
    }

    /**
     * This is the listing card without filter or sort. Failures are tagged
     * LISTING_WITHOUT_FILTER_SORT.
     */
    override fun fetchListingWithoutFilter(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getListingWithoutFilter(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: ListingWithoutFilterBaseResponseModel -> handleListingWithoutFilterSuccess(this,position, response) },
            { throwable -> handleListingWithoutFilterSortError(this,position, query, cardType,  throwable)})
        )
    }

    /**
     * This is the onboarding progress card. Its errors carry ONBOARDING_PROGESS, spelled as in
     * CardType, which retryApiCall matches to call this method again.
     */
    override fun fetchOnboarding(query: String?, position: Int,cardType: String?) {

        if (query.isNullOrEmpty() || cardType.isNullOrEmpty()) {
            mvpView.showCardError(position)
            return
        }

        compositeDisposable.add(dataManager.getOnboarding(buildQueryBody(query = query),cardType).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: OnboardingProcessModel -> handleOnboardingSuccess(this,position, response) },
            { throwable -> handleOnboardingError(this,position, query, cardType,  throwable)})
        )
    }

    /**
     * This method loads the list of cards, not a single card. It has no emptiness guard and no
     * cardType, because getHomeCards takes only the body. The loader is shown before subscribing,
     * and both handlers hide it when a view is attached. A failure saves the query for
     * retryApiCall under FETCH_HOME_QUERY.
     */
    override fun fetchHomeCards(query: String) {

        mvpView.showLoader()
        compositeDisposable.add(dataManager.getHomeCards(buildQueryBody(query = query)).
        subscribeOn(schedulerProvider.io()).
        observeOn(schedulerProvider.ui()).
        subscribe({ response: FetchCardsResponseModel -> handleHomeCardsSuccess(this,response) },
            { throwable -> handleHomeCardsError(this,query, throwable)})
        )
    }


    /**
     * The count comes from dataManager directly, with no request and no view call.
     */
    override fun getCardCount(): Int = dataManager.getCardCount()

    /**
     * Wraps a query string together with the auth variables. For query "q" and a logged-in student
     * with id 7, the body is {"query": "q", "variables": {"token": <access token>, "studentId":
     * "7"}}. Without a logged-in student, the variables object holds only the token. buildAuthBody
     * runs on every call, so the next request picks up a changed token or login state.
     */
    fun buildQueryBody(query: String): JsonObjectBuilder {

        val queryBody = JsonObjectBuilder()

        queryBody.putString("query", query)

        queryBody.putObject("variables", buildAuthBody())

        return queryBody
    }

    /**
     * Builds the body for getDeeplink from a subcategory model. When model is null, the safe calls
     * put null for addCategory and addSubCategory, pass null to putString for editScreenName, and
     * skip the list loop.
     */
    fun buildSubCategoryBody(model: SubCategoryModel?, position: Int): JsonObjectBuilder {
        val jsonObjectBuilder = JsonObjectBuilder()

        jsonObjectBuilder.putNullable("addCategory", model?.addCategory)
        jsonObjectBuilder.putNullable("addSubCategory", model?.addSubCategory)
        jsonObjectBuilder.putString("editScreenName", model?.editScreenName)

        val jsonArrayBuilder = JsonArrayBuilder()


        // Worked case: with three subcategories and position 1, the entries get isSelected 0, 1
        // and 0 in list order. A position of -1, or one at or past the list size, selects none of
        // them, so the body then marks no entry as chosen.
        model?.subCategoryList?.forEachIndexed { index, subCategory ->
            val subCategoryBody = JsonObjectBuilder()
            subCategoryBody.putInt("id", subCategory.id)
            subCategoryBody.putInt("parentId", subCategory.parentId)
            // isSelected is 1 for the entry at position, the chosen one, and 0 for the others.
            subCategoryBody.putInt("isSelected", if (index == position) 1 else 0)

            jsonArrayBuilder.addObject(subCategoryBody)
        }
        // subCategoryList is left out, not sent as an empty array, when the model is null, its
        // list is null, or the list has no entries.
        if (jsonArrayBuilder.size() > 0) {
            jsonObjectBuilder.putObject("subCategoryList", jsonArrayBuilder)
        }
        return jsonObjectBuilder
    }


    /**
     * position is not a card slot here. It is the index of the chosen subcategory, the one that
     * buildSubCategoryBody marks isSelected.
     */
    override fun fetchDeeplinkData(
        model: DeeplinkModel?,
        subCategoryModel: SubCategoryModel?,
        position: Int
    ) {
        // The access token is passed as its own argument here, not inside a variables object as
        // buildQueryBody does. paramOne is null when model is null. handleDeeplinkSuccess does not
        // read the response body. Errors go to handleError with no bundle, so this call has no
        // retry branch.
        compositeDisposable.add(
            dataManager.getDeeplink(
                dataManager.getAccessToken(),
                model?.paramOne,
                buildSubCategoryBody(subCategoryModel, position)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response: BaseResponseModel? -> handleDeeplinkSuccess(this, response) },
                    { throwable -> handleDeeplinkError(this, throwable) }
                )
        )

    }

    // Repeats the request that failed, picked by the API or card type saved with it
    override fun retryApiCall(bundle: Bundle?, apiType: String?) {
        // A null apiType or a null bundle leaves nothing to repeat, so the method returns without
        // touching the view.
        if (apiType == null) {
            return
        }
        if (bundle == null) {
            return
        }
        // These are the three keys that each card error handler writes. A missing key reads back
        // as a default. getString gives null, which the fetch guard turns into showCardError.
        // getInt gives 0, the first slot. The home-cards and your-schedule branches do not read
        // cardType, and the home-cards branch does not read query either.
        val query = bundle.getString("QUERY")
        val position = bundle.getInt("POSITION")
        val cardType = bundle.getString("CACHE_KEY")
        // The tags come from the error handlers, and each branch here calls the fetch whose
        // handler wrote that tag. Example: a failed content carousel is saved under
        // BANNER_CAROUSEL and comes back to fetchContentCarousel with its query, cardType and
        // position. An apiType that matches no branch does nothing, since the when has no else.
        // The your-schedule branch runs only while a callback is stored.
        when (apiType) {
            "FETCH_HOME_CARDS_API" -> fetchHomeCards(bundle.getString("FETCH_HOME_QUERY", ""))
            CardType.TEXT_LIST.type -> fetchTextList(query, position, cardType)
            CardType.STAGGERED_TEXT.type -> fetchStaggeredText(query, position, cardType)
            CardType.INFO_1.type -> fetchInfoCard(query, position, cardType)
            CardType.FEEDBACK_CONTENT_RATING.type -> fetchCourseFeedback(query, position, cardType)
            CardType.FEEDBACK_STAR.type -> fetchFeedbackStar(query, position, cardType)
            CardType.COURSE_LISTING_FILTER_SORT_1.type -> fetchCourseListingCard(query, position, cardType)
            CardType.CONTINUE.type -> fetchContinueLearning(query, position, cardType)
            CardType.FIXED.type -> fetchFixedCard(query, position, cardType)
            CardType.SHARE.type -> fetchShareCard(query, position, cardType)
            CardType.FOCUS_CONTENT.type -> fetchFocusContent(query, position, cardType)
            CardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type -> fetchCarouselFeaturedCard(query, position, cardType)
            CardType.LISTING_WITHOUT_FILTER_SORT.type -> fetchListingWithoutFilter(query, position, cardType)
            CardType.CAROUSEL_CARDS_WITH_TEXT_1.type -> fetchCarouselCardsWithText(query, position, cardType)
            CardType.PAYMENT_CAROUSEL_CARDS.type -> fetchPaymentCarousel(query, position, cardType)
            CardType.EMPTY_RESOURCE.type -> fetchEmptyResource(query, position, cardType)
            CardType.STATS.type -> fetchStatsCard(query, position, cardType)
            CardType.ACTION_CAROUSEL.type -> fetchActionCarousel(query, position, cardType)
            CardType.CAROUSEL_EVENTS.type -> fetchCarouselEvents(query, position, cardType)
            CardType.BANNER_CAROUSEL.type -> fetchContentCarousel(query, position, cardType)
            CardType.WEB_VIEW.type -> fetchWebViewCard(query, position, cardType)
            CardType.EZ_CREDIT.type -> fetchEzCredCard(query, position, cardType)
            CardType.ONBOARDING_PROGESS.type -> fetchOnboarding(query, position, cardType)
            CardType.SHARE_APP_NEW.type -> fetchShareAppCard(query, position, cardType)
            CardType.GAMES_LISTING.type -> fetchGamesListing(query, position, cardType)
            CardType.SIMPLE_CTA_HEADING.type -> fetchSimpleCtaCard(query, position, cardType)
            CardType.LISTING_VIDEOS.type -> fetchKycVideos(query, position, cardType)
            CardType.COURSE_IMAGE_CAROUSEL_NEW.type -> fetchCarouselCardNew(query, position, cardType)
            CardType.STATS_TILES_CARD.type -> fetchStatsTiles(query, position, cardType)
            CardType.LIVE.type -> fetchLiveClasses(query, position, cardType)
            CardType.UPCOMING_LIVE_CLASSES.type -> fetchLiveClassesNew(query, position, cardType)
            CardType.PURCHASE_COURSE_DESIGN_CARD.type -> fetchPurchaseCourse(query, position, cardType)
            CardType.JW_INLINE_LIST.type -> fetchInlineVideo(query, position, cardType)
            "FETCH_MY_SCHEDULE_API" -> fetchMyScheduleCard(query, position, cardType)
            "FETCH_YOUR_SCHEDULE_API" -> yourScheduleCallback?.let { fetchYourScheduleCard(query.orEmpty(), it) }
        }
    }



    /**
     * Holds the handlers for every request. They are plain functions that take the presenter as an
     * argument, typed WelleNiaPresenter<*> so that one function serves any view type, and they
     * reach the view through presenter.mvpView. Card success handlers share one shape: return if
     * no view is attached, call hideLoader, then draw the card when data is non-null or mark the
     * slot as failed when it is null. Card error handlers mark the slot as failed, then, if a view
     * is attached, call hideLoader and pass handleError a bundle with QUERY, CACHE_KEY and
     * POSITION plus their tag.
     */
    companion object{

       /**
        * The requested position and the response's newPosition both go to
        * showListingWithoutFilter. A response without data is shown as a failed slot, not as an
        * empty card.
        */
       private  fun handleListingWithoutFilterSuccess(presenter: WelleNiaPresenter<*>, position: Int, listingWithoutFilterBaseResponseModel: ListingWithoutFilterBaseResponseModel){

           if (!presenter.isViewAttached) {
               return
           }
           presenter.mvpView.hideLoader()

           if (listingWithoutFilterBaseResponseModel.data == null) {
               presenter.mvpView.showCardError(position)
           } else {
               presenter.mvpView.showListingWithoutFilter(listingWithoutFilterBaseResponseModel.data!!, position, listingWithoutFilterBaseResponseModel.newPosition)
           }
        }

        /**
         * The throwable is cast with as?, so a failure that is not a RetrofitException reaches
         * handleError as null while the bundle and the LISTING_WITHOUT_FILTER_SORT tag are still
         * passed.
         */
        private  fun handleListingWithoutFilterSortError(presenter: WelleNiaPresenter<*>, position: Int, query: String?, cardType: String?, throwable: Throwable){

            presenter.mvpView.showCardError(position)

            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideLoader()

            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)

            presenter.handleError(throwable as? RetrofitException, bundle, CardType.LISTING_WITHOUT_FILTER_SORT.type)
        }

       /**
        * A non-null data value is drawn through showShare together with newPosition. A null one
        * marks the slot as failed, as with the other card handlers.
        */
       private  fun handleShareCardSuccess(presenter: WelleNiaPresenter<*>, position: Int, shareCardBaseResponseModel: ShareCardBaseResponseModel){

           if (!presenter.isViewAttached) {
               return
           }
           presenter.mvpView.hideLoader()

           if (shareCardBaseResponseModel.data == null) {
               presenter.mvpView.showCardError(position)
           } else {
               presenter.mvpView.showShare(shareCardBaseResponseModel.data!!, position, shareCardBaseResponseModel.newPosition)
           }
        }

        /**
         * Saves the query, cardType and position under SHARE, the tag that retryApiCall maps to
         * fetchShareCard.
         */
        private  fun handleShareError(presenter: WelleNiaPresenter<*>, position: Int, query: String?, cardType: String?, throwable: Throwable){

            presenter.mvpView.showCardError(position)

            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideLoader()

            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)

            presenter.handleError(throwable as? RetrofitException, bundle, CardType.SHARE.type)
        }

        /**
         * Handles the newer carousel: showCarouselNew gets the data with both positions. With no
         * data, the slot is marked as failed.
         */
        private  fun handleCarouselNewSuccess(presenter: WelleNiaPresenter<*>, position: Int, response: CarouselCardNewResponse){

            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            if (response.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showCarouselNew(response.data!!, position,response.newPosition)
            }
        }

        /**
         * The tag is COURSE_IMAGE_CAROUSEL_NEW, which leads a retry to fetchCarouselCardNew, the
         * only fetch that uses this handler.
         */
        private  fun handleCourseImageCarouselError(presenter: WelleNiaPresenter<*>, position: Int, query: String?, cardType: String?, throwable: Throwable){

            presenter.mvpView.showCardError(position)

            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)

            presenter.handleError(throwable as? RetrofitException, bundle, CardType.COURSE_IMAGE_CAROUSEL_NEW.type)
        }

       /**
        * The star feedback data goes to showFeedbackStar. A missing data value is reported through
        * showCardError for the same position.
        */
       private  fun handleFeedbackStarSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            feedbackBaseResponseModel: FeedbackBaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (feedbackBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showFeedbackStar(
                    feedbackBaseResponseModel.data!!, position,
                    feedbackBaseResponseModel.newPosition
                )
            }
        }

        /**
         * When data is present, the events carousel is drawn with its position and newPosition.
         * Otherwise the slot is marked as failed.
         */
        private fun handleCarouselEventsSuccess(presenter: WelleNiaPresenter<*>, position: Int, carouselEventsBaseResponseModel: CarouselEventsBaseResponseModel) {

            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            if (carouselEventsBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showCarouselEvents(carouselEventsBaseResponseModel.data!!, position, carouselEventsBaseResponseModel.newPosition)
            }
        }

        /**
         * Draws the carousel of cards with text through showCarouselCardsWithText when data is
         * present.
         */
        private fun handleCarouselCardsWithTextSuccess(presenter: WelleNiaPresenter<*>, position: Int, carouselCardsWithTextBaseResponseModel: CarouselCardsWithTextBaseResponseModel) {

            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            if (carouselCardsWithTextBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showCarouselCardsWithText(carouselCardsWithTextBaseResponseModel.data!!, position, carouselCardsWithTextBaseResponseModel.newPosition)
            }
        }

        /**
         * Checks for a view first, so a response that arrives after the view detached changes
         * nothing, not even the loader.
         */
        private  fun handleStaggeredTextSuccess(presenter: WelleNiaPresenter<*>, position: Int, staggeredTextBaseResponseModel: StaggeredTextBaseResponseModel ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            if (staggeredTextBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showStaggeredText(staggeredTextBaseResponseModel.data!!, position, staggeredTextBaseResponseModel.newPosition)
            }
        }

        /**
         * Uses the FEEDBACK_STAR tag, which sends a retry to fetchFeedbackStar, not to the
         * content-rating fetch.
         */
        private  fun handleFeedbackStarError(
            presenter: WelleNiaPresenter<*>, position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.FEEDBACK_STAR.type
            )
        }

        /**
         * The bundle holds the three keys that retryApiCall reads back, and the tag is
         * CAROUSEL_EVENTS.
         */
        private  fun handleCarouselEventsError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.CAROUSEL_EVENTS.type
            )
        }

        /**
         * The retry tag is STAGGERED_TEXT. The cardType saved under CACHE_KEY becomes the cardType
         * argument of the repeated fetch.
         */
        private  fun handleStaggeredTextError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.STAGGERED_TEXT.type
            )
        }

        /**
         * Answers fetchCourseFeedback. The data goes to showCourseFeedback with the requested
         * position and the response's newPosition.
         */
        private  fun handleCourseFeedbackSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            feedbackBaseResponseModel: CourseFeedbackBaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (feedbackBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showCourseFeedback(
                    feedbackBaseResponseModel.data!!, position,
                    feedbackBaseResponseModel.newPosition
                )
            }
        }

        /**
         * Neither hides the loader nor draws a card. It sets responseStatus to 0 on the server
         * model and gives that model to the callback. With no view attached, the callback is not
         * called.
         */
        private  fun handleYourScheduleSuccess(
            presenter: WelleNiaPresenter<*>,
            callback: (ItemYourScheduleCardResponseModel) -> Unit,
            response: ItemYourScheduleCardResponseModel
        ) {
            if (!presenter.isViewAttached) return
            response.responseStatus = 0
            callback(response)
        }

        /**
         * data?.let takes the place of an if. Non-null data goes to showDynamicCommon with
         * newPosition, and null data runs the run block, which marks the slot as failed.
         */
        private  fun handleDynamicCommonSuccess(presenter: WelleNiaPresenter<*>, position: Int, response: DynamicCardCommonResponseModel){

            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideLoader()

            response.data?.let {
                presenter.mvpView.showDynamicCommon(it, position, response.newPosition)
            } ?: kotlin.run {
                presenter.mvpView.showCardError(position)
            }

        }

        /**
         * The share-app data is drawn by showShareApp, which differs from the showShare and
         * showShareCard methods that the other share-model handlers call.
         */
        private  fun handleShareAppSuccess(presenter: WelleNiaPresenter<*>, position: Int, shareCardBaseResponseModel: ShareCardBaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (shareCardBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showShareApp(
                    shareCardBaseResponseModel.data!!, position,
                    shareCardBaseResponseModel.newPosition
                )
            }
        }

        /**
         * The SHARE_APP_NEW tag routes a retry to fetchShareAppCard.
         */
        private fun handleShareAppError(presenter: WelleNiaPresenter<*>, position: Int, query: String?, cardType: String?, throwable: Throwable) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)

            presenter.handleError(throwable as? RetrofitException, bundle, CardType.SHARE_APP_NEW.type)
        }

        /**
         * The failure reaches the caller as a new, empty ItemYourScheduleCardResponseModel with
         * responseStatus 1. Callers tell the outcomes apart by that field: 0 comes from the
         * success handler and 1 from here. The callback runs before handleError.
         */
        private  fun handleYourScheduleError(
            presenter: WelleNiaPresenter<*>,
            callback: (ItemYourScheduleCardResponseModel) -> Unit,
            query: String,
            throwable: Throwable
        ) {
            if (!presenter.isViewAttached) return
            val response = ItemYourScheduleCardResponseModel()
            response.responseStatus = 1
            callback(response)

            // The bundle stores the query under QUERY and is tagged FETCH_YOUR_SCHEDULE_API, so a
            // retry runs fetchYourScheduleCard again with this query and the last callback.
            val bundle = Bundle().apply {
                putString("QUERY", query)
            }

            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                "FETCH_YOUR_SCHEDULE_API"
            )
        }

        /**
         * Passes the web view data and newPosition to showWebView, or marks the slot as failed
         * when the response has no data.
         */
        private  fun handleWebViewSuccess(presenter: WelleNiaPresenter<*>, position: Int, webViewBaseResponseModel: WebViewBaseResponseModel){

            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            if (webViewBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showWebView(webViewBaseResponseModel.data!!, position, webViewBaseResponseModel.newPosition)
            }
        }

        /**
         * Saves the retry bundle under WEB_VIEW, which retryApiCall answers with fetchWebViewCard.
         */
        private  fun handleWebViewError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.WEB_VIEW.type
            )
        }



        /**
         * The empty resource card is still drawn only when data is non-null. A missing data value
         * marks the slot as failed, the same as for the other cards.
         */
        private fun handleEmptyResourceSuccess(presenter: WelleNiaPresenter<*>, position: Int, emptyResourceBaseResponseModel: EmptyResourceBaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (emptyResourceBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showEmptyResource(
                    emptyResourceBaseResponseModel.data!!, position,
                    emptyResourceBaseResponseModel.newPosition
                )
            }
        }

        /**
         * data?.let is used here as well. showMySchedule gets the data with newPosition, and a
         * response without data marks the slot as failed.
         */
        private fun handleMyScheduleSuccess(presenter: WelleNiaPresenter<*>, position: Int, response: DynamicScheduleCardResponseModel){

            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideLoader()

            response.data?.let {
                presenter.mvpView.showMySchedule(it, position, response.newPosition)
            } ?: kotlin.run {
                presenter.mvpView.showCardError(position)
            }
        }

        /**
         * Tag CAROUSEL_CARDS_WITH_TEXT_1 brings a retry back to fetchCarouselCardsWithText with
         * the saved query, cardType and position.
         */
        private  fun handleCarouselCardsWithTextError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.CAROUSEL_CARDS_WITH_TEXT_1.type
            )
        }

        /**
         * Draws the purchase-course card through showPurchaseCourse when data is present, and
         * otherwise marks the slot as failed.
         */
        private  fun handlePurchaseCourseSuccess(presenter: WelleNiaPresenter<*>, position: Int, response: PurchaseCourseResponseModel){

            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideLoader()

            response.data?.let {
                presenter.mvpView.showPurchaseCourse(it, position, response.newPosition)
            } ?: kotlin.run {
                presenter.mvpView.showCardError(position)
            }
        }

        /**
         * The PURCHASE_COURSE_DESIGN_CARD tag maps back to fetchPurchaseCourse in retryApiCall.
         */
        private  fun handlePurchaseCourseError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.PURCHASE_COURSE_DESIGN_CARD.type
            )
        }

        /**
         * Handles GamesCardResposeModel. showGames receives the data with both positions.
         */
        private  fun handleGamesSuccess(presenter: WelleNiaPresenter<*>, position: Int, response: GamesCardResposeModel) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (response.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showGames(
                    response.data!!, position,
                    response.newPosition
                )
            }
        }
        /**
         * Saves the games listing request under GAMES_LISTING so that retryApiCall can repeat it.
         */
        private  fun handleGamesError(
            presenter: WelleNiaPresenter<*>, position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.GAMES_LISTING.type
            )
        }

        /**
         * The continue learning data goes to showContinueLearning. A null data value marks the
         * slot as failed.
         */
        private fun handleContinueSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            continueBaseResponseModel: ContinueBaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (continueBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showContinueLearning(
                    continueBaseResponseModel.data!!,
                    position, continueBaseResponseModel.newPosition
                )
            }
        }

        /**
         * Stats card handler. showStats gets the data, and a missing data value is shown as a
         * failed slot.
         */
        private  fun handleStatsCardSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            statsCardBaseResponseModel: StatsCardBaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (statsCardBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showStats(
                    statsCardBaseResponseModel.data!!,
                    position, statsCardBaseResponseModel.newPosition
                )
            }
        }

        /**
         * Uses data?.let. showStatsTiles is called with the data and newPosition, and the run
         * block covers a null data value.
         */
        private fun handleStatsTilesSuccess(
            presenter: WelleNiaPresenter<*>, position: Int, response: StatsTilesResponseModel ){
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            response.data?.let {
                presenter.mvpView.showStatsTiles(it, position, response.newPosition)
            } ?: kotlin.run {
                presenter.mvpView.showCardError(position)
            }
        }

        /**
         * Featured carousel data goes to showCarouselFeatured together with the requested position
         * and the response's newPosition.
         */
        private   fun handleCarouselFeaturedSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            carouselFeaturedCardBaseResponseModel: CarouselFeaturedCardBaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (carouselFeaturedCardBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showCarouselFeatured(
                    carouselFeaturedCardBaseResponseModel.data!!,
                    position, carouselFeaturedCardBaseResponseModel.newPosition
                )
            }
        }

        /**
         * Text list data goes to showTextList, and a response without data marks the position as
         * failed.
         */
        private  fun handleTextListSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            textListBaseResponseModel: TextListBaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            if (textListBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showTextList(
                    textListBaseResponseModel.data!!,
                    position, textListBaseResponseModel.newPosition
                )
            }
        }

        /**
         * Serves fetchContentCarousel. The BANNER_CAROUSEL tag is the key that retryApiCall maps
         * back to that method.
         */
        private fun handleBannerCarouselError(
            presenter: WelleNiaPresenter<*>, position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.BANNER_CAROUSEL.type
            )
        }

        /**
         * The STATS tag sends a retry to fetchStatsCard. The stats tiles card has its own handler
         * with a different tag.
         */
        private  fun handleStatsError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.STATS.type
            )
        }

        /**
         * Tag TEXT_LIST. The saved query, cardType and position are the exact arguments of the
         * repeated fetchTextList call.
         */
        private  fun handleTextListError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.TEXT_LIST.type
            )
        }

        /**
         * Serves fetchCarouselFeaturedCard. The COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG tag is what
         * retryApiCall maps back to that method.
         */
        private  fun handleCourseImageCarouselDescriptionError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {

                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type
            )
        }

        /**
         * The retry tag is CONTINUE, which retryApiCall answers with fetchContinueLearning.
         */
        private    fun handleContinueError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)

            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)

            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.CONTINUE.type
            )
        }

        /**
         * Serves fetchCourseFeedback. FEEDBACK_CONTENT_RATING is the tag retryApiCall maps back to
         * it.
         */
        private  fun handleFeedbackContentRatingError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)

            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideLoader()

            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)

            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.FEEDBACK_CONTENT_RATING.type
            )
        }

        /**
         * data?.let sends non-null data to showKycVideos with newPosition. The run block marks the
         * slot as failed when data is null.
         */
        private  fun handleKycVideosSuccess(presenter: WelleNiaPresenter<*>, position: Int, response: KycVideoCardResposeModel){

            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideLoader()

            response.data?.let {
                presenter.mvpView.showKycVideos(it, position,response.newPosition)
            } ?: kotlin.run {
                presenter.mvpView.showCardError(position)
            }
        }

        /**
         * Stores the response on the ClassplusApplication instance and configures
         * PlayIntegrityHelper with presenter.dataManager and the response's apiKey, nonce,
         * isPlayIntegrityOn and projectId. The three string fields are passed as empty strings
         * when null. When data is null, only the loader is hidden, and neither the application
         * field nor the helper is set.
         */
        private  fun handleSafetyNetSuccess(presenter: WelleNiaPresenter<*>, response: SafetyNetBaseResponseModel) {
            if (!presenter.isViewAttached) return
            presenter.mvpView.hideLoader()

            response.data?.let { safetyNetResponse ->
                ClassplusApplication.getInstance().safetyNetResponse = safetyNetResponse

                PlayIntegrityHelper.configure(
                    presenter.dataManager,
                    safetyNetResponse.apiKey.orEmpty(),
                    safetyNetResponse.nonce.orEmpty(),
                    safetyNetResponse.isPlayIntegrityOn,
                    safetyNetResponse.projectId.orEmpty()
                )
            }
        }

        /**
         * showFixed gets the fixed card data with both positions. A missing data value marks the
         * slot as failed.
         */
        private   fun handleFixedSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            fixedBaseResponseModel: FixedBaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (fixedBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showFixed(
                    fixedBaseResponseModel.data!!,
                    position, fixedBaseResponseModel.newPosition
                )
            }
        }

        /**
         * Saves the bundle under FIXED, which retryApiCall answers with fetchFixedCard.
         */
        private  fun handleFixedError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.FIXED.type
            )
        }

        /**
         * Focus content data goes to showFocusContent with newPosition, or the slot is marked as
         * failed when the response has no data.
         */
        private  fun handleFocusContentSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            focusContentBaseResponseModel: FocusContentBaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            if (focusContentBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showFocusContent(
                    focusContentBaseResponseModel.data!!,
                    position, focusContentBaseResponseModel.newPosition
                )
            }
        }

        /**
         * The FOCUS_CONTENT tag leads a retry back to fetchFocusContent.
         */
        private  fun handleFocusContentError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.FOCUS_CONTENT.type
            )
        }

      /**
       * The EzCredCardResposeModel data is drawn by showEzCred. Without data, the slot is marked
       * as failed.
       */
      private  fun handleEzCredSuccess(presenter: WelleNiaPresenter<*>, position: Int, response: EzCredCardResposeModel){

            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideLoader()

            if (response.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showEzCred(response.data!!, position,response.newPosition)
            }
        }

        /**
         * Saves the request under EZ_CREDIT, the tag that retryApiCall uses to call
         * fetchEzCredCard.
         */
        private  fun handleEzCredError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)

            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideLoader()

            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)

            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.EZ_CREDIT.type
            )
        }

        /**
         * Inline video data goes to showInlineVideo with the requested position and the response's
         * newPosition.
         */
        private  fun handleInlineVideoSuccess(presenter: WelleNiaPresenter<*>, position: Int, response: InlineVideoResponseModel){

            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            if (response.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showInlineVideo(response.data!!, position, response.newPosition)
            }
        }

        /**
         * The content carousel is drawn by showContentCarousel when data is present. Its error
         * path lives in handleBannerCarouselError.
         */
        private  fun handleContentCarouselSuccess(presenter: WelleNiaPresenter<*>, position: Int, contentCarouselBaseResponseModel: ContentCarouselBaseResponseModel){
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            if (contentCarouselBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showContentCarousel(contentCarouselBaseResponseModel.data!!, position, contentCarouselBaseResponseModel.newPosition)
            }
        }

        /** The simple CTA card reuses the share card's model and renders through showShareCard. */
        private fun handleSimpleCtaSuccess(presenter: WelleNiaPresenter<*>, position: Int, response: ShareCardBaseResponseModel
        ) {
            // The same attach check and data check as the other card handlers. Only the view
            // method differs from the share handlers.
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (response.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showShareCard(response.data!!, position, response.newPosition)
            }
        }

        /**
         * Action carousel data goes to showActionCarousel, and a null data value is shown as a
         * failed slot.
         */
        private fun handleActionCarouselSuccess(presenter: WelleNiaPresenter<*>, position: Int, actionCarouselBaseResponseModel: ActionCarouselBaseResponseModel){

            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            if (actionCarouselBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showActionCarousel(actionCarouselBaseResponseModel.data!!, position, actionCarouselBaseResponseModel.newPosition)
            }
        }

       /**
        * The onboarding data is drawn by showOnboarding with both positions.
        */
       private  fun handleOnboardingSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            response: OnboardingProcessModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (response.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showOnboarding(response.data!!, position, response.newPosition)
            }
        }

        /**
         * The ONBOARDING_PROGESS tag, spelled as in CardType, brings a retry back to
         * fetchOnboarding.
         */
        private fun handleOnboardingError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)

            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideLoader()

            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.ONBOARDING_PROGESS.type
            )
        }

        /**
         * Saves the action carousel request under ACTION_CAROUSEL for retryApiCall.
         */
        private  fun handleActionCarouselError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)

            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideLoader()

            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.ACTION_CAROUSEL.type
            )
        }

        /**
         * The response is received but not read. Progress is cleared with hideProgress, not
         * hideLoader, and then openDeeplink is called on the view.
         */
        private  fun handleDeeplinkSuccess(presenter: WelleNiaPresenter<*>, response: BaseResponseModel?){
            presenter.mvpView.hideProgress()
            presenter.mvpView.openDeeplink()
         }

        /**
         * Payment carousel data goes to showPaymentCarousel with newPosition, or the slot is
         * marked as failed when data is null.
         */
        private fun handlePaymentCarouselSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            paymentCarouselBaseResponseModel: PaymentCarouselBaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (paymentCarouselBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showPaymentCarousel(
                    paymentCarouselBaseResponseModel.data!!,
                    position, paymentCarouselBaseResponseModel.newPosition
                )
            }
        }

        /**
         * Uses the handleError overload without a tag and with a null bundle, so nothing is saved
         * for retryApiCall. Only the progress indicator is cleared first.
         */
        private  fun handleDeeplinkError(presenter: WelleNiaPresenter<*>, throwable: Throwable){
            presenter.mvpView.hideProgress()
            presenter.handleError(throwable as? RetrofitException, null)
        }

        /**
         * The PAYMENT_CAROUSEL_CARDS tag routes a retry to fetchPaymentCarousel.
         */
        private   fun handlePaymentCarouselError(
            presenter: WelleNiaPresenter<*>, position: Int,
            query: String?, cardType: String?, throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.PAYMENT_CAROUSEL_CARDS.type
            )
        }

        /**
         * Live classes data goes to showLiveClasses. This handler serves fetchLiveClasses, not the
         * newer live classes fetch.
         */
        private   fun handleLiveClassesSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            liveClassesMainResponseModel: LiveClassesMainResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (liveClassesMainResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showLiveClasses(
                    liveClassesMainResponseModel.data!!,
                    position, liveClassesMainResponseModel.newPosition
                )
            }
        }

        private   fun handleSafetyNetError(presenter: WelleNiaPresenter<*>, throwable: Throwable){
            if (!presenter.isViewAttached) {
                return
            }
        }

        /**
         * The LIVE tag maps back to fetchLiveClasses, not to fetchLiveClassesNew.
         */
        private  fun handleLiveClassesError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.LIVE.type
            )
        }

        /**
         * Serves fetchKycVideos. Its LISTING_VIDEOS tag is the key retryApiCall uses to call that
         * method.
         */
        private fun handleKycVideosError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.LISTING_VIDEOS.type
            )
        }

       /**
        * Course listing data is drawn by showCourseListing with the requested position and
        * newPosition.
        */
       private  fun handleCourseListingSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            courseListingCardBaseResponseModel: CourseListingCardBaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (courseListingCardBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showCourseListing(
                    courseListingCardBaseResponseModel.data!!, position,
                    courseListingCardBaseResponseModel.newPosition
                )
            }
        }

       /**
        * Saves the course listing request under COURSE_LISTING_FILTER_SORT_1 for retryApiCall.
        */
       private   fun handleCourseListingFilterSortError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.COURSE_LISTING_FILTER_SORT_1.type
            )
        }

        /**
         * Info card data goes to showInfo, and a response without data marks the slot as failed.
         */
        private  fun handleInfoSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            infoBaseResponseModel: InfoBaseResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            if (infoBaseResponseModel.data == null) {
                presenter.mvpView.showCardError(position)
            } else {
                presenter.mvpView.showInfo(
                    infoBaseResponseModel.data!!,
                    position, infoBaseResponseModel.newPosition
                )
            }
        }

        /**
         * The INFO_1 tag leads a retry back to fetchInfoCard.
         */
        private  fun handleInfoError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.INFO_1.type
            )
        }


        /**
         * Serves fetchInlineVideo. JW_INLINE_LIST is the tag that retryApiCall maps back to it.
         */
        private  fun handleJwInlineError(presenter: WelleNiaPresenter<*>, position: Int, query: String?, cardType: String?, throwable: Throwable){

            presenter.mvpView.showCardError(position)

            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)

            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.JW_INLINE_LIST.type
            )
        }

        /**
         * No card slot exists at this stage, so showCardError is not called. The loader is hidden,
         * and the query is saved under FETCH_HOME_QUERY with the tag FETCH_HOME_CARDS_API, the
         * pair that retryApiCall reads to call fetchHomeCards again.
         */
        private  fun handleHomeCardsError(presenter: WelleNiaPresenter<*>, query: String, throwable: Throwable){

            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()

            val bundle = Bundle().apply {
                putString("FETCH_HOME_QUERY", query)
            }

            presenter.handleError(throwable as? RetrofitException, bundle, "FETCH_HOME_CARDS_API")
        }

        /**
         * There is no null check here, unlike in the card handlers. The cards list under
         * data.withAuth and isFromRenderedData are passed on as they are, and each is null when
         * data or withAuth is null.
         */
        private  fun handleHomeCardsSuccess(presenter: WelleNiaPresenter<*>, fetchCardsResponseModel: FetchCardsResponseModel){

            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            presenter.mvpView.showHomeCards(fetchCardsResponseModel.data?.withAuth?.cards, fetchCardsResponseModel.data?.isFromRenderedData)
        }

        /**
         * The SIMPLE_CTA_HEADING tag routes a retry to fetchSimpleCtaCard.
         */
        private   fun handleSimpleCtaError(presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.SIMPLE_CTA_HEADING.type
            )
        }

        /**
         * data?.let sends the upcoming live classes data to showLiveClassesNew, and the run block
         * marks the slot as failed when data is null.
         */
        private  fun handleLiveClassesNewSuccess(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            response: LiveClassesNewResponseModel
        ) {
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            response.data?.let {
                presenter.mvpView.showLiveClassesNew(it, position, response.newPosition)
            } ?: kotlin.run {
                presenter.mvpView.showCardError(position)
            }
        }

        /**
         * Saves the request under UPCOMING_LIVE_CLASSES, which retryApiCall answers with
         * fetchLiveClassesNew.
         */
        private  fun handleLiveClassesNewError(
            presenter: WelleNiaPresenter<*>,
            position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.UPCOMING_LIVE_CLASSES.type
            )
        }

        /**
         * The STATS_TILES_CARD tag sends a retry to fetchStatsTiles, not to fetchStatsCard.
         */
        private  fun handleStatsTilesError(presenter: WelleNiaPresenter<*>, position: Int, query: String?, cardType: String?, throwable: Throwable){

            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.STATS_TILES_CARD.type
            )
        }

        /**
         * Writes the same QUERY, CACHE_KEY and POSITION keys as the card handlers, so retryApiCall
         * can call fetchMyScheduleCard with all three.
         */
        private  fun handleMyScheduleError(presenter: WelleNiaPresenter<*>, position: Int, query: String?,cardType: String?, throwable: Throwable){

            presenter.mvpView.showCardError(position)
            if (!presenter.isViewAttached) {
                return
            }
            presenter.mvpView.hideLoader()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)
            // This handler reports under its own tag, so a retry fetches the schedule card, not
            // the upcoming live classes card.
            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                "FETCH_MY_SCHEDULE_API"
            )
        }

        /**
         * The EMPTY_RESOURCE tag brings a retry back to fetchEmptyResource.
         */
        private   fun handleEmptyResourceError(
            presenter: WelleNiaPresenter<*>, position: Int,
            query: String?,
            cardType: String?,
            throwable: Throwable
        ) {
            presenter.mvpView.showCardError(position)

            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideLoader()

            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)

            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                CardType.EMPTY_RESOURCE.type
            )
        }

        /**
         * tag is the type passed to fetchDynamicCommonCard, so the caller decides the retry tag,
         * and it may be null.
         */
        private   fun handleDynamicCommonError(
            presenter: WelleNiaPresenter<*>, position: Int,
            query: String?,
            cardType: String?,
            tag: String?,
            throwable: Throwable) {

            presenter.mvpView.showCardError(position)

            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideLoader()

            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cardType)
            bundle.putInt("POSITION", position)

            presenter.handleError(
                throwable as? RetrofitException,
                bundle,
                tag
            )
        }
    }
}
