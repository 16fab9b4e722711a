/*
 * Data-binding variable ids; _all, 0, stands for every variable at once.
 */
package com.cyridex.gheyasintegrated;

public class BR {
    public static final int _all = 0;
    public static final int item = 2;
    public static final int viewModel = 12;
    public static final int text = 7;
    public static final int imagePath = 11;
    public static final int sessionInfo = 13;
}
