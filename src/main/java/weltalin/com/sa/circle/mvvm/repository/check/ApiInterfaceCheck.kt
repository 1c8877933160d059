/*
 * Retrofit declarations for three check endpoints; each takes a map of arguments and emits one raw
 * Response carrying a CheckResponse.
 */
package weltalin.com.sa.circle.mvvm.repository.check

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import weltalin.com.sa.circle.mvvm.model.check.CheckResponse

/**
 * Keeps Map<String, Any?> free of wildcards in the JVM signature, which Retrofit needs in order to
 * read parameter types.
 */
@JvmSuppressWildcards
interface ApiInterfaceCheck {
    @GET("GetLastAttendanceForEmployee")
    fun getLastAttendanceForEmployee(@QueryMap query: Map<String, Any?>): Observable<Response<CheckResponse>>

    @POST("SaveEmployeeAttendanceByMobile")
    fun saveEmployeeAttendanceByMobile(@Body `object`: Map<String, Any?>): Observable<Response<CheckResponse>>

    @GET("CheckTrustedDevice")
    fun checkTrustedDevice(@QueryMap query: Map<String, Any?>): Observable<Response<CheckResponse>>
}
