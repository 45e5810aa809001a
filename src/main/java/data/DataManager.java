/*
 * Defines the app's contract for reading the signed-in session and starting backend requests, with
 * no implementation here. Session members are plain getters plus one setter for the live-chat
 * flag. Every request method returns an RxJava Single, which delivers exactly one response model
 * or one error to its subscriber. Requests come in three shapes: calls that take an access token
 * first, OTP calls that take only a JsonObjectBuilder body, and home-feed calls that take a body
 * and, from getCourseFeedback on, a cardType string. Tokens and ids are passed in as arguments, so
 * the contract ties no request to the session getters and fixes no call order.
 */
package data;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel;
import co.classplus.app.data.model.callnhelp.CallbackRequestResponse;
import co.classplus.app.data.model.chat.ChatContactApiModel;
import co.classplus.app.data.model.freeresources.FreeTestResponseModel;
import co.classplus.app.data.model.freeresources.TagsListModel;
import co.classplus.app.data.model.grow.common.PosterFilterTagsResponseModel;
import co.classplus.app.data.model.grow.posters.PostersModel;
import co.classplus.app.data.model.login_signup_otp.GenerateOtpResponse;
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails;
import co.classplus.app.data.model.student.dashboard.StudentBatchTestModel;
import co.classplus.app.data.model.student.dashboard.StudentDashboardModel;
import co.classplus.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel;
import co.classplus.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel;
import co.classplus.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel;
import co.classplus.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel;
import co.classplus.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel;
import co.classplus.app.data.model.wellenia.Continue.ContinueBaseResponseModel;
import co.classplus.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel;
import co.classplus.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel;
import co.classplus.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel;
import co.classplus.app.data.model.wellenia.Fixed.FixedBaseResponseModel;
import co.classplus.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel;
import co.classplus.app.data.model.wellenia.Info.InfoBaseResponseModel;
import co.classplus.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel;
import co.classplus.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel;
import co.classplus.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel;
import co.classplus.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel;
import co.classplus.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel;
import co.classplus.app.data.model.wellenia.TextList.TextListBaseResponseModel;
import co.classplus.app.data.model.wellenia.cards.FetchCardsResponseModel;
import co.classplus.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse;
import co.classplus.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel;
import co.classplus.app.data.model.wellenia.ezcred.EzCredCardResposeModel;
import co.classplus.app.data.model.wellenia.gamesListing.GamesCardResposeModel;
import co.classplus.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel;
import co.classplus.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel;
import co.classplus.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel;
import co.classplus.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel;
import co.classplus.app.data.model.wellenia.onboarding.OnboardingProcessModel;
import co.classplus.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel;
import co.classplus.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel;
import co.classplus.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel;
import co.classplus.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel;
import co.classplus.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel;
import co.classplus.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel;
import co.classplus.app.data.model.wellenia.webview.WebViewBaseResponseModel;
import io.reactivex.Single;
import json.JsonObjectBuilder;

/**
 * The app's one entry to its data: the signed-in session and the backend calls.
 */
public interface DataManager {

    // the signed-in session
    String getAccessToken();
    /**
     * The user, user type and tutor ids are primitive ints, so none of them can come back null; an
     * unset value still has to be some int.
     */
    int getUserId();
    int getUserType();
    int getTutorId();
    /** The organisation id, -1 when there is none. */
    int getOrganizationId();
    /**
     * Returns the organisation as a full model, alongside the bare int id from getOrganizationId.
     */
    OrganizationDetails getOrganizationDetails();
    String getUserName();
    String getUserMobile();
    int getCardCount();
    /** Whether the live-class chat intro was already shown to the user. */
    boolean isLiveChatFirstLoadDone();
    /**
     * Writes the flag that isLiveChatFirstLoadDone reads; the contract alone does not say where it
     * is stored or whether it survives restarts.
     */
    void setLiveChatFirstLoadDone(boolean done);

    // calls
    Single<BaseResponseModel> updateEnquiry(String token, int enquiryId, JsonObjectBuilder body, Integer tutorId);
    Single<ChatContactApiModel> getChatContacts(String token);
    Single<CallbackRequestResponse> postCallbackRequest(String token, JsonObjectBuilder body);
    /**
     * orgId is a primitive int, so a value taken from getOrganizationId passes its -1
     * no-organisation value on unchanged rather than as null.
     */
    Single<ResourceStatusResponseModel> getResourceStatus(String token, String youtubeKey, String type, int orgId);
    /**
     * isDefault and batchFreeResource are boxed Integers and may be null, unlike the int
     * parameters of other calls; the same holds for studentId in the two calls below and tutorId
     * in updateEnquiry.
     */
    Single<TagsListModel> getTags(String token, Integer isDefault, String batchCode, Integer batchFreeResource);
    Single<StudentBatchTestModel> getBatchTests(String token, String batchCode, Integer studentId);
    Single<StudentDashboardModel> getDashboard(String token, Integer studentId);
    /**
     * Both import-test listings page with limit and offset and return FreeTestResponseModel; this
     * one adds the isDiyBatch int, which the shorter getImportTestList below lacks.
     */
    Single<FreeTestResponseModel> getImportDiyBatchTests(String token, String folderId, int limit, int offset, String search, int isDiyBatch);
    Single<FreeTestResponseModel> getImportTestList(String token, String folderId, int limit, int offset, String search);
    /**
     * Poster categories take only the token; getPosters below selects by an int categoryId and
     * pages with limit and offset.
     */
    Single<PosterFilterTagsResponseModel> getPosterCategories(String token);
    Single<PostersModel> getPosters(String token, int categoryId, int limit, int offset);
    /**
     * The OTP calls have no token parameter, only a JsonObjectBuilder body; generateOtp and
     * retryOtp share the GenerateOtpResponse model.
     */
    Single<GenerateOtpResponse> generateOtp(JsonObjectBuilder body);
    Single<GenerateOtpResponse> retryOtp(JsonObjectBuilder body);
    /**
     * verifyOtp yields a raw JsonObjectBuilder instead of a typed response model like the two
     * calls above.
     */
    Single<JsonObjectBuilder> verifyOtp(JsonObjectBuilder body);

    // home card feed
    Single<FetchCardsResponseModel> getHomeCards(JsonObjectBuilder body);
    /**
     * Takes a body but no cardType, unlike getMySchedule further down, which also returns a
     * different model, DynamicScheduleCardResponseModel.
     */
    Single<ItemYourScheduleCardResponseModel> getYourSchedule(JsonObjectBuilder body);
    /**
     * The only feed call with a token parameter, plus a url string and a body; it returns the
     * generic BaseResponseModel.
     */
    Single<BaseResponseModel> getDeeplink(String token, String url, JsonObjectBuilder body);
    /**
     * From here to the end, every call takes the request body plus a cardType string, and its
     * return type names the card model it yields.
     */
    Single<CourseFeedbackBaseResponseModel> getCourseFeedback(JsonObjectBuilder body, String cardType);
    Single<InfoBaseResponseModel> getInfoCard(JsonObjectBuilder body, String cardType);
    /**
     * The two live-class calls return different models, LiveClassesMainResponseModel and
     * LiveClassesNewResponseModel, so code that switches between them must handle both shapes.
     */
    Single<LiveClassesMainResponseModel> getLiveClasses(JsonObjectBuilder body, String cardType);
    Single<LiveClassesNewResponseModel> getLiveClassesNew(JsonObjectBuilder body, String cardType);
    Single<ShareCardBaseResponseModel> getShareCard(JsonObjectBuilder body, String cardType);
    Single<PaymentCarouselBaseResponseModel> getPaymentCarousel(JsonObjectBuilder body, String cardType);
    Single<SafetyNetBaseResponseModel> getSafetyNet(JsonObjectBuilder body, String cardType);
    /**
     * Shares ShareCardBaseResponseModel with getShareCard and getSimpleCta, so one model type
     * serves three card kinds.
     */
    Single<ShareCardBaseResponseModel> getShareAppCard(JsonObjectBuilder body, String cardType);
    Single<StatsTilesResponseModel> getStatsTiles(JsonObjectBuilder body, String cardType);
    Single<FeedbackBaseResponseModel> getFeedbackStar(JsonObjectBuilder body, String cardType);
    Single<FocusContentBaseResponseModel> getFocusContent(JsonObjectBuilder body, String cardType);
    Single<EzCredCardResposeModel> getEzCred(JsonObjectBuilder body, String cardType);
    Single<FixedBaseResponseModel> getFixedCard(JsonObjectBuilder body, String cardType);
    Single<StaggeredTextBaseResponseModel> getStaggeredText(JsonObjectBuilder body, String cardType);
    Single<CarouselEventsBaseResponseModel> getCarouselEvents(JsonObjectBuilder body, String cardType);
    Single<ActionCarouselBaseResponseModel> getActionCarousel(JsonObjectBuilder body, String cardType);
    Single<CarouselCardsWithTextBaseResponseModel> getCarouselCardsWithText(JsonObjectBuilder body, String cardType);
    Single<GamesCardResposeModel> getGamesListing(JsonObjectBuilder body, String cardType);
    Single<TextListBaseResponseModel> getTextList(JsonObjectBuilder body, String cardType);
    /**
     * Featured carousels come in two calls with separate models: this one and getCarouselCardNew
     * further down.
     */
    Single<CarouselFeaturedCardBaseResponseModel> getCarouselFeatured(JsonObjectBuilder body, String cardType);
    Single<StatsCardBaseResponseModel> getStatsCard(JsonObjectBuilder body, String cardType);
    Single<ContinueBaseResponseModel> getContinueLearning(JsonObjectBuilder body, String cardType);
    /**
     * getDynamicCommonCard and getMySchedule return models from the revampModels package, as
     * getYourSchedule does with its own model.
     */
    Single<DynamicCardCommonResponseModel> getDynamicCommonCard(JsonObjectBuilder body, String cardType);
    Single<DynamicScheduleCardResponseModel> getMySchedule(JsonObjectBuilder body, String cardType);
    Single<CourseListingCardBaseResponseModel> getCourseListing(JsonObjectBuilder body, String cardType);
    Single<EmptyResourceBaseResponseModel> getEmptyResource(JsonObjectBuilder body, String cardType);
    Single<WebViewBaseResponseModel> getWebView(JsonObjectBuilder body, String cardType);
    Single<PurchaseCourseResponseModel> getPurchaseCourse(JsonObjectBuilder body, String cardType);
    Single<KycVideoCardResposeModel> getKycVideos(JsonObjectBuilder body, String cardType);
    /**
     * Also returns the share card model, though its name points to a call-to-action card.
     */
    Single<ShareCardBaseResponseModel> getSimpleCta(JsonObjectBuilder body, String cardType);
    Single<ContentCarouselBaseResponseModel> getContentCarousel(JsonObjectBuilder body, String cardType);
    Single<InlineVideoResponseModel> getInlineVideo(JsonObjectBuilder body, String cardType);
    Single<CarouselCardNewResponse> getCarouselCardNew(JsonObjectBuilder body, String cardType);
    Single<ListingWithoutFilterBaseResponseModel> getListingWithoutFilter(JsonObjectBuilder body, String cardType);
    /**
     * The last feed call; like the others it takes a body and a cardType, and it returns
     * OnboardingProcessModel.
     */
    Single<OnboardingProcessModel> getOnboarding(JsonObjectBuilder body, String cardType);
}
