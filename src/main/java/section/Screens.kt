/*
 * Declares SectionScreen, an empty class with no members or behaviour.
 */
package section

class SectionScreen
