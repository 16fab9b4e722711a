/*
 * Serializable model with no fields; @Keep stops code shrinking from removing it.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Barcode implements Serializable {
}
