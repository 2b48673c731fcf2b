/*
 * Empty superclass marked as an AndroidAnnotations bean; it adds no state or behavior.
 */
package com.talvefen.dongyuan.bigualu.util;

import org.androidannotations.annotations.EBean;

@EBean
public class BaseBean {
}
