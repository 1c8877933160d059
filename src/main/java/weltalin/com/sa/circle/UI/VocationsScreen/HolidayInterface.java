/*
 * Receives official holidays, the allowed day count, or a signal that fetching that count failed.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import weltalin.com.sa.circle.Data.Network.Model.OfficialHolidays.HolidaysResponse;

public interface HolidayInterface {
    void setHolidays(HolidaysResponse holidaysResponse);

    void numberOfDayAllowed(int numberOfDays);

    void errorAllowedDays();
}
