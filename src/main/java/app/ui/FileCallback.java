/*
 * Declares a single-method callback that receives one File through onFile.
 */
package app.ui;

import java.io.File;

public interface FileCallback {
    void onFile(File file);
}
