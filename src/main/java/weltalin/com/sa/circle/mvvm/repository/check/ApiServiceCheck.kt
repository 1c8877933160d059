/*
 * Wraps the check endpoints as Singles that run on the IO scheduler and deliver on the Android
 * main thread. A companion singleton holds the shared Retrofit instance, so open must run before
 * any call, and clearServiceCheck makes the next open build a client for its url.
 */
package weltalin.com.sa.circle.mvvm.repository.check

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import retrofit2.Retrofit
import weltalin.com.sa.circle.Data.Retrofit.ApiClient
import weltalin.com.sa.circle.mvvm.model.check.CheckResponse

class ApiServiceCheck {

    fun saveEmployeeAttendanceByMobile(body: Map<String,Any?>): Single<Response<CheckResponse>>? {
        // singleOrError turns the one-item Observable into a Single; HTTP error codes still arrive
        // as a Response, while network failures go to onError.
        return retrofit!!.create<ApiInterfaceCheck>(ApiInterfaceCheck::class.java).saveEmployeeAttendanceByMobile(body).singleOrError()?.subscribeOn(
            Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread())
    }

    fun getLastAttendanceForEmployee(body: Map<String,Any?>): Single<Response<CheckResponse>>? {
        return retrofit!!.create<ApiInterfaceCheck>(ApiInterfaceCheck::class.java).getLastAttendanceForEmployee(body).singleOrError()?.subscribeOn(
            Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread())
    }

    fun checkTrustedDevice(body: Map<String,Any?>):  Single<Response<CheckResponse>>? {
        return retrofit!!.create<ApiInterfaceCheck>(ApiInterfaceCheck::class.java).checkTrustedDevice(body).singleOrError()?.subscribeOn(
            Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread())
    }

    companion object {
        private var apiServices: ApiServiceCheck? = null
        private var retrofit: Retrofit? = null

        @Synchronized
        fun open(url : String): ApiServiceCheck {
            // The url takes effect on the first call or after clearServiceCheck.
            if (retrofit == null) {
                retrofit = ApiClient.getClientUrl(url)
            }
            if (apiServices == null) {
                apiServices = ApiServiceCheck()
            }
            return apiServices!!
        }

        /**
         * Only retrofit is reset; the cached instance stays and uses the new client on its next
         * call, but throws until open runs again.
         */
        fun clearServiceCheck() {
            retrofit = null
        }
    }

}
