/*
 * Two fixed string prefix constants with no behavior of their own.
 */
package com.talvefen.dongyuan.bigualu.constans;

public class KeyPrefixes {

    public static final String DONGYUAN_PREFIX = "DONGYUAN_";

    public static final String BGL_PREFIX = "BGL_";
}
