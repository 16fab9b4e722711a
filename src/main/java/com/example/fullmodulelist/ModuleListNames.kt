package com.example.fullmodulelist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

typealias ModuleListDialog<T> = FullModuleFragment<T>
typealias FullModuleDialog<T> = FullModuleFragment<T>
typealias ModuleListItem = FullModuleFragment<*>
typealias ModuleListHost = FullModuleFragment<*>
typealias OnModuleSelectedListener = ItemSelectListener

/** A module list listener written against the picked item; the list hands it over as onResult. */
interface ItemSelectListener : ResultCallback<Any?> {
    fun onItemSelected(item: Any?)

    override fun onResult(result: Any?) = onItemSelected(result)
}

/** A fixed choice offered in a module list; the list reads it by its Code and Name. */
class FullModuleObject(
    @SerializedName("Code") val code: Int,
    @SerializedName("Name") val name: String,
) : Serializable
