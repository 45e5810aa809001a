/*
 * Declares the Retrofit contract through which the app reaches its backend: each abstract method
 * stands for one HTTP call, and its annotations give the verb, the path, any fixed headers, and
 * where each argument goes (path, query string, header, form field or body). Most calls take the
 * caller's token in x-access-token, some take x-wl-access-token, x-cms-access-token or
 * x-session-token instead, and a few login, OTP, settings and raw-URL calls send no token at all.
 * Replies come back in several shapes: an RxJava Single, a Call the caller runs itself, a suspend
 * function returning either Response or a bare model, and one LiveData. Each non-Call shape needs
 * a matching call adapter or built-in support when the service is created. Many paths are declared
 * more than once with a different reply model, so the caller chooses the method whose model fits
 * the reply it expects.
 */
package app.api

import androidx.lifecycle.LiveData

import json.FeeStructurePostBody
import json.JsonObjectBuilder

import co.classplus.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.classplus.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.classplus.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.classplus.app.data.model.antmedia.getExistingSession.GetExistingSessionV3ResponseModel
import co.classplus.app.data.model.attendance.GetAttendanceModel
import co.classplus.app.data.model.attendance.StudentAttendanceModel
import co.classplus.app.data.model.base.ActiveSurveysResponseModel
import co.classplus.app.data.model.base.AddCoownerResponseV2
import co.classplus.app.data.model.base.AuthTokenModel
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.ForceUpdateModel
import co.classplus.app.data.model.base.NameIdModel
import co.classplus.app.data.model.base.NameIdModelV1
import co.classplus.app.data.model.base.SessionResponseModel
import co.classplus.app.data.model.base.TaxGstResponseModel
import co.classplus.app.data.model.batch.batchtiming.BatchTimingModel
import co.classplus.app.data.model.batch.list.BatchBaseListModel
import co.classplus.app.data.model.batch.list.BatchDetailResponseModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.list.BatchListModel
import co.classplus.app.data.model.batch.list.GetBatchesModel
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel
import co.classplus.app.data.model.batch.list.TotalBatchesModel
import co.classplus.app.data.model.batch.settings.BatchSettingsModel
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.batchV2.ArchiveBatchesResponse
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.data.model.bundlerecommendation.BaseBundleModel
import co.classplus.app.data.model.bundlerecommendation.CartResponseModel
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.classplus.app.data.model.callnhelp.CallbackRequestResponse
import co.classplus.app.data.model.caretaker.GetCaretakersModel
import co.classplus.app.data.model.caretaker.GetTutorsModel
import co.classplus.app.data.model.chat.ChatContactApiModel
import co.classplus.app.data.model.chat.CreateConversationResponse
import co.classplus.app.data.model.chatV2.CategoryPostResponseModel
import co.classplus.app.data.model.chatV2.CategoryResponseModel
import co.classplus.app.data.model.chatV2.ChatUsersResponseModel
import co.classplus.app.data.model.chatV2.ConversationMessagesResponse
import co.classplus.app.data.model.chatV2.ConversationModelV2
import co.classplus.app.data.model.chatV2.ParticipantsResponseModel
import co.classplus.app.data.model.chatV2.ReportAbusiveChat
import co.classplus.app.data.model.chatV2.ReportConversationModel
import co.classplus.app.data.model.chatV2.filters.FiltersData
import co.classplus.app.data.model.cms.solutions.TestSolutionResponse
import co.classplus.app.data.model.cms.submit.SubmitTestResponse
import co.classplus.app.data.model.cms.test.TestGetResponse
import co.classplus.app.data.model.cms.test.TestInstructionsResponse
import co.classplus.app.data.model.counselling.CounsellingModel
import co.classplus.app.data.model.credit.CreditInfoModel
import co.classplus.app.data.model.credit.CreditsModel
import co.classplus.app.data.model.credit.SmsRechargeResponseModel
import co.classplus.app.data.model.dynamicStore.FetchStoreTabsResponseModel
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
import co.classplus.app.data.model.wellenia.courseIn.CategoryDataModel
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
import co.classplus.app.data.model.editProfile.TermsAndConditionResponseModel
import co.classplus.app.data.model.editProfile.VerifyEmailResponseModel
import co.classplus.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.classplus.app.data.model.enquiry.EnquiryHistoryList
import co.classplus.app.data.model.enquiry.EnquiryListActivityModel
import co.classplus.app.data.model.enquiry.EnquiryListModel
import co.classplus.app.data.model.enquiry.GetTutorResponse
import co.classplus.app.data.model.feedback.CustomerFeedbackResponseModel
import co.classplus.app.data.model.freeresources.FolderDetailModel
import co.classplus.app.data.model.freeresources.FreeTestResponseModel
import co.classplus.app.data.model.freeresources.MultilevelFolderResponse
import co.classplus.app.data.model.freeresources.NewAddedTagModel
import co.classplus.app.data.model.freeresources.TagsListModel
import co.classplus.app.data.model.gradingSetting.GradeResponse
import co.classplus.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.classplus.app.data.model.grow.posters.PostersModel
import co.classplus.app.data.model.grow.videos.CreateVideoTemplateResponseModel
import co.classplus.app.data.model.grow.videos.GrowVideoTemplateFormModel
import co.classplus.app.data.model.grow.videos.MyVideosTemplatesModel
import co.classplus.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.classplus.app.data.model.hms.responseModel.HybridSessionStudentCount
import co.classplus.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.classplus.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.classplus.app.data.model.homework.AssignmentDetailModel
import co.classplus.app.data.model.homework.AssignmentStudentDetailModel
import co.classplus.app.data.model.homework.AssignmentStudentModel
import co.classplus.app.data.model.homework.CreateHomeworkResponseModel
import co.classplus.app.data.model.homework.HomeworkListModel
import co.classplus.app.data.model.jwplayer.JWSignatureData
import co.classplus.app.data.model.jwplayer.SubscriberUpdateResponse
import co.classplus.app.data.model.kycSurvey.SurveyResponseModel
import co.classplus.app.data.model.leaderboard.LeaderboardResponse
import co.classplus.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.classplus.app.data.model.liveClasses.EndLiveClassResponseModel
import co.classplus.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.classplus.app.data.model.liveClasses.GetLiveSessionV3Response
import co.classplus.app.data.model.liveClasses.GlobalFolderListResponseModel
import co.classplus.app.data.model.liveClasses.LiveAssigneeResponseModel
import co.classplus.app.data.model.liveClasses.LiveClassInfoResponseModel
import co.classplus.app.data.model.liveClasses.LiveClassListingResponseModel
import co.classplus.app.data.model.liveClasses.LiveDataResponseModel
import co.classplus.app.data.model.liveClasses.LiveSessionCourseDetails
import co.classplus.app.data.model.liveClasses.LiveStreamResponseModel
import co.classplus.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.classplus.app.data.model.login_signup_otp.GenerateOtpResponse as GenerateOtp
import co.classplus.app.data.model.login_signup_otp.OrgDetailsResponse
import co.classplus.app.data.model.notices.edit.NoticeHistoryEditModel
import co.classplus.app.data.model.notices.history.GetAnnouncementResponseModel
import co.classplus.app.data.model.notices.history.NoticeHistoryModel
import co.classplus.app.data.model.notifications.NotificationRecipientsModel
import co.classplus.app.data.model.notifications.NotificationResponseModel
import co.classplus.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.classplus.app.data.model.offline.OfflineActivityResponse
import co.classplus.app.data.model.parent.searchstudent.SearchStudentModel
import co.classplus.app.data.model.payments.SendReminderModel
import co.classplus.app.data.model.payments.TutorBankDetailsModel
import co.classplus.app.data.model.payments.ezcredit.CreateLeadResponse
import co.classplus.app.data.model.payments.ezcredit.EzCreditSchemesResponse
import co.classplus.app.data.model.payments.feerecord.FeeRecordModel
import co.classplus.app.data.model.payments.settings.FeeSettingsModel
import co.classplus.app.data.model.payments.structure.FeeStructureModel
import co.classplus.app.data.model.payments.structure.FeeStructurePostModel
import co.classplus.app.data.model.payments.studentpayments.StudentSummaryModel
import co.classplus.app.data.model.payments.transactions.FeeTransactionModel
import co.classplus.app.data.model.payments.transactions.PaidSummaryModel
import co.classplus.app.data.model.payments.transactions.UnpaidSummaryModel
import co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel
import co.classplus.app.data.model.resources.AddBatchVideoResponseModel
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel
import co.classplus.app.data.model.resources.YoutubeItemModel
import co.classplus.app.data.model.s3Upload.UploadResponseModel
import co.classplus.app.data.model.s3Upload.UploadResponseModelProfile
import co.classplus.app.data.model.safetynet.DeviceAttestationResponse
import co.classplus.app.data.model.safetynet.SafetynetData
import co.classplus.app.data.model.signups.AllStudentsResponse
import co.classplus.app.data.model.signups.SignUpsModel
import co.classplus.app.data.model.sms.SmsCountModel
import co.classplus.app.data.model.sms.SmsDetailsModel
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.model.student.AddStudentErrorModel
import co.classplus.app.data.model.student.TestLinkModel
import co.classplus.app.data.model.student.dashboard.StudentBatchTestModel
import co.classplus.app.data.model.student.dashboard.StudentDashboardModel
import co.classplus.app.data.model.studentlist.StudentListModel
import co.classplus.app.data.model.studentlist.StudentsArrayModel
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.data.model.studentprofile.TabListResponseDataModel
import co.classplus.app.data.model.studentprofile.TabsResponseModel
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CoursesTabResponse
import co.classplus.app.data.model.studentprofile.info.InfoResponseModel
import co.classplus.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.classplus.app.data.model.tabs.BottomTabsResponse
import co.classplus.app.data.model.tests.BatchTestModel
import co.classplus.app.data.model.tests.CreateTestOkModel
import co.classplus.app.data.model.tests.TopicsModel
import co.classplus.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.classplus.app.data.model.tests.stats.BatchStatsModel
import co.classplus.app.data.model.tests.student.StudentTestStatsModelv2
import co.classplus.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.classplus.app.data.model.timetable.TimetableEventModel
import co.classplus.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.classplus.app.data.model.tutordashboard.AddFacultyContactsModel
import co.classplus.app.data.model.tutordashboard.TutorDashboardModel
import co.classplus.app.data.model.user.DeleteUserApiModel
import co.classplus.app.data.model.user.WebEngageUserDataResponseModel
import co.classplus.app.data.model.util.BlockedPackagesResponseModel
import co.classplus.app.data.model.videostore.categories.GetCategoriesModel
import co.classplus.app.data.model.videostore.categories.GetCategoryResponseModel
import co.classplus.app.data.model.videostore.content.GetBatchContentModel
import co.classplus.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.course.GetCourseDetailModel
import co.classplus.app.data.model.videostore.overview.CourseCouponApplyModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.LikeResponseModel
import co.classplus.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.classplus.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.classplus.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.classplus.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.classplus.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.classplus.app.data.model.videostore.storetabs.TabsListModel
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel

import filters.FilterResponse

import java.util.HashMap

import cards.CamsBundleResponse
import cards.CamsItemResponse
import cards.CamsPayloadResponse

import sections.CamsSectionResponse

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import address.StudentAddressListResponse
import address.StudentAddressResponse

import io.reactivex.Single

import common.Resource

import fees.FeeRecordResponse

import livesession.JoinSessionRequest
import livesession.LiveSessionCreateRequest
import livesession.LiveSessionIdRequest
import livesession.StartSessionRequest

interface ApiService {
    /**
     * Carries no token header. The reply is decoded into the same JsonObjectBuilder type as the
     * request rather than into a typed model.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    fun registerUser(@Body map: JsonObjectBuilder): Single<JsonObjectBuilder>


    @FormUrlEncoded
    @POST("v3/homework/notifyGenerate")
    fun notifyHomeworkGenerated(
        @Header("x-access-token") token: String,
        @Field("assignmentId") assignmentId: Int,
        @Field("selectedStudent") selectedStudent: Int
    ): Single<BaseResponseModel>


    /**
     * Sends no token, so the request holds only the fixed JSON content type and the body.
     */
    @Headers("Content-Type: application/json")
    @POST("users/leads")
    fun createLead(@Body body: JsonObjectBuilder): Single<BaseResponseModel>


    /**
     * The URL carries no class id, unlike deleteBatchClass, so the body is the only part of the
     * request that can name the class being changed.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batch/class")
    fun updateBatchClass(
        @Header("x-access-token") token: String,
        @Body body: JsonObjectBuilder
    ): Single<BaseResponseModel>


    @DELETE("v2/batch/class/{classId}")
    @Headers("Content-Type: application/json")
    fun deleteBatchClass(
        @Header("x-access-token") token: String,
        @Path("classId") classId: Int
    ): Single<BaseResponseModel>


    /**
     * Same request as verifyUserAsync, but returned as a Call that the caller must run with
     * execute() or enqueue(). A Call runs only once, so sending it again needs clone().
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUser(@Body body: JsonObjectBuilder): Call<JsonObjectBuilder>

    /**
     * Nothing is sent until the returned Single is subscribed, and each further subscription sends
     * the request again.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUserAsync(@Body body: JsonObjectBuilder): Single<JsonObjectBuilder>

    /**
     * Sends no token. The reply type GenerateOtp is GenerateOtpResponse, renamed by the import
     * alias.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/generate")
    fun generateOtp(@Body body: JsonObjectBuilder): Single<GenerateOtp>

    /**
     * Unlike most JSON posts here it sets no fixed Content-Type, so the request uses whatever
     * media type the body converter reports.
     */
    @POST("v3/users/identityVerify")
    fun verifyIdentity(
        @Header("x-access-token") token: String,
        @Body body: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Shares the users/devices path with deleteUserDevices and deleteUserDevice, which remove
     * entries with a DELETE that carries a body.
     */
    @Headers("Content-Type: application/json")
    @POST("users/devices")
    fun registerDevice(
        @Header("x-access-token") token: String,
        @Body body: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/users")
    fun deleteUsers(
        @Header("x-access-token") token: String,
        @Query("userIds") userIds: String
    ): Single<BaseResponseModel>

    /**
     * pcIds is sent as a single query value, and Retrofit escapes it because encoded is not set.
     */
    @GET("/v2/orgCat/get")
    fun getOrgCategories(
        @Header("x-access-token") token: String,
        @Query("pcIds") pcIds: String
    ): Single<CategoryResponseModel>

    /**
     * Sends no token. retryIdentificationOtp posts to the matching retry path and returns the same
     * GenerateOtp model.
     */
    @POST("v2/otp/generate/identification")
    fun generateIdentificationOtp(
        @Body body: JsonObjectBuilder
    ): Single<GenerateOtp>

    /**
     * /v2/profiles/users/data is declared several times in this interface, decoded here as
     * InfoResponseModel and elsewhere as courses, batch progress, assignments, performance and
     * payments models. The tabCategoryId the caller passes has to yield a reply that fits this
     * model.
     */
    @GET("/v2/profiles/users/data")
    fun getProfileInfo(
        @Header("x-access-token") token: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Single<InfoResponseModel>

    /**
     * Sends no token, like generateIdentificationOtp.
     */
    @POST("v2/otp/retry/identification")
    fun retryIdentificationOtp(
        @Body body: JsonObjectBuilder
    ): Single<GenerateOtp>

    /**
     * Sends no token. This is the retry counterpart of generateOtp and returns the same model.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    fun retryOtp(
        @Body body: JsonObjectBuilder
    ): Single<GenerateOtp>

    /**
     * A GET has no body, so the fixed Content-Type is sent as a plain header. The reply is decoded
     * into JsonObjectBuilder rather than a typed model.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/users/details")
    fun getUserDetails(
        @Header("x-access-token") token: String
    ): Single<JsonObjectBuilder>

    /**
     * The item to check travels in the POST body, and the result is decoded as YoutubeItemModel.
     */
    @POST("v2/youtubeCheck")
    fun checkYoutubeItem(
        @Header("x-access-token") token: String,
        @Body body: JsonObjectBuilder
    ): Single<YoutubeItemModel>

    /**
     * notificationId is a String path value that Retrofit percent-encodes, so a "/" inside it
     * becomes %2F instead of adding a path segment.
     */
    @PATCH("v2/notifications/{notificationId}")
    fun updateNotification(
        @Header("x-access-token") token: String,
        @Path("notificationId") notificationId: String,
        @Body body: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Same PATCH as updateNotification, returned as a Call for code that runs it with execute() or
     * enqueue().
     */
    @PATCH("v2/notifications/{notificationId}")
    fun updateNotificationCall(
        @Header("x-access-token") token: String,
        @Path("notificationId") notificationId: String,
        @Body body: JsonObjectBuilder
    ): Call<BaseResponseModel>

    /**
     * A null limit or offset is left out of the URL, while type and search are non-null and so are
     * always sent.
     */
    @GET("/v2/chats/filter/get")
    fun getChatFilters(
        @Header("x-access-token") token: String,
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Single<FiltersData>

    /**
     * Uses the same v2/course/{courseId} path as getOnlineBatchOverview, but without its
     * storeEvent and endSession queries, and decodes the reply as GetCourseDetailModel.
     */
    @GET("v2/course/{courseId}")
    fun getCourseDetail(
        @Header("x-access-token") token: String,
        @Path("courseId") courseId: Int
    ): Single<GetCourseDetailModel>

    /**
     * Survey calls under /survey at the host root: list the active surveys here, then startSurvey
     * and submitSurvey address one survey by its String id.
     */
    @GET("/survey/active")
    fun getActiveSurveys(
        @Header("x-access-token") token: String
    ): Single<ActiveSurveysResponseModel>

    @GET("/survey/{surveyId}/start")
    fun startSurvey(
        @Header("x-access-token") token: String,
        @Path("surveyId") surveyId: String
    ): Single<SurveyResponseModel>

    /**
     * Posts the body to the same surveyId path segment that startSurvey uses.
     */
    @POST("/survey/{surveyId}/submit")
    fun submitSurvey(
        @Header("x-access-token") token: String,
        @Path("surveyId") surveyId: String,
        @Body body: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Pages a conversation by message ids rather than by limit and offset. All three ids are
     * non-null Strings, so each one is in every request.
     */
    @GET("/v2/chats/conversations/get")
    fun getConversationMessages(
        @Header("x-access-token") token: String,
        @Query("_conversationId") conversationId: String,
        @Query("_parentMessageId") parentMessageId: String,
        @Query("_childMessageId") childMessageId: String
    ): Single<ConversationMessagesResponse>

    /**
     * Same path as getConversationMessages, but it sends _lastMessageId in place of the parent and
     * child pair.
     */
    @GET("/v2/chats/conversations/get")
    fun getConversationMessagesAfter(
        @Header("x-access-token") token: String,
        @Query("_conversationId") conversationId: String,
        @Query("_lastMessageId") lastMessageId: String
    ): Single<ConversationMessagesResponse>

    /**
     * tutorOffline is left out when null. For session 7, null gives v2/live/end/7 and 1 gives
     * v2/live/end/7?tutorOffline=1.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/live/end/{sessionId}")
    fun endLiveClass(
        @Header("x-access-token") token: String,
        @Path("sessionId") sessionId: Int,
        @Query("tutorOffline") tutorOffline: Int?,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<EndLiveClassResponseModel>

    /**
     * Creating, rescheduling and starting this kind of session all decode into
     * CreateOVLiveSessionResponseModel. Only startLiveSession puts the session id in the path.
     */
    @POST("v2/live/create/new")
    fun createOnlineLiveSession(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CreateOVLiveSessionResponseModel>

    /**
     * The PUT path has no id, so the session being rescheduled can only be named in the body.
     */
    @PUT("v2/live/schedule/update")
    fun updateLiveSchedule(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ):Single<CreateOVLiveSessionResponseModel>

    /**
     * sessionId is a non-null Int path value, e.g. 31 gives v2/live/start/31.
     */
    @PUT("v2/live/start/{sessionId}")
    fun startLiveSession(
        @Header("x-access-token") header: String,
        @Path("sessionId") sessionId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ):Single<CreateOVLiveSessionResponseModel>

    /**
     * Reuses the conversation-list path with only _conversationId, and decodes into the same
     * ConversationModelV2 as the paged list calls.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversation(
        @Header("x-access-token") header: String,
        @Query("_conversationId") conversationId: String
    ): Single<ConversationModelV2>

    /**
     * sessionId is nullable but sits in the path, so a null fails the call instead of sending a
     * request.
     */
    @GET("/v2/live/classes/{sessionId}")
    fun getLiveSessionDetails(
        @Header("x-access-token") header: String,
        @Path("sessionId") sessionId: Int?
    ): Single<GetLiveSessionDetailsResponse>

    /**
     * A null sessionId fails the call because it is a path value, while a null isAgora is just
     * left out of the query.
     */
    @GET("v2/live/get/existing/{sessionId}")
    fun getExistingSession(
        @Header("x-access-token") header: String,
        @Path("sessionId") sessionId: Int?,
        @Query("isAgora") isAgora: Int?
    ): Single<GetExistingSessionResponseModel>

    /**
     * Takes a typed StartSessionRequest body and decodes into the same
     * GetLiveSessionDetailsResponse as getLiveSessionDetails.
     */
    @POST("/mm/v3/session/start")
    fun startMeetingSession(
        @Header("x-access-token") header: String,
        @Body request: StartSessionRequest
    ): Single<GetLiveSessionDetailsResponse>

    /**
     * Takes a typed JoinSessionRequest body rather than JsonObjectBuilder.
     */
    @POST("/mm/v3/session/join")
    fun joinMeetingSession(
        @Header("x-access-token") header: String,
        @Body request: JoinSessionRequest
    ): Single<JoinHmsSessionResponseV3>

    /**
     * Posts to a create path but decodes into GetExistingSessionResponseModel, the same model
     * getExistingSession returns.
     */
    @POST("v2/live/create/student")
    fun joinLiveSessionAsStudent(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<GetExistingSessionResponseModel>

    /**
     * GET /mm/v3/session with sessionId and entityType is declared three times. This one decodes
     * into GetExistingSessionV3ResponseModel, getLiveSessionData into LiveDataResponseModel, and
     * getLiveSessionV3 into GetLiveSessionV3Response. Here a null sessionId is dropped from the
     * query instead of failing the call.
     */
    @GET("/mm/v3/session")
    fun getExistingSessionV3(
        @Header("x-access-token") header: String,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String
    ): Single<GetExistingSessionV3ResponseModel>

    @GET("/mm/v3/session")
    fun getLiveSessionData(
        @Header("x-access-token") header: String,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String
    ): Single<LiveDataResponseModel>

    /**
     * POST, PATCH and DELETE on this same /mm/v3/session path appear further down as
     * createLiveSession, updateLiveSession and deleteLiveSession.
     */
    @GET("/mm/v3/session")
    fun getLiveSessionV3(
        @Header("x-access-token") header: String,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String
    ): Single<GetLiveSessionV3Response>

    /**
     * Single form of sendNotificationCall, with the same path and body.
     */
    @POST("v2/notifications")
    fun sendNotification(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * A null isActive, limit or offset is dropped, but type and search are non-null and always
     * sent. The GET has no body, so the fixed Content-Type goes out as a header.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/batches/{batchCode}/students")
    fun getBatchStudents(
        @Header("x-access-token") header: String,
        @Path("batchCode") batchCode: String,
        @Query("isActive") isActive: Int?,
        @Query("type") type: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String
    ): Single<StudentListModel>

    /**
     * Sends no x-access-token header, only the body, and decodes the reply as AuthTokenModel.
     */
    @POST("users/refreshAccessToken")
    fun refreshAccessToken(@Body jsonObjectBuilder: JsonObjectBuilder)
            : Single<AuthTokenModel>

    /**
     * Call form of the same refresh, which can be run with execute() on the calling thread.
     */
    @POST("users/refreshAccessToken")
    fun refreshAccessTokenCall(@Body jsonObjectBuilder: JsonObjectBuilder)
            : Call<AuthTokenModel>

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/attendance/remarks")
    fun updateAttendanceRemarks(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @HTTP(method = "DELETE", path = "users/devices", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteUserDevices(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Call<BaseResponseModel>

    /**
     * Single counterpart of deleteUserDevices, with the identical request.
     */
    @HTTP(method = "DELETE", path = "users/devices", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteUserDevice(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Returns a Call that the caller must run with execute() or enqueue().
     */
    @POST("v2/users/getS3SignedUrl")
    fun getS3SignedUrl(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Call<UploadResponseModel>

    /**
     * Unlike getS3SignedUrl it sends no token header, and it decodes the reply into
     * UploadResponseModelProfile.
     */
    @POST("v2/users/getS3SignedProfileUrl")
    fun getS3SignedProfileUrl(
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Call<UploadResponseModelProfile>

    @PUT
    fun putToUrl(
        @Header("x-access-token") header: String,
        @Url url: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * POSTs to a URL the caller supplies, and decodes the reply as CartResponseModel, like
     * addCartItem and createOrder.
     */
    @POST
    fun submitCartToUrl(
        @Header("x-access-token") header: String,
        @Url url: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CartResponseModel>

    /**
     * The cart item is described in the body. Both this call and createOrder decode into
     * CartResponseModel.
     */
    @POST("v2/course/cart/addNew")
    fun addCartItem(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CartResponseModel>

    @POST("v2/course/order/create")
    fun createOrder(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CartResponseModel>

    /**
     * DELETE to a caller-supplied URL with the token header. deleteUrl further down is the same
     * request without a token.
     */
    @DELETE
    fun deleteByUrl(
        @Header("x-access-token") header: String,
        @Url url: String
    ): Single<BaseResponseModel>

    @POST("v2/attachments")
    fun addAttachment(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/attachments", hasBody = true)
    fun deleteAttachments(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @DELETE("v2/notifications/{notificationId}")
    fun deleteNotification(
        @Header("x-access-token") header: String,
        @Path("notificationId") notificationId: String
    ): Single<BaseResponseModel>

    /**
     * limit, offset and type are always sent, and studentId is added only when non-null. A limit
     * of 20 and an offset of 40 give limit=20&offset=40 followed by type.
     */
    @GET("v2/notifications")
    fun getNotifications(
        @Header("x-access-token") header: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("type") type: String,
        @Query("studentId") studentId: Int?
    ): Single<NotificationResponseModel>

    /**
     * type is non-null and always sent.
     */
    @GET("v2/notifications/receivers/data")
    fun getNotificationRecipients(
        @Header("x-access-token") header: String,
        @Query("type") type: String
    ): Single<NotificationRecipientsModel>

    @PUT("v2/notifications")
    fun markAllNotificationsRead(
        @Header("x-access-token") header: String
    ): Single<BaseResponseModel>

    @GET("v2/notifications/landingPages")
    fun getLandingPages(
        @Header("x-access-token") header: String
    ): Single<LandingScreenBaseResponseModel>

    /**
     * A PUT with an empty body on the item path. updateNotification is the PATCH on the same path
     * that carries a body.
     */
    @PUT("v2/notifications/{notificationId}")
    fun markNotificationRead(
        @Header("x-access-token") header: String,
        @Path("notificationId") notificationId: String
    ): Single<BaseResponseModel>

    /**
     * Same path as getConversationList without the search query. A null filterId is dropped.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationListPaged(
        @Header("x-access-token") header: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterId") filterId: Int?
    ):  Single<ConversationModelV2>

    /**
     * manageAnnouncements is a required Int, sent as its digits.
     */
    @GET("v2/chats/batchList")
    fun getChatBatches(
        @Header("x-access-token") header: String,
        @Query("manageAnnouncements") manageAnnouncements: Int,
    ): Single<GetBatchesModel>

    /**
     * Adds a search query to the paged conversation list. search is non-null, so it is always
     * sent.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationList(
        @Header("x-access-token") header: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String,
        @Query("filterId") filterId: Int?
    ): Single<ConversationModelV2>

    /**
     * The body is a typed ReportAbusiveChat rather than JsonObjectBuilder.
     */
    @POST("v2/chats/report/conversation/new")
    fun reportChat(
        @Header("x-access-token") header: String,
        @Body reportAbusiveChat: ReportAbusiveChat
    ): Single<BaseResponseModel>

    @GET("v2/chats/report/meta/get")
    fun getReportMeta(
        @Header("x-access-token") header: String,
    ): Single<ReportConversationModel>

    /**
     * Every String filter here is non-null, so each one is present in every request. limit, offset
     * and filterNonAddedUser are required Ints.
     */
    @GET("/v2/chats/users/get")
    fun getChatUsers(
        @Header("x-access-token") token: String,
        @Query("_idleConversationId") idleConversationId: String,
        @Query("search") search: String,
        @Query("batchId") batchId: String,
        @Query("courseId") courseId: String,
        @Query("appDownloads") appDownloads: String,
        @Query("userType") userType: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterNonAddedUser") filterNonAddedUser: Int
    ): Single<ChatUsersResponseModel>

    /**
     * conversationType=1 is written into the path string, and participantUserId is appended after
     * it, e.g. 15 gives ...check?conversationType=1&participantUserId=15.
     */
    @GET("/v2/chats/conversations/check?conversationType=1")
    fun checkConversation(
        @Header("x-access-token") header: String,
        @Query("participantUserId") userId: Int,
    ): Single<CreateConversationResponse>

    /**
     * Decodes into CreateConversationResponse, the same model that checkConversation returns.
     */
    @POST("/v2/chats/conversations/add")
    fun addConversation(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CreateConversationResponse>

    @POST("/v2/chats/conversations/update")
    fun updateConversation(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * The conversation to leave is named only in the body, since the path has no id.
     */
    @POST("/v2/chats/conversations/leave")
    fun leaveConversation(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @POST("/v2/chats/participants/update")
    fun updateParticipants(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * All four query values are non-null and always sent.
     */
    @GET("/v2/chats/participants/get")
    fun getConversationParticipants(
        @Header("x-access-token") header: String,
        @Query("_conversationId") conversationId: String,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<ParticipantsResponseModel>

    @POST("/v2/chats/permissions/update")
    fun updateChatPermissions(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @PATCH("v2/batches/student/changeStatus")
    fun changeBatchStudentStatus(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Uses a GET with required studentId and isActive queries, e.g. studentId=3&isActive=0.
     */
    @GET("/v2/tutors/student/makeInactive")
    fun deactivateStudent(
        @Header("x-access-token") header: String,
        @Query("studentId") studentId: Int,
        @Query("isActive") isActive: Int
    ): Single<BaseResponseModel>

    /**
     * Uses a POST with a nullable resourceID in the path, so a null fails the call. updateVideo
     * sends a PATCH on a similar id path.
     */
    @POST("/v2/resource/{resourceID}")
    fun updateResource(
        @Header("x-access-token") header: String,
        @Path("resourceID") resourceID: Int?,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * A null resourceID in the path fails the call rather than hitting v2/videos.
     */
    @PATCH("/v2/videos/{resourceID}")
    fun updateVideo(
        @Header("x-access-token") header: String,
        @Path("resourceID") resourceID: Int?,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/videos", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteVideos(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * The path has no v2 prefix, unlike updateBatchAnnouncement's v2/batches/... path. This call
     * returns a Single of BaseResponseModel, while that one returns a Call of
     * NoticeHistoryEditModel.
     */
    @PATCH("batches/{batchCode}/announcements/{announcementId}")
    fun updateAnnouncementContent(
        @Header("x-access-token") header: String,
        @Path("batchCode") batchCode: String,
        @Path("announcementId") announcementId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Both ids are path values. Their order in the URL follows the path template, not the order of
     * the parameters.
     */
    @GET("students/{studentId}/batches/{batchCode}/details")
    fun getStudentBatchDetails(
        @Header("x-access-token") header: String,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String
    ): Single<StudentDetailsModel>

    /**
     * v2/batches/details is read three ways: this listing decodes into BatchesListingModel, and
     * getTotalBatches and getTotalBatchesByType decode into TotalBatchesModel. A null studentId or
     * isArchive is dropped.
     */
    @GET("v2/batches/details")
    fun getBatchesDetails(
        @Header("x-access-token") header: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String,
        @Query("sortBy") sortBy: String,
        @Query("studentId") studentId: Int?,
        @Query("isArchive") isArchive: Int?
    ): Single<BatchesListingModel>

    /**
     * The Kotlin parameter named status is sent as batchType. tutorId is a non-null String, so it
     * is always in the URL.
     */
    @GET("v2/batches/details")
    fun getTotalBatches(
        @Header("x-access-token") header: String,
        @Query("tutorId") tutorId: String,
        @Query("batchType")status: Int?,
    ): Single<TotalBatchesModel>

    /**
     * batchCode is percent-encoded into the path, and the changes go in the JSON body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/{batchCode}/edit")
    fun editBatch(
        @Header("x-access-token") header: String,
        @Path("batchCode") batchCode: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * The path has no v2 prefix. The DELETE has no body, so the fixed Content-Type is sent as a
     * header.
     */
    @Headers("Content-Type: application/json")
    @DELETE("batches/{batchCode}")
    fun deleteBatch(
        @Header("x-access-token") header: String,
        @Path("batchCode") batchCode: String
    ): Single<BaseResponseModel>

    /**
     * Same as getTotalBatches without the tutorId query. A null batchType gives bare
     * v2/batches/details.
     */
    @GET("v2/batches/details")
    fun getTotalBatchesByType(
        @Header("x-access-token") header: String,
        @Query("batchType") batchType: Int?,
    ): Single<TotalBatchesModel>

    /**
     * The path names no batch, so the batches to archive are chosen by the body. The reply decodes
     * into ArchiveBatchesResponse.
     */
    @PATCH("v2/batches/archive")
    fun archiveBatches(
        @Header("x-access-token") header: String,
        @Body body: JsonObjectBuilder
    ): Single<ArchiveBatchesResponse>

    @DELETE("batches/{batchCode}/announcements/{announcementId}")
    fun deleteBatchAnnouncement(
        @Header("x-access-token") header: String,
        @Path("batchCode") batchCode: String,
        @Path("announcementId") announcementId: Int
    ): Single<BaseResponseModel>

    /**
     * id is nullable but is a path value, so a null fails the call. updateStudentAddress uses the
     * same address path with PUT.
     */
    @DELETE("v2/course/student/address/{id}")
    fun deleteStudentAddress(
        @Header("x-access-token") header: String,
        @Path("id") id: Int?
    ): Single<BaseResponseModel>



    /**
     * POST and updateMarkAttendance's PATCH share this batchId path and the same kind of JSON
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/markAttendance/{batchId}")
    fun markAttendance(
        @Header("x-access-token") header: String,
        @Path("batchId") batchId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/markAttendance/{batchId}")
    fun updateMarkAttendance(
        @Header("x-access-token") header: String,
        @Path("batchId") batchId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Same tutors/batches path as getBatchListForTutor, which adds an optional tutorId. filter is
     * always sent and batchType only when non-null.
     */
    @GET("tutors/batches")
    fun getBatchList(
        @Header("x-access-token") header: String,
        @Query("filter") filter: String,
        @Query("batchType") batchType: Int?,
    ): Single<BatchBaseListModel>

    /**
     * The update PATCH has no id in the URL. deleteTutorEvent, by contrast, puts the id in the
     * path.
     */
    @PATCH("tutors/events")
    fun updateTutorEvent(
        @Header("x-access-token") accessToken: String,
        @Body body: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * The placeholder is {id}, but it is bound from the Kotlin parameter eventId through the
     * annotation's name.
     */
    @DELETE("tutors/events/{id}")
    fun deleteTutorEvent(
        @Header("x-access-token") accessToken: String,
        @Path("id") eventId: Int
    ): Single<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    fun createTutorEvent(
        @Header("x-access-token") accessToken: String,
        @Body body: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @GET("students/tests/{batchTestId}/appear")
    fun getTestAppearance(
        @Header("x-access-token") header: String,
        @Path("batchTestId") batchTestId: Int
    ): Single<TestLinkModel>

    /**
     * Both query values are optional, so passing nulls for both gives just
     * wl/v1/{batchCode}/batchTest/students.
     */
    @GET("wl/v1/{batchCode}/batchTest/students")
    fun getWlTestStudents(
        @Header("x-access-token") header: String,
        @Path("batchCode") batchCode: String,
        @Query("batchTestId") batchTestId: Int?,
        @Query("hideTestDetail") hideTestDetail: Int?
    ): Single<StudentListModel>

    /**
     * Same PATCH profiles as updateUserProfile, with a required userId query added, e.g.
     * profiles?userId=9.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateProfile(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder,
        @Query("userId") userId: Int
    ): Single<BaseResponseModel>

    @PATCH("profiles")
    @Headers("Content-Type: application/json")
    fun updateUserProfile(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Call form of sendNotification, for callers that run it with execute() or enqueue().
     */
    @POST("v2/notifications")
    fun sendNotificationCall(
        @Header("x-access-token") header: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Call<BaseResponseModel>

    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    fun getBatchSettings(
        @Header("x-access-token") header: String,
        @Path("batchCode") batchCode: String
    ): Single<BatchSettingsModel>

    /**
     * A suspend function returning Response: a non-2xx reply does not throw, so the caller has to
     * check isSuccessful, while network failures still throw. It authenticates with
     * x-session-token. fetchSessionToken below is the call that takes the access token and returns
     * a SessionResponseModel.
     */
    @POST("analytics-api/v1/event/capture")
    suspend fun captureAnalyticsEvent(
        @Header("x-session-token") sessionToken: String,
        @Body params: JsonObjectBuilder
    ): Response<BaseResponseModel>

    /**
     * Unlike captureAnalyticsEvent, this one uses the normal access token and an Rx Single.
     */
    @POST("analytics-api/v1/event/mobile/add")
    fun addMobileEvent(
        @Header("x-access-token") accessToken: String,
        @Body params: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * A suspend function returning Response, so an HTTP error arrives as a value to inspect, not
     * as an exception.
     */
    @POST("analytics-api/v1/session/token")
    suspend fun fetchSessionToken(
        @Header("x-access-token") accessToken: String,
        @Body params: JsonObjectBuilder
    ): Response<SessionResponseModel>

    /**
     * "batchIds" is one string, so any list encoding is the caller's job.
     */
    @GET("/fees/transactions")
    fun getFeeTransactionsList(@Header("x-access-token") bearerToken: String,
                               @Query("type") type: String,
                               @Query("search") search: String,
                               @Query("limit") limit: Int,
                               @Query("offset") offset: Int,
                               @Query("startDate") startDate: String,
                               @Query("endDate") endDate: String,
                               @Query("tutorId") tutorId: Int?,
                               @Query("batchIds") batchIds: String): Single<FeeTransactionModel>

    /**
     * type=upcoming is fixed in the path, and the paid and unpaid variants differ only in that
     * literal and their reply model. The query order is type first, then search, startDate,
     * endDate, tutorId when non-null, then batchIds.
     */
    @GET("/fees/summary?type=upcoming")
    fun getUpcomingFeeSummary(@Header("x-access-token") bearerToken: String,
                              @Query("search") search: String,
                              @Query("startDate") startDate: String,
                              @Query("endDate") endDate: String,
                              @Query("tutorId") tutorId: Int?,
                              @Query("batchIds") batchIds: String): Single<UpcomingSummaryModel>

    @GET("/fees/summary?type=paid")
    fun getPaidFeeSummary(@Header("x-access-token") bearerToken: String,
                          @Query("search") search: String,
                          @Query("startDate") startDate: String,
                          @Query("endDate") endDate: String,
                          @Query("tutorId") tutorId: Int?,
                          @Query("batchIds") batchIds: String): Single<PaidSummaryModel>

    @GET("/fees/summary?type=unpaid")
    fun getUnpaidFeeSummary(@Header("x-access-token") bearerToken: String,
                            @Query("search") search: String,
                            @Query("startDate") startDate: String,
                            @Query("endDate") endDate: String,
                            @Query("tutorId") tutorId: Int?,
                            @Query("batchIds") batchIds: String): Single<UnpaidSummaryModel>

    /**
     * A null tutorId gives just /fees/record/{recordId}.
     */
    @GET("/fees/record/{recordId}")
    fun getFeeRecord(@Header("x-access-token") bearerToken: String,
                     @Path("recordId") recordId: Int,
                     @Query("tutorId") tutorId: Int?): Single<FeeRecordModel>

    /**
     * Student-side counterpart of getFeeTransactionsList. It uses the relative students/fees path
     * and is keyed by an optional studentId instead of tutorId and batchIds.
     */
    @GET("students/fees/transactions")
    fun getFeeTransactions(@Header("x-access-token") bearerToken: String,
                           @Query("type") type: String,
                           @Query("search") search: String,
                           @Query("limit") limit: Int,
                           @Query("offset") offset: Int,
                           @Query("startDate") startDate: String,
                           @Query("endDate") endDate: String,
                           @Query("studentId") studentId: Int?): Single<FeeTransactionModel>

    /**
     * The summary type is fixed in the path, as in the tutor-side /fees/summary calls. Only
     * studentId is optional here.
     */
    @GET("students/fees/summary?type=upcoming")
    fun getUpcomingStudentSummary(@Header("x-access-token") bearerToken: String,
                                  @Query("search") search: String,
                                  @Query("startDate") startDate: String,
                                  @Query("endDate") endDate: String,
                                  @Query("studentId") studentId: Int?): Single<UpcomingSummaryModel>

    @GET("students/fees/summary?type=paid")
    fun getPaidStudentSummary(@Header("x-access-token") bearerToken: String,
                              @Query("search") search: String,
                              @Query("startDate") startDate: String,
                              @Query("endDate") endDate: String,
                              @Query("studentId") studentId: Int?): Single<PaidSummaryModel>

    @GET("students/fees/summary?type=unpaid")
    fun getUnpaidStudentSummary(@Header("x-access-token") bearerToken: String,
                                @Query("search") search: String,
                                @Query("startDate") startDate: String,
                                @Query("endDate") endDate: String,
                                @Query("studentId") studentId: Int?): Single<UnpaidSummaryModel>

    /**
     * Has no fixed Content-Type, so the body converter's media type is used.
     */
    @POST("v2/org/smsRecharge")
    fun rechargeSms(@Header("x-access-token") bearerToken: String, @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    @GET("/v3/organisation/webengage")
    fun getWebEngageUserData(@Header("x-access-token") bearerToken: String,
        @Query("event") event: String): Single<WebEngageUserDataResponseModel>

    @POST("v2/org/liveVideoRecharge")
    fun rechargeLiveVideo(@Header("x-access-token") bearerToken: String, @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * The absolute /v1 path resolves from the host root whatever path the base URL carries.
     */
    @POST("/v1/100ms/joinSession")
    fun joinHmsSession(@Header("x-access-token") bearerToken: String, @Body jsonObjectBuilder: JsonObjectBuilder): Single<JoinHMSSessionResponseModel>

    /**
     * The body is an org.json JSONObject, so a registered converter must accept that type, or the
     * call cannot be built.
     */
    @POST("v2/users/youtube/subscriberActivity")
    fun updateYoutubeSubscriberActivity(@Header("x-access-token") bearerToken: String, @Body jsonObject: JSONObject): Call<BaseResponseModel>

    /**
     * The address is placed in the path and percent-encoded as a single segment.
     */
    @GET("v3/users/verify/{emailID}")
    fun verifyEmail(@Header("x-access-token") bearerToken: String,
                    @Path("emailID") emailID:String) : Single<VerifyEmailResponseModel>

    @POST("v3/users/verifyemail/update")
    fun updateVerifiedEmail(@Header("x-access-token") bearerToken: String,
                            @Body jsonObjectBuilder: JsonObjectBuilder): Single<VerifyOtpEmailResponseModel>

    /**
     * courseId and batchId are non-null String queries, so both are always sent.
     */
    @GET("v3/marketingVideoCollateral/template/{templateId}")
    fun getVideoTemplate(@Header("x-access-token") bearerToken: String,
                         @Path("templateId") templateId:String,
                         @Query("courseId") courseId:String,
                         @Query("batchId") batchId:String): Single<GrowVideoTemplateFormModel>

    @POST("v3/marketingVideoCollateral/video/create")
    fun createVideoTemplate(@Header("x-access-token") bearerToken: String,
                            @Body jsonObjectBuilder: JsonObjectBuilder): Single<CreateVideoTemplateResponseModel>

    /**
     * limit and offset are required Ints, so every request is paged.
     */
    @GET("v3/marketingVideoCollateral/video/list")
    fun getMyVideoTemplates(@Header("x-access-token") bearerToken: String,
                            @Query("limit") limit:Int,
                            @Query("offset") offset:Int): Single<MyVideosTemplatesModel>

    @DELETE("v3/marketingVideoCollateral/video/delete/{videoId}")
    fun deleteMarketingVideo(@Header("x-access-token") bearerToken: String,
                             @Path("videoId") videoId:String): Single<BaseResponseModel>

    /**
     * Tutor-side summary for one student. A null tutorId is dropped.
     */
    @GET("/fees/student/{studentId}/summary")
    fun getStudentFeeSummary(@Header("x-access-token") bearerToken: String,
                             @Path("studentId") studentId: Int,
                             @Query("tutorId") tutorId: Int?): Single<StudentSummaryModel>

    /**
     * type=1 is fixed in the path, and studentId is appended after it when non-null.
     */
    @POST("students/fees/transactions/pay?type=1")
    fun payStudentTransaction(@Header("x-access-token") bearerToken: String,
                              @Query("studentId") studentId: Int?,
                              @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * Despite its name, this is a plain GET with two path ids. A null tutorId is simply not sent.
     */
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
    fun getFeeReminder(@Header("x-access-token") bearerToken: String,
                       @Path("recordId") recordId: Int,
                       @Path("instalmentId") instalmentId: Int,
                       @Query("tutorId") tutorId: Int?): Single<SendReminderModel>

    @GET("v3/users/bank/tnc")
    fun getBankTermsAndConditions(@Header("x-access-token") bearerToken: String): Single<TermsAndConditionResponseModel>

    /**
     * A null tutorId is dropped from the query.
     */
    @GET("/fees/settings")
    fun getFeeSettings(@Header("x-access-token") bearerToken: String,
                       @Query("tutorId") tutorId: Int?): Single<FeeSettingsModel>

    /**
     * saveFeeSettings further down declares the identical PATCH /fees/settings request.
     */
    @PATCH("/fees/settings")
    fun updateFeeSettings(@Header("x-access-token") bearerToken: String,
                          @Body jsonObjectBuilder: JsonObjectBuilder,
                          @Query("tutorId") tutorId: Int?): Single<BaseResponseModel>

    /**
     * The POST here and updateFeeRecord's PATCH on /fees/record both decode into
     * FeeRecordResponse. The record to change is not in the URL.
     */
    @POST("/fees/record")
    fun createFeeRecord(@Header("x-access-token") bearerToken: String,
                        @Body jsonObjectBuilder: JsonObjectBuilder,
                        @Query("tutorId") tutorId: Int?): Single<FeeRecordResponse>

    @PATCH("/fees/record")
    fun updateFeeRecord(@Header("x-access-token") bearerToken: String,
                        @Body jsonObjectBuilder: JsonObjectBuilder,
                        @Query("tutorId") tutorId: Int?): Single<FeeRecordResponse>

    /**
     * The record id is a path value, and tutorId is added only when non-null.
     */
    @DELETE("/fees/record/{recordId}")
    fun deleteFeeRecord(@Header("x-access-token") bearerToken: String,
                        @Path("recordId") recordId: Int,
                        @Query("tutorId") tutorId: Int?): Single<BaseResponseModel>

    @POST("/fees/record/payment")
    fun recordFeePayment(@Header("x-access-token") bearerToken: String,
                         @Body jsonObjectBuilder: JsonObjectBuilder,
                         @Query("tutorId") tutorId: Int?): Single<BaseResponseModel>

    /**
     * All three queries are optional. Nulls for limit and offset send no paging parameters at all.
     */
    @GET("/fees/structure")
    fun getFeeStructure(@Header("x-access-token") bearerToken: String,
                        @Query("limit") limit: Int?,
                        @Query("offset") offset: Int?,
                        @Query("tutorId") tutorId: Int?): Single<FeeStructureModel>

    /**
     * Takes a typed FeeStructurePostBody, shared with updateFeeStructure. Create decodes
     * FeeStructurePostModel, while update decodes only BaseResponseModel.
     */
    @POST("/fees/structure")
    fun createFeeStructure(
        @Header("x-access-token") bearerToken: String,
        @Body body: FeeStructurePostBody,
        @Query("tutorId") tutorId: Int?) : Single<FeeStructurePostModel>

    @PATCH("/fees/structure")
    fun updateFeeStructure(
        @Header("x-access-token") bearerToken: String,
        @Body body: FeeStructurePostBody,
        @Query("tutorId") tutorId: Int?) : Single<BaseResponseModel>

    /**
     * structureId is a required Int in the path.
     */
    @DELETE("/fees/structure/{structureId}")
    fun deleteFeeStructure(@Header("x-access-token") bearerToken: String,
                           @Path("structureId") structureId: Int,
                           @Query("tutorId") tutorId: Int?): Single<BaseResponseModel>

    /**
     * A GET with a fixed Content-Type, which goes out as a header since there is no body.
     */
    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers("Content-Type: application/json")
    fun getStudentTestStats(@Header("x-access-token") bearerToken: String,
                            @Path("batchCode") batchCode: String,
                            @Path("batchTestId") batchTestId: Int,
                            @Query("studentId") studentId: Int?): Single<StudentTestStatsModelv2>

    /**
     * limit, offset and search are always sent, while studentId is added only when non-null.
     */
    @GET("v3/student/homeworks/{batchId}")
    fun getStudentHomeworks(@Header("x-access-token") bearerToken: String,
                            @Path("batchId") batchId: Int,
                            @Query("limit") limit: Int,
                            @Query("offset") offset: Int,
                            @Query("search") search: String,
                            @Query("studentId") studentId: Int?): Single<HomeworkListModel>

    /**
     * The batch id is the segment straight after v3, e.g. 5 gives v3/5/homeworks.
     */
    @GET("v3/{batchId}/homeworks")
    fun getBatchHomeworks(@Header("x-access-token") bearerToken: String,
                          @Path("batchId") batchId: Int,
                          @Query("limit") limit: Int,
                          @Query("offset") offset: Int,
                          @Query("search") search: String): Single<HomeworkListModel>

    @GET("v3/homework/{homeworkId}")
    fun getHomeworkDetail(@Header("x-access-token") bearerToken: String,
                          @Path("homeworkId") homeworkId: Int): Single<AssignmentDetailModel>

    @DELETE("v3/homework/delete/{homeworkId}")
    fun deleteHomework(@Header("x-access-token") bearerToken: String,
                          @Path("homeworkId") homeworkId: Int): Single<BaseResponseModel>

    /**
     * Edits one homework by the id in its path. editHomeworks is the bulk form, with no id in the
     * URL.
     */
    @PATCH("v3/homework/edit/{homeworkId}")
    fun editHomework(@Header("x-access-token") bearerToken: String,
                     @Path("homeworkId") homeworkId: Int,
                     @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * Bulk edit with no id in the URL, returned as a Call rather than a Single.
     */
    @PATCH("v2/homeworks/edit")
    fun editHomeworks(@Header("x-access-token") bearerToken: String,
                      @Body jsonObjectBuilder: JsonObjectBuilder): Call<BaseResponseModel>

    @PATCH("v2/homeworks/complete/{homeworkId}")
    fun completeHomework(@Header("x-access-token") bearerToken: String,
                         @Path("homeworkId") homeworkId: Int,
                         @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * The placeholder is named assignmentId but is filled from the Kotlin parameter homeworkId.
     * The annotation's name is what binds them.
     */
    @POST("/v3/student/homework/resubmit/{assignmentId}")
    fun resubmitHomework(@Header("x-access-token") bearerToken: String,
                         @Path("assignmentId") homeworkId: Int,
                         @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * Same binding as resubmitHomework: the assignmentId placeholder takes homeworkId.
     */
    @POST("/v3/student/homework/addattachment/{assignmentId}")
    fun addHomeworkAttachment(@Header("x-access-token") bearerToken: String,
                              @Path("assignmentId") homeworkId: Int,
                              @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * The homework id is in the path, and studentId is optional.
     */
    @GET("v3/student/homework/{homeworkId}")
    fun getStudentHomework(@Header("x-access-token") bearerToken: String,
                           @Path("homeworkId") homeworkId: Int,
                           @Query("studentId") studentId: Int?): Single<AssignmentStudentDetailModel>

    /**
     * status and search are non-null Strings, so both are always in the URL.
     */
    @GET("v3/homework/{homeworkId}/students")
    fun getHomeworkStudents(@Header("x-access-token") bearerToken: String,
                            @Path("homeworkId") homeworkId: Int,
                            @Query("limit") limit: Int,
                            @Query("offset") offset: Int,
                            @Query("search") search: String,
                            @Query("status") status: String): Single<AssignmentStudentModel>

    @POST("v3/{batchId}/homework")
    fun createHomework(@Header("x-access-token") bearerToken: String,
                       @Path("batchId") batchId: Int,
                       @Body jsonObjectBuilder: JsonObjectBuilder): Single<CreateHomeworkResponseModel>

    /**
     * Both ids are path values, e.g. 4 and 9 give v3/homework/4/9.
     */
    @GET("v3/homework/{homeworkId}/{studentId}")
    fun getHomeworkStudentDetail(@Header("x-access-token") bearerToken: String,
                                 @Path("homeworkId") homeworkId: Int,
                                 @Path("studentId") studentId: Int): Single<AssignmentStudentDetailModel>

    /**
     * The students to approve travel in the body. The path holds only the assignment.
     */
    @POST("/v3/homework/bulkapprove/{assignmentId}")
    fun bulkApproveHomework(@Header("x-access-token") bearerToken: String,
                            @Path("assignmentId") assignmentId: Int,
                            @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * The order of the two path segments is fixed by the template: homework first, then student.
     */
    @PATCH("v3/homework/updateStatus/{homeworkId}/{studentId}")
    fun updateHomeworkStatus(@Header("x-access-token") bearerToken: String,
                             @Path("homeworkId") homeworkId: Int,
                             @Path("studentId") studentId: Int,
                             @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * batchId is a String here, unlike the Int batch ids elsewhere, and is percent-encoded into
     * the path.
     */
    @POST("v2/folders/{batchId}")
    fun createBatchFolder(@Header("x-access-token") bearerToken: String,
                          @Path("batchId") batchId: String,
                          @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    @POST("v2/videos/folders")
    fun createVideoFolder(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>


    /**
     * PATCH on one folder by its Int id. deleteVideoFolders removes several at once through a
     * body.
     */
    @PATCH("v2/videos/folders/{folderId}")
    fun updateVideoFolder(
        @Header("x-access-token") bearerToken: String,
        @Path("folderId") folderId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @PATCH("v2/folders/{folderId}")
    fun updateFolder(@Header("x-access-token") bearerToken: String,
                     @Path("folderId") folderId: Int,
                     @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * Returns a Call, unlike the Single-returning folder calls around it.
     */
    @POST("v2/folders")
    fun createFolder(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Call<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/folders", hasBody = true)
    fun deleteFolders(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/videos/folders", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteVideoFolders(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/documents", hasBody = true)
    fun deleteDocuments(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Carries both a path id and a JSON body on a DELETE.
     */
    @HTTP(method = "DELETE", path = "v2/live/video/delete/{id}", hasBody = true)
    fun deleteLiveVideo(
        @Header("x-access-token") bearerToken: String,
        @Path("id") id: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Returns a Call. The update and delete calls for course announcements return Singles.
     */
    @POST("/v2/course/announcement/add/{courseId}")
    fun addCourseAnnouncement(@Header("x-access-token") bearerToken: String,
                              @Path("courseId") courseId: Int,
                              @Body jsonObjectBuilder: JsonObjectBuilder): Call<BaseResponseModel>

    @PATCH("v2/course/announcement/update/{courseId}/{announcementId}")
    fun updateCourseAnnouncement(@Header("x-access-token") bearerToken: String,
                                 @Path("courseId") courseId: Int,
                                 @Path("announcementId") announcementId: Int,
                                 @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    @DELETE("v2/course/announcement/delete/{courseId}/{announcementId}")
    fun deleteCourseAnnouncement(@Header("x-access-token") bearerToken: String,
                                 @Path("courseId") courseId: Int,
                                 @Path("announcementId") announcementId: Int): Single<BaseResponseModel>

    @POST("/v2/course/announcement/reseller/update/{courseId}/{announcementId}")
    fun updateResellerAnnouncement(@Header("x-access-token") bearerToken: String,
                                   @Path("courseId") courseId: Int,
                                   @Path("announcementId") announcementId: Int,
                                   @Query("accept") accept: Int): Single<BaseResponseModel>


    /**
     * sessionId is nullable but sits in the path, so a null fails the call.
     */
    @HTTP(method = "DELETE", path = "v2/live/delete/{sessionId}", hasBody = true)
    fun deleteLiveSessionById(@Header("x-access-token") bearerToken: String,
                              @Path("sessionId") sessionId: Int?,
                              @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * The same createSession path that createSession posts to and updateCreatedSession patches,
     * with the id appended.
     */
    @DELETE("/v2/live/classes/createSession/{sessionId}")
    fun deleteCreatedSession(@Header("x-access-token") bearerToken: String,
                             @Path("sessionId") sessionId: Int?): Single<BaseResponseModel>

    /**
     * level=1 is fixed in the path. getCategoriesByLevel is the general form, in which level is
     * dropped when null.
     */
    @GET("v2/course/categoryList/get?level=1")
    fun getCategories(
        @Header("x-access-token") bearerToken: String,
        @Query("categoryId") categoryId: String): Single<GetCategoriesModel>

    @GET("v2/course/categoryList/get")
    fun getCategoriesByLevel(
        @Header("x-access-token") bearerToken: String,
        @Query("level") level: Int?,
        @Query("categoryId") categoryId: String): Single<GetCategoriesModel>

    /**
     * catFormat=deeplink is fixed in the path, and tabCategoryId follows only when non-null.
     */
    @GET("v2/course/category/get?catFormat=deeplink")
    fun getCategoryDeeplink(
        @Header("x-access-token") bearerToken: String,
        @Query("tabCategoryId") tabCategoryId: Int?): Single<GetCategoryResponseModel>



    @POST("/v2/enquiries/caretaker/multiple")
    fun addEnquiryCaretakersBulk(@Header("x-access-token") bearerToken: String,
                      @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * addEnquiryFacultyContacts posts to this same /v2/enquiry/caretakers path but decodes
     * AddFacultyContactsModel.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretaker(@Header("x-access-token") bearerToken: String,
                      @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    @GET("/v2/enquiry/caretakers")
    fun getEnquiryCaretakers(@Header("x-access-token") bearerToken: String): Single<GetCaretakersModel>

    @GET("v2/enquiry/caretaker/tutors")
    fun getEnquiryCaretakerTutors(@Header("x-access-token") bearerToken: String): Single<GetTutorsModel>

    /**
     * The caretaker link is removed by the Int id in the path.
     */
    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    fun deleteEnquiryCaretaker(@Header("x-access-token") bearerToken: String,
                               @Path("caretakerTutorId") caretakerTutorId: Int): Single<BaseResponseModel>

    @GET("v2/course/coursesTabList")
    fun getCourseTabs(@Header("x-access-token") bearerToken: String): Single<TabsListModel>

    /**
     * courseId is nullable but is a path value, so a null fails the call.
     */
    @GET("v2/course/courseTabList/{courseId}")
    fun getCourseTabOrder(@Header("x-access-token") bearerToken: String,
                          @Path("courseId") courseId: Int?): Single<BatchTabsOrderSettings>

    @GET("v2/batch/tabs/{batchCode}")
    fun getBatchTabs(@Header("x-access-token") bearerToken: String,
                                    @Path("batchCode") batchCode: String): Single<BatchTabsOrderSettings>

    /**
     * The body comes before the path value in the signature. Retrofit binds by annotation, so the
     * order does not matter.
     */
    @PATCH("v2/batch/tabs/{batchCode}")
    fun updateBatchTabs(@Header("x-access-token") bearerToken: String,
                        @Body jsonObjectBuilder: JsonObjectBuilder,
                        @Path("batchCode") batchCode: String): Single<BaseResponseModel>

    /**
     * Sends no token. All four queries are required, and the org is identified by both orgId and
     * orgCode.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getOrgLoginSettings(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): Single<OrgSettingsResponse>



    /**
     * Same request as getOrgLoginSettings, but it returns LiveData. Retrofit has no built-in
     * adapter for LiveData, so a matching call adapter factory must be registered, or creating
     * this method fails.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun observeOrgSettings(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): LiveData<Resource<OrgSettingsResponse>>




    /**
     * The fullest of the three v2/course/filters reads. Its nullable Ints drop out of the query,
     * while search and screenName are always sent.
     */
    @GET("v2/course/filters")
    fun getFilters(@Header("x-access-token") bearerToken: String,
                   @Query("typeId") typeId: Int?,
                   @Query("search") search: String,
                   @Query("offset") offset: Int?,
                   @Query("limit") limit: Int?,
                   @Query("screenName") screenName: String,
                   @Query("tabCategoryId") tabCategoryId: Int?): Single<FilterResponse>

    /**
     * Sends only screenName and an optional tabCategoryId.
     */
    @GET("v2/course/filters")
    fun getFiltersByScreen(@Header("x-access-token") bearerToken: String,
                   @Query("screenName") screenName: String,
                   @Query("tabCategoryId") tabCategoryId: Int?): Single<FilterResponse>

    /**
     * Sends only screenName.
     */
    @GET("v2/course/filters")
    fun getCourseFilters(@Header("x-access-token") bearerToken: String,
                   @Query("screenName") screenName: String): Single<FilterResponse>

    /**
     * A relative path. addFacultyContacts posts to the absolute /v2/fees/caretakers, so the two
     * reach the same URL only when the base URL has no path of its own.
     */
    @POST("v2/fees/caretakers")
    fun addFeeCaretaker(@Header("x-access-token") bearerToken: String,
                        @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    @GET("v2/fees/caretakers")
    fun getFeeCaretakers(@Header("x-access-token") bearerToken: String): Single<GetCaretakersModel>

    @GET("v2/fees/caretaker/tutors")
    fun getCaretakerTutors(@Header("x-access-token") bearerToken: String): Single<GetTutorsModel>

    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    fun deleteFeeCaretaker(@Header("x-access-token") bearerToken: String,
                           @Path("caretakerTutorId") caretakerTutorId: Int): Single<BaseResponseModel>

    @POST("v2/documents")
    fun addDocument(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @GET("/v2/course/recommend/users")
    fun getRecommendedUsers(@Header("x-access-token") bearerToken: String,
                         @Query("limit") limit: Int,
                         @Query("offset") offset: Int,
                         @Query("recommendCourseId") recommendCourseId: Int,
                         @Query("search") search: String,
                         @QueryMap filters: Map<String, String>): Single<RecommendUserResponseModel>

    /**
     * The Kotlin parameter from is sent as the date query. studentId is optional and the other
     * filters are required.
     */
    @GET("v2/events")
    fun getTimetableEvents(@Header("x-access-token") bearerToken: String,
                           @Query("date") from: String,
                           @Query("studentId") studentId: Int?,
                           @Query("limit") limit: Int,
                           @Query("offset") offset: Int,
                           @Query("search") search: String,
                           @Query("filter") filter: String,
                           @Query("myClasses") myClasses: Int): Single<TimetableEventModel>

    /**
     * courseId is nullable but is a path value, so a null fails the call.
     */
    @POST("v2/event/{courseId}")
    fun addEvent(@Header("x-access-token") bearerToken: String,
                 @Path("courseId") courseId: Int?,
                 @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * The queries named default and batchFreeResource are dropped when null, while batchCode is
     * always sent.
     */
    @GET("v2/tags")
    fun getTags(@Header("x-access-token") bearerToken: String,
                    @Query("default") default: Int?,
                    @Query("batchCode") batchCode: String,
                    @Query("batchFreeResource") batchFreeResource: Int?): Single<TagsListModel>

    @POST("v2/tags")
    fun addTag(@Header("x-access-token") bearerToken: String,
                @Body jsonObjectBuilder: JsonObjectBuilder): Single<NewAddedTagModel>

    /**
     * The path segment is named folderId, although the route is under v2/attachments.
     */
    @GET("v2/attachments/{folderId}")
    fun getDocumentFolderDetail(@Header("x-access-token") bearerToken: String,
                        @Path("folderId") folderId: Int): Single<FolderDetailModel>

    /**
     * getStudentAttendance uses the same queries on a path with an extra /student segment. Null
     * month, year or studentId are dropped.
     */
    @GET("v2/attendance/tab/{batchId}")
    fun getBatchAttendance(@Header("x-access-token") bearerToken: String,
                           @Path("batchId") batchId: Int?,
                           @Query("studentId") studentId: Int?,
                           @Query("month") month: Int?,
                           @Query("year") year: Int?,
                           @Query("limit") limit: Int,
                           @Query("offset") offset: Int): Single<StudentAttendanceModel>

    @GET("v2/attendance/tab/student/{batchId}")
    fun getStudentAttendance(@Header("x-access-token") bearerToken: String,
                           @Path("batchId") batchId: Int?,
                           @Query("studentId") studentId: Int?,
                           @Query("month") month: Int?,
                           @Query("year") year: Int?,
                           @Query("limit") limit: Int,
                           @Query("offset") offset: Int): Single<StudentAttendanceModel>

    /**
     * attDate is a required String. classId is dropped when null.
     */
    @GET("v2/batches/attendance/history/{batchId}")
    @Headers("Content-Type: application/json")
    fun getAttendanceHistory(
        @Header("x-access-token") bearerToken: String,
        @Path("batchId") batchId: Int,
        @Query("attDate") attDate: String,
        @Query("classId") classId: Int?
    ): Single<GetAttendanceModel>

    /**
     * Reads the same v2/attendance/tab/{batchId} path as getBatchAttendance with a different set
     * of queries, and decodes into BatchTimingModel. myClasses is a String here, but
     * getTimetableEvents sends it as an Int.
     */
    @GET("v2/attendance/tab/{batchId}")
    @Headers("Content-Type: application/json")
    fun getBatchTiming(
        @Header("x-access-token") bearerToken: String,
        @Path("batchId") batchId: Int,
        @Query("attDate") attDate: String,
        @Query("myClasses") myClasses: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String
    ): Single<BatchTimingModel>

    /**
     * The reply is decoded as NameIdModel, the model that the other subject, category and course
     * lookups use too.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/subject")
    fun addBatchSubject(@Header("x-access-token") bearerToken: String,
                 @Body jsonObjectBuilder: JsonObjectBuilder): Single<NameIdModel>

    /**
     * A null courseId is dropped, and batchId is required.
     */
    @GET("v2/batch/subjects")
    @Headers("Content-Type: application/json")
    fun getBatchSubjects(@Header("x-access-token") bearerToken: String,
                        @Query("courseId") courseId: Int?,
                        @Query("batchId") batchId: Int): Single<NameIdModel>



    /**
     * The path has no v2 prefix. addBatchResources posts to v2/resources/{batchCode} instead.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/resources")
    fun addBatchResource(@Header("x-access-token") bearerToken: String,
                          @Path("batchCode") batchCode: String,
                          @Body jsonObject: JsonObjectBuilder): Single<AddBatchVideoResponseModel>

    @Headers("Content-Type: application/json")
    @POST("v2/videos")
    fun addVideo(@Header("x-access-token") bearerToken: String,
                         @Body jsonObject: JsonObjectBuilder): Single<AddBatchVideoResponseModel>

    /**
     * parentFolderId is nullable but is a path value, so a null fails the call. addStudentResource
     * has the same shape under v2/students/resources.
     */
    @POST("v2/resourcesV2/{batchCode}/{parentFolderId}")
    fun addBatchResourceV2(@Header("x-access-token") bearerToken: String,
                         @Path("batchCode") batchCode: String,
                         @Path("parentFolderId") parentId: Int?,
                         @Body jsonObject: JsonObjectBuilder): Single<FreeResourceV2ApiModel>

    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    fun addStudentResource(@Header("x-access-token") bearerToken: String,
                           @Path("batchCode") batchCode: String,
                           @Path("parentFolderId") parentId: Int?,
                           @Body jsonObject: JsonObjectBuilder): Single<FreeResourceV2ApiModel>

    @POST("v2/resources/{batchCode}")
    fun addBatchResources(@Header("x-access-token") bearerToken: String,
                         @Path("batchCode") batchCode: String,
                         @Body jsonObject: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * The placeholder parentFolderId is filled from parentId, and a null fails the call.
     */
    @POST("v2/videos/folder/{parentFolderId}")
    fun addFolderVideo(@Header("x-access-token") bearerToken: String,
                          @Path("parentFolderId") parentId: Int?,
                          @Body jsonObject: JsonObjectBuilder): Single<FreeResourceV2ApiModel>


    /**
     * The placeholder attachmentId is filled from the Kotlin parameter parentId.
     */
    @POST("/v2/folder/file/{attachmentId}")
    fun addFolderFile(@Header("x-access-token") bearerToken: String,
                       @Path("attachmentId") parentId: Int?,
                       @Body jsonObject: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * The placeholder folderId takes the non-null parentId. The reply decodes into
     * MultilevelFolderResponse.
     */
    @POST("v2/folder/{folderId}")
    fun createSubFolder(@Header("x-access-token") bearerToken: String,
                             @Path("folderId") parentId: Int,
                        @Body jsonObject: JsonObjectBuilder): Single<MultilevelFolderResponse>

    /**
     * The reply decodes into AddStudentErrorModel, as updateParentToStudent's does, not into
     * BaseResponseModel.
     */
    @POST("batches/{batchCode}/students")
    fun addBatchStudent(@Header("x-access-token") bearerToken: String,
                              @Path("batchCode") batchCode: String,
                              @Body jsonObject: JsonObjectBuilder): Single<AddStudentErrorModel>

    @POST("/v3/update/parentToStudent/{batchCode}")
    fun updateParentToStudent(@Header("x-access-token") bearerToken: String,
                                       @Path("batchCode") batchCode: String,
                                       @Body jsonObject: JsonObjectBuilder): Single<AddStudentErrorModel>

    /**
     * The path names no batch, so the targets of the bulk add can only be given in the body.
     */
    @POST("batches/students/multiple")
    fun addBatchStudentsBulk(@Header("x-access-token") bearerToken: String,
                        @Body jsonObject: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * The reply is decoded loosely into JsonObjectBuilder rather than into a typed model.
     */
    @Headers("Content-Type: application/json")
    @GET("batches/{batchCode}/check")
    fun checkBatchCode(@Header("x-access-token") bearerToken: String,
                        @Path("batchCode") batchCode: String): Single<JsonObjectBuilder>

    /**
     * The batch code is both a path value and possibly part of the body.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/create/{batchCode}")
    fun createBatch(@Header("x-access-token") token: String,
                         @Body jsonObjectBuilder: JsonObjectBuilder,
                    @Path("batchCode") batchCode: String,): Single<BaseResponseModel>

    @POST("/v2/course/subcategory")
    fun addSubcategory(@Header("x-access-token") token: String,
                    @Body jsonObjectBuilder: JsonObjectBuilder): Single<NameIdModel>

    /**
     * Pairs with getOrgCategories, which reads categories from /v2/orgCat/get.
     */
    @POST("/v2/orgCat/map")
    fun mapOrgCategory(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder): Single<CategoryPostResponseModel>

    @GET("/v3/batches/categories")
    fun getBatchCategories(@Header("x-access-token") bearerToken: String): Single<NameIdModel>

    /**
     * Creates on v2/batch/class. updateBatchClass sends a PATCH to the same path, and
     * deleteBatchClass deletes by id beneath it.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/class")
    fun createBatchClass(
        @Header("x-access-token") token: String,
        @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * The trailing slash makes v2/batch/class/ a different URL from v2/batch/class. batchId and
     * day are required Ints.
     */
    @GET("v2/batch/class/")
    @Headers("Content-Type: application/json")
    fun getBatchClass(
        @Header("x-access-token") token: String,
        @Query("batchId") batchId: Int,
        @Query("day") day: Int): Single<BatchTimingModel>

    @GET("v2/batch/courses")
    @Headers("Content-Type: application/json")
    fun getBatchCourses(
        @Header("x-access-token") token: String,
        @Query("categoryId") categoryId: Int): Single<NameIdModel>

    /**
     * ownerType is dropped when null.
     */
    @GET("v2/batch/coowner/{batchCode}")
    @Headers("Content-Type: application/json")
    fun getBatchCoowner(
        @Header("x-access-token") token: String,
        @Path("batchCode") batchCode: String,
        @Query("ownerType") ownerType: Int?): Single<NameIdModel>

    /**
     * The generic BatchDetailResponseModel<BatchList> type reaches the converter in full, so the
     * nested BatchList is decoded too.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverviewDetails(
        @Header("x-access-token") token: String,
        @Path("batchCode") batchCode: String): Single<BatchDetailResponseModel<BatchList>>

    /**
     * Same path as getBatchOverviewDetails with an optional studentId. A null studentId makes the
     * two requests identical.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverview(
        @Header("x-access-token") token: String,
        @Path("batchCode") batchCode: String,
        @Query("studentId") studentId: Int?): Single<BatchDetailResponseModel<BatchList>>

    /**
     * announcementId is nullable but is a path value, so a null fails the call. Returns a Call of
     * NoticeHistoryEditModel.
     */
    @PATCH("v2/batches/{batchCode}/announcements/{announcementId}")
    fun updateBatchAnnouncement(
        @Header("x-access-token") token: String,
        @Path("batchCode") batchCode: String,
        @Path("announcementId") announcementId: Int?,
        @Body jsonObjectBuilder: JsonObjectBuilder): Call<NoticeHistoryEditModel>

    /**
     * batchTestId is nullable but sits in the path, so a null fails the call.
     */
    @GET("v2/batches/tests/students/{batchCode}/{batchTestId}")
    fun getTestStudents(
        @Header("x-access-token") token: String,
        @Path("batchCode") batchCode: String,
        @Path("batchTestId") batchTestId: Int?): Single<StudentsArrayModel>

    /**
     * Both queries are optional, so with nulls the request is just /v2/course/live/videos.
     */
    @GET("/v2/course/live/videos")
    fun getLiveVideos(
        @Header("x-access-token") token: String,
        @Query("sessionId") sessionId: Int?,
        @Query("isAgora") isAgora: Int?): Single<LiveClassInfoResponseModel>

    @PATCH("v2/resources/{batchCode}/{folderId}")
    fun updateBatchResourceFolder(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Path("folderId") folderId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * Call form. updateSubscriberActivityAsync sends the same POST as a Single.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivityCall(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder): Call<SubscriberUpdateResponse>

    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivityAsync(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder): Single<SubscriberUpdateResponse>

    /**
     * Differs from logActivityOffline only in its path,
     * v2/course/content/download/activity/offline against the absolute
     * /v2/course/content/activity/offline. Both return a Call of OfflineActivityResponse.
     */
    @POST("v2/course/content/download/activity/offline")
    fun logOfflineActivity(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder): Call<OfflineActivityResponse>

    @POST("/v2/course/content/activity/offline")
    fun logActivityOffline(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder): Call<OfflineActivityResponse>

    @POST("v2/course/content/device/offline")
    fun markContentOffline(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder): Single<BaseResponseModel>

    /**
     * A GET with a fixed Content-Type, which goes out as a plain header.
     */
    @GET("v2/course/config/get")
    @Headers("Content-Type: application/json")
    fun getTaxGstConfig(
        @Header("x-access-token") bearerToken: String,
    ): Single<TaxGstResponseModel>

    @GET("v2/org/details")
    fun getOrgDetails(
        @Header("x-access-token") bearerToken: String
    ): Single<OrgDetailsResponse>

    @GET("v2/org/details/smsRecharge")
    fun getSmsDetails(
        @Header("x-access-token") bearerToken: String,
    ): Single<SmsDetailsModel>

    @GET("v2/org/details/liveRecharge")
    fun getLiveRechargeDetails(
        @Header("x-access-token") bearerToken: String,
    ): Single<LiveStreamResponseModel>

    /**
     * limit, offset and search are all required, so every request is paged.
     */
    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    fun getCourseStudents(
        @Header("x-access-token") bearerToken: String,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String
    ): Single<StudentListModel>

    /**
     * facultyClasses is dropped when null. courseId, limit and offset are always sent.
     */
    @GET("v2/course/live/upcoming")
    fun getUpcomingLiveClasses(
        @Header("x-access-token") bearerToken: String,
        @Query("courseId") courseId: Int,
        @Query("facultyClasses") facultyClasses: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<UpcomingListResponseModel>

    /**
     * getLiveListVideos takes the same parameters but reads /v2/course/live/list/videos and
     * decodes into the same model.
     */
    @GET("/v2/live/classes/list/videos")
    fun getLiveClassListing(
        @Header("x-access-token") bearerToken: String,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<LiveClassListingResponseModel>

    /**
     * With encoded = true, courseIds is inserted without escaping, so the caller must
     * percent-encode it. A prepared 1%2C2 is sent as is rather than becoming 1%252C2.
     */
    @GET("v3/course/globalFolder/live/folder/list")
    fun getGlobalFolders(
        @Header("x-access-token") bearerToken: String,
        @Query(value = "courseIds", encoded = true) courseIds: String,
        @Query("parentFolderId") parentFolderId: Int?,
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Single<GlobalFolderListResponseModel>

    /**
     * Both queries are optional. The reply uses the same LiveDataResponseModel as
     * getLiveSessionData.
     */
    @GET("/v2/live/classes/before")
    fun getLiveClassesBefore(
        @Header("x-access-token") bearerToken: String,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?
    ): Single<LiveDataResponseModel>

    @GET("/v2/course/live/list/videos")
    fun getLiveListVideos(
        @Header("x-access-token") bearerToken: String,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<LiveClassListingResponseModel>

    /**
     * GET(".") resolves to the base URL's own directory, with only the format query and no token.
     */
    @GET(".")
    fun fetchRawResponse(
        @Query("format") format: String
    ): Single<JsonObjectBuilder>

    // region : cams calls
    @POST("/cams/graph-api")
    fun fetchCamsPayload(@Body body: JsonObjectBuilder): Single<CamsPayloadResponse>

    /**
     * Every method in this region posts to /cams/graph-api. They differ only in the reply model
     * and, for some, a cacheKey query, so the body the caller builds must request data that fits
     * the model of the method it calls.
     */
    @POST("/cams/graph-api")
    fun fetchCamsSection(@Body body: JsonObjectBuilder): Single<CamsSectionResponse>

    @POST("/cams/graph-api")
    fun fetchCamsItem(@Body body: JsonObjectBuilder): Single<CamsItemResponse>

    /**
     * Decodes the shared endpoint's reply into FetchCardsResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCardsOrder(@Body body: JsonObjectBuilder): Single<FetchCardsResponseModel>

    @POST("/cams/graph-api")
    fun fetchCamsBundle(@Body body: JsonObjectBuilder): Single<CamsBundleResponse>

    /**
     * One of five methods here that decode into CamsPayloadResponse, together with
     * fetchCamsPayload, fetchCamsProduct, fetchCamsRecord and fetchCamsAggregate.
     */
    @POST("/cams/graph-api")
    fun fetchCamsResult(@Body body: JsonObjectBuilder): Single<CamsPayloadResponse>

    /**
     * Card fetches with distinct cache keys are distinct URLs for any HTTP cache.
     */
    @POST("/cams/graph-api")
    fun fetchLiveClassesMain(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<LiveClassesMainResponseModel>

    /**
     * cacheKey is non-null, so it is always appended, e.g. /cams/graph-api?cacheKey=k1.
     */
    @POST("/cams/graph-api")
    fun fetchLiveClassesNew(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<LiveClassesNewResponseModel>

    @POST("/cams/graph-api")
    fun fetchCamsProduct(@Body body: JsonObjectBuilder): Single<CamsPayloadResponse>

    @POST("/cams/graph-api")
    fun fetchCamsRecord(@Body body: JsonObjectBuilder): Single<CamsPayloadResponse>

    @POST("/cams/graph-api")
    fun fetchCamsAggregate(@Body body: JsonObjectBuilder): Single<CamsPayloadResponse>

    /**
     * The coupon methods take no cacheKey, so repeated fetches with different bodies share one
     * URL.
     */
    @POST("/cams/graph-api")
    fun fetchCouponListing(@Body body: JsonObjectBuilder): Single<CouponListingBaseModel>

    @POST("/cams/graph-api")
    fun fetchCouponBase(@Body body: JsonObjectBuilder): Single<CouponBaseModel>

    @POST("/cams/graph-api")
    fun fetchCouponHistory(@Body body: JsonObjectBuilder): Single<CouponHistoryBaseModel>

    @POST("/cams/graph-api")
    fun fetchCouponRedemption(@Body body: JsonObjectBuilder): Single<CouponRedemptionBaseModel>

    @POST("/cams/graph-api")
    fun fetchCouponStudent(@Body body: JsonObjectBuilder): Single<CouponStudentBaseModel>

    /**
     * Decodes into the same CouponStudentBaseModel as fetchCouponStudent.
     */
    @POST("/cams/graph-api")
    fun fetchCouponStudentInfo(@Body body: JsonObjectBuilder): Single<CouponStudentBaseModel>

    /**
     * Decodes into the same CouponBaseModel as fetchCouponBase.
     */
    @POST("/cams/graph-api")
    fun fetchCouponDetails(@Body body: JsonObjectBuilder): Single<CouponBaseModel>

    /**
     * The body is written first and cacheKey is added as a query. The parameter order does not
     * affect the URL.
     */
    @POST("/cams/graph-api")
    fun fetchStatsCard(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<StatsCardBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchInfoCard(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<InfoBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchEmptyResource(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<EmptyResourceBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchActionCarousel(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<ActionCarouselBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchCarouselFeatured(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<CarouselFeaturedCardBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchContentCarousel(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<ContentCarouselBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchCarouselCardsWithText(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<CarouselCardsWithTextBaseResponseModel>

    /**
     * fetchShareCardData and fetchShareCardDetails send the same request shape and decode the same
     * ShareCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchShareCard(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<ShareCardBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchContinueCard(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<ContinueBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchStaggeredText(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<StaggeredTextBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchCarouselCardNew(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<CarouselCardNewResponse>

    @POST("/cams/graph-api")
    fun fetchCarouselEvents(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<CarouselEventsBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchListingWithoutFilter(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<ListingWithoutFilterBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchStatsTiles(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<StatsTilesResponseModel>

    /**
     * Takes no cacheKey, unlike fetchDynamicSchedule below.
     */
    @POST("/cams/graph-api")
    fun fetchItemSchedule(@Body body: JsonObjectBuilder): Single<ItemYourScheduleCardResponseModel>

    @POST("/cams/graph-api")
    fun fetchDynamicSchedule(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<DynamicScheduleCardResponseModel>

    @POST("/cams/graph-api")
    fun fetchDynamicCard(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<DynamicCardCommonResponseModel>

    @POST("/cams/graph-api")
    fun fetchFocusContent(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<FocusContentBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchShareCardData(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<ShareCardBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchShareCardDetails(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<ShareCardBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchTextList(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<TextListBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchPaymentCarousel(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<PaymentCarouselBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchFeedbackCard(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<FeedbackBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchCourseFeedback(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<CourseFeedbackBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchSafetyNetCard(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<SafetyNetBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchCourseListingCard(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<CourseListingCardBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchPurchaseCourse(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<PurchaseCourseResponseModel>

    @POST("/cams/graph-api")
    fun fetchFixedCard(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<FixedBaseResponseModel>

    /**
     * Takes no cacheKey and decodes into CourseCouponsModel.
     */
    @POST("/cams/graph-api")
    fun fetchCourseCoupons(@Body body: JsonObjectBuilder): Single<CourseCouponsModel>

    @POST("/cams/graph-api")
    fun fetchStoreTabs(@Body body: JsonObjectBuilder): Single<FetchStoreTabsResponseModel>

    /**
     * Identical in request and reply type to fetchStoreTabs.
     */
    @POST("/cams/graph-api")
    fun fetchStoreTabsData(@Body body: JsonObjectBuilder): Single<FetchStoreTabsResponseModel>

    @POST("/cams/graph-api")
    fun fetchEzCredCard(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<EzCredCardResposeModel>

    @POST("/cams/graph-api")
    fun fetchInlineVideo(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<InlineVideoResponseModel>

    /**
     * Decodes into CourseCouponApplyModel, the same model applyDropcardRedemption returns from its
     * own path.
     */
    @POST("/cams/graph-api")
    fun applyCourseCoupon(@Body body: JsonObjectBuilder): Single<CourseCouponApplyModel>

    @POST("/cams/graph-api")
    fun fetchMaxDiscountCoupon(@Body body: JsonObjectBuilder): Single<CourseMaxDiscountCouponModel>

    @POST("/cams/graph-api")
    fun fetchKycVideoCard(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<KycVideoCardResposeModel>

    @POST("/cams/graph-api")
    fun fetchWebViewData(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<WebViewBaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchOnboardingProcess(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<OnboardingProcessModel>

    @POST("/cams/graph-api")
    fun fetchGamesCard(@Body body: JsonObjectBuilder, @Query("cacheKey") cacheKey: String): Single<GamesCardResposeModel>
    // endregion

    @GET("students/dashboard/batches/{batchCode}")
    fun getStudentBatchDashboard(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Query("studentId") studentId: Int?): Single<StudentBatchTestModel>

    /**
     * folderId, courseId and freeContent are dropped when null. limit, offset and search are
     * always sent.
     */
    @GET("v2/course/content/get")
    fun getBatchContent(
        @Header("x-access-token") bearerToken: String,
        @Query("folderId") folderId: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String,
        @Query("courseId") courseId: Int?,
        @Query("freeContent") freeContent: Int?): Single<GetBatchContentModel>

    @POST("v2/course/content/test/subjective/submit")
    fun submitSubjectiveTest(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder): Single<SubmitTestResponseModel>

    /**
     * The path placeholder testId is filled from the Kotlin parameter contentId. batchTestId and
     * batchIdArray are single String queries that the caller formats.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    fun getTestLeaderboard(
        @Header("x-access-token") bearerToken: String,
        @Path("testId") contentId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("batchTestId") batchTestId: String,
        @Query("batchIdArray") batchIdArray: String
    ): Single<LeaderboardResponse>

    /**
     * endSession defaults to null, so callers that omit it send no endSession query. A storeEvent
     * of true is sent as storeEvent=true.
     */
    @GET("v2/course/{courseId}")
    fun getOnlineBatchOverview(
        @Header("x-access-token") bearerToken: String,
        @Path("courseId") courseId: Int?,
        @Query("storeEvent") storeEvent: Boolean?,
        @Query("endSession") endSession: Int? = null
    ): Single<GetOverviewModel>

    /**
     * All values are required. courseId goes in the query and contentId in the path.
     */
    @GET("/v2/course/content/leaderboard/{contentId}")
    fun getContentLeaderboard(
        @Header("x-access-token") bearerToken: String,
        @Path("contentId") contentId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("courseId") courseId: Int
    ): Single<LeaderboardResponse>

    /**
     * Three path values in template order. testId is a String, while courseId and contentId are
     * Ints.
     */
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    @Headers("Content-Type: application/json")
    fun getContentTestStats(@Header("x-access-token") bearerToken: String,
                            @Path("courseId") courseId: Int,
                            @Path("testId") testId: String,
                            @Path("contentId") contentId: Int,
                            @Query("studentId") studentId: Int?
    ) : Single<StudentTestStatsModelv2>

    /**
     * A suspend function returning Response: access is judged from the status and body the caller
     * reads, and an HTTP error does not throw.
     */
    @GET("v2/course/tb/subscribed-test/tb-access")
    suspend fun checkTestAccess(
        @Header("x-access-token") bearerToken: String,
        @Query("testId") testId: String,
        @Query("courseId") courseId: Int?,
        @Query("contentId") contentId: Int?
    ): Response<BaseResponseModel>

    @POST("/v2/chats/message/update")
    fun updateChatMessage(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Decodes into CourseCouponApplyModel, the same as applyCourseCoupon.
     */
    @POST("v2/course/dropcard/redemptionId")
    fun applyDropcardRedemption(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CourseCouponApplyModel>

    /**
     * studentId, limit and offset are dropped when null. search is always sent.
     */
    @Headers("Content-Type: application/json")
    @GET("v3/batch/tests/{batchCode}")
    fun getWLBatchTests(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Query("studentId") studentId: Int?,
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Single<BatchTestModel>

    /**
     * Student-side announcements, with a studentId that is dropped when null.
     * getBatchAnnouncements reads the tutor-side path without it.
     */
    @GET("students/{batchCode}/announcements")
    fun getAnnouncementHistory(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String,
        @Query("studentId") studentId: Int?
    ): Single<NoticeHistoryModel>

    /**
     * The body comes before the path value in the signature. Retrofit binds by annotation, so the
     * order is irrelevant.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/students/{studentId}/parents")
    fun addStudentParent(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder,
        @Path("studentId") studentId: Int
    ): Single<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("parents/students")
    fun addParentStudent(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @GET("/v2/profiles/users/data")
    fun getCoursesTab(
        @Header("x-access-token") bearerToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Single<CoursesTabResponse>

    /**
     * userId is a query even though this is a POST with a JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/profiles/users/details/update")
    fun updateProfileDetails(
        @Header("x-access-token") bearerToken: String,
        @Query("userId") userId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * The generic TabListResponseDataModel<BatchProgressModel> type is passed whole to the
     * converter.
     */
    @GET("/v2/profiles/users/data")
    fun getBatchProgress(
        @Header("x-access-token") bearerToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Single<TabListResponseDataModel<BatchProgressModel>>

    @GET("v2/tests/chapters")
    @Headers("Content-Type: application/json")
    fun getTestChapters(
        @Header("x-access-token") bearerToken: String,
        @Query("subjectId") subjectId: Int,
        @Query("batchId") batchId: Int,
    ): Single<NameIdModel>

    /**
     * Both ids are Int path values in template order, chapter first and then batch.
     */
    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    fun getTestTopics(
        @Header("x-access-token") bearerToken: String,
        @Path("chapterId") chapterId: Int,
        @Path("batchId") batchId: Int
    ): Single<TopicsModel>

    @POST("wl/v1/batches/tests")
    fun createBatchTest(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CreateTestOkModel>

    /**
     * PUT on the same wl/v1/batches/tests path that createBatchTest posts to, with the test
     * identified only in the body.
     */
    @PUT("wl/v1/batches/tests")
    fun updateWlBatchTest(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Authenticates with x-wl-access-token rather than x-access-token, as all the tutor/api and
     * student/api calls here do.
     */
    @POST("tutor/api/v2/diy/shared-test/multi/move")
    fun moveSharedTests(
        @Header("x-wl-access-token") wlToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * folderId is a String path value. search and sortBy are always sent, while null limit and
     * offset are dropped.
     */
    @GET("tutor/api/v2/diy/shared-test/list/{folderId}")
    fun getSharedTestList(
        @Header("x-wl-access-token") wlToken: String,
        @Path("folderId") folderId: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String,
        @Query("sortBy") sortBy: String
    ): Single<FreeTestResponseModel>


    /**
     * The Kotlin parameter sortBy is sent as sortByName, whereas getBatchTestStats sends sortBy. A
     * sortType of true or false is written as text, or dropped when null.
     */
    @GET("wl/v1/batches/tests/stats/{batchTestId}")
    fun getWlBatchStats(
        @Header("x-access-token") bearerToken: String,
        @Path("batchTestId") batchTestId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sortByName") sortBy: String,
        @Query("sortType") sortType: Boolean?
    ): Single<BatchStatsModel>

    @GET("v3/batch/tests/stats/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun getBatchTestStats(
        @Header("x-access-token") bearerToken: String,
        @Path("batchTestId") batchTestId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sortBy") sortBy: String,
        @Query("sortType") sortType: Boolean?
    ): Single<BatchStatsModel>

    /**
     * The test/... calls authenticate with x-cms-access-token, and their paths are relative to the
     * base URL.
     */
    @GET("test/{testId}/instructions")
    fun getTestInstructions(
        @Header("x-cms-access-token") bearerToken: String,
        @Path("testId") testId: String
    ): Single<TestInstructionsResponse>


    /**
     * Both ids are Strings, so each is percent-encoded into its own path segment.
     */
    @GET("test/{testId}/student/{studentTestId}/solutions")
    fun getTestSolutions(
        @Header("x-cms-access-token") bearerToken: String,
        @Path("testId") testId: String,
        @Path("studentTestId") studentTestId: String
    ): Single<TestSolutionResponse>


    @POST("test/start")
    fun startTest(
        @Header("x-cms-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<TestGetResponse>

    /**
     * The body carries what is evaluated, and the reply decodes into SubmitTestResponse.
     */
    @POST("test/evaluate")
    fun evaluateTest(
        @Header("x-cms-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<SubmitTestResponse>

    /**
     * Posts to tests/stats, not to v2/batches/tests/stats, which addBatchTestStats uses.
     */
    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    fun addTestStats(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @PATCH("v2/batches/tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun updateBatchTest(
        @Header("x-access-token") bearerToken: String,
        @Path("batchTestId") batchTestId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @PATCH("tests/stats/update")
    @Headers("Content-Type: application/json")
    fun updateTestStats(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @HTTP(method = "DELETE", path = "tests/{batchTestId}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteBatchTest(
        @Header("x-access-token") bearerToken: String,
        @Path("batchTestId") batchTestId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * batchTestId is nullable but is a path value, so a null fails the call.
     */
    @HTTP(method = "DELETE", path = "wl/v1/batches/tests/{batchTestId}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteWlBatchTest(
        @Header("x-access-token") bearerToken: String,
        @Path("batchTestId") batchTestId: Int?,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @PATCH("v3/batches/tests/stats/update")
    fun updateBatchTestStats(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @PUT
    fun putS3Url(
        @Url url: String
    ): Single<BaseResponseModel>

    @POST("v2/tutors/register")
    fun registerTutor(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @GET("/v2/blockedPackages")
    fun getBlockedPackages(
        @Header("x-access-token") bearerToken: String
    ): Single<BlockedPackagesResponseModel>

    /**
     * The installment to act on is named only in the body.
     */
    @POST("v2/course/installment/alert")
    fun sendInstallmentAlert(
        @Header("x-access-token") bearerToken: String,
        @Body body: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @POST("v2/course/installment/delete")
    fun deleteInstallment(
        @Header("x-access-token") bearerToken: String,
        @Body body: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * updateSharedTestDetails declares the identical PATCH.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun updateSharedTest(
        @Header("x-wl-access-token") wlToken: String,
        @Path("testId") testId: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * The reply decodes into NameIdModelV1, not NameIdModel.
     */
    @POST("tutors/courses")
    @Headers("Content-Type: application/json")
    fun addTutorCourse(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<NameIdModelV1>

    @PATCH("wl/v1/batches/tests/stats/assignMarks")
    fun assignMarks(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * The absolute counterpart of addFeeCaretaker's relative v2/fees/caretakers path. This one
     * decodes AddFacultyContactsModel.
     */
    @POST("/v2/fees/caretakers")
    fun addFacultyContacts(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<AddFacultyContactsModel>

    @Headers("Content-Type: application/json")
    @POST("tutor/broadcast")
    fun addTutorBroadcast(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * A student-side path. studentId, limit and offset are dropped when null, while search and
     * sortBy are always sent.
     */
    @GET("student/api/v2/diy/sharedTest/listwithfolder/{folderId}")
    fun getSharedTestsWithFolder(
        @Header("x-wl-access-token") wlToken: String,
        @Path("folderId") folderId: String,
        @Query("studentId") studentId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String,
        @Query("sortBy") sortBy:String
    ): Single<FreeTestResponseModel>

    /**
     * The placeholder sharedTestid is filled from testId, and a null studentId is dropped.
     */
    @GET("student/api/v2/diy/shared-test/appear/{sharedTestid}")
    fun getSharedTestAppearance(
        @Header("x-wl-access-token") wlToken: String,
        @Path("sharedTestid") testId: String,
        @Query("studentId") studentId: Int?
    ): Single<TestLinkModel>

    @PATCH("tutor/api/v2/diy/folder")
    fun updateSharedFolder(
        @Header("x-wl-access-token") wlToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @HTTP(method = "DELETE", path = "tutor/api/v2/diy/folder", hasBody = true)
    fun deleteSharedFolder(
        @Header("x-wl-access-token") wlToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * isDiyBatch, limit and offset are dropped when null.
     */
    @GET("tutor/api/v2/folder/diy/childrens/{folderId}")
    fun getSharedFolderChildren(
        @Header("x-wl-access-token") wlToken: String,
        @Path("folderId") folderId: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String,
        @Query("isDiyBatch") isDiyBatch: Int?
    ): Single<FreeTestResponseModel>

    /**
     * The placeholder parentFolderId is filled from folderId.
     */
    @GET("tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}")
    fun getShareableTests(
        @Header("x-wl-access-token") wlToken: String,
        @Path("parentFolderId") folderId: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String
    ): Single<FreeTestResponseModel>

    @POST("v2/course/cart/signedPayload")
    fun getSignedPayload(
        @Header("x-access-token") bearerToken: String?,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<SignedPayloadResponse>

    @GET("/v2/org/home/tabs")
    fun getBottomTabs(
        @Header("x-access-token") bearerToken: String
    ): Single<BottomTabsResponse>

    /**
     * Returns AddFacultyContactsModel. addBatchCoownerV2 posts to batches/{batchCode}/coowners and
     * decodes AddCoownerResponseV2.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/coowners/{batchCode}")
    fun addBatchCoowners(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsonObjectBuilder: JsonObjectBuilder,
    ): Single<AddFacultyContactsModel>

    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/coowners")
    fun addBatchCoownerV2(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsonObjectBuilder: JsonObjectBuilder,
    ): Single<AddCoownerResponseV2>

    /**
     * The owner to remove is named in the body of a DELETE, while the batch is named by its Int id
     * in the path.
     */
    @HTTP(method = "DELETE", path = "v2/batches/coowner/{batchId}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteBatchCoowner(
        @Header("x-access-token") bearerToken: String,
        @Path("batchId") batchId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder,
    ): Single<BaseResponseModel>

    /**
     * A suspend function returning Response, so a refused check arrives as a non-2xx value rather
     * than an exception.
     */
    @POST("v3/verifyDevice")
    suspend fun verifyDevice(
        @Header("x-access-token") bearerToken: String,
        @Body body: SafetynetData
    ): Response<DeviceAttestationResponse>

    /**
     * fcmId is a required String query.
     */
    @GET("v3/getStatus")
    suspend fun getDeviceStatus(
        @Header("x-access-token") bearerToken: String,
        @Query("fcmId") fcmId: String
    ): Response<DeviceAttestationResponse>

    /**
     * With encoded = true, courseIds is sent without escaping, so the caller must already have
     * percent-encoded it.
     */
    @GET("v2/course/live/assignees")
    fun getLiveAssignees(
        @Header("x-access-token") bearerToken: String,
        @Query("courseIds",encoded = true) courseIds: String,
        @Query("limit")limit:Int?,
        @Query("offset")offset:Int?,
    ): Single<LiveAssigneeResponseModel>

    @GET("v2/changemakers")
    fun getCounsellingList(@Header("x-access-token") bearerToken: String,
                           @Query("limit") limit: Int,
                           @Query("offset") offset: Int,
    ): Single<CounsellingModel>

    /**
     * courseId is a String query here, not an Int.
     */
    @GET("v2/course/recommended/courses")
    fun getRecommendedCourses(@Header("x-access-token") bearerToken: String,
                 @Query("courseId") courseId: String
    ): Single<BaseBundleModel>

    /**
     * A suspend function returning Response, which the caller checks for success.
     */
    @POST("/v1/100ms/getStreamUrl")
    suspend fun getHmsStreamUrl(
        @Header("x-access-token") bearerToken: String,
        @Body body: JsonObjectBuilder
    ): Response<HmsStreamUrlResponse>

    @GET("/v2/profiles/users/tabs")
    fun getProfileTabs(
        @Header("x-access-token") bearerToken: String,
        @Query("userId") userId: Int
    ): Single<TabsResponseModel>

    @GET("cams/uploader/video/jw-signed-url")
    fun getJwSignedUrl(
        @Header("x-access-token") bearerToken: String,
        @Query("url") url: String,
        @Query("contentId") contentId: String,
        @Query("offlineDownload") offlineDownload: Boolean
    ):Single<JWSignatureData>

    @GET("/v2/enquiries/subjects")
    fun getEnquirySubjectsList(
        @Header("x-access-token") bearerToken: String
    ): Single<GetTutorResponse>

    /**
     * sessionId is a non-null Int in the path.
     */
    @GET("v2/course/student/courseDetail/{sessionId}")
    fun getLiveSessionCourseDetails(
        @Header("x-access-token") bearerToken: String,
        @Path("sessionId") sessionId: Int
    ): Single<LiveSessionCourseDetails>

    /**
     * Takes a typed LiveSessionCreateRequest, shared with updateLiveSession's PATCH on the same
     * path.
     */
    @POST("/mm/v3/session")
    fun createLiveSession(
        @Header("x-access-token") bearerToken: String,
        @Body request: LiveSessionCreateRequest
    ): Single<CreateLiveSessionResponseModel>

    @PATCH("/mm/v3/session")
    fun updateLiveSession(
        @Header("x-access-token") bearerToken: String,
        @Body request: LiveSessionCreateRequest
    ): Single<CreateLiveSessionResponseModel>

    /**
     * A DELETE carrying a LiveSessionIdRequest body, the same body type endMeetingSession posts.
     */
    @HTTP(method = "DELETE", path = "/mm/v3/session", hasBody = true)
    fun deleteLiveSession(
        @Header("x-access-token") bearerToken: String,
        @Body request: LiveSessionIdRequest
    ): Single<BaseResponseModel>

    /**
     * A suspend function returning Response. updateHmsMetadata has the same shape but a different
     * path and method.
     */
    @PATCH("/mm/v3/session/updateMetadata")
    suspend fun updateSessionMetadata(
        @Header("x-access-token") bearerToken: String,
        @Body request: JsonObjectBuilder
    ): Response<BaseResponseModel>

    @POST("v1/100ms/updateMetadata")
    suspend fun updateHmsMetadata(
        @Header("x-access-token") bearerToken: String,
        @Body request: JsonObjectBuilder
    ): Response<BaseResponseModel>

    @POST("/mm/v3/session/end")
    fun endMeetingSession(
        @Header("x-access-token") bearerToken: String,
        @Body request: LiveSessionIdRequest
    ): Single<EndLiveClassResponseModel>

    @POST("/mm/v3/session/forceEnd")
    fun forceEndLiveSession(
        @Header("x-access-token") header: String,
    ): Single<BaseResponseModel>

    /**
     * The Kotlin parameter sessionId is sent as the liveSessionId query.
     */
    @GET("/v3/live/attendance")
    suspend fun getHybridAttendance(
        @Header("x-access-token") bearerToken: String,
        @Query("liveSessionId") sessionId: String
    ): Response<HybridSessionStudentCount>

    @POST("/v2/course/like/update")
    fun updateCourseLike(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<LikeResponseModel>

    @GET("/credits/info")
    fun getCreditInfo(
        @Header("x-access-token") bearerToken: String
    ): Single<CreditInfoModel>

    /**
     * A PUT with no id in the URL, so the course to edit is named in the body.
     */
    @PUT("/v2/course/edit")
    fun editCourse(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @DELETE("v2/course/delete/{courseId}")
    fun deleteCourse(
        @Header("x-access-token") bearerToken: String,
        @Path("courseId") courseId: Int
    ): Single<BaseResponseModel>

    /**
     * Returns a Call, so the caller runs it with execute() or enqueue().
     */
    @POST("v2/batches/announcements/multiple")
    fun sendMultipleBatchAnnouncements(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Call<BaseResponseModel>

    @POST("tutors/update/profile")
    fun updateTutorProfile(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * limit, offset and search are all required.
     */
    @GET("v2/course/announcement/get/{courseId}")
    fun getCourseAnnouncements(
        @Header("x-access-token") bearerToken: String,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String
    ): Single<GetAnnouncementResponseModel>

    /**
     * The reply decodes into FacultyAddedResponseModel. updateCourseCoowner sends a PUT to the
     * same path.
     */
    @POST("v2/course/coowner/{courseId}")
    fun addCourseCoowner(
        @Header("x-access-token") bearerToken: String,
        @Path("courseId") courseId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<FacultyAddedResponseModel>

    @GET("payments/accounts")
    fun getTutorBankDetails(
        @Header("x-access-token") bearerToken: String
    ): Single<TutorBankDetailsModel>

    @GET("v2/course/content/updates/get/{courseId}")
    fun getCourseUpdates(
        @Header("x-access-token") bearerToken: String,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<GetCourseUpdatesModel>

    @POST("/v2/batches/multiple/appDownloads")
    fun updateBatchesAppDownloads(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @DELETE("v2/course/buynowsticky/remove")
    fun removeBuyNowSticky(
        @Header("x-access-token") bearerToken: String
    ): Single<BaseResponseModel>

    /**
     * Thirteen query parameters. A null limit, offset or tutorId is dropped, while the ten String
     * filters are always sent. The Kotlin name activityStatus goes out as activitystatus.
     */
    @GET("v2/enquiries")
    fun getEnquiries(
        @Header("x-access-token") bearerToken: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sort") sort: String,
        @Query("search") search: String,
        @Query("followUpType") followUpType: String,
        @Query("status") status: String,
        @Query("tutorId") tutorId: Int?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("source") source: String,
        @Query("activitystatus") activityStatus: String,
        @Query("assignedLead") assignedLead: String,
        @Query("subject") subject: String
    ): Single<EnquiryListModel>

    @GET("v2/tutors/batches")
    fun getTutorBatches(
        @Header("x-access-token") bearerToken: String,
        @Query("tutorId") tutorId: Int?
    ): Single<GetBatchesModel>

    @POST("v3/captureTemplateExport")
    fun captureTemplateExport(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * An absolute /enquiries path, while the listing uses relative v2/enquiries. A null tutorId is
     * dropped.
     */
    @DELETE("/enquiries/{enquiryId}")
    fun deleteEnquiry(
        @Header("x-access-token") bearerToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?
    ): Single<BaseResponseModel>

    /**
     * GET to a caller-supplied URL with no token.
     */
    @GET
    fun getFromUrl(
        @Url url: String
    ): Single<BaseResponseModel>

    /**
     * The body is a typed AddShipmentAddressModel, the same type updateStudentAddress sends.
     */
    @POST("v2/course/student/address")
    fun addStudentAddress(
        @Header("x-access-token") bearerToken: String,
        @Body address: AddShipmentAddressModel
    ): Single<StudentAddressResponse>

    @GET("conversationContacts")
    fun getConversationContacts(
        @Header("x-access-token") bearerToken: String
    ): Single<ChatContactApiModel>

    /**
     * updateEnquiryDetails declares the identical PATCH.
     */
    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiry(
        @Header("x-access-token") bearerToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder,
        @Query("tutorId") tutorId: Int?
    ): Single<BaseResponseModel>

    @POST("/enquiries/{enquiryId}/activities")
    fun addEnquiryActivity(
        @Header("x-access-token") bearerToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder,
        @Query("tutorId") tutorId: Int?
    ): Single<BaseResponseModel>

    /**
     * limit, offset and tutorId are all optional, so nulls give a bare history path.
     */
    @GET("/enquiries/{enquiryId}/history")
    fun getEnquiryHistory(
        @Header("x-access-token") bearerToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("tutorId") tutorId: Int?
    ): Single<EnquiryHistoryList>

    @GET("credits")
    fun getCredits(
        @Header("x-access-token") bearerToken: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<CreditsModel>

    @DELETE("batches/{batchCode}/resources/{videoId}")
    fun deleteBatchResource(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Path("videoId") videoId: Int
    ): Single<BaseResponseModel>

    /**
     * The generic TabListResponseDataModel<AssignmentModel> reaches the converter in full.
     */
    @GET("/v2/profiles/users/data")
    fun getAssignmentsTab(
        @Header("x-access-token") bearerToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Single<TabListResponseDataModel<AssignmentModel>>

    @GET
    fun getGatewaysFromUrl(
        @Header("x-access-token") bearerToken: String,
        @Url url: String
    ): Single<GatewaysPayloadResponse>

    @POST("/v3/utilities/sms_length")
    fun getSmsCount(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<SmsCountModel>

    @POST("v2/storeDeeplink")
    fun storeDeeplink(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiryDetails(
        @Header("x-access-token") bearerToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder,
        @Query("tutorId") tutorId: Int?
    ): Single<BaseResponseModel>

    /**
     * type=1 is fixed in the path. getSignUps reads the same path with other queries, and getUsers
     * takes type as a parameter.
     */
    @GET("v2/users?type=1")
    fun getAllStudents(
        @Header("x-access-token") bearerToken: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String,
        @Query("batchIdColl") batchIdColl: String
    ): Single<AllStudentsResponse>

    @GET("tutors/dashboard")
    fun getTutorDashboard(
        @Header("x-access-token") bearerToken: String
    ): Single<TutorDashboardModel>

    /**
     * The parameters appear in the order studentId, batchCode, but the URL follows the template:
     * batchCode first, then studentId.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    fun removeStudentFromBatch(
        @Header("x-access-token") bearerToken: String,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String
    ): Single<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/resources/{batchCode}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteResources(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    fun removeStudentParent(
        @Header("x-access-token") bearerToken: String,
        @Path("studentId") studentId: Int,
        @Path("parentId") parentId: Int
    ): Single<BaseResponseModel>

    /**
     * type and search are always sent. limit, offset and signedUp are dropped when null.
     */
    @GET("v2/users")
    fun getUsers(
        @Header("x-access-token") bearerToken: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("signedUp") signedUp: Int?
    ): Single<DeleteUserApiModel>

    /**
     * Sends no token, and the reply is decoded into JsonObjectBuilder.
     */
    @POST("v3/guest/login")
    fun guestLogin(
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<JsonObjectBuilder>

    /**
     * The same POST as addEnquiryCaretaker, decoded into AddFacultyContactsModel instead.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryFacultyContacts(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<AddFacultyContactsModel>

    @GET("v2/course/coowner/{courseId}")
    fun getCourseCoowners(
        @Header("x-access-token") bearerToken: String,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String
    ): Single<AllFacultiesResponseModel>

    @GET("/v2/enquiries/sources")
    fun getEnquirySources(
        @Header("x-access-token") bearerToken: String
    ): Single<GetTutorResponse>

    @GET("/v2/tutors/get")
    fun getTutors(
        @Header("x-access-token") bearerToken: String
    ): Single<GetTutorResponse>

    @GET("/v2/batches/tests/grades/stats")
    fun getGradeStats(
        @Header("x-access-token") bearerToken: String
    ): Single<GradeResponse>

    /**
     * status=created is fixed in the path, and tutorId follows only when non-null.
     */
    @GET("v2/enquiries/{enquiryId}/activities?status=created")
    fun getCreatedEnquiryActivities(
        @Header("x-access-token") bearerToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?
    ): Single<EnquiryListActivityModel>

    @GET("v2/course/buynowsticky/graphquery")
    fun getBuyNowStickyCard(
        @Header("x-access-token") bearerToken: String
    ): Single<DynamicCardCommonResponseModel>

    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    fun searchStudents(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<SearchStudentModel>

    /**
     * sortId is the only optional query. The String filters are always sent.
     */
    @GET("v2/courses")
    fun getCourses(
        @Header("x-access-token") bearerToken: String,
        @Query("tabCategoryId") tabCategoryId: String,
        @Query("search") search: String,
        @Query("sortId") sortId: Int?,
        @Query("filterId") filterId: String,
        @Query("categoryId") categoryId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<CourseListModel>

    @GET("v3/posterTemplateCategories")
    fun getPosterCategories(
        @Header("x-access-token") bearerToken: String
    ): Single<PosterFilterTagsResponseModel>

    @POST("v2/batches/{batchCode}/study-material")
    fun addStudyMaterial(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @POST("v3/redeemCoins/smsRecharge")
    fun redeemCoinsForSms(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<SmsRechargeResponseModel>

    /**
     * subTabId is a required extra query on the shared profiles data path.
     */
    @GET("/v2/profiles/users/data")
    fun getPerformanceTab(
        @Header("x-access-token") bearerToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("subTabId") subTabId: Int
    ): Single<PerformanceResponseModel>

    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    fun requestJoinBatch(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Query("studentId") studentId: Int?
    ): Single<BaseResponseModel>

    @GET("v2/course/payment/gateways")
    fun getPaymentGateways(
        @Header("x-access-token") bearerToken: String,
        @Query("orgId") orgId: Int?,
        @Query("source") source: String
    ): Single<GatewaysPayloadResponse>

    /**
     * Sends no token. orgCode is the path value and versionName the query.
     */
    @GET("orgs/{orgCode}/forceUpdate")
    fun checkForceUpdate(
        @Path("orgCode") orgCode: String,
        @Query("versionName") versionName: String
    ): Single<ForceUpdateModel>

    @GET("v2/course/student/address")
    fun getStudentAddresses(
        @Header("x-access-token") bearerToken: String
    ): Single<StudentAddressListResponse>

    @PATCH("batches/{batchCode}/resources/{videoId}")
    fun updateBatchResource(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Path("videoId") videoId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @POST("v2/batches/tests")
    fun createTest(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CreateTestOkModel>

    /**
     * Same path and fixed type=1 as getAllStudents, with newStudents and signedUp added when
     * non-null.
     */
    @GET("v2/users?type=1")
    fun getSignUps(
        @Header("x-access-token") bearerToken: String,
        @Query("newStudents") newStudents: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String,
        @Query("signedUp") signedUp: Int?
    ): Single<SignUpsModel>

    @POST("v2/attendance/feedback")
    fun sendAttendanceFeedback(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * A PATCH with no id in the URL, on the path createSession posts to.
     */
    @PATCH("/v2/live/classes/createSession")
    fun updateCreatedSession(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CreateLiveSessionResponseModel>

    @Headers("Content-Type: application/json")
    @PATCH("users/settings")
    fun updateUserSettings(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @GET("v2/fees/ezCred/emi/schemes")
    fun getEzCreditSchemes(
        @Header("x-access-token") bearerToken: String
    ): Single<EzCreditSchemesResponse>

    /**
     * Two Int path ids in template order, then tutorId when non-null.
     */
    @PATCH("/enquiries/{enquiryId}/activities/{activityId}")
    fun updateEnquiryActivity(
        @Header("x-access-token") bearerToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Path("activityId") activityId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder,
        @Query("tutorId") tutorId: Int?
    ): Single<BaseResponseModel>

    @POST("v2/batches/tests/stats")
    fun addBatchTestStats(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @POST("/v3/zoom/profile")
    fun updateZoomProfile(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @GET("tutors/batches/details")
    fun getTutorBatchDetails(
        @Header("x-access-token") bearerToken: String
    ): Single<BatchListModel>

    /**
     * DELETE to a caller-supplied URL with no token.
     */
    @DELETE
    fun deleteUrl(
        @Url url: String
    ): Single<BaseResponseModel>

    /**
     * The reply decodes into CreatedPracticeTestResponse, as createPracticeTest's does.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v3/batches/tests/update/{batchTestId}")
    fun updatePracticeTest(
        @Header("x-access-token") bearerToken: String,
        @Path("batchTestId") batchTestId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CreatedPracticeTestResponse>

    /**
     * Returns a Call, so nothing is sent until the caller runs it.
     */
    @POST("v2/users/userTrack")
    fun trackUser(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Call<BaseResponseModel>

    @POST("v3/customerFeedback/answer")
    fun submitCustomerFeedback(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @POST("/v2/live/classes/createSession")
    fun createSession(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CreateLiveSessionResponseModel>

    /**
     * The question id is a String path value.
     */
    @GET("v3/customerFeedback/question/{childQuestionId}")
    fun getCustomerFeedbackQuestion(
        @Header("x-access-token") bearerToken: String,
        @Path("childQuestionId") childQuestionId: String
    ): Single<CustomerFeedbackResponseModel>

    @GET
    fun getCoursesFromUrl(
        @Header("x-access-token") bearerToken: String,
        @Url url: String
    ): Single<CourseListModel>

    /**
     * Identical to updateFeeSettings.
     */
    @PATCH("/fees/settings")
    fun saveFeeSettings(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder,
        @Query("tutorId") tutorId: Int?
    ): Single<BaseResponseModel>

    @DELETE("v2/live/classes/{id}")
    fun deleteLiveClass(
        @Header("x-access-token") bearerToken: String,
        @Path("id") id: Int
    ): Single<BaseResponseModel>

    @POST("/v2/course/content/updates/accept/{courseId}")
    fun acceptCourseUpdates(
        @Header("x-access-token") bearerToken: String,
        @Path("courseId") courseId: Int
    ): Single<BaseResponseModel>

    @GET
    fun getCategoryDataFromUrl(
        @Header("x-access-token") bearerToken: String,
        @Url url: String
    ): Single<CategoryDataModel>

    /**
     * The body comes after the queries in the signature. Retrofit binds by annotation.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    fun sendEnquiryMessage(
        @Header("x-access-token") bearerToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @GET("tutors/batches")
    fun getBatchListForTutor(
        @Header("x-access-token") bearerToken: String,
        @Query("filter") filter: String,
        @Query("batchType") batchType: Int?,
        @Query("tutorId") tutorId: Int?
    ): Single<BatchBaseListModel>

    @POST("v3/receiveCallBack")
    fun requestCallback(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CallbackRequestResponse>

    @POST("/v2/fees/ezCred/lead/create")
    fun createEzCredLead(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CreateLeadResponse>

    /**
     * A PUT to the same path addCourseCoowner posts to.
     */
    @PUT("v2/course/coowner/{courseId}")
    fun updateCourseCoowner(
        @Header("x-access-token") bearerToken: String,
        @Path("courseId") courseId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * POST to a caller-supplied URL with no token and an empty body.
     */
    @POST
    fun postToUrl(
        @Url url: String
    ): Single<BaseResponseModel>

    /**
     * id is nullable but is a path value, so a null fails the call.
     */
    @PUT("v2/course/student/address/{id}")
    fun updateStudentAddress(
        @Header("x-access-token") bearerToken: String,
        @Path("id") id: Int?,
        @Body address: AddShipmentAddressModel
    ): Single<StudentAddressResponse>

    @PUT("v2/course/status")
    fun updateCourseStatus(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<PublishUnpublishResponseModel>

    @PATCH("/v2/batches/tests/grades/update/stats")
    fun updateGradeStats(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * A PATCH with a fixed JSON content type applied to the body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/permissions")
    fun updateBatchPermissions(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * An absolute /enquiries path, with tutorId dropped when null.
     */
    @POST("/enquiries")
    fun createEnquiry(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder,
        @Query("tutorId") tutorId: Int?
    ): Single<BaseResponseModel>

    @GET("students/dashboard")
    fun getStudentDashboard(
        @Header("x-access-token") bearerToken: String,
        @Query("studentId") studentId: Int?
    ): Single<StudentDashboardModel>

    /**
     * A relative mm/v3/video path, while the session calls use the absolute /mm/v3/session.
     */
    @DELETE("mm/v3/video")
    fun deleteSessionVideo(
        @Header("x-access-token") bearerToken: String,
        @Query("sessionId") sessionId: Int
    ): Single<BaseResponseModel>

    @POST("/v2/course/recommend/notify")
    fun notifyRecommendedCourse(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * A suspend function returning the bare model, so a non-2xx reply throws HttpException instead
     * of being returned.
     */
    @POST("v2/users/youtube/subscriberActivity")
    suspend fun updateYoutubeSubscriberActivityAsync(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObject: JSONObject
    ): BaseResponseModel

    /**
     * Identical to updateSharedTest.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun updateSharedTestDetails(
        @Header("x-wl-access-token") wlToken: String,
        @Path("testId") testId: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    @POST("/v2/course/feature/status/update")
    fun updateCourseFeatureStatus(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * categoryId, limit and offset are all required Ints.
     */
    @GET("v3/marketingCollateral")
    fun getPosters(
        @Header("x-access-token") bearerToken: String,
        @Query("categoryId") categoryId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<PostersModel>

    /**
     * The filtered form of getAssignmentsTab. All five filter Strings are always sent.
     */
    @GET("/v2/profiles/users/data")
    fun getFilteredAssignmentsTab(
        @Header("x-access-token") bearerToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("batchIdColl") batchIdColl: String,
        @Query("courses") courses: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("testType") testType: String
    ): Single<TabListResponseDataModel<AssignmentModel>>

    /**
     * A PUT with the course id in the path and the permissions in the body.
     */
    @PUT("v2/course/shared/permissions/{courseId}")
    fun updateSharedCoursePermissions(
        @Header("x-access-token") bearerToken: String,
        @Path("courseId") courseId: Int,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * The contentType argument replaces the RequestBody's own media type. No token is sent, and
     * the raw ResponseBody that comes back must be closed by the caller.
     */
    @PUT
    fun uploadToUrl(
        @Url url: String,
        @Body requestBody: RequestBody,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * One more decoding of the shared profiles data path, this time into PaymentsResponseModel.
     */
    @GET("/v2/profiles/users/data")
    fun getPaymentsTab(
        @Header("x-access-token") bearerToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Single<PaymentsResponseModel>

    @GET("v2/live/student/existing/{sessionId}")
    fun getTrialClassSession(
        @Header("x-access-token") bearerToken: String,
        @Path("sessionId") sessionId: Int
    ): Single<TrialClassDeeplinkResponseModel>

    @GET("v2/courses")
    fun getCoursesWithFilters(
        @Header("x-access-token") bearerToken: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String,
        @QueryMap filters: HashMap<String, String>,
        @QueryMap sortMap: HashMap<String, String>
    ): Single<CourseListModel>

    @POST("/v2/course/shared/addCourseToLibrary")
    fun addCourseToLibrary(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Same path as getVideoStatus, but with type and orgId queries instead of batchCode.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getVideoStatusByType(
        @Header("x-access-token") bearerToken: String,
        @Path("youtubeKey") youtubeKey: String,
        @Query("type") type: String,
        @Query("orgId") orgId: Int
    ): Single<ResourceStatusResponseModel>

    @GET("v3/resource/video/status/{youtubeKey}")
    fun getVideoStatus(
        @Header("x-access-token") bearerToken: String,
        @Path("youtubeKey") youtubeKey: String,
        @Query("batchCode") batchCode: String
    ): Single<ResourceStatusResponseModel>

    @POST("v3/batches/tests/create")
    fun createPracticeTest(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<CreatedPracticeTestResponse>

    @POST("v2/enquiries/message")
    fun sendEnquiriesMessage(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * selectedCourses is encoded = true, so it is sent unescaped and must already be
     * percent-encoded by the caller.
     */
    @GET("v2/courses/list")
    fun getCourseList(
        @Header("x-access-token") bearerToken: String,
        @Query(value = "selectedCourses", encoded = true) selectedCourses: String,
        @Query("sortOrder") sortOrder: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String
    ): Single<CourseListResponseModel>

    /**
     * The reply decodes into SubscribeCartResponseModel.
     */
    @POST("v2/course/cart/subscribe")
    fun subscribeCart(
        @Header("x-access-token") bearerToken: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<SubscribeCartResponseModel>

    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/requests")
    fun updateBatchRequests(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Single<BaseResponseModel>

    /**
     * Returns a Call of NoticeHistoryModel, the same model getBatchAnnouncements returns.
     */
    @POST("batches/{batchCode}/announcements")
    fun createBatchAnnouncement(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsonObjectBuilder: JsonObjectBuilder
    ): Call<NoticeHistoryModel>

    /**
     * The filtered form of getPerformanceTab. Every String filter is always sent.
     */
    @GET("/v2/profiles/users/data")
    fun getFilteredPerformanceTab(
        @Header("x-access-token") bearerToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("subTabId") subTabId: Int,
        @Query("batchIdColl") batchIdColl: String,
        @Query("courses") courses: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("testType") testType: String
    ): Single<PerformanceResponseModel>

    /**
     * type is always sent, and tutorId only when non-null.
     */
    @GET("/fees/student/{studentId}/transactions")
    fun getStudentFeeTransactions(
        @Header("x-access-token") bearerToken: String,
        @Path("studentId") studentId: Int,
        @Query("type") type: String,
        @Query("tutorId") tutorId: Int?
    ): Single<FeeTransactionModel>

    /**
     * The tutor-side path without studentId. limit, offset and search are required.
     */
    @GET("batches/{batchCode}/announcements")
    fun getBatchAnnouncements(
        @Header("x-access-token") bearerToken: String,
        @Path("batchCode") batchCode: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String
    ): Single<NoticeHistoryModel>

}
