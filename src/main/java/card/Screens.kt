package card

/**
 * Has no members; the type is all it carries.
 */
class CardScreen
