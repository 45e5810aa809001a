/*
 * Declares PageScreen, an empty class with no members or behaviour.
 */
package page

class PageScreen
