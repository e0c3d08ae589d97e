// Stand-in for the package annotation of objectbox-java 4.0.3's io.objectbox (see BoxStore.java):
// kotlinc reads the stand-ins under stubs/objectbox-arm in place of the served classes, and so
// sees the same nullability.
@ParametersAreNonnullByDefault
package io.objectbox;

import javax.annotation.ParametersAreNonnullByDefault;
