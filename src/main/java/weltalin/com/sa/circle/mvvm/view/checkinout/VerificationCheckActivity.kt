/*
 * Activity that only inflates activity_verification_check on creation, with no state, listeners or
 * data of its own.
 */
package weltalin.com.sa.circle.mvvm.view.checkinout

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import weltalin.com.sa.circle.R

class VerificationCheckActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_check)
    }
}
