/*
 * Base ArgumentMatcher for one argument. It tests the whole first element against the subclass's
 * Pattern and leaves parse to subclasses.
 */
package app.regex;

import java.util.List;
import java.util.regex.Pattern;

public abstract class SingleArgRegexRule implements ArgumentMatcher {

    @Override
    public int getArgumentCount() {
        return 1;
    }

    @Override
    public boolean matches(List<String> args) {
        // args must be non-empty, because get(0) throws on an empty list.
        return getPattern().matcher(args.get(0)).matches();
    }

    protected abstract Pattern getPattern();
}
