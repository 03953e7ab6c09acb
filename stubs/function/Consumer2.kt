// Stand-in for a library function interface (apply one input, return a value).
package function

interface Consumer2 {
    fun apply(input: Any?): Any?
}
