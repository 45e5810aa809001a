package co.classplus.app.data.model.attendance

/**
 * Neither class declares any fields.
 */
class GetAttendanceModel
class StudentAttendanceModel
