/*
 * Callback with three separate methods: onResponse takes a HolidaysResponse, numberOfDayAllowed
 * takes an int day count, and errorAllowedDays takes no argument.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.OfficialHolidays.HolidaysResponse;

public interface HolidaysListener {
    public void onResponse(HolidaysResponse holidayResponse);

    public void numberOfDayAllowed(int no_of_day);

    public void errorAllowedDays();
}
