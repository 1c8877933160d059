/*
 * Robolectric tests of the employee's excuse request screen, each run against a local server
 * started in setUp and stopped in tearDown. The request helper opens the screen from the Excuses
 * menu and waits for the excuse type spinner to be filled. The tests then set times, type and
 * notes and press send. They check the toasts, whether the screen closes, the requests stored in
 * the server state (read through ExcuseRun.excuses) and the row the agenda shows. The holiday test
 * adds a holiday to the server state before login and waits on the screen's private holiday list
 * by reflection.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static weltalin.com.sa.circle.UI.ExcusesScreen.ExcuseRun.TODAY;
import static weltalin.com.sa.circle.UI.ExcusesScreen.ExcuseRun.excuses;
import static weltalin.com.sa.circle.AppRun.text;
import static weltalin.com.sa.circle.AppRun.time;

@RunWith(RobolectricTestRunner.class)
public class ExcuseRequestTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the server is always stopped before the next test
        // starts it again.
        AppRun.stopServer();
    }

    /**
     * The card click opens the request screen, and follow hands back that activity. The wait for
     * exactly 3 spinner entries matters: the tests pick types by position, and a selection made
     * before the server's types arrive would pick the wrong entry.
     */
    private static ExcuseRequestActivity request(ExcusesActivity menu) {
        menu.findViewById(R.id.LL_empExcuseRequest).performClick();
        ExcuseRequestActivity a = AppRun.follow(ExcuseRequestActivity.class);
        ExcuseRun.loaded(a, R.id.SP_excuseType, 3);
        return a;
    }

    @Test
    public void employeeFilesExcuseAndSeesItPending() {
        ExcusesActivity menu = ExcuseRun.menu("ahmed", "2222");
        // This account is not a manager, so the manager part of the menu stays hidden.
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.LL_manager).getVisibility());
        ExcuseRequestActivity a = request(menu);
        // The date starts filled with today in dd/MM/yyyy, so the employee can send without
        // opening the picker.
        assertEquals(TODAY, text(a, R.id.TV_date));
        time(a, R.id.ET_from, 9, 0);
        time(a, R.id.ET_to, 10, 30);
        AppRun.select(a.findViewById(R.id.SP_excuseType), 1);
        ((EditText) a.findViewById(R.id.ET_notes)).setText("Bank visit");
        a.findViewById(R.id.BT_send).performClick();
        // A successful send shows this toast and closes the screen; the checks below read what
        // reached the server.
        assertEquals("تم إرسال طلب الإذن", AppRun.toast());
        assertTrue(a.isFinishing());

        List<JsonObject> l = excuses();
        assertEquals(1, l.size());
        JsonObject x = l.get(0);
        // employeeId and creatorId are both 2 because the employee files for themselves. A manager
        // filing for someone stores creatorId 1 instead.
        assertEquals(2, x.get("employeeId").getAsLong());
        assertEquals(2, x.get("creatorId").getAsLong());
        assertEquals(1, x.get("excuseTypeId").getAsLong());
        assertEquals(TODAY, x.get("excuseDate").getAsString());
        // Picker times are stored as HH:mm:ss: 9,0 becomes "09:00:00" and 10,30 becomes
        // "10:30:00".
        assertEquals("09:00:00", x.get("fromTime").getAsString());
        assertEquals("10:30:00", x.get("toTime").getAsString());
        assertEquals("Bank visit", x.get("notes").getAsString());
        // The employee's own request is not allocated and starts in status 1, which the agenda
        // shows as processing.
        assertFalse(x.get("isAllocated").getAsBoolean());
        assertEquals(1, x.get("excuseStatusId").getAsLong());

        menu.findViewById(R.id.LL_empAgenda).performClick();
        ExcuseAgendaActivity agenda = AppRun.follow(ExcuseAgendaActivity.class);
        // search presses the search button and waits for one row with the loading bar hidden, so
        // the row is read only after the list has settled.
        View row = ExcuseRun.search(agenda, 1).get(0);
        assertEquals(agenda.getString(R.string.processing), text(row, R.id.TV_status));
        assertEquals("09:00:00", text(row, R.id.TV_startDate));
    }

    @Test
    public void requestScreenChecksTimesTypeAndServerAnswer() {
        ExcuseRequestActivity a = request(ExcuseRun.menu("ahmed", "2222"));
        // An end time before a start time: the screen asks for the start first.
        a.findViewById(R.id.ET_to).performClick();
        assertEquals(a.getString(R.string.enter_startTime), AppRun.toast());

        // Nothing chosen: one warning naming each missing field, and nothing sent.
        a.findViewById(R.id.BT_send).performClick();
        // The missing fields are joined into one toast. The date is not among them because it is
        // already filled.
        String t = AppRun.toast();
        assertTrue(t, t.contains(a.getString(R.string.enter_startTime)) && t.contains(a.getString(R.string.enter_endTime))
                && t.contains(a.getString(R.string.choose_excuse_type)) && !t.contains(a.getString(R.string.enter_excuseDate)));

        // An end before the start is refused and cleared; so is a later start past the end.
        time(a, R.id.ET_from, 10, 0);
        // 10:00 to 9:00 is refused, and the end field is the one cleared.
        time(a, R.id.ET_to, 9, 0);
        assertEquals(a.getString(R.string.wrong_hour), AppRun.toast());
        assertEquals("", text(a, R.id.ET_to));
        time(a, R.id.ET_to, 11, 0);
        // Here the start is moved past an existing 11:00 end. The end is still the field cleared,
        // not the start.
        time(a, R.id.ET_from, 11, 30);
        assertEquals(a.getString(R.string.wrong_hour), AppRun.toast());
        assertEquals("", text(a, R.id.ET_to));

        // More minutes than the server's total allows (240): refused with the limit.
        time(a, R.id.ET_from, 9, 0);
        // 9:00 to 13:30 is 270 minutes, which is over 240, so the toast gives the limit as a
        // double, "240.0".
        time(a, R.id.ET_to, 13, 30);
        assertEquals(a.getString(R.string.exceed_time) + " 240.0", AppRun.toast());
        assertEquals("", text(a, R.id.ET_to));

        // A start moved earlier past the limit clears the end as well.
        time(a, R.id.ET_to, 12, 0);
        // 7:00 to 12:00 is 300 minutes, so changing the start also hits the limit and clears the
        // end.
        time(a, R.id.ET_from, 7, 0);
        assertEquals(a.getString(R.string.exceed_time) + " 240.0", AppRun.toast());
        assertEquals("", text(a, R.id.ET_to));
        // The start goes back to 9:00, so the next end of 12:00 makes 180 minutes, which the
        // screen accepts.
        time(a, R.id.ET_from, 9, 0);

        // Within the screen's limit but over the Personal type's 120 minutes: the server refuses,
        // the screen stays open with its button back.
        time(a, R.id.ET_to, 12, 0);
        assertEquals("12:00:00", text(a, R.id.ET_to));
        AppRun.select(a.findViewById(R.id.SP_excuseType), 1);
        a.findViewById(R.id.BT_send).performClick();
        // The server's own error text reaches the toast unchanged. Nothing is stored, and the
        // screen stays open so the user can edit.
        assertEquals("هذا النوع يسمح بحد أقصى 120 دقيقة", AppRun.toast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.BT_send).getVisibility());
        assertFalse(a.isFinishing());
        assertEquals(0, excuses().size());

        // Choosing a date clears both times.
        a.findViewById(R.id.TV_date).performClick();
        // Only the tap on the date is needed to empty both time fields; no picker day is confirmed
        // here.
        assertEquals("", text(a, R.id.ET_from) + text(a, R.id.ET_to));
    }

    /** Waits until the screen has the server's holidays. */
    private static ExcuseRequestActivity withHolidays(ExcuseRequestActivity a) throws Exception {
        // The field is private and is read by reflection. The wait ends only when the list holds
        // exactly 4 entries, so a different holiday count in the server state would leave this
        // condition false.
        Field f = ExcuseRequestActivity.class.getDeclaredField("holidayList");
        f.setAccessible(true);
        AppRun.idleUntil(() -> {
            try {
                return ((List<?>) f.get(a)).size() == 4;
            } catch (IllegalAccessException e) {
                // setAccessible makes this exception unexpected. It is wrapped because the lambda
                // cannot throw a checked exception.
                throw new AssertionError(e);
            }
        });
        return a;
    }

    @Test
    public void excuseOnOfficialHolidayIsRefused() throws Exception {
        // Today is an official holiday.
        JsonObject h = new JsonObject();
        h.addProperty("id", 9);
        h.addProperty("arabicName", "عطلة");
        h.addProperty("englishName", "Holiday");
        // The holiday starts and ends on today only. It is added before login so the screen
        // receives it when it loads.
        h.addProperty("fromDate", TODAY);
        h.addProperty("toDate", TODAY);
        AppRun.server.state().getAsJsonArray("holidays").add(h);

        ExcusesActivity menu = ExcuseRun.menu("ahmed", "2222");
        ExcuseRequestActivity a = withHolidays(request(menu));
        // The picker offers no holiday; another day picked there fills the date.
        a.findViewById(R.id.TV_date).performClick();
        // The picker fragment appears asynchronously, so the test waits for its tag before
        // casting.
        AppRun.idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        DatePickerDialog picker = (DatePickerDialog) a.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        LocalDate now = LocalDate.now(), next = now.plusDays(1);
        // The picker counts months from zero, hence getMonthValue() - 1. Today lies out of range
        // because it is the holiday.
        assertTrue(picker.isOutOfRange(now.getYear(), now.getMonthValue() - 1, now.getDayOfMonth()));
        picker.onDayOfMonthSelected(next.getYear(), next.getMonthValue() - 1, next.getDayOfMonth());
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        // The condition is always true; the call only lets pending UI work run before the date
        // text is read.
        AppRun.idleUntil(() -> true);
        assertEquals(next.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), text(a, R.id.TV_date));

        // On today, as the screen opens, sending is refused before anything goes out.
        ExcuseRequestActivity b = withHolidays(request(menu));
        time(b, R.id.ET_from, 9, 0);
        time(b, R.id.ET_to, 10, 0);
        AppRun.select(b.findViewById(R.id.SP_excuseType), 1);
        b.findViewById(R.id.BT_send).performClick();
        assertEquals(b.getString(R.string.official_date), AppRun.toast());
        // The refusal happens on the screen, so no request reaches the server state.
        assertEquals(0, excuses().size());
    }
}
