/*
 * Declares CourseListModel and GetCourseDetailModel, both empty classes without members.
 */
package co.classplus.app.data.model.videostore.course

class CourseListModel
class GetCourseDetailModel
