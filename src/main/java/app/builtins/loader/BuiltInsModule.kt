/*
 * Declares an interface that adds no members to the module descriptor type it extends.
 */
package app.builtins.loader

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as ModuleCapabilities

interface BuiltInsModule : ModuleCapabilities
