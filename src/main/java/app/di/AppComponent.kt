/*
 * Declares a Dagger component that copies bindings into the @Inject members of objects built
 * outside Dagger, such as the activities, fragments, screens and dialog imported above. Dagger
 * generates the implementation, named DaggerAppComponent by its usual convention, whose builder
 * takes an AppDependencies instance plus any module instances Dagger cannot construct itself.
 * Bindings come from AppModule, NetworkModule and the provision methods of AppDependencies. Each
 * method below takes an already created object and fills its injectable fields and methods from
 * those bindings. A target's fields hold nothing until its method has run, so the call must come
 * before the first read of any injected member.
 */
package app.di

import block.BlockDetailScreen
import block.BlockScreen
import board.BoardScreen
import box.BoxScreen
import canvas.CanvasScreen
import card.CardScreen
import cell.CellScreen
import co.classplus.app.ClassplusBuildInfo
import co.classplus.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.classplus.app.ui.antmedia.ui.session.activities.SessionPreviewActivity
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.aboutus.CommonRefreshWebViewActivity
import co.classplus.app.ui.common.aboutus.CommonWebViewActivity
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.classplus.app.ui.common.chat.chatwindow.ShowAllFiltersActivity
import co.classplus.app.ui.common.chat.contacts.ChatContactsActivity
import co.classplus.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity
import co.classplus.app.ui.common.chatV2.createGroup.CreateGroupActivity
import co.classplus.app.ui.common.chatV2.options.CategoryActivity
import co.classplus.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.classplus.app.ui.common.checkUser.CheckUserActivity
import co.classplus.app.ui.common.counselling.CounsellingActivity
import co.classplus.app.ui.common.creditmanagement.CreditManagementActivity
import co.classplus.app.ui.common.creditmanagement.info.CreditInfoActivity
import co.classplus.app.ui.common.customgrading.CustomGradingActivity
import co.classplus.app.ui.common.deeplink.DeepLinkActivity
import co.classplus.app.ui.common.deeplink.NotificationLandingActivity
import co.classplus.app.ui.common.dynamicscreen.DynamicScreenActivity
import co.classplus.app.ui.common.edituserprofile.EditUserProfile
import co.classplus.app.ui.common.freeresources.FreeResourcesActivity
import co.classplus.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity
import co.classplus.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.classplus.app.ui.common.freeresources.studymaterial.StudyMaterialFragment
import co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.classplus.app.ui.common.liveClasses.GlobalFolderActivity
import co.classplus.app.ui.common.liveClasses.courseList.CourseListLiveActivity
import co.classplus.app.ui.common.loginV2.LoginBottomSheetActivity
import co.classplus.app.ui.common.loginV2.OtpFragment
import co.classplus.app.ui.common.notifications.create.CreateNotificationsActivity
import co.classplus.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity
import co.classplus.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity
import co.classplus.app.ui.common.notifications.details.NotificationDetailActivity
import co.classplus.app.ui.common.notifications.landing.LandingActivity
import co.classplus.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.classplus.app.ui.common.offline.download.OfflineDownloadActivity
import co.classplus.app.ui.common.offline.download.OfflineDownloadFilesActivity
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.common.otp.OtpActivity
import co.classplus.app.ui.common.profile.EditProfileActivity
import co.classplus.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import co.classplus.app.ui.common.registrationtutor.AfterTutorSignupActivity
import co.classplus.app.ui.common.settings.SettingsActivity
import co.classplus.app.ui.common.signup.SignUpActivityV2
import co.classplus.app.ui.common.signup.SignupActivity
import co.classplus.app.ui.common.signupType.SignUpTypeActivity
import co.classplus.app.ui.common.splash.KSplashActivity
import co.classplus.app.ui.common.userprofile.UserProfileActivity
import co.classplus.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity
import co.classplus.app.ui.common.utils.CommonOnlinePayActivity
import co.classplus.app.ui.common.videostore.batchdetail.ContentActivity
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.classplus.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity
import co.classplus.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity
import co.classplus.app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsActivity
import co.classplus.app.ui.common.videostore.categoryListing.CategoryListingActivity
import co.classplus.app.ui.common.videostore.courseListing.CourseListingActivity
import co.classplus.app.ui.common.videostore.coursedetail.CourseDetailActivity
import co.classplus.app.ui.common.videostore.editCourse.EditCourseActivity
import co.classplus.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity
import co.classplus.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity
import co.classplus.app.ui.common.videostore.recommendCourse.RecommendCourseActivity
import co.classplus.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity
import co.classplus.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity
import co.classplus.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.classplus.app.ui.common.videostore.webview.StoreCommonWebViewActivity
import co.classplus.app.ui.common.videostore.webview.StoreCommonWebViewFragment
import co.classplus.app.ui.common.zoom.ZoomWebViewActivity
import co.classplus.app.ui.parent.home.ParentHomeActivity
import co.classplus.app.ui.parent.linkstudent.SearchStudentActivity
import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.classplus.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity
import co.classplus.app.ui.student.cms.question.SingleQuesFragment
import co.classplus.app.ui.student.cms.report.TestReportActivity
import co.classplus.app.ui.student.cms.solutions.SolutionsActivity
import co.classplus.app.ui.student.cms.taketest.TestTakingActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.classplus.app.ui.student.home.StudentHomeActivity
import co.classplus.app.ui.student.onboardingKyc.StudentKycActivity
import co.classplus.app.ui.student.payfee.PayFeeActivity
import co.classplus.app.ui.student.peerchallenge.PeerChallengeWebViewActivity
import co.classplus.app.ui.student.testdetails.StudentTestPerformanceActivity
import co.classplus.app.ui.tutor.attendance.AttendanceActivity
import co.classplus.app.ui.tutor.attendance.viewmark.AttendanceFragment
import co.classplus.app.ui.tutor.batchTimings.BatchTimingActivity
import co.classplus.app.ui.tutor.batchTimings.batchTimingsWithCalender.BatchTimingsWithCalender
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity
import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity
import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity
import co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.classplus.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity
import co.classplus.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.classplus.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity
import co.classplus.app.ui.tutor.batchdetails.settings.BatchSettingsActivity
import co.classplus.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity
import co.classplus.app.ui.tutor.batchdetails.students.BatchStudentFragment
import co.classplus.app.ui.tutor.batchdetails.students.RequestedStudentsActivity
import co.classplus.app.ui.tutor.batchdetails.students.StudentsFragment
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity
import co.classplus.app.ui.tutor.composemessage.CreateMessageActivity
import co.classplus.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails
import co.classplus.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType
import co.classplus.app.ui.tutor.couponManagement.couponHelp.CouponHelp
import co.classplus.app.ui.tutor.couponManagement.couponHistory.CouponHistory
import co.classplus.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.classplus.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses
import co.classplus.app.ui.tutor.couponManagement.couponShare.CouponShare
import co.classplus.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails
import co.classplus.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection
import co.classplus.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails
import co.classplus.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.classplus.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import co.classplus.app.ui.tutor.createbatch.CreateBatchActivity
import co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment
import co.classplus.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity
import co.classplus.app.ui.tutor.createbatch.selectitem.SelectActivity
import co.classplus.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment
import co.classplus.app.ui.tutor.createclass.CreateClassActivity
import co.classplus.app.ui.tutor.createclass.UpdateClassActivity
import co.classplus.app.ui.tutor.createtest.CreateTestActivity
import co.classplus.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity
import co.classplus.app.ui.tutor.createtest.selectchapter.SelectChapterFragment
import co.classplus.app.ui.tutor.createtest.selecttopic.SelectTopicFragment
import co.classplus.app.ui.tutor.createtest.testtimings.TestTimingsFragment
import co.classplus.app.ui.tutor.createtest.testtype.TestTypeFragment
import co.classplus.app.ui.tutor.deleteuser.DeleteUserActivity
import co.classplus.app.ui.tutor.editstudentparent.EditStudentParentActivity
import co.classplus.app.ui.tutor.enquiry.create.AddEnquiryActivity
import co.classplus.app.ui.tutor.enquiry.create.AssignLeadActivity
import co.classplus.app.ui.tutor.enquiry.details.EnquiryDetailsActivity
import co.classplus.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity
import co.classplus.app.ui.tutor.enquiry.edit.EditEnquiryActivity
import co.classplus.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment
import co.classplus.app.ui.tutor.enquiry.list.EnquiriesActivity
import co.classplus.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity
import co.classplus.app.ui.tutor.feemanagement.PaymentsActivity
import co.classplus.app.ui.tutor.feemanagement.ezcredit.schemes.EzCreditSchemesActivity
import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.classplus.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity
import co.classplus.app.ui.tutor.feemanagement.paid.PaidFragment
import co.classplus.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import co.classplus.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity
import co.classplus.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity
import co.classplus.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity
import co.classplus.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity
import co.classplus.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity
import co.classplus.app.ui.tutor.feemanagement.structure.FeeStructureActivity
import co.classplus.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity
import co.classplus.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity
import co.classplus.app.ui.tutor.feemanagement.students.list.PaymentStudentsFragment
import co.classplus.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity
import co.classplus.app.ui.tutor.feemanagement.unpaid.UnpaidFragment
import co.classplus.app.ui.tutor.feemanagement.upcoming.UpcomingFragment
import co.classplus.app.ui.tutor.grow.videos.GrowVideoPlayActivity
import co.classplus.app.ui.tutor.grow.videos.MyVideosActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.classplus.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity
import co.classplus.app.ui.tutor.home.chatslist.ChatsListFragment
import co.classplus.app.ui.tutor.home.dashboard.DashboardFragment
import co.classplus.app.ui.tutor.home.timetable.create.CreateEventActivity
import co.classplus.app.ui.tutor.referearn.ReferEarnActivity
import co.classplus.app.ui.tutor.signups.SignUpsActivity
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.classplus.app.ui.tutor.studentDetails.StudentDetailsActivity
import co.classplus.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity
import co.classplus.app.ui.tutor.testdetails.TestPerformanceActivity
import co.classplus.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment
import co.classplus.app.ui.tutor.testdetails.stats.TestStatsFragment
import co.classplus.app.ui.tutor.testdetails.testupdate.UpdateTestActivity
import co.classplus.app.ui.tutor.upgradepro.UpgradeProTutorFragment
import column.ColumnScreen
import container.ContainerScreen
import dagger.Component
import deck.DeckScreen
import dock.DockScreen
import drawer.DrawerScreen
import form.FormScreen
import frame.FrameScreen
import grid.GridScreen
import holder.HolderScreen
import host.HostScreen
import layer.LayerScreen
import modules.AppModule
import modules.NetworkModule
import overlay.OverlayScreen
import page.PageScreen
import pane.PaneScreen
import panel.PanelScreen
import plate.PlateScreen
import portal.PortalScreen
import rail.RailScreen
import region.RegionScreen
import row.RowScreen
import scene.SceneScreen
import section.SectionScreen
import sheet.SheetScreen
import shelf.ShelfScreen
import slot.SlotScreen
import stage.StageScreen
import strip.StripScreen
import surface.SurfaceScreen
import tab.TabScreen
import tile.TileScreen
import tray.TrayScreen
import widget.WidgetScreen
import window.WindowScreen
import app.callback.ui.CallbackRequestDialog
import app.cyrenor.CyreNorTestFragment
import app.grow.posters.PostersFragment
import student.tests.StudentTestsFragment

/**
 * Every type that a target below asks for must be bound exactly once across AppModule,
 * NetworkModule and AppDependencies. Two bindings for the same type and qualifier stop the build
 * as duplicates, and none stops it as missing. Because AppDependencies is listed under
 * dependencies and not modules, only its no-argument methods that return a value act as bindings,
 * and the generated builder will not build until an instance of it is supplied. The component
 * carries no scope annotation, so Dagger rejects scoped bindings reached through it, and module
 * bindings are not cached per component.
 */
@Component(modules = [AppModule::class, NetworkModule::class], dependencies = [AppDependencies::class])
interface AppComponent {
    fun injectBaseActivity(target: BaseActivity)
    fun injectLoginBottomSheetActivity(target: LoginBottomSheetActivity)
    fun injectOtpActivity(target: OtpActivity)
    fun injectDeleteUserActivity(target: DeleteUserActivity)
    fun injectSettingsActivity(target: SettingsActivity)
    /**
     * Calling an inject method twice on the same object writes every injected member again. For
     * bindings that the component does not cache, the second call installs new instances, and any
     * state held by the objects from the first call is no longer reachable through those fields.
     */
    fun injectSignupActivity(target: SignupActivity)
    fun injectUserProfileActivity(target: UserProfileActivity)
    fun injectFreeResourcesActivity(target: FreeResourcesActivity)
    fun injectCommonWebViewActivity(target: CommonWebViewActivity)
    fun injectUploadAnswerSheetActivity(target: UploadAnswerSheetActivity)
    fun injectNotificationPanelActivity(target: NotificationPanelActivity)
    fun injectNotificationDetailActivity(target: NotificationDetailActivity)
    fun injectSearchStudentActivity(target: SearchStudentActivity)
    fun injectNotificationLandingActivity(target: NotificationLandingActivity)


    /**
     * The name of a members-injection method means nothing to Dagger; only the parameter type
     * matters. Renaming this method changes no behaviour, but every caller has to be renamed with
     * it. Two methods with the same parameter type would both inject the same members.
     */
    fun injectHomeActivity(target: HomeActivity)
    fun injectAllBatchesActivity(target: AllBatchesActivity)

    fun injectCreateClassActivity(target: CreateClassActivity)
    fun injectUpdateClassActivity(target: UpdateClassActivity)
    fun injectBatchTimingActivity(target: BatchTimingActivity)

    /**
     * A qualifier on a field in the target must match a binding with the same qualifier. An
     * unqualified binding of the same type does not satisfy a qualified field, and the build fails
     * with a missing binding even though the plain type is provided.
     */
    fun injectDashboardFragment(target: DashboardFragment)
    fun injectChatsListFragment(target: ChatsListFragment)
    fun injectEnquiriesActivity(target: EnquiriesActivity)
    fun injectPaymentsActivity(target: PaymentsActivity)
    /**
     * A target field typed as Provider<T> or Lazy<T> draws on the same binding as a plain T.
     * Because this component caches nothing by scope, each Provider.get() call builds a new T. A
     * Lazy builds its value on first get() and then keeps returning that same value.
     */
    fun injectStudyMaterialFragment(target: StudyMaterialFragment)


    fun injectRecommendReceiptActivity(target: RecommendReceiptActivity)
    fun injectChatWindowActivity(target: ChatWindowActivity)
    fun injectChatContactsActivity(target: ChatContactsActivity)
    fun injectCreateBroadcastActivity(target: CreateBroadcastActivity)
    fun injectSelectRecipientActivity(target: SelectRecipientActivity)
    fun injectStudentDetailsActivity(target: StudentDetailsActivity)

    fun injectAddEditParentActivity(target: AddEditParentActivity)

    fun injectBatchDetailsActivity(target: BatchDetailsActivity)
    fun injectCreateTestActivity(target: CreateTestActivity)


    fun injectBatchStudentFragment(target: BatchStudentFragment)

    fun injectAddStudentsActivity(target: AddStudentsActivity)
    fun injectInstructionsActivity(target: InstructionsActivity)
    fun injectEnquiryHistoryActivity(target: EnquiryHistoryActivity)
    fun injectOfflineDownloadActivity(target: OfflineDownloadActivity)
    fun injectOfflineDownloadFilesActivity(target: OfflineDownloadFilesActivity)

    fun injectAddEnquiryActivity(target: AddEnquiryActivity)
    fun injectEnquiryDetailsFragment(target: EnquiryDetailsFragment)
    fun injectHomeworkDetailActivity(target: HomeworkDetailActivity)

    fun injectOnlineExoPlayerActivity(target: OnlineExoPlayerActivity)

    fun injectCreateMessageActivity(target: CreateMessageActivity)
    fun injectNotificationRecipientsActivity(target: NotificationRecipientsActivity)
    fun injectRecipientDetailsActivity(target: RecipientDetailsActivity)
    fun injectCreateNotificationsActivity(target: CreateNotificationsActivity)

    fun injectAddHomeworkActivity(target: AddHomeworkActivity)
    fun injectEditHomeworkActivity(target: EditHomeworkActivity)
    fun injectSelectHomeworkStudentActivity(target: SelectHomeworkStudentActivity)
    fun injectLandingActivity(target: LandingActivity)

    /**
     * The method name spells SignupActivityV2, while the parameter type is SignUpActivityV2, a
     * class distinct from SignupActivity taken by injectSignupActivity. Dagger keys the injector
     * on the type alone, so the differing case in the name has no effect on which members are
     * filled.
     */
    fun injectSignupActivityV2(target: SignUpActivityV2)
    fun injectSignUpTypeActivity(target: SignUpTypeActivity)

    fun injectCommonOnlinePayActivity(target: CommonOnlinePayActivity)

    fun injectRecommendCourseActivity(target: RecommendCourseActivity)

    fun injectFeeRecordActivity(target: FeeRecordActivity)
    fun injectPayFeeActivity(target: PayFeeActivity)

    fun injectStudentsFragment(target: StudentsFragment)
    fun injectRecordPaymentActivity(target: RecordPaymentActivity)


    /**
     * The parameter is not nullable in Kotlin. Kotlin callers therefore cannot pass null here, and
     * the argument must be the live object whose fields will be read afterwards, not a copy.
     */
    fun injectPaymentStudentsFragment(target: PaymentStudentsFragment)
    fun injectPaidFragment(target: PaidFragment)
    fun injectUnpaidFragment(target: UnpaidFragment)
    fun injectUpcomingFragment(target: UpcomingFragment)

    fun injectStructureInstallmentsActivity(target: StructureInstallmentsActivity)
    fun injectPaymentsInstallmentsActivity(target: PaymentsInstallmentsActivity)
    fun injectStructuresSettingsActivity(target: StructuresSettingsActivity)
    fun injectEzCreditSchemesActivity(target: EzCreditSchemesActivity)
    fun injectEditInstallmentActivity(target: EditInstallmentActivity)
    fun injectTaxDetailsActivity(target: TaxDetailsActivity)
    fun injectPaymentSettingsActivity(target: PaymentSettingsActivity)
    fun injectAssignLeadActivity(target: AssignLeadActivity)
    fun injectCaretakerSettingsActivity(target: CaretakerSettingsActivity)
    fun injectBatchTabsSettingsActivity(target: BatchTabsSettingsActivity)
    fun injectCommonRefreshWebViewActivity(target: CommonRefreshWebViewActivity)


    fun injectCreditManagementActivity(target: CreditManagementActivity)
    fun injectPaymentNotificationsActivity(target: PaymentNotificationsActivity)

    fun injectBatchTimingsWithCalender(target: BatchTimingsWithCalender)
    fun injectSessionPreviewActivity(target: SessionPreviewActivity)
    fun injectLiveSessionActivity(target: LiveSessionActivity)
    fun injectAttendanceActivity(target: AttendanceActivity)
    fun injectCreateEventActivity(target: CreateEventActivity)

    fun injectStudentHomeActivity(target: StudentHomeActivity)
    fun injectMyVideosActivity(target: MyVideosActivity)

    fun injectCounsellingActivity(target: CounsellingActivity)
    fun injectDynamicScreenActivity(target: DynamicScreenActivity)

    fun injectGrowVideoPlayActivity(target: GrowVideoPlayActivity)
    fun injectAgoraLiveClassesActivity(target: AgoraLiveClassesActivity)
    fun injectFolderDetailActivity(target: FolderDetailActivity)
    fun injectParentHomeActivity(target: ParentHomeActivity)
    fun injectOtpFragment(target: OtpFragment)
    fun injectCategoryActivity(target: CategoryActivity)

    fun injectStudentBatchDetailsActivity(target: StudentBatchDetailsActivity)

    fun injectStudentHomeworkDetailActivity(target: StudentHomeworkDetailActivity)

    fun injectDeepLinkActivity(target: DeepLinkActivity)

    fun injectSignUpsActivity(target: SignUpsActivity)
    fun injectTestStatsFragment(target: TestStatsFragment)

    fun injectStudentTestPerformanceActivity(target: StudentTestPerformanceActivity)
    fun injectCMSWebviewActivity(target: CMSWebviewActivity)
    fun injectSelectTagsActivity(target: SelectTagsActivity)
    fun injectUpdateTestActivity(target: UpdateTestActivity)
    fun injectEditStudentParentActivity(target: EditStudentParentActivity)
    /**
     * The method name says EditUserProfileActivity, but the parameter type is EditUserProfile.
     * Callers must pass an EditUserProfile. Dagger generates the injector for that class from the
     * type, whatever the method is named.
     */
    fun injectEditUserProfileActivity(target: EditUserProfile)


    fun injectRecommendBundleCourseActivity(target: RecommendBundleCourseActivity)
    fun injectTestReportActivity(target: TestReportActivity)


    fun injectEditEnquiryActivity(target: EditEnquiryActivity)

    fun injectTestPerformanceActivity(target: TestPerformanceActivity)
    fun injectEnquiryFilterActivity(target: EnquiryFilterActivity)
    fun injectCustomGradingActivity(target: CustomGradingActivity)

    fun injectClassplusBuildInfo(target: ClassplusBuildInfo)
    fun injectOnlineBatchSettingsActivity(target: OnlineBatchSettingsActivity)
    fun injectStoreFacultiesActivity(target: StoreFacultiesActivity)
    fun injectStoreTestStatsActivity(target: StoreTestStatsActivity)
    fun injectPaymentsListingActivity(target: PaymentsListingActivity)
    fun injectCategoryListingActivity(target: CategoryListingActivity)
    fun injectCourseListingActivity(target: CourseListingActivity)
    fun injectCourseDetailActivity(target: CourseDetailActivity)
    fun injectStoreCommonWebViewFragment(target: StoreCommonWebViewFragment)
    fun injectOnlineBatchDetailActivity(target: OnlineBatchDetailActivity)
    fun injectContentActivity(target: ContentActivity)
    fun injectEditCourseActivity(target: EditCourseActivity)
    fun injectMultiItemSelectActivity(target: MultiItemSelectActivity)
    fun injectStoreCommonWebViewActivity(target: StoreCommonWebViewActivity)
    /**
     * The coupon targets from here on are plain class names without a suffix, and each has its own
     * method. Calling injectCreateCoupon with a CouponListing does not compile, because Kotlin
     * matches the argument against the declared parameter type.
     */
    fun injectCouponListing(target: CouponListing)
    fun injectCreateCoupon(target: CreateCoupon)
    fun injectCouponCreateDiscountType(target: CouponCreateDiscountType)
    fun injectCouponDetails(target: CouponDetails)
    fun injectCouponUsageDetails(target: CouponUsageDetails)
    fun injectCouponStudentSelection(target: CouponStudentSelection)
    fun injectCouponHistory(target: CouponHistory)
    fun injectCouponStudentDetails(target: CouponStudentDetails)
    fun injectCouponCourseDetails(target: CouponCourseDetails)
    fun injectCouponShare(target: CouponShare)
    fun injectCouponHelp(target: CouponHelp)
    fun injectCouponSelectedCourses(target: CouponSelectedCourses)
    /**
     * Where the first screen code needs an injected value at once, this call has to run earlier in
     * that code than the first read. Otherwise a lateinit field throws
     * UninitializedPropertyAccessException on access, and a nullable one yields null.
     */
    fun injectKSplashActivity(target: KSplashActivity)

    fun injectCourseResellPermissionsActivity(target: CourseResellPermissionsActivity)

    fun injectAnnouncementPreviewActivity(target: AnnouncementPreviewActivity)
    fun injectCreditInfoActivity(target: CreditInfoActivity)

    fun injectFeeStructureActivity(target: FeeStructureActivity)


    fun injectAddParentFromContactsActivity(target: AddParentFromContactsActivity)
    fun injectPlayVideoActivity(target: PlayVideoActivity)
    fun injectCheckUserActivity(target: CheckUserActivity)

    fun injectSmsRechargeActivity(target: SmsRechargeActivity)

    fun injectStudentKycActivity(target: StudentKycActivity)

    fun injectReferEarnActivity(target: ReferEarnActivity)

    fun injectYTPlayerActivity(target: YTPlayerActivity)
    fun injectCreateBatchActivity(target: CreateBatchActivity)

    fun injectShowAllFiltersActivity(target: ShowAllFiltersActivity)

    fun injectSelectActivity(target: SelectActivity)

    fun injectSelectStudentsFragment(target: SelectStudentsFragment)

    fun injectBatchInfoFragment(target: BatchInfoFragment)

    /**
     * Targets that share a field type receive independent instances of that type unless the
     * binding returns a shared object itself. An object coming from an AppDependencies provision
     * method is whatever that method returns, and the component adds no caching of its own.
     */
    fun injectAddStudentFromContactsActivity(target: AddStudentFromContactsActivity)

    fun injectAddContactManuallyActivity(target: AddContactManuallyActivity)

    fun injectUpdateBatchActivity(target: UpdateBatchActivity)
    fun injectSelectChapterFragment(target: SelectChapterFragment)
    fun injectSelectTopicFragment(target: SelectTopicFragment)
    fun injectTestTimingsFragment(target: TestTimingsFragment)
    fun injectTestTypeFragment(target: TestTypeFragment)
    fun injectAssignTestToStudentsActivity(target: AssignTestToStudentsActivity)
    fun injectRequestedStudentsActivity(target: RequestedStudentsActivity)
    fun injectAttendanceFragment(target: AttendanceFragment)

    fun injectEditTestMarksFragment(target: EditTestMarksFragment)
    fun injectBatchSettingsActivity(target: BatchSettingsActivity)
    fun injectCownerDetailsActivity(target: CownerDetailsActivity)

    fun injectCreateGroupActivity(target: CreateGroupActivity)

    fun injectStudentListActivity(target: StudentListActivity)

    /**
     * Dagger generates the injection code as plain field assignments and method calls. It runs on
     * the caller's thread, and the component does no synchronization of its own during a call.
     */
    fun injectTestTakingActivity(target: TestTakingActivity)


    fun injectSolutionsActivity(target: SolutionsActivity)

    fun injectSingleQuesFragment(target: SingleQuesFragment)

    fun injectPeerChallengeWebViewActivity(target: PeerChallengeWebViewActivity)

    fun injectAllFiltersActivity(target: AllFiltersActivity)

    fun injectImportTestTimelineActivity(target: ImportTestTimelineActivity)

    fun injectStudentHwActivity(target: StudentHwActivity)

    fun injectEnquiryDetailsActivity(target: EnquiryDetailsActivity)

    fun injectEditProfileActivity(target: EditProfileActivity)

    fun injectStudentPaymentDetailsActivity(target: StudentPaymentDetailsActivity)

    fun injectZoomWebViewActivity(target: ZoomWebViewActivity)

    fun injectUpgradeProTutorFragment(target: UpgradeProTutorFragment)

    fun injectAfterTutorSignupActivity(target: AfterTutorSignupActivity)

    fun injectGlobalFolderActivity(target: GlobalFolderActivity)

    fun injectCourseListLiveActivity(target: CourseListLiveActivity)

    fun injectOverlayScreen(target: OverlayScreen)

    fun injectShelfScreen(target: ShelfScreen)

    fun injectSceneScreen(target: SceneScreen)

    fun injectTabScreen(target: TabScreen)

    fun injectRailScreen(target: RailScreen)

    fun injectDeckScreen(target: DeckScreen)


    fun injectRowScreen(target: RowScreen)

    fun injectBoardScreen(target: BoardScreen)

    fun injectStageScreen(target: StageScreen)

    fun injectBlockScreen(target: BlockScreen)


    fun injectCellScreen(target: CellScreen)

    fun injectDrawerScreen(target: DrawerScreen)

    fun injectBoxScreen(target: BoxScreen)


    fun injectWidgetScreen(target: WidgetScreen)

    fun injectPlateScreen(target: PlateScreen)

    fun injectTileScreen(target: TileScreen)

    fun injectHostScreen(target: HostScreen)
    fun injectFrameScreen(target: FrameScreen)
    fun injectBlockDetailScreen(target: BlockDetailScreen)
    fun injectWindowScreen(target: WindowScreen)
    fun injectSheetScreen(target: SheetScreen)
    fun injectStripScreen(target: StripScreen)
    fun injectPaneScreen(target: PaneScreen)
    fun injectLayerScreen(target: LayerScreen)
    fun injectPortalScreen(target: PortalScreen)
    fun injectContainerScreen(target: ContainerScreen)
    fun injectDockScreen(target: DockScreen)
    fun injectFormScreen(target: FormScreen)

    fun injectCanvasScreen(target: CanvasScreen)

    fun injectSurfaceScreen(target: SurfaceScreen)
    fun injectRegionScreen(target: RegionScreen)

    fun injectPageScreen(target: PageScreen)


    fun injectSectionScreen(target: SectionScreen)

    fun injectPanelScreen(target: PanelScreen)

    fun injectSlotScreen(target: SlotScreen)

    fun injectGridScreen(target: GridScreen)


    fun injectCardScreen(target: CardScreen)



    fun injectColumnScreen(target: ColumnScreen)

    fun injectHolderScreen(target: HolderScreen)

    fun injectTrayScreen(target: TrayScreen)

    /**
     * These four overloads share the name inject and are told apart only by parameter type. Kotlin
     * resolves the call at compile time from the argument's static type. A value typed as a common
     * supertype such as a general fragment class matches none of them and does not compile.
     */
    fun inject(fragment: StudentTestsFragment)
    fun inject(fragment: CyreNorTestFragment)
    fun inject(fragment: PostersFragment)
    fun inject(dialog: CallbackRequestDialog)
}
