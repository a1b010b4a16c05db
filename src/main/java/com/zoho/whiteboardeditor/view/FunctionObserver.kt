/*
 * Adapts a Kotlin function to a lifecycle Observer, calling the function with each changed value
 * and basing equality and hash code on the wrapped function, so two wrappers of the same function
 * compare equal in any equals-based lookup.
 */
package com.zoho.whiteboardeditor.view

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T> constructor(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {


    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
