package environment;

/**
 * Reads the environment of this process.
 */
public final class EnvironmentVariables {
    private EnvironmentVariables() {
    }

    /** Returns the value of the variable, or null when it is not set. */
    public static String get(String name) {
        return System.getenv(name);
    }
}
