/*
 * Wraps Retrofit's RxJava 2 adapter factory so that any error from an adapted call is mapped
 * through RetrofitException.from. For each service method's return type, get borrows the
 * delegate's adapter. The adapter it returns passes the call on and re-types the resulting Single,
 * Observable, Flowable, Maybe or Completable error.
 */
package co.classplus.app.data.network.retrofit

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/** RxJava 2 call adapters whose errors arrive as [RetrofitException]. */
class RxErrorHandlingCallAdapterFactory : CallAdapter.Factory() {
    /**
     * This delegate builds the real Rx adapters; this class only rewraps what they produce.
     */
    private val original = RxJava2CallAdapterFactory.create()

    /**
     * Returns null when the delegate cannot handle returnType, so Retrofit moves on to its next
     * registered factory.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val wrapped = original.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return object : CallAdapter<Any, Any> {
            /**
             * The body type stays the delegate's, so converters parse exactly what they would
             * without this wrapper.
             */
            override fun responseType(): Type = wrapped.responseType()
            /**
             * Any other result type passes through unwrapped. RetrofitException.from returns an
             * existing RetrofitException as it is, so an error mapped twice does not nest.
             */
            override fun adapt(call: Call<Any>): Any = when (val result = wrapped.adapt(call)) {
                is Single<*> -> result.onErrorResumeNext { e: Throwable -> Single.error(RetrofitException.from(e)) }
                is Observable<*> -> result.onErrorResumeNext { e: Throwable -> Observable.error(RetrofitException.from(e)) }
                is Flowable<*> -> result.onErrorResumeNext { e: Throwable -> Flowable.error(RetrofitException.from(e)) }
                is Maybe<*> -> result.onErrorResumeNext { e: Throwable -> Maybe.error(RetrofitException.from(e)) }
                is Completable -> result.onErrorResumeNext { e: Throwable -> Completable.error(RetrofitException.from(e)) }
                else -> result
            }
        }
    }
}
