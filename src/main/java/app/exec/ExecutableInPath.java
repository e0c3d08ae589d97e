/*
 * Decides whether a file with the given bare name is executable in any directory of the PATH
 * environment variable, joining each entry with the name and asking File.canExecute; names holding
 * / or \ are refused at construction.
 */
package app.exec;

import java.io.File;

import environment.EnvironmentVariables;

import computation.BooleanComputation;

import org.jetbrains.annotations.NotNull;

import strings.StringUtils;

/**
 * Tells whether an executable file with the given name exists in one of the PATH directories.
 */
public class ExecutableInPath extends BooleanComputation<Boolean>{

    private final String fileName;

    public ExecutableInPath(@NotNull final String name) {
        if (StringUtils.containsAnyChar(name, "/\\")) {
            throw new IllegalArgumentException(name);
        }
        this.fileName = name;
    }

    @Override
    @NotNull
    protected Boolean computeValue() {
        final String path = EnvironmentVariables.get("PATH");
        // A null PATH lookup yields false without searching.
        if (path != null) {
            for (String dir : StringUtils.split(path, File.pathSeparator)) {
                if (new File(dir, this.fileName).canExecute()) return true;
            }
        }
        return false;
    }

}
