/*
 * Wraps one mutable, nullable Location in an object.
 */
package weltalin.com.sa.circle.mvvm.model.check

import android.location.Location

class LocationService( var location: Location?)
