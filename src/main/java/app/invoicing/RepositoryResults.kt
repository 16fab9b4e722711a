package app.invoicing

/** Repository calls declared as Any? hand back a kotlin.Result; this gives the value inside it. */
internal fun Any?.resultValue(): Any? = if (this is Result<*>) getOrThrow() else this
