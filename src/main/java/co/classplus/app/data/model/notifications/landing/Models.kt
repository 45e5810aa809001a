/*
 * Declares LandingScreenBaseResponseModel, an empty class with no fields.
 */
package co.classplus.app.data.model.notifications.landing

class LandingScreenBaseResponseModel
