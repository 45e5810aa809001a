/*
 * Implements DataManager as a thin layer with two halves. Session getters read fixed keys from one
 * private preferences file and fall back to sentinel defaults when a key was never written. Each
 * network method forwards its arguments to exactly one ApiService call, in a few places replacing
 * a null string with an empty one, and returns that call's value unchanged, so scheduling, retries
 * and error handling stay with the caller.
 */
package data

import android.content.Context
import android.content.SharedPreferences
import app.api.ApiService
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel
import co.classplus.app.data.model.callnhelp.CallbackRequestResponse
import co.classplus.app.data.model.chat.ChatContactApiModel
import co.classplus.app.data.model.freeresources.FreeTestResponseModel
import co.classplus.app.data.model.freeresources.TagsListModel
import co.classplus.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.classplus.app.data.model.grow.posters.PostersModel
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.student.dashboard.StudentBatchTestModel
import co.classplus.app.data.model.student.dashboard.StudentDashboardModel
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
import io.reactivex.Single
import json.JsonObjectBuilder
import javax.inject.Inject

/**
 * Calls the backend through [ApiService] and keeps the signed-in session in SharedPreferences
 * ([PREFS], written at sign-in, which is outside this part of the app).
 */
class AppDataManager @Inject constructor(context: Context, private val api: ApiService) : DataManager {

    /**
     * MODE_PRIVATE keeps the file to this app. Every getter below reads through this one instance,
     * so a value written elsewhere under the same file name and key is seen here.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Null until sign-in stores a token; the token parameters below are not filled from here, each
     * caller passes its own.
     */
    override fun getAccessToken(): String? = prefs.getString(KEY_ACCESS_TOKEN, null)
    /**
     * -1 stands for "not stored", as for user type, tutor id and organization id below, so callers
     * compare against -1 before using these.
     */
    override fun getUserId() = prefs.getInt(KEY_USER_ID, -1)
    override fun getUserType() = prefs.getInt(KEY_USER_TYPE, -1)
    override fun getTutorId() = prefs.getInt(KEY_TUTOR_ID, -1)
    override fun getOrganizationId() = prefs.getInt(KEY_ORG_ID, -1)
    /**
     * Null when no organization id is stored; otherwise it is built from the id, the stored
     * country code (null if absent) and the build type, which defaults to 0.
     */
    override fun getOrganizationDetails(): OrganizationDetails? =
        if (getOrganizationId() == -1) null
        else OrganizationDetails(getOrganizationId(), prefs.getString(KEY_COUNTRY_ISO, null), prefs.getInt(KEY_BUILD_TYPE, 0))
    override fun getUserName(): String? = prefs.getString(KEY_USER_NAME, null)
    override fun getUserMobile(): String? = prefs.getString(KEY_USER_MOBILE, null)
    /**
     * Defaults to 0 when nothing was stored.
     */
    override fun getCardCount() = prefs.getInt(KEY_CARD_COUNT, 0)
    override fun isLiveChatFirstLoadDone() = prefs.getBoolean(KEY_LIVE_CHAT_FIRST_LOAD_DONE, false)
    /**
     * apply updates the in-memory value at once and writes to disk in the background, so an
     * immediate isLiveChatFirstLoadDone call already sees the new flag.
     */
    override fun setLiveChatFirstLoadDone(done: Boolean) = prefs.edit().putBoolean(KEY_LIVE_CHAT_FIRST_LOAD_DONE, done).apply()

    /**
     * Methods in this group take the token from their caller and pass it and every other argument
     * on in order; a null tutorId is passed through as null.
     */
    override fun updateEnquiry(token: String, enquiryId: Int, body: JsonObjectBuilder, tutorId: Int?) = api.updateEnquiry(token, enquiryId, body, tutorId)
    /**
     * The wrapper names differ from the ApiService names, here getChatContacts calls
     * getConversationContacts, so trace a request by the api call rather than by this name.
     */
    override fun getChatContacts(token: String) = api.getConversationContacts(token)
    override fun postCallbackRequest(token: String, body: JsonObjectBuilder) = api.requestCallback(token, body)
    override fun getResourceStatus(token: String, youtubeKey: String, type: String, orgId: Int) = api.getVideoStatusByType(token, youtubeKey, type, orgId)
    /**
     * A null batchCode is sent as an empty string, while a null isDefault or batchFreeResource
     * stays null.
     */
    override fun getTags(token: String, isDefault: Int?, batchCode: String?, batchFreeResource: Int?) = api.getTags(token, isDefault, batchCode ?: "", batchFreeResource)
    override fun getBatchTests(token: String, batchCode: String, studentId: Int?) = api.getStudentBatchDashboard(token, batchCode, studentId)
    override fun getDashboard(token: String, studentId: Int?) = api.getStudentDashboard(token, studentId)
    /**
     * A null search is sent as an empty string; folderId, limit, offset and isDiyBatch pass
     * through unchanged.
     */
    override fun getImportDiyBatchTests(token: String, folderId: String, limit: Int, offset: Int, search: String?, isDiyBatch: Int) =
        api.getSharedFolderChildren(token, folderId, limit, offset, search ?: "", isDiyBatch)
    /**
     * Same null-search rule as getImportDiyBatchTests, without the batch flag.
     */
    override fun getImportTestList(token: String, folderId: String, limit: Int, offset: Int, search: String?) =
        api.getShareableTests(token, folderId, limit, offset, search ?: "")
    override fun getPosterCategories(token: String) = api.getPosterCategories(token)
    override fun getPosters(token: String, categoryId: Int, limit: Int, offset: Int) = api.getPosters(token, categoryId, limit, offset)
    /**
     * The three sign-in calls take only a body and no token, since no session exists before OTP
     * verification; verifyOtp forwards to verifyUserAsync.
     */
    override fun generateOtp(body: JsonObjectBuilder) = api.generateOtp(body)
    override fun retryOtp(body: JsonObjectBuilder) = api.retryOtp(body)
    override fun verifyOtp(body: JsonObjectBuilder) = api.verifyUserAsync(body)

    /**
     * Home screen requests send only a body; any session data the server needs must already be
     * inside it.
     */
    override fun getHomeCards(body: JsonObjectBuilder) = api.fetchCardsOrder(body)
    override fun getYourSchedule(body: JsonObjectBuilder) = api.fetchItemSchedule(body)
    /**
     * Both token and url fall back to an empty string, so a null url still issues a request, with
     * an empty url string passed to putToUrl.
     */
    override fun getDeeplink(token: String?, url: String?, body: JsonObjectBuilder) = api.putToUrl(token.orEmpty(), url.orEmpty(), body)
    /**
     * Each wrapper from here to the end of the class takes a request body and a card type string,
     * passes both on unchanged and takes no token.
     */
    override fun getCourseFeedback(body: JsonObjectBuilder, cardType: String) = api.fetchCourseFeedback(body, cardType)
    override fun getInfoCard(body: JsonObjectBuilder, cardType: String) = api.fetchInfoCard(body, cardType)
    override fun getLiveClasses(body: JsonObjectBuilder, cardType: String) = api.fetchLiveClassesMain(body, cardType)
    override fun getLiveClassesNew(body: JsonObjectBuilder, cardType: String) = api.fetchLiveClassesNew(body, cardType)
    override fun getShareCard(body: JsonObjectBuilder, cardType: String) = api.fetchShareCard(body, cardType)
    override fun getPaymentCarousel(body: JsonObjectBuilder, cardType: String) = api.fetchPaymentCarousel(body, cardType)
    override fun getSafetyNet(body: JsonObjectBuilder, cardType: String) = api.fetchSafetyNetCard(body, cardType)
    /**
     * getShareCard, getShareAppCard and getSimpleCta reach three different api calls,
     * fetchShareCard, fetchShareCardData and fetchShareCardDetails, so pick the wrapper by the api
     * call it reaches.
     */
    override fun getShareAppCard(body: JsonObjectBuilder, cardType: String) = api.fetchShareCardData(body, cardType)
    override fun getStatsTiles(body: JsonObjectBuilder, cardType: String) = api.fetchStatsTiles(body, cardType)
    override fun getFeedbackStar(body: JsonObjectBuilder, cardType: String) = api.fetchFeedbackCard(body, cardType)
    override fun getFocusContent(body: JsonObjectBuilder, cardType: String) = api.fetchFocusContent(body, cardType)
    override fun getEzCred(body: JsonObjectBuilder, cardType: String) = api.fetchEzCredCard(body, cardType)
    override fun getFixedCard(body: JsonObjectBuilder, cardType: String) = api.fetchFixedCard(body, cardType)
    override fun getStaggeredText(body: JsonObjectBuilder, cardType: String) = api.fetchStaggeredText(body, cardType)
    override fun getCarouselEvents(body: JsonObjectBuilder, cardType: String) = api.fetchCarouselEvents(body, cardType)
    override fun getActionCarousel(body: JsonObjectBuilder, cardType: String) = api.fetchActionCarousel(body, cardType)
    override fun getCarouselCardsWithText(body: JsonObjectBuilder, cardType: String) = api.fetchCarouselCardsWithText(body, cardType)
    override fun getGamesListing(body: JsonObjectBuilder, cardType: String) = api.fetchGamesCard(body, cardType)
    override fun getTextList(body: JsonObjectBuilder, cardType: String) = api.fetchTextList(body, cardType)
    override fun getCarouselFeatured(body: JsonObjectBuilder, cardType: String) = api.fetchCarouselFeatured(body, cardType)
    override fun getStatsCard(body: JsonObjectBuilder, cardType: String) = api.fetchStatsCard(body, cardType)
    override fun getContinueLearning(body: JsonObjectBuilder, cardType: String) = api.fetchContinueCard(body, cardType)
    override fun getDynamicCommonCard(body: JsonObjectBuilder, cardType: String) = api.fetchDynamicCard(body, cardType)
    /**
     * getMySchedule reaches fetchDynamicSchedule, while getYourSchedule above reaches
     * fetchItemSchedule and takes no card type.
     */
    override fun getMySchedule(body: JsonObjectBuilder, cardType: String) = api.fetchDynamicSchedule(body, cardType)
    override fun getCourseListing(body: JsonObjectBuilder, cardType: String) = api.fetchCourseListingCard(body, cardType)
    override fun getEmptyResource(body: JsonObjectBuilder, cardType: String) = api.fetchEmptyResource(body, cardType)
    override fun getWebView(body: JsonObjectBuilder, cardType: String) = api.fetchWebViewData(body, cardType)
    override fun getPurchaseCourse(body: JsonObjectBuilder, cardType: String) = api.fetchPurchaseCourse(body, cardType)
    override fun getKycVideos(body: JsonObjectBuilder, cardType: String) = api.fetchKycVideoCard(body, cardType)
    override fun getSimpleCta(body: JsonObjectBuilder, cardType: String) = api.fetchShareCardDetails(body, cardType)
    override fun getContentCarousel(body: JsonObjectBuilder, cardType: String) = api.fetchContentCarousel(body, cardType)
    override fun getInlineVideo(body: JsonObjectBuilder, cardType: String) = api.fetchInlineVideo(body, cardType)
    override fun getCarouselCardNew(body: JsonObjectBuilder, cardType: String) = api.fetchCarouselCardNew(body, cardType)
    override fun getListingWithoutFilter(body: JsonObjectBuilder, cardType: String) = api.fetchListingWithoutFilter(body, cardType)
    override fun getOnboarding(body: JsonObjectBuilder, cardType: String) = api.fetchOnboardingProcess(body, cardType)

    /**
     * These strings are the names stored on disk; the sign-in code must write under the same
     * names, and renaming one makes existing sessions read the default instead of their stored
     * value.
     */
    companion object {
        const val PREFS = "app_session"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_USER_ID = "user_id"
        const val KEY_USER_TYPE = "user_type"
        const val KEY_TUTOR_ID = "tutor_id"
        // The stored name is spelled "organisation_id"; any writer must use this exact string for
        // getOrganizationId to find it.
        const val KEY_ORG_ID = "organisation_id"
        const val KEY_COUNTRY_ISO = "country_iso"
        const val KEY_BUILD_TYPE = "org_build_type"
        const val KEY_USER_NAME = "user_name"
        const val KEY_USER_MOBILE = "user_mobile"
        const val KEY_CARD_COUNT = "card_count"
        const val KEY_LIVE_CHAT_FIRST_LOAD_DONE = "live_chat_first_load_done"
    }
}
