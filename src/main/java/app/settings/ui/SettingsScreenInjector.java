/*
 * Type that SettingsBackupActivity.inject casts generatedComponent() to before injecting
 * BackupManagement.
 */
package app.settings.ui;

import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement;

public interface SettingsScreenInjector {
  void injectBackupManagement(BackupManagement backupManagement);
}
