/*
 * Declares CourseListResponseModel, an empty class with no members.
 */
package co.classplus.app.data.model.liveClasses.courseList

class CourseListResponseModel
