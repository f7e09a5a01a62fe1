/*
 * Wraps a plain Kotlin function as a LiveData Observer and forwards each value to it. It also
 * exposes the function through FunctionAdapter, so equality and hashing follow the wrapped
 * function.
 */
package colorx.qrcode.scanner.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Two different wrapper objects around the same function compare equal, so code that
            // matches observers with equals treats them as one observer.
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: Any?) {
        function(t)
    }
}
