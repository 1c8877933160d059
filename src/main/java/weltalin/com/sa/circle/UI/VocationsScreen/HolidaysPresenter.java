/*
 * Fetches official holidays and the number of leave days allowed, and reports each to the screen.
 * Both methods share one HolidaysApiMethod built from the context and use the same
 * HolidaysListener type. Each anonymous listener forwards only the callback that matches its
 * request. getHolidays passes holidays to setHolidays, and getNumberOfDaysAllowed passes the count
 * or the failure signal to the interface.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.HolidaysListener;
import weltalin.com.sa.circle.Data.Network.Model.OfficialHolidays.HolidaysResponse;
import weltalin.com.sa.circle.Data.Remote.HolidaysApiMethod;

public class HolidaysPresenter {
    private HolidayInterface holidayInterface;
    private Context context;
    private HolidaysApiMethod holidaysApiMethod;

    public HolidaysPresenter(Context context ,HolidayInterface holidayInterface ) {
        this.context = context;
        this.holidayInterface = holidayInterface;
        this.holidaysApiMethod = new HolidaysApiMethod(context);
    }
    public void getHolidays(){
        holidaysApiMethod.getHolidays(new HolidaysListener() {
            @Override
            public void onResponse(HolidaysResponse holidaysResponse) {
                holidayInterface.setHolidays(holidaysResponse);
            }

            // Day-count callbacks on this listener are dropped, so the screen hears of them only
            // through getNumberOfDaysAllowed.
            @Override
            public void numberOfDayAllowed(int numberOfDays) {

            }

            @Override
            public void errorAllowedDays() {

            }
        });
    }
    public void getNumberOfDaysAllowed(){
        holidaysApiMethod.getNumberOfDaysAllowed(new HolidaysListener() {
            @Override
            public void onResponse(HolidaysResponse holidaysResponse) {

            }

            @Override
            public void numberOfDayAllowed(int numberOfDays) {
                holidayInterface.numberOfDayAllowed(numberOfDays);
            }

            @Override
            public void errorAllowedDays() {
                holidayInterface.errorAllowedDays();
            }
        });
    }
}
