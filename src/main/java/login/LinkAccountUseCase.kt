package login

/**
 * What the activity component hands out for linking an account (CoreComponent.linkAccountUseCase).
 * Nothing in the app calls a member of it yet.
 */
interface LinkAccountUseCase
