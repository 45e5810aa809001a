/*
 * Declares CouponStudentSelection as a bare class with no supertype or members.
 */
package co.classplus.app.ui.tutor.couponManagement.couponStudentSelection

class CouponStudentSelection
