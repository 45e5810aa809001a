/*
 * Declares SubmitTestResponse as an empty class carrying no fields.
 */
package co.classplus.app.data.model.cms.submit

class SubmitTestResponse
