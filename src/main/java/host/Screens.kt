/*
 * Declares HostScreen, an empty class with no members or behaviour.
 */
package host

class HostScreen
