/*
 * Drives the check-in and check-out screen through LiveData. checkTrustDevice sends the employee
 * id and a device id. When the server answers "Yes", it posts a localized success message and then
 * calls getLastCheck, which fills check or raises lastCheckError. saveEmployeeAttendance sends the
 * id, the device token and the latitude and longitude that the view must set beforehand. Each
 * subscription is added to compositeDisposable, which onCleared clears, and the LiveData fields
 * are created lazily on first read.
 */
package weltalin.com.sa.circle.mvvm.viewmodel

import android.app.Application
import android.util.Log
import android.widget.RadioGroup

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer

import java.util.LinkedHashMap

import weltalin.com.sa.circle.Controller.UniqueDeviceID
import weltalin.com.sa.circle.Data.Prefs.LocalHelper
import weltalin.com.sa.circle.Data.Prefs.SessionManager
import weltalin.com.sa.circle.R
import weltalin.com.sa.circle.mvvm.repository.check.ApiServiceCheck

class CheckInOutViewModel(application: Application) : AndroidViewModel(application) {

    var checkInOrOut: Boolean? = null
    /**
     * latitude and longitude go into the attendance request exactly as they stand, so null is sent
     * if the view never set them.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    private var sessionManager: SessionManager? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // Clearing disposes pending requests, so their callbacks no longer post to this ViewModel
        // after it is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }


    init {
        LocalHelper.setLocale(getApplication<Application>().baseContext, LocalHelper.getLanguage(getApplication<Application>().baseContext))
        // SessionManager supplies employId and serverLink for every request below.
        sessionManager = SessionManager(getApplication<Application>().baseContext)
    }

    var successMessage: MutableLiveData<String>? = null
        get() {
            // The getter creates the LiveData on first read, so it never returns null; assigning
            // null only makes the next read build a new empty instance.
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }


    var errorMessage: MutableLiveData<String>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    var loading: MutableLiveData<Boolean>? = null
        get() {
            if (field == null) {
                field = MutableLiveData(false)
            }
            return field
        }

    var lastCheckError: MutableLiveData<Boolean>? = null
        get() {
            if (field == null) {
                field = MutableLiveData(false)
            }
            return field
        }

    var checkInAction: MutableLiveData<Boolean>? = null
        get() {
            if (field == null) {
                // checkInAction starts holding null rather than false, so observers can tell that
                // no value has been chosen yet.
                field = MutableLiveData(null)
            }
            return field
        }

    var loadingText: MutableLiveData<String>? = null
        get() {
            if (field == null) {
                field = MutableLiveData(getApplication<Application>().baseContext.getString(R.string.loading_data))
            }
            return field
        }

    var check: MutableLiveData<String>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    fun onSplitTypeChanged(radioGroup: RadioGroup, id: Int) {
        // Selecting the check-in radio makes checkInOrOut true; selecting any other button makes
        // it false.
        checkInOrOut = id == R.id.radio_check_in
        Log.e("gggg", "gggg")
    }

    fun checkTrustDevice(){
        val data: MutableMap<String, Any?> = LinkedHashMap()
        data["employeId"] = sessionManager?.employId
        data["deviceToken"] = UniqueDeviceID.getUniqueId()
        // Every branch of the callback resets loading to false.
        loading?.value = true
        // The callback receives either a response or a throwable. On failure only the throwable
        // check below posts, with the error's own message.
        ApiServiceCheck.open(sessionManager!!.serverLink)?.checkTrustedDevice(data)?.subscribe(BiConsumer { bean, throwable ->
            if (bean != null && bean.isSuccessful && bean.body() != null) {
                loading?.value = false
                val body = bean.body()!!
                // Only the exact string "Yes" counts as success; any other value, including null,
                // takes the error branch.
                if (body.success == "Yes") {
                    // Here only "en" shows English, and every other language shows Arabic, unlike
                    // the adapter, which tests for "ar".
                    if (LocalHelper.getLanguage(getApplication<Application>().baseContext) == "en") {
                        successMessage?.value = body.englishMessage
                    } else {
                        successMessage?.value = body.arabicMessage
                    }
                    // The last attendance is fetched only after the device has been confirmed as
                    // trusted.
                    getLastCheck()
                } else
                    if (LocalHelper.getLanguage(getApplication<Application>().baseContext) == "en") {
                        errorMessage?.value = body.englishMessage
                    } else {
                        errorMessage?.value = body.arabicMessage
                    }
            } else if (throwable == null) {
                // A response that failed or has an empty body, with no throwable, shows the
                // generic null_data message.
                loading?.value = false
                errorMessage?.value = getApplication<Application>().baseContext.getString(R.string.null_data)
            }
            if (throwable != null) {
                loading?.value = false
                errorMessage?.value = throwable.localizedMessage
            }
        })?.let { compositeDisposable.add(it) }
    }

    private fun getLastCheck() {
        val data: MutableMap<String, Any?> = LinkedHashMap()
        data["employeeId"] = sessionManager?.employId
        // This request never touches loading. Every non-success outcome sets lastCheckError to
        // true, and a throwable additionally posts its message to errorMessage.
        ApiServiceCheck.open(sessionManager!!.serverLink)?.getLastAttendanceForEmployee(data)?.subscribe(BiConsumer { bean, throwable ->
            if (bean != null && bean.isSuccessful && bean.body() != null) {
                val body = bean.body()!!
                if (body.success == "Yes") {
                    lastCheckError?.value = false
                    if (LocalHelper.getLanguage(getApplication<Application>().baseContext) == "en") {
                        check?.value = body.englishMessage
                    } else {
                        check?.value = body.arabicMessage
                    }
                } else
                    lastCheckError?.value = true
            } else {
                lastCheckError?.value = true
            }
            if (throwable != null) {
                errorMessage?.value = throwable.localizedMessage
            }
        })?.let { compositeDisposable.add(it) }
    }

    fun saveEmployeeAttendance() {
        loading?.value = true
        // loadingText is reset to the default loading string before each attendance request.
        loadingText?.value = getApplication<Application>().getString(R.string.loading_data)

        val data: MutableMap<String, Any?> = LinkedHashMap()
        // employId must be non-null here; otherwise the !! throws before the request is sent, and
        // loading stays true.
        data["employeeId"] = sessionManager?.employId!!
        data["devicetoken"] = UniqueDeviceID.getUniqueId()
        data["xlocation"] = latitude
        data["ylocation"] = longitude

        ApiServiceCheck.open(sessionManager!!.serverLink)?.saveEmployeeAttendanceByMobile(data)?.subscribe(BiConsumer { bean, throwable ->
            loading?.value = false
            if (bean != null && bean.isSuccessful && bean.body() != null) {
                val body = bean.body()!!
                if (body.success == "Yes") {
                    if (LocalHelper.getLanguage(getApplication<Application>().baseContext) == "en") {
                        successMessage?.value = body.englishMessage
                    } else {
                        successMessage?.value = body.arabicMessage
                    }
                } else {
                    if (LocalHelper.getLanguage(getApplication<Application>().baseContext) == "en") {
                        errorMessage?.value = body.englishMessage
                    } else {
                        errorMessage?.value = body.arabicMessage
                    }
                }
            } else if (throwable == null) {
                errorMessage?.value = getApplication<Application>().baseContext.getString(R.string.null_data)
            }
            if (throwable != null) {
                // A throwable's message is posted last, so it replaces any message set earlier in
                // this callback.
                errorMessage?.value = throwable.localizedMessage
                loading?.value = false
            }
        })?.let { compositeDisposable.add(it) }
    }
}
