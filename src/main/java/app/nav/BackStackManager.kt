package app.nav

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Holds the back stack and the set of entries whose transitions are in progress.
 */
abstract class BackStackManager {

    /**
     * Fair lock, so waiting writers get it in arrival order. Only the back stack's
     * read-modify-write steps run under it.
     */
    private val lock = ReentrantLock(true)

    private val backStack = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    private val backStackFlow: StateFlow<List<NavBackStackEntry>> = backStack.asStateFlow()

    fun getBackStack(): StateFlow<List<NavBackStackEntry>> = backStackFlow

    private val transitionsInProgress = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())
    private val transitionsInProgressFlow: StateFlow<Set<NavBackStackEntry>> =
        transitionsInProgress.asStateFlow()

    fun getTransitionsInProgress(): StateFlow<Set<NavBackStackEntry>> =
        transitionsInProgressFlow

    private var goingBack = false

    fun isGoingBack() = goingBack

    abstract fun createBackStackEntry(destination: NavDestination, arguments: Bundle?): NavBackStackEntry

    fun setGoingBack(value: Boolean) {
        goingBack = value
    }

    /** Adds entry to the set of transitions in progress */
    open fun addTransitionInProgress(entry: NavBackStackEntry) {
        // Set semantics make adding an already tracked entry a no-op.
        transitionsInProgress.value = transitionsInProgress.value + entry
    }

    /** Replaces the last back stack entry with the same id by backStackEntry */
    open fun replaceBackStackEntry(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            val currentBackStack = backStack.value.toMutableList()
            // Uses the last entry with a matching id. If no entry has that id, the index is -1 and
            // the assignment throws IndexOutOfBoundsException.
            currentBackStack[currentBackStack.indexOfLast { it.id == backStackEntry.id }] =
                backStackEntry
            backStack.value = currentBackStack
        }
    }

    /**
     * Removes the back stack entry with the same id and backStackEntry from the transitions in
     * progress, then replaces that entry in the back stack.
     */
    open fun replaceInProgressEntry(backStackEntry: NavBackStackEntry) {
        // last throws NoSuchElementException when no back stack entry has that id. Both the old
        // instance and the new one are untracked.
        val currentTransitions = transitionsInProgress.value
        transitionsInProgress.value = currentTransitions
            .minus(backStack.value.last { anEntry -> anEntry.id == backStackEntry.id })
            .minus(backStackEntry)

        replaceBackStackEntry(backStackEntry)
    }

    /** Removes popUpTo and every entry above it from the back stack */
    open fun popUpToEntry(popUpTo: NavBackStackEntry, saveState: Boolean) {
        lock.withLock {
            // takeWhile stops at the first entry equal to popUpTo. Example: [A, B, C] with popUpTo
            // B becomes [A]. With no match the stack is unchanged.
            backStack.value = backStack.value
                .takeWhile { anEntry -> anEntry != popUpTo }
        }
    }

    /**
     * Pop the stack and remove the entry below popUpTo from the transitions in progress if there is one
     */
    open fun popWithTransition(popUpTo: NavBackStackEntry, saveState: Boolean) {
        // Ignore popUpTo if it is in transition but no longer on the back stack
        if (transitionsInProgress.value.any { it === popUpTo } && backStack.value.none { it === popUpTo }) {
            // popUpTo is still in transition but already off the stack. Nothing is popped and it
            // stays tracked.
            return
        } else { // Otherwise, stop tracking the transition
            transitionsInProgress.value = transitionsInProgress.value.minus(popUpTo)
        }

        backStack.value.apply {
            // Example: stack [A, B, C] with popUpTo B gives index 1. C is skipped and A is
            // untracked as the new top. If popUpTo is absent the index is -1 and nothing matches.
            val backStackIndex = lastIndexOf(popUpTo)

            // Stop tracking the last entry below popUpTo if there is one
            lastOrNull { anEntry ->
                anEntry != popUpTo && lastIndexOf(anEntry) < backStackIndex
            }?.let { lastEntry ->
                transitionsInProgress.value = transitionsInProgress.value.minus(lastEntry)
            }
        }

        // Only this step takes the lock. The transition updates above run outside it.
        popUpToEntry(popUpTo, saveState)
    }

    /** Removes entry from the transitions in progress */
    open fun addInProgressEntry(entry: NavBackStackEntry) {
        // Despite the name, this takes entry out of the set. An absent entry changes nothing.
        transitionsInProgress.value = transitionsInProgress.value.minus(entry)
    }

    /** Appends backStackEntry to the end of the back stack */
    open fun appendToBackStack(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            backStack.value = backStack.value + backStackEntry
        }
    }

    /** Push a new item onto the backstack and stop tracking the current top entry in the transitions. */
    open fun pushEntry(backStackEntry: NavBackStackEntry) {
        // Avoid adding duplicate entries
        if (transitionsInProgress.value
                .any { it === backStackEntry } && backStack.value
                .any { it === backStackEntry }
        ) {
            // The entry is skipped only if it is both tracked and on the stack. The checks are by
            // identity, so an equal but distinct instance is still pushed.
            return
        }

        // If there is a current top entry, remove it from the transitions in progress
        backStack.value.lastOrNull()?.let { lastEntry ->
            transitionsInProgress.value = transitionsInProgress.value.minus(lastEntry)
        }

        transitionsInProgress.value = transitionsInProgress.value.minus(backStackEntry)

        appendToBackStack(backStackEntry)
    }
}
