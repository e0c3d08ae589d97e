/*
 * Static wrappers over android.os.Trace. Each begin must be paired with an end on the same thread.
 */
package app.trace;

public final class TraceSections {

    public static void end() {
        {
            android.os.Trace.endSection();
        }
    }

    public static void begin(String sectionName) {
        {
            android.os.Trace.beginSection(sectionName);
        }
    }
}
