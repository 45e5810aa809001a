package block

/**
 * Open so that BlockDetailScreen can extend it. It has no members.
 */
open class BlockScreen
class BlockDetailScreen : BlockScreen()
