/*
 * Declares ContainerScreen as a bare class with no supertype or members.
 */
package container

class ContainerScreen
