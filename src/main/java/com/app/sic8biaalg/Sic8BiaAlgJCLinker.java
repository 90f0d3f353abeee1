/*
 * Loads native library DeBiaAlgAC8003 on class load and exposes its one native method.
 */
package com.app.sic8biaalg;

public class Sic8BiaAlgJCLinker {
    public static native Sic8BiaAlgOutInfJClass Sic8BiaAlgJCLink(Sic8BiaAlgInInfJClass iInfo);
    static {
        System.loadLibrary("DeBiaAlgAC8003");
    }
}
