package devtools

/** Shared by one colour animation and its listener: whether the animation was cancelled. */
class DevtoolsAnimationState {
    var cancelled = false
}
