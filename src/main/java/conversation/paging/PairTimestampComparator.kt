package conversation.paging

// Orders pairs by timestamp, newest first
class PairTimestampComparator : Comparator<Pair<Long, Boolean>> {
    /**
     * The arguments are swapped to sort descending, so 300 precedes 200.
     */
    override fun compare(first: Pair<Long, Boolean>, second: Pair<Long, Boolean>) =
        compareValues(second.first, first.first)
}
