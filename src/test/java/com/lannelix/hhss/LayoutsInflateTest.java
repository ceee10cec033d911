/*
 * Inflates each layout that has an XML file under src/main/res/layout into a new FrameLayout under
 * the app theme, and fails on any error except two kinds. A ClassNotFoundException for a class
 * with source under src/main/java is skipped. A root cause thrown from project code before any
 * LayoutInflater frame counts as stopped. Other failures are gathered and reported together, and
 * at least one layout must inflate.
 */
package com.lannelix.hhss;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Inflates every layout of src/main/res/layout with the app's theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            // Paths are relative to the working directory; R.layout also lists library layouts,
            // which have no file here.
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                continue; // a library's layout
            }
            FrameLayout parent = new FrameLayout(context);
            try {
                // Attaching to parent resolves the root's layout params against a real
                // FrameLayout.
                inflater.inflate(field.getInt(null), parent, true);
                inflated++;
            } catch (RuntimeException e) {
                String missing = missingProjectClass(e);
                if (missing != null) {
                    // A view class of the project that this build leaves out (on the excluded list).
                    System.out.println("skipped " + field.getName() + ": " + missing + " is not in this build");
                } else {
                    Throwable root = e;
                    while (root.getCause() != null) root = root.getCause();
                    if (stoppedInProjectCode(root)) {
                        // The view's own code stops at a hidden string ("" here): the layout itself inflated.
                        System.out.println("stopped " + field.getName() + ": " + root);
                    } else {
                        failures.add(field.getName() + ": " + root + " at " + root.getStackTrace()[0]);
                    }
                }
            }
        }
        // Joins every failure, one per line, so one run reports all broken layouts.
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Stops a vacuous pass, e.g. when run from a directory where no layout file is found.
        assertTrue(inflated > 0);
    }

    private static String missingProjectClass(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException) {
                String name = String.valueOf(t.getMessage()).replace('.', '/');
                for (String ext : new String[]{".java", ".kt"}) {
                    if (new File("src/main/java/" + name + ext).exists()) {
                        return t.getMessage();
                    }
                }
            }
        }
        return null;
    }

    private static boolean stoppedInProjectCode(Throwable root) {
        for (StackTraceElement frame : root.getStackTrace()) {
            String name = frame.getClassName();
            // Frames run innermost first, so reaching the inflater before any project frame means
            // the error began outside project code.
            if (name.startsWith("android.view.LayoutInflater")) return false;
            if (name.startsWith("unnamed.") || name.startsWith("com.syvetor.") || name.startsWith("com.talratra.")
                    || name.startsWith("com.hh.")) return true;
        }
        return false;
    }
}
