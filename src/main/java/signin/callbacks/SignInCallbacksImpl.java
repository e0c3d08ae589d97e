/*
 * Adds no members; transaction decoding is inherited from SignInCallbacksStub.
 */
package signin.callbacks;

public class SignInCallbacksImpl extends SignInCallbacksStub{
}
