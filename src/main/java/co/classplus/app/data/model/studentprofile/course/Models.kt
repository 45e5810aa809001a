/*
 * Declares CoursesTabResponse, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.studentprofile.course

class CoursesTabResponse
