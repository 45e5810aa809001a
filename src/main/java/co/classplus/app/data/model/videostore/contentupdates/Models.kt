/*
 * Declares GetCourseUpdatesModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.videostore.contentupdates

class GetCourseUpdatesModel
