/*
 * Creates an object of a class named at run time through its public no-arg constructor.
 */
package com.lanrato.riversdk.toolkit;

public final class ReflectUtils {

    private ReflectUtils() {
    }

    public static Object newInstance(String className) throws ReflectiveOperationException {
        return Class.forName(className).getConstructor().newInstance();
    }
}
