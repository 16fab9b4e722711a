package app.ui.callbacks

typealias Function1Action = app.ui.actions.DispatchCallback
