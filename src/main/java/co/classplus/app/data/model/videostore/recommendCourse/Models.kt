/*
 * Declares RecommendUserResponseModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.videostore.recommendCourse

class RecommendUserResponseModel
