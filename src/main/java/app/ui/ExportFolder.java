/*
 * Lists export folder kinds, each constant carrying its lowercase folder name in folderName.
 */
package app.ui;

public enum ExportFolder {
    BackUp("backup"),
    Report("report"),
    Temp("temp"),
    ProductExcel("product_excel");

    public final String folderName;

    ExportFolder(String folderName) {
        this.folderName = folderName;
    }


}
