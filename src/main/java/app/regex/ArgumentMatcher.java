/*
 * Contract for matching a list of string arguments and parsing it into an ArgumentMatch.
 */
package app.regex;

import app.argument.ArgumentMatch;

import java.util.List;

public interface ArgumentMatcher {

    int getArgumentCount();

    boolean matches(List<String> args);

    ArgumentMatch parse(List<String> args);
}
