/*
 * Declares TestSolutionResponse as an empty class carrying no fields.
 */
package co.classplus.app.data.model.cms.solutions

class TestSolutionResponse
