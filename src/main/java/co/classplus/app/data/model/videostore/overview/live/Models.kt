/*
 * Declares UpcomingListResponseModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.videostore.overview.live

class UpcomingListResponseModel
