/*
 * Declares BatchTestModel, CreateTestOkModel and TopicsModel, all three empty classes.
 */
package co.classplus.app.data.model.tests

class BatchTestModel
class CreateTestOkModel
class TopicsModel
