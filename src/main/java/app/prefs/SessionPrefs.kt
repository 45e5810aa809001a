/*
 * Declares a contract for reading and writing per-session values: organisation settings, feature
 * flags, help videos and selected tags as properties, plus save, get, is and set operations for
 * identifiers, profile fields, counters, flags and cached models. No member has a body, so an
 * implementer decides how and where every value persists. Callers depend only on the declared
 * types, and the nullability of each parameter and return is the main rule the contract fixes.
 */
package app.prefs

import co.classplus.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.splash.OrgSettingsResponse
import co.classplus.app.data.model.utm.UtmModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.utils.AppConstants

/**
 * Since no member has a default body, adding a member here forces every implementing class to
 * change with it, and removing one breaks the callers that use it.
 */
interface SessionPrefs {
    /**
     * Declared non-null, so readers may use it without a null check, and an implementer has to
     * produce some value even before any settings were saved.
     */
    var orgSettings: OrgSettingsResponse
    /**
     * Nullable map keyed by flag name: a null map and a missing key are separate cases, and
     * Map.get returns null, not false, for an absent key, so callers need their own default.
     */
    var featureFlags: Map<String, Boolean>?
    var helpVideos: ArrayList<HelpVideoData>?
    var selectedTags: HashSet<String>?

    fun isLoggedIn(): Boolean
    /**
     * Takes a nullable time, so passing null is legal under this contract; how a null is stored is
     * left to the implementer.
     */
    fun saveLastOpenedTime(time: Long?)
    fun saveDisplayName(name: String?)
    /**
     * Returns a plain Int, so there is no null to signal a missing user; any not-set value is
     * whatever Int the implementer chooses, and the same holds for the other Int getters.
     */
    fun getUserId(): Int
    fun saveUserRole(role: Int)
    fun saveOrgStatus(status: Int)
    fun saveGroupId(groupId: Int)
    fun saveAltEmail(email: String?)
    fun getUserName(): String?
    fun saveAltMobile(mobile: String?)
    fun saveClassId(classId: Int)
    fun saveBio(bio: String?)
    fun saveCity(city: String?)
    fun getOrgId(): Int
    fun getUserType(): Int
    fun saveBatchId(batchId: Int)
    fun getUserEmail(): String?
    fun saveState(state: String?)
    fun saveAddress(address: String?)
    fun savePincode(pincode: String?)
    fun saveCourseId(courseId: Int)
    fun getTutorId(): Int
    fun getUserMobile(): String?
    fun getStudentId(): Int
    fun saveSectionId(sectionId: Int)
    fun saveSubjectId(subjectId: Int)
    fun setFirstLaunch(firstLaunch: Boolean)
    fun saveGender(gender: String?)
    fun saveDob(dob: String?)
    fun saveTestId(testId: Int)
    fun saveVideoId(videoId: Int)
    fun saveQualification(qualification: String?)
    fun getOrgCode(): String?
    fun getParentId(): Int
    fun saveSchoolName(schoolName: String?)
    fun saveGrade(grade: String?)
    fun saveSessionStart(time: Long)
    fun isOnboardingComplete(): Boolean
    fun getOrgName(): String?
    fun setSyncPending(pending: Boolean)
    fun saveBoard(board: String?)
    /**
     * Nullable, so code building authenticated requests from this value must handle a missing
     * token.
     */
    fun getAccessToken(): String?
    fun saveStream(stream: String?)
    fun saveGoal(goal: String?)
    fun setBannerDismissed(dismissed: Boolean)
    fun saveFolderId(folderId: Int)
    fun getBatchCount(): Int
    fun saveInterest(interest: String?)
    fun getFcmToken(): String?
    fun saveContentId(contentId: Int)
    fun getAppVersionCode(): Int
    fun getLaunchCount(): Int
    fun saveNickName(nickName: String?)
    fun saveOption(option: AppConstants.SavedOption)
    fun getDeviceId(): String?
    fun isNotificationEnabled(): Boolean
    /**
     * Takes and returns nothing; which values it clears is decided only by the implementer, so
     * callers should not assume any particular value survives it or is cleared.
     */
    fun reset()
    fun getUnreadCount(): Int
    fun setPushRegistered(registered: Boolean)
    fun getRatingValue(): Float
    fun getSelectedTabIndex(): Int
    fun getCourseCount(): Int
    fun getPendingFeeCount(): Int
    fun saveQuizId(quizId: Int)
    fun getProfileImageUrl(): String?
    fun saveAvatar(avatar: String?)
    fun saveCategoryId(categoryId: Int)
    fun saveLevel(level: Int)
    fun saveStreak(streak: Int)
    fun saveScore(score: Int)
    fun saveVolume(volume: Float)
    fun saveRank(rank: Int)
    fun isTutorialShown(): Boolean
    fun getLoginType(): Int
    fun setProfileComplete(complete: Boolean)
    fun getThemeColor(): Int
    fun saveProgress(progress: Int)
    fun getLastSyncTime(): String?
    fun isRatingPromptShown(): Boolean
    /**
     * Keyed by a nullable tag string, so null is an accepted key here; nothing in the contract
     * ties the stored count to getBadgeCount.
     */
    fun saveTagCount(tag: String?, count: Int)
    fun saveExpiryTime(time: Long?)
    fun saveAppLaunches(launches: Int)
    fun getAppLanguage(): String?
    fun getSmsCredits(): Int
    fun getStorageLimit(): Int
    fun getVideoQuality(): Int
    fun getPlaybackSpeedIndex(): Int
    fun getCountryCode(): String?
    fun saveCoverImage(image: String?)
    fun getCurrencySymbol(): String?
    fun getTimezone(): String?
    fun saveSignature(signature: String?)
    fun getReferralCode(): String?
    fun saveLastTab(tab: Int)
    fun saveLastPage(page: Int)
    fun isGuestUser(): Boolean
    fun getSessionId(): String?
    fun saveOrientation(orientation: Int)
    fun getOverviewState(): GetOverviewModel.States?
    fun saveFontSize(size: Int)
    fun getRefreshToken(): String?
    fun getOrgLogoUrl(): String?
    fun saveLastVideo(video: String?)
    fun saveLastPdf(pdf: String?)
    fun getThemeName(): String?
    fun getOrgWebsite(): String?
    fun getNotificationCount(): Int
    fun saveZoomLevel(level: Int)
    fun saveLastTest(test: String?)
    fun saveLastCourse(course: String?)
    fun getSupportEmail(): String?
    fun getSupportPhone(): String?
    fun getAppShareText(): String?
    fun saveFeatureToggle(name: String?, enabled: Boolean)
    fun getLastSearch(): String?
    fun saveLastBatch(batch: String?)
    /**
     * Returns a non-null Long, unlike getLastSyncTime, which returns a nullable String; the
     * contract does not link the two values.
     */
    fun getLastSyncTimestamp(): Long
    fun getTestCount(): Int
    fun getAttendanceCount(): Int
    fun saveRetryCount(count: Int)
    fun setTrialActive(active: Boolean)
    fun getCurrencyIndex(): Int
    fun saveLastChat(chat: String?)
    fun getPremiumStatus(): Int
    fun getSelectedBatchCode(): String?
    fun getSignupStep(): Int
    fun saveErrorCount(count: Int)
    fun saveFeeStatus(status: Int)
    fun saveSubscriptionStatus(status: Int)
    fun saveKycStatus(status: Int)
    fun getGuestToken(): String?
    fun saveContactDetails(name: String?, mobile: String?, email: String?)
    fun savePaymentMode(mode: Int)
    fun saveLanguageIndex(index: Int)
    fun saveLastNotification(notification: String?)
    fun saveRegionId(regionId: Int)
    fun saveLastAnnouncement(announcement: String?)
    fun saveCityId(cityId: Int)
    fun getDeepLink(): String?
    fun saveStateId(stateId: Int)
    fun getReferralCount(): Int
    fun getInstallReferrer(): String?
    fun getTrialEndTime(): Long?
    fun getCampaignSource(): String?
    fun setAppUpdateSkipped(skipped: Boolean)
    fun getChatUnreadCount(): Int
    fun isOfflineModeEnabled(): Boolean
    fun saveLastQuery(query: String?)
    fun getAnnouncementCount(): Int
    fun setVideoPipEnabled(enabled: Boolean)
    fun saveCountryId(countryId: Int)
    fun saveLastFilter(filter: String?)
    fun getDownloadCount(): Int
    fun setLocationAsked(asked: Boolean)
    fun getOfflineLimit(): Int
    fun saveLastSort(sort: String?)
    fun getLiveClassCount(): Int
    fun isAutoPlayEnabled(): Boolean
    fun getLastLoginTime(): String?
    fun getSubscriptionEndTime(): Long?
    fun saveCartToken(token: String?)
    fun getTrialDaysLeft(): Int
    fun saveBranchId(branchId: Int)
    fun getSignupSource(): String?
    fun getFeedbackCount(): Int
    /**
     * Takes a source alongside the model, but getUtmData returns only the UtmModel, so the source
     * cannot be read back through this contract.
     */
    fun saveUtmData(utmModel: UtmModel?, source: String?)
    fun saveStoreTab(tab: Int)
    fun saveCartCount(count: Int)
    fun saveWishlistCount(count: Int)
    fun getStudentCount(): Int
    fun getFacultyCount(): Int
    fun getInstallTimestamp(): Long
    fun getAssignmentCount(): Int
    /**
     * Accepts a null model, and getWelleNia is nullable too, so readers must allow for an absent
     * value.
     */
    fun saveWelleNia(cards: FetchCardsResponseModel?)
    fun saveCheckoutId(checkoutId: String?)
    fun getUtmData(): UtmModel?
    fun setCoachMarksShown(shown: Boolean)
    fun isWifiOnlyDownload(): Boolean
    fun getBannerIndex(): Int
    fun getBadgeCount(tag: String?): Int
    fun saveOrderId(orderId: String?)
    fun getRatingCount(): Int
    fun getSessionCount(): Int
    fun saveCouponCount(count: Int)
    fun getOrgType(): String?
    fun isChatEnabled(): Boolean
    /**
     * Two plain Ints with no declared ordering; nothing here requires start to be less than or
     * equal to end.
     */
    fun saveRange(start: Int, end: Int)
    fun getUserRoleName(): String?
    fun getAppVersionName(): String?
    fun savePaymentId(paymentId: String?)
    fun getSortOrder(): Int
    fun saveSessionEnd(time: Long)
    fun isStoreEnabled(): Boolean
    fun setContactsSynced(synced: Boolean)
    fun getParentName(): String?
    fun getTabBadge(position: Int): Int
    fun getStudentName(): String?
    fun saveLabel(key: String?, label: String?)
    fun saveInvoiceNumber(number: String?)
    fun saveCouponCode(code: String?)
    fun saveOfferCount(count: Int)
    fun getFilterType(): Int
    fun getTutorName(): String?
    fun saveGiftCode(code: String?)
    fun saveShareLink(link: String?)
    fun saveVideoToken(token: String?)
    fun isDarkModeEnabled(): Boolean
    fun getWelleNia(): FetchCardsResponseModel?
    fun setReferralShown(shown: Boolean)
    fun getPinnedMessage(): String?
    fun saveInviteCount(count: Int)
    fun getDraftMessage(): String?
    fun saveStoreUrl(url: String?)
    fun getCachedConfig(): String?
}
