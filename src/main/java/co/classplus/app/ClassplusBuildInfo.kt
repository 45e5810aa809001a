package co.classplus.app

/**
 * Has no members; the type is all it carries.
 */
class ClassplusBuildInfo
