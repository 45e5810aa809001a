/*
 * Declares FeeStructurePostBody, an empty class with no members or behaviour.
 */
package json

class FeeStructurePostBody
