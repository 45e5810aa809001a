package box

/**
 * Has no members; the type is all it carries.
 */
class BoxScreen
