package login

/**
 * What the activity component hands out for signing out (CoreComponent.logoutUseCase). Nothing in
 * the app calls a member of it yet.
 */
interface LogoutUseCase
