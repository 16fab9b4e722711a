package app.scheduling

import W8.o_2

/**
 * Binds o_2 to Task. This class adds no members of its own.
 */
internal class TaskHolder : o_2<Task>()
