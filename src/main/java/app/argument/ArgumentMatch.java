package app.argument;

/**
 * The result of parsing a command's arguments with an ArgumentMatcher.
 */
public class ArgumentMatch {
}
