/*
 * Declares StudentTestStatsModelv2, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.tests.student

class StudentTestStatsModelv2
