package app.builtins.loader

import app.module.ModuleCapabilities

/**
 * Adds no members beyond ModuleCapabilities.
 */
interface BuiltInsModule : ModuleCapabilities
