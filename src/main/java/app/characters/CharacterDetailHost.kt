package app.characters

/** A screen that shows one detail at a time. */
interface CharacterDetailHost {
    fun currentDetail(): Any?
}
