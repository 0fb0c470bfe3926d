// Stand-in for the chat SDK's missing class util.SingletonHolder (the SDK is served by no registry).
// CoreDatabase's companion extends it with the function that creates the one instance from an argument.
package util

open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }
}
