package com.renvivo.base.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/** Reads the type arguments of the base screens and inflates a binding class. */
internal object BindingTypes {

    /**
     * The class given as type argument [index] of [base] along the superclasses of [type],
     * following type variables that subclasses pass on (class A<V> : Base<V>).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> typeArgument(type: Class<*>, base: Class<*>, index: Int): Class<T> {
        val known = HashMap<TypeVariable<*>, Type?>()
        var current: Class<*>? = type
        while (current != null && current != base) {
            val superType = current.genericSuperclass
            val superClass = current.superclass
            if (superType is ParameterizedType) {
                superType.actualTypeArguments.forEachIndexed { i, argument ->
                    known[superClass.typeParameters[i]] = if (argument is TypeVariable<*>) known[argument] else argument
                }
            }
            current = superClass
        }
        var argument = if (current == null) null else known[base.typeParameters[index]]
        if (argument is ParameterizedType) argument = argument.rawType
        return argument as? Class<T>
            ?: throw IllegalStateException("${type.name} gives no class for type argument $index of ${base.simpleName}")
    }

    /** A binding made by the class's static inflate(LayoutInflater, ViewGroup?, boolean). */
    fun <B> inflate(bindingClass: Class<B>, inflater: LayoutInflater, parent: ViewGroup?): B =
        bindingClass.cast(
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false)
        )!!
}
