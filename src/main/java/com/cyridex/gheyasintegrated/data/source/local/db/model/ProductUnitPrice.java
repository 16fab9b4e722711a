/*
 * Serializable class without fields, which @Keep protects from shrinking.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ProductUnitPrice implements Serializable {
}
