/*
 * Base for a background job: the runner sets requestValues and callback before calling execute,
 * which reports through callback.
 */
package app.files

abstract class UseCase<Req : UseCase.RequestValues, Resp : UseCase.ResponseValues> {

    lateinit var requestValues: Req

    var callback: ResultCallback<Resp>? = null
    abstract fun execute()

    abstract class RequestValues
    abstract class ResponseValues
}
