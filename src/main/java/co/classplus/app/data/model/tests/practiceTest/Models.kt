/*
 * Declares CreatedPracticeTestResponse, an empty class with no members.
 */
package co.classplus.app.data.model.tests.practiceTest

class CreatedPracticeTestResponse
