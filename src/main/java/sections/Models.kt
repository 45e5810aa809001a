/*
 * Declares CamsSectionResponse, an empty class with no members or behaviour.
 */
package sections

class CamsSectionResponse
