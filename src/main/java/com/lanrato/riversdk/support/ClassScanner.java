/*
 * Lists the classes of the app's own code (its dex file) whose names start with a package name.
 */
package com.lanrato.riversdk.support;

import android.content.Context;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public final class ClassScanner {

    private ClassScanner() {
    }

    /**
     * Reads only the file at sourceDir. The check is a plain string prefix, so "com.a" also
     * matches "com.ab.X". An IOException is thrown when the file cannot be opened.
     */
    public static Set<String> scan(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        DexFile dexFile = new DexFile(context.getApplicationInfo().sourceDir);
        try {
            for (Enumeration<String> entries = dexFile.entries(); entries.hasMoreElements(); ) {
                String className = entries.nextElement();
                if (className.startsWith(packageName)) {
                    classNames.add(className);
                }
            }
        } finally {
            // Runs even when enumeration throws, so the dex file is never left open.
            dexFile.close();
        }
        return classNames;
    }
}
