package app.ui;

import android.os.Environment;

public final class PrintConstants {
  /**
   * Assigned in the static block, so any read runs that block.
   */
  public static final int ROOT_INDEX;

  static {
    ROOT_INDEX = 0;
    Environment.getExternalStorageDirectory().toString();
  }
}
