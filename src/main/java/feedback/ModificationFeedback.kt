package feedback

/**
 * What a failed stay modification reports back to the overview. The overview's confirm passes none
 * (null) today, so it carries no fields.
 */
class ModificationFeedback
