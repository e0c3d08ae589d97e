/*
 * Contract pairing a regex Pattern with parsing an input string into a LabeledFlag.
 */
package app.regex;

import app.option.LabeledFlag;

import java.util.regex.Pattern;

public interface PatternRule {

    LabeledFlag parse(String input);

    Pattern getPattern();
}
