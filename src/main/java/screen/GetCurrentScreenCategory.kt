package screen

/** The category of the dashboard page last shown, shared by every reader and writer. */
private object CurrentScreenCategory {
    @Volatile
    var category: ScreenCategory? = null

    fun set(category: ScreenCategory?) {
        this.category = category
    }
}

/** Returns the category of the dashboard page last shown, or null before any page was shown. */
class GetCurrentScreenCategory {
    operator fun invoke(): ScreenCategory? = CurrentScreenCategory.category
}

/** Records the category of the dashboard page being shown. */
class SetScreenCategory {
    operator fun invoke(category: ScreenCategory?) = CurrentScreenCategory.set(category)
}
