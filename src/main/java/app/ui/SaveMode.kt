/*
 * Five modes, with ordinals following their declaration order from Save to Show.
 */
package app.ui

enum class SaveMode {
    Save,
    SaveEncrypt,
    Share,
    Print,
    Show
}
