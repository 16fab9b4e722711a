package app.backup;

import com.cyridex.sefaro.R;

/**
 * Attribute arrays of the legacy views; each value is read back by its position in the array.
 */
public final class CustomAttrs {

    public static final int[] checkBoxStyleable = R.styleable.GeneralCheckBox;

    public static final int[] cyridexTextStyleable = R.styleable.CyridexText;
}
