/*
 * Declares seven empty top-level classes; GetOverviewModel only nests States, which is just as
 * empty.
 */
package co.classplus.app.data.model.videostore.overview

class CourseCouponApplyModel
class CourseCouponsModel
class CourseMaxDiscountCouponModel
class GetOverviewModel {
    class States
}
class LikeResponseModel
class PublishUnpublishResponseModel
class SubscribeCartResponseModel
