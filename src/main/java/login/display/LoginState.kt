package login.display

/**
 * Three stateless singleton states (loading, success and error) let `when` checks over them be
 * exhaustive.
 */
sealed class LoginState {
    object LoginStateLoading : LoginState()
    object LoginStateSuccess : LoginState()
    object LoginStateError : LoginState()
}
