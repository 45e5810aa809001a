/*
 * Declares FeeRecordResponse, an empty class with no fields or methods.
 */
package fees

class FeeRecordResponse
