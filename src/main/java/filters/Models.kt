/*
 * Declares FilterResponse, an empty class with no fields or methods.
 */
package filters

class FilterResponse
