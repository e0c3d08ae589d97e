/*
 * Valueless marker for parameters, methods and fields; with no @Retention it gets the default
 * CLASS retention, so runtime reflection cannot see it.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({
        ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD
})
public @interface DeclarationMarkerTwo {
}
