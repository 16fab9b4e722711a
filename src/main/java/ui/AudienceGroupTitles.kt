/*
 * Gives app.treasury.ui.ResultViewModel a second name inside the ui package.
 */
package ui

typealias AudienceGroupTitles = app.treasury.ui.ResultViewModel
