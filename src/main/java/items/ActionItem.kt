package items

/** A clickable entry that carries its own action. */
interface ActionItem {
    val onClick: () -> Any?
}
