/*
 * Declares PortalScreen, an empty class with no members or behaviour.
 */
package portal

class PortalScreen
