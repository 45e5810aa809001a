/*
 * Declares CouponHelp as a bare class with no supertype or members.
 */
package co.classplus.app.ui.tutor.couponManagement.couponHelp

class CouponHelp
