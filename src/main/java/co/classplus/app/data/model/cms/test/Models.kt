/*
 * Declares TestGetResponse and TestInstructionsResponse, both empty classes without members.
 */
package co.classplus.app.data.model.cms.test

class TestGetResponse
class TestInstructionsResponse
