/*
 * Declares AllStudentsResponse and SignUpsModel, both empty classes holding no data.
 */
package co.classplus.app.data.model.signups

class AllStudentsResponse
class SignUpsModel
