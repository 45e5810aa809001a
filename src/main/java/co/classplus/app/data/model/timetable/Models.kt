/*
 * Declares TimetableEventModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.timetable

class TimetableEventModel
