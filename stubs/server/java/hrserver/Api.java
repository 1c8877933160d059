// Stand-in for the company's HR server: one method per /AndroidAPI/ call (named as the call), each
// computing its answer from the state and the request, in the JSON shapes of the app's models.
package hrserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import hrserver.HrServer.Req;

@SuppressWarnings("unused")
public class Api {
    static final long PENDING = 1, APPROVED = 2, REFUSED = 3;
    static final int LEAVE = 1, EXCUSE = 2, LOAN = 9, OVERTIME = 27;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy"),
            STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"), CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss.SSS");
    private static final Gson GSON = new Gson();
    private final HrServer s;
    private final JsonObject db;

    Api(HrServer s) {
        this.s = s;
        db = s.db;
    }

    // ------------------------------------------------------------------ helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    JsonArray a(String k) {
        return HrServer.arr(db, k);
    }

    static long n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? -1 : (long) e.getAsDouble();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    List<JsonObject> all(String arr, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a(arr)) if (p.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String arr, String key, long id) {
        List<JsonObject> l = all(arr, x -> n(x, key) == id);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject emp(long id) {
        return find("employees", "id", id);
    }

    long next(String arr, String key) {
        long m = 0;
        for (JsonElement e : a(arr)) m = Math.max(m, n(e.getAsJsonObject(), key));
        return m + 1;
    }

    static JsonArray list(List<JsonObject> l) {
        JsonArray r = new JsonArray();
        l.forEach(r::add);
        return r;
    }

    /** A request's or a record's answer: success under the model's key, with both messages. */
    static JsonObject res(String key, Object success, String en, String ar) {
        return o(key, success, "englishMessage", en, "arabicMessage", ar);
    }

    static JsonObject yes(String en, String ar) {
        return res("success", "Yes", en, ar);
    }

    static JsonObject no(String en, String ar) {
        return res("success", "No", en, ar);
    }

    static JsonObject notFound(String key, Object fail) {
        return res(key, fail, "Not found", "غير موجود");
    }

    /** Sets prefix+"ArabicName"/"EnglishName" (or arabicName/englishName) from a record. */
    static JsonObject names(JsonObject to, String prefix, JsonObject from) {
        to.addProperty(prefix.isEmpty() ? "arabicName" : prefix + "ArabicName", str(from, "arabicName"));
        to.addProperty(prefix.isEmpty() ? "englishName" : prefix + "EnglishName", str(from, "englishName"));
        return to;
    }

    static String digits(String v) {
        StringBuilder b = new StringBuilder();
        for (char c : v.trim().toCharArray()) b.append(c >= '\u0660' && c <= '\u0669' ? (char) ('0' + c - '\u0660') : c);
        return b.toString();
    }

    /** A date the app sends or the data holds: dd/MM/yyyy, d/M/yyyy, yyyy-MM-dd, with or without a time. */
    static LocalDate day(String v) {
        String d = digits(v).split("[ T]")[0];
        for (String p : new String[]{"d/M/yyyy", "yyyy-M-d", "d-M-yyyy"})
            try {
                return LocalDate.parse(d, DateTimeFormatter.ofPattern(p));
            } catch (Exception ignored) {
            }
        return null;
    }

    /** A time of day: HH:mm[:ss] with an optional AM/PM. */
    static LocalTime time(String v) {
        Matcher m = Pattern.compile("(\\d{1,2}):(\\d{2})(?::\\d{2})?\\s*([AaPpصم]?)").matcher(digits(v));
        if (!m.find()) return null;
        int h = Integer.parseInt(m.group(1)) % 24;
        String ap = m.group(3).toLowerCase();
        if ((ap.equals("p") || ap.equals("م")) && h < 12) h += 12;
        if ((ap.equals("a") || ap.equals("ص")) && h == 12) h = 0;
        return LocalTime.of(h, Integer.parseInt(m.group(2)));
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    boolean manages(long managerId, JsonObject e) {
        return e != null && managerId > 0 && n(e, "managerId") == managerId;
    }

    List<JsonObject> team(long managerId) {
        return all("employees", e -> manages(managerId, e));
    }

    /** Whose records a list for this employee shows: own (returnType 2), the team (3), or both (1). */
    boolean shows(long viewer, long returnType, long owner) {
        return returnType != 3 && owner == viewer || returnType != 2 && manages(viewer, emp(owner));
    }

    /** The employee as the app's Employee model carries it. */
    JsonObject employee(JsonObject e, Req r) {
        JsonObject job = find("jobs", "id", n(e, "jobId")), dep = find("departments", "id", n(e, "departmentId")),
                br = find("branches", "id", n(e, "branchId")), c = db.getAsJsonObject("company");
        String img = str(e, "imagePath");
        return o("Code", str(e, "code"), "AttendanceCode", str(e, "attendanceCode"), "ArabicName", str(e, "arabicName"),
                "EnglishName", str(e, "englishName"), "Email", str(e, "email"), "JopArabicName", str(job, "arabicName"),
                "JopEnglishName", str(job, "englishName"), "JopId", n(e, "jobId"), "isManger", bool(e, "isManager"),
                "EmpployeeId", n(e, "id"), "userId", n(e, "userId"), "CompanyId", n(c, "id"), "Insurance", e.get("insurance"),
                "imagePath", img.isEmpty() ? "" : r.link(img), "departmentId", n(e, "departmentId"),
                "departmentArabicName", str(dep, "arabicName"), "departmentEnglishName", str(dep, "englishName"),
                "branchId", n(e, "branchId"), "branchArabicName", str(br, "arabicName"), "branchEnglishName", str(br, "englishName"),
                "companyArabicName", str(c, "arabicName"), "companyEnglishName", str(c, "englishName"),
                "PdfIsExists", policy(), "PdfLink", r.url("company_policy.pdf"), "ApprovePolicy", bool(e, "approvePolicy"),
                "managerId", n(e, "managerId"));
    }

    /** Whether the data file holds the company policy the app shows at first login. */
    boolean policy() {
        return db.getAsJsonObject("files").has("company_policy.pdf");
    }

    void notify(long to, long processId, int type, String en, String ar) {
        JsonObject e = emp(to);
        if (e == null) return;
        a("notifications").add(o("notificationId", next("notifications", "notificationId"), "employeeId", to,
                "processId", processId, "processType", type, "date", now(), "title", ar, "content", ar,
                "englishTitle", en, "englishContent", en, "hidden", false));
    }

    static void flow(JsonObject req, JsonObject by, String en, String ar) {
        HrServer.arr(req, "workFlowList").add(o("employeeArName", str(by, "arabicName"), "employeeEnName", str(by, "englishName"),
                "messageContent", ar, "englishContent", en, "creationDate", now()));
    }

    /** Fills a new request's employee, department and manager fields. */
    void owner(JsonObject req, JsonObject e, String empPrefix) {
        JsonObject dep = find("departments", "id", n(e, "departmentId"));
        req.addProperty("employeeId", n(e, "id"));
        names(req, empPrefix, e);
        req.addProperty(req.has("DepId") ? "DepId" : "departmentId", n(e, "departmentId"));
        names(req, "department", dep);
        req.addProperty("ManagerId", n(e, "managerId"));
        req.addProperty("companyId", n(db.getAsJsonObject("company"), "id"));
    }

    /** Files a request: pending with a notification to the manager, or decided at once when the manager files it
     *  (not overtime: the manager assigns it, then approves or refuses it once worked). */
    void file(JsonObject req, String statusKey, JsonObject e, JsonObject creator, int type, String en, String ar) {
        long id = n(req, "Id") > 0 ? n(req, "Id") : n(req, "id");
        boolean byManager = type != OVERTIME && manages(n(creator, "id"), e);
        req.addProperty(statusKey, byManager ? APPROVED : PENDING);
        req.addProperty("creatorId", n(creator, "id"));
        req.addProperty("isActive", true);
        req.addProperty("isDeleted", false);
        flow(req, creator, en + " filed", ar + " مقدم");
        if (byManager) {
            flow(req, creator, "Approved", "تمت الموافقة");
            notify(n(e, "id"), id, type, en + " approved by " + str(creator, "englishName"), ar + " تمت الموافقة عليه");
        } else
            notify(n(e, "managerId"), id, type, en + " from " + str(e, "englishName") + " awaits your decision",
                    ar + " من " + str(e, "arabicName") + " بانتظار قرارك");
    }

    /** A manager's decision on a request: approve or refuse a pending one, or refuse an approved one (SecondUpdate). */
    JsonObject decide(Req r, String arr, String idKey, String statusKey, int type, String en, String ar) {
        JsonObject req = find(arr, idKey, r.l("requestId")), by = emp(r.l("employeeId"));
        long status = r.l("statusId");
        if (req == null || by == null) return notFound("success", "false");
        long cur = n(req, statusKey);
        boolean ok = n(req, "ManagerId") == n(by, "id") && (status == APPROVED || status == REFUSED)
                && (cur == PENDING || (cur == APPROVED && status == REFUSED && r.b("SecondUpdate")));
        if (!ok) return res("success", "false", "This request can't be decided by you now", "لا يمكنك اتخاذ قرار في هذا الطلب الآن");
        req.addProperty(statusKey, status);
        req.addProperty("approvalNotes", r.s("notes"));
        String act = status == APPROVED ? "approved" : "refused";
        flow(req, by, en + " " + act + (r.s("notes").isEmpty() ? "" : ": " + r.s("notes")),
                ar + (status == APPROVED ? " تمت الموافقة" : " مرفوض"));
        notify(n(req, "employeeId"), n(req, idKey), type, "Your " + en.toLowerCase() + " was " + act + " by " + str(by, "englishName"),
                ar + (status == APPROVED ? " تمت الموافقة عليه" : " تم رفضه"));
        return res("success", "true", en + " " + act, ar + (status == APPROVED ? " تمت الموافقة" : " مرفوض"));
    }

    /** A request as the given employee sees it: what he may still do with it. */
    JsonObject view(JsonObject req, String statusKey, long viewer, Req r) {
        JsonObject v = req.deepCopy();
        long st = n(req, statusKey);
        boolean mgr = n(req, "ManagerId") == viewer;
        v.addProperty("userActions", mgr ? (st == PENDING ? 3 : st == APPROVED ? 2 : 0) : 0);
        v.addProperty("lastAction", !mgr || st == REFUSED);
        v.addProperty("rejectAfterApprove", mgr && st == APPROVED);
        if (req.has("attatchments")) {
            JsonArray at = new JsonArray();
            for (JsonElement f : req.getAsJsonArray("attatchments")) at.add(r.link(f.getAsString()));
            v.add("attatchments", at);
        }
        if (req.has("leaveId")) v.add("employeeBalanceList", balances(n(req, "employeeId"), n(req, "numOfDays")));
        return v;
    }

    static boolean removeOrEdit(JsonArray arr, String key, JsonObject in) {
        for (int i = 0; i < arr.size(); i++) {
            JsonObject x = arr.get(i).getAsJsonObject();
            if (n(x, key) != n(in, key) || n(x, "EmployeeId") != n(in, "EmployeeId")) continue;
            if (bool(in, "isDeleted")) arr.remove(i);
            else for (Map.Entry<String, JsonElement> en : in.entrySet()) if (!en.getValue().isJsonNull()) x.add(en.getKey(), en.getValue());
            return true;
        }
        return false;
    }

    /** Add (no id), edit (an own id) or delete (isDeleted) one of an employee's records. */
    JsonObject save(Req r, String arr, String idKey, String en, String ar) {
        JsonObject in = r.body.deepCopy();
        if (emp(n(in, "EmployeeId")) == null) return notFound("success", "No");
        if (n(in, idKey) > 0) {
            boolean del = bool(in, "isDeleted");
            if (!removeOrEdit(a(arr), idKey, in)) return notFound("success", "No");
            return yes(en + (del ? " deleted" : " saved"), ar + (del ? " تم الحذف" : " تم الحفظ"));
        }
        if (bool(in, "isDeleted")) return notFound("success", "No");
        in.addProperty(idKey, next(arr, idKey));
        a(arr).add(in);
        return yes(en + " added", ar + " تمت الإضافة");
    }

    // ------------------------------------------------------------------ session

    public JsonElement CheckConnection(Req r) {
        JsonObject c = db.getAsJsonObject("company");
        return o("Success", "Yes", "CompanyEnglishName", str(c, "englishName"), "CompanyArabicName", str(c, "arabicName"));
    }

    public JsonElement GetVersionAndAllowedFeature(Req r) {
        return o("success", "true", "mobileVersion", String.valueOf(s.version), "systemFeatue", db.get("features"));
    }

    public JsonElement LogIn(Req r) {
        List<JsonObject> l = all("employees", e -> str(e, "userName").equalsIgnoreCase(r.s("userName")));
        if (l.isEmpty() || !str(l.get(0), "password").equals(r.s("passwrod")))
            return no("Wrong user name or password", "اسم المستخدم أو كلمة المرور غير صحيحة");
        JsonObject e = l.get(0);
        e.addProperty("token", r.s("token"));
        e.addProperty("loggedIn", true);
        JsonObject res = yes("Welcome " + str(e, "englishName"), "مرحبا " + str(e, "arabicName"));
        res.add("Employee", employee(e, r));
        res.addProperty("PdfLink", r.url("company_policy.pdf"));
        res.addProperty("PdfIsExists", policy());
        return res;
    }

    public JsonElement logOut(Req r) {
        JsonObject e = emp(r.l("employeeId"));
        if (e == null) return o("success", "false", "englishMessage", "Not found", "arbicMessage", "غير موجود", "arabicMessage", "غير موجود");
        e.addProperty("token", "");
        e.addProperty("loggedIn", false);
        return o("success", "true", "englishMessage", "Logged out", "arbicMessage", "تم تسجيل الخروج", "arabicMessage", "تم تسجيل الخروج");
    }

    public JsonElement ChangePassword(Req r) {
        JsonObject e = find("employees", "userId", r.l("userId"));
        if (e == null) return notFound("success", "No");
        if (!str(e, "password").equals(r.s("oldPassword"))) return no("The old password is wrong", "كلمة المرور القديمة غير صحيحة");
        if (r.s("newPassword").isEmpty()) return no("The new password is empty", "كلمة المرور الجديدة فارغة");
        e.addProperty("password", r.s("newPassword"));
        return yes("Password changed", "تم تغيير كلمة المرور");
    }

    public JsonElement SendPdfFile(Req r) {
        return o("Sucess", policy() ? "Yes" : "No", "pdfLink", r.url("company_policy.pdf"));
    }

    public JsonElement UpdatePolicies(Req r) {
        JsonObject e = emp(r.l("employeeId"));
        if (e == null) return notFound("success", "No");
        e.addProperty("approvePolicy", r.b("isApproved") && !r.b("isRejected"));
        a("policyLog").add(o("employeeId", n(e, "id"), "isSeen", r.b("isSeen"), "isApproved", r.b("isApproved"),
                "isRejected", r.b("isRejected"), "mobileName", r.s("mobileName"), "mobileModel", r.s("mobileModel"), "creationDate", r.s("creationDate")));
        return r.b("isApproved") ? yes("Policy approved", "تمت الموافقة على السياسة") : yes("Policy refused", "تم رفض السياسة");
    }

    public JsonElement UserGuid(Req r) {
        JsonObject res = res("Sucess", true, "User guide", "دليل المستخدم");
        res.addProperty("Data", r.url("user_guide.pdf"));
        return res;
    }

    public JsonElement ContactUs(Req r) {
        JsonObject e = emp(r.l("EmployeeId"));
        if (e == null || r.s("title").isEmpty()) return res("Sucess", false, "Not sent", "لم يتم الإرسال");
        String file = r.files.isEmpty() ? "" : r.files.get(0);
        a("messages").add(o("id", next("messages", "id"), "employeeId", n(e, "id"), "title", r.s("title"),
                "description", r.s("description"), "file", file, "date", now()));
        JsonObject res = res("Sucess", true, "Your message was sent", "تم إرسال رسالتك");
        res.addProperty("Data", file.isEmpty() ? "" : r.link(file));
        return res;
    }

    public JsonElement UpdateeEmployee(Req r) {
        JsonObject e = emp(r.l("employeeId"));
        if (e == null) return notFound("success", "No");
        for (String k : new String[]{"arabicName", "englishName", "email"}) if (!r.s(k).isEmpty()) e.addProperty(k, r.s(k));
        if (!r.files.isEmpty()) e.addProperty("imagePath", r.files.get(0));
        JsonObject res = yes("Your data was updated", "تم تحديث بياناتك");
        res.add("Employee", employee(e, r));
        return res;
    }

    // ------------------------------------------------------------------ notifications

    public JsonElement myNotifications(Req r) {
        List<JsonObject> l = all("notifications", x -> n(x, "employeeId") == r.l("employeeId") && !bool(x, "hidden"));
        java.util.Collections.reverse(l);
        if (r.b("topFive") && l.size() > 5) l = l.subList(0, 5);
        JsonObject res = res("Sucess", true, "", "");
        res.add("Data", list(l));
        return res;
    }

    public JsonElement hideNotification(Req r) {
        long id = r.l("notifcationId"), emp = r.l("employeeId");
        List<JsonObject> l = all("notifications", x -> !bool(x, "hidden") && (id > 0 ? n(x, "notificationId") == id : n(x, "employeeId") == emp));
        if (l.isEmpty()) return notFound("Sucess", false);
        l.forEach(x -> x.addProperty("hidden", true));
        return res("Sucess", true, "Notifications removed", "تم حذف الإشعارات");
    }

    public JsonElement GetObjectsFromNotification(Req r) {
        long id = r.l("processId"), viewer = r.l("employeeId");
        int type = (int) r.l("processType");
        JsonObject x = null;
        if (type == LEAVE && find("leaveRequests", "Id", id) != null) x = view(find("leaveRequests", "Id", id), "statusId", viewer, r);
        else if (type == EXCUSE && find("excuseRequests", "Id", id) != null) x = view(find("excuseRequests", "Id", id), "excuseStatusId", viewer, r);
        else if (type == OVERTIME && find("overtimes", "Id", id) != null) x = view(find("overtimes", "Id", id), "statusId", viewer, r);
        else if (type == LOAN && find("loans", "id", id) != null) (x = find("loans", "id", id).deepCopy()).addProperty("Id", id);
        else if (type == 11 && find("rewards", "id", id) != null) x = reward(find("rewards", "id", id));
        else if ((type == 12 || type == 13) && find("infractions", "id", id) != null) x = infraction(find("infractions", "id", id));
        JsonArray l = new JsonArray();
        if (x != null) l.add(x);
        return o("success", x == null ? "No" : "Yes", "Object", l);
    }

    // ------------------------------------------------------------------ my account

    public JsonElement GetEmployeeAddresses(Req r) {
        if (emp(r.l("EmployeeId")) == null) return notFound("success", "No");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : all("addresses", x -> n(x, "EmployeeId") == r.l("EmployeeId"))) {
            JsonObject v = x.deepCopy(), ci = find("cities", "id", n(x, "CityId"));
            names(v, "country", find("countries", "id", n(x, "CountryId")));
            names(v, "district", find("districts", "id", n(x, "DistrictId")));
            v.addProperty("cityArabicName", str(ci, "arabicName"));
            v.addProperty("cityEnglishNamae", str(ci, "englishName"));
            if (!v.has("AlowEdit")) v.addProperty("AlowEdit", true);
            l.add(v);
        }
        JsonObject res = yes("", "");
        res.add("employeeAddresses", list(l));
        return res;
    }

    public JsonElement SaveAddress(Req r) {
        return save(r, "addresses", "ID", "Address", "العنوان");
    }

    public JsonElement GetCountries(Req r) {
        return o("AndroidCountries", a("countries"));
    }

    public JsonElement GetCities(Req r) {
        return o("AndroidCities", a("cities"));
    }

    public JsonElement GetDistricts(Req r) {
        return o("AndroidDistricts", a("districts"));
    }

    public JsonElement getEmployeeContacts(Req r) {
        if (emp(r.l("EmployeeId")) == null) return notFound("success", "No");
        List<JsonObject> l = all("contacts", x -> n(x, "EmployeeId") == r.l("EmployeeId"));
        l.forEach(x -> {
            if (!x.has("AlowEdit")) x.addProperty("AlowEdit", true);
        });
        JsonObject res = yes("", "");
        res.add("contacts", list(l));
        return res;
    }

    public JsonElement SaveContact(Req r) {
        return save(r, "contacts", "ID", "Contact", "جهة الاتصال");
    }

    public JsonElement getEmployeeExtraInformaions(Req r) {
        long id = r.l("EmployeeId");
        if (emp(id) == null) return notFound("success", "No");
        List<JsonObject> hob = new ArrayList<>();
        for (JsonObject h : all("hobbies", x -> n(x, "EmployeeId") == id)) hob.add(names(h.deepCopy(), "degree", find("grades", "id", n(h, "gradeId"))));
        return o("success", "Yes", "AndroidEmployeeExtraInformation", o("HoppyList", list(hob),
                "SkillList", list(all("skills", x -> n(x, "EmployeeId") == id)),
                "LanguageList", list(all("languages", x -> n(x, "EmployeeId") == id)),
                "QualificationList", list(all("qualifications", x -> n(x, "EmployeeId") == id))));
    }

    public JsonElement getAllGrade(Req r) {
        JsonObject res = yes("", "");
        res.add("allGrade", a("grades"));
        return res;
    }

    public JsonElement SaveHoppy(Req r) {
        if (n(r.body, "gradeId") > 0 && find("grades", "id", n(r.body, "gradeId")) == null) return notFound("success", "No");
        return save(r, "hobbies", "ID", "Hobby", "الهواية");
    }

    JsonObject document(JsonObject d, Req r) {
        JsonArray files = new JsonArray();
        for (JsonElement f : d.getAsJsonArray("files"))
            files.add(o("isDeleted", false, "path", r.link(f.getAsString()), "fileName", f.getAsString()));
        return o("documentTypeName", str(d, "documentTypeName"), "documentExpireDate", str(d, "documentExpireDate"),
                "description", str(d, "englishDescription"), "arabicDescription", str(d, "arabicDescription"),
                "englishDescription", str(d, "englishDescription"), "iD", n(d, "id"), "documentTypeId", n(d, "documentTypeId"),
                "employeeId", n(d, "employeeId"), "isDeleted", false, "DocumetsDetailsList", files);
    }

    public JsonElement getEmployeeDocuments(Req r) {
        if (emp(r.l("EmployeeId")) == null) return notFound("success", "No");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : all("documents", x -> n(x, "employeeId") == r.l("EmployeeId"))) l.add(document(d, r));
        JsonObject res = yes("", "");
        res.add("employeeDocumets", list(l));
        return res;
    }

    public JsonElement GetEmployeeContract(Req r) {
        JsonObject e = emp(r.l("EmployeeId")), c = find("contracts", "employeeId", r.l("EmployeeId"));
        if (e == null || c == null) return notFound("success", "No");
        JsonObject m = emp(n(e, "managerId")), v = c.deepCopy();
        v.remove("leaveIds");
        v.remove("documentIds");
        names(v, "manager", m);
        v.addProperty("managerId", String.valueOf(n(e, "managerId")));
        v.add("job", names(new JsonObject(), "", find("jobs", "id", n(e, "jobId"))));
        v.add("branch", names(new JsonObject(), "", find("branches", "id", n(e, "branchId"))));
        v.add("department", names(new JsonObject(), "", find("departments", "id", n(e, "departmentId"))));
        v.addProperty("Wadge", n(e, "wage"));
        JsonArray docs = new JsonArray();
        for (JsonElement d : c.getAsJsonArray("documentIds")) {
            JsonObject doc = document(find("documents", "id", d.getAsLong()), r);
            doc.addProperty("contractID", n(c, "id"));
            docs.add(doc);
        }
        v.add("contractDocumets", docs);
        v.add("leaves", leaveTypes(e));
        return o("success", "Yes", "employeeContract", v);
    }

    // ------------------------------------------------------------------ vacations

    JsonArray leaveTypes(JsonObject e) {
        JsonObject c = find("contracts", "employeeId", n(e, "id"));
        JsonArray out = new JsonArray();
        for (JsonElement t : a("leaveTypes")) {
            JsonArray names = new JsonArray();
            for (JsonElement l : t.getAsJsonObject().getAsJsonArray("leaves"))
                if (c == null || c.getAsJsonArray("leaveIds").contains(l.getAsJsonObject().get("id"))) names.add(l);
            if (names.size() > 0) out.add(o("id", n(t.getAsJsonObject(), "id"), "arabicName", str(t.getAsJsonObject(), "arabicName"),
                    "englishName", str(t.getAsJsonObject(), "englishName"), "leavesNames", names));
        }
        return out;
    }

    JsonObject leaveName(long id) {
        for (JsonElement t : a("leaveTypes"))
            for (JsonElement l : t.getAsJsonObject().getAsJsonArray("leaves"))
                if (n(l.getAsJsonObject(), "id") == id) {
                    JsonObject x = l.getAsJsonObject().deepCopy();
                    x.add("type", t);
                    return x;
                }
        return null;
    }

    /** Days left (the balance less approved requests) and days held by pending requests. */
    double[] balance(long emp, long leaveId) {
        double used = 0, held = 0;
        for (JsonObject x : all("leaveRequests", x -> n(x, "employeeId") == emp && n(x, "leaveId") == leaveId))
            if (n(x, "statusId") == APPROVED) used += n(x, "numOfDays");
            else if (n(x, "statusId") == PENDING) held += n(x, "numOfDays");
        return new double[]{n(leaveName(leaveId), "balance") - used, held};
    }

    JsonArray balances(long emp, long days) {
        JsonArray out = new JsonArray();
        JsonObject e = emp(emp);
        if (e == null) return out;
        for (JsonElement t : leaveTypes(e))
            for (JsonElement l : t.getAsJsonObject().getAsJsonArray("leavesNames")) {
                double[] b = balance(emp, n(l.getAsJsonObject(), "id"));
                out.add(o("holgingLeavesCredit", fmt(b[1]), "leavesCredit", fmt(b[0]), "daysCount", String.valueOf(days),
                        "arabicLeaveName", str(l.getAsJsonObject(), "arabicName"), "englishLeaveName", str(l.getAsJsonObject(), "englishName"),
                        "arabicLeaveTypeName", str(t.getAsJsonObject(), "arabicName"), "englishLeaveTypeName", str(t.getAsJsonObject(), "englishName")));
            }
        return out;
    }

    static String fmt(double d) {
        return d == (long) d ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** An employee's leave types by his contract; with no employee (-1, a manager's "All") every type. */
    public JsonElement GetLeaveAndTypes(Req r) {
        JsonObject e = emp(r.l("EmployeeId"));
        if (e == null && r.l("EmployeeId") != -1) return o("success", "false");
        return o("success", "true", "leavesTypes", leaveTypes(e));
    }

    public JsonElement GetEmployeeAllBalance(Req r) {
        JsonObject e = emp(r.l("EmployeeId"));
        if (e == null) return o("success", "false");
        JsonArray out = new JsonArray();
        for (JsonElement t : leaveTypes(e))
            for (JsonElement l : t.getAsJsonObject().getAsJsonArray("leavesNames")) {
                double[] b = balance(n(e, "id"), n(l.getAsJsonObject(), "id"));
                out.add(o("leaveId", n(l.getAsJsonObject(), "id"), "leavesCredit", b[0], "holgingLeavesCredit", b[1]));
            }
        return o("success", "true", "leaveBalanceList", out);
    }

    public JsonElement GetEmployeeLeaves(Req r) {
        long viewer = r.l("EmployeeId");
        if (emp(viewer) == null) return notFound("success", "No");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : all("leaveRequests", x -> shows(viewer, r.l("returnType"), n(x, "employeeId")))) l.add(view(x, "statusId", viewer, r));
        return o("success", "Yes", "leavesRequest", list(l));
    }

    public JsonElement SaveLeaveRequest(Req r) {
        JsonObject creator = emp(r.l("creatorId")), e = emp(r.p.containsKey("employeeId") ? r.l("employeeId") : r.l("creatorId")),
                leave = leaveName(r.l("leaveId"));
        LocalDate from = day(r.s("fromDate")), to = day(r.s("toDate"));
        if (creator == null || e == null || leave == null) return notFound("success", "No");
        long days = ChronoUnit.DAYS.between(from, to) + 1;
        for (JsonObject x : all("leaveRequests", x -> n(x, "employeeId") == n(e, "id") && n(x, "statusId") != REFUSED))
            if (!(day(str(x, "toDate")).isBefore(from) || day(str(x, "fromDate")).isAfter(to)))
                return no("There is another leave in these days", "يوجد إجازة أخرى في هذه الأيام");
        if (balance(n(e, "id"), n(leave, "id"))[0] - balance(n(e, "id"), n(leave, "id"))[1] < days)
            return no("The leave balance is not enough", "رصيد الإجازة غير كاف");
        JsonObject alt = r.p.containsKey("alternativeEmployeeId") ? emp(r.l("alternativeEmployeeId")) : null;
        if (r.p.containsKey("alternativeEmployeeId") && alt == null) return notFound("success", "No");
        JsonObject q = o("Id", next("leaveRequests", "Id"));
        owner(q, e, "");
        names(q, "leave", leave);
        names(q, "leaveType", leave.getAsJsonObject("type"));
        if (alt != null) names(q, "alternativeEmployee", alt);
        q.add("alternativeEmployeeId", alt == null ? JsonNull.INSTANCE : alt.get("id"));
        JsonArray files = new JsonArray();
        r.files.forEach(files::add);
        q.add("attatchments", files);
        for (Object[] kv : new Object[][]{{"leaveId", n(leave, "id")}, {"leaveTypeId", n(leave.getAsJsonObject("type"), "id")},
                {"fromDate", from.format(DAY)}, {"toDate", to.format(DAY)}, {"numOfDays", days}, {"notes", r.s("notes")},
                {"approvalNotes", ""}, {"isAllocated", r.b("isAllocated")}, {"isDocumentRequired", bool(leave, "isDocumentRequired")}})
            q.add((String) kv[0], GSON.toJsonTree(kv[1]));
        file(q, "statusId", e, creator, LEAVE, "Leave request", "طلب إجازة");
        a("leaveRequests").add(q);
        return yes("The leave request was sent", "تم إرسال طلب الإجازة");
    }

    public JsonElement DeleteLeaveRequest(Req r) {
        return delete("leaveRequests", r.l("leaveReqestId"), "statusId", "Leave request", "طلب الإجازة");
    }

    JsonObject delete(String arr, long id, String statusKey, String en, String ar) {
        JsonObject x = find(arr, "Id", id);
        if (x == null) return notFound("success", "false");
        if (n(x, statusKey) != PENDING) return res("success", "false", "Only a pending request can be deleted", "لا يمكن حذف إلا الطلب المعلق");
        a(arr).remove(x);
        return res("success", "true", en + " deleted", ar + " تم حذفه");
    }

    public JsonElement UpdateLeaveStatus(Req r) {
        return decide(r, "leaveRequests", "Id", "statusId", LEAVE, "Leave request", "طلب الإجازة");
    }

    public JsonElement GetOfficalHolidaies(Req r) {
        return o("success", "true", "holiday", a("holidays"));
    }

    public JsonElement GetNumberOfDaysAllowedToEnterEmployeeMovements(Req r) {
        return o("success", "Yes", "numberOfDayAllowed", n(db.getAsJsonObject("company"), "numberOfDaysAllowed"));
    }

    public JsonElement GetAlternativeEmployee(Req r) {
        JsonObject e = emp(r.l("employeeId"));
        if (e == null) return notFound("success", "false");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : all("employees", x -> n(x, "departmentId") == n(e, "departmentId") && n(x, "id") != n(e, "id"))) l.add(employee(x, r));
        JsonObject res = res("success", "true", "", "");
        res.add("employees", list(l));
        return res;
    }

    public JsonElement GetEmployeesAndDepatments(Req r) {
        long m = r.l("EmployeeId");
        if (emp(m) == null) return notFound("success", "No");
        JsonArray deps = new JsonArray();
        for (JsonObject d : all("departments", d -> true)) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : team(m)) if (n(x, "departmentId") == n(d, "id")) l.add(employee(x, r));
            if (!l.isEmpty()) deps.add(o("id", n(d, "id"), "arabicName", str(d, "arabicName"), "englishName", str(d, "englishName"), "employees", list(l)));
        }
        JsonObject res = yes("", "");
        res.add("departments", deps);
        return res;
    }

    public JsonElement CheckActions(Req r) {
        boolean leave = r.l("requestType") == LEAVE;
        JsonObject x = find(leave ? "leaveRequests" : "excuseRequests", "Id", r.l("requestId"));
        if (x == null) return o("userActions", 0, "Action", false);
        long st = n(x, leave ? "statusId" : "excuseStatusId");
        boolean mgr = n(x, "ManagerId") == r.l("employeeId");
        return o("userActions", mgr ? (st == PENDING ? 3 : st == APPROVED ? 2 : 0) : 0, "Action", mgr && st != REFUSED);
    }

    // ------------------------------------------------------------------ excuses

    public JsonElement GetExecusesTypes(Req r) {
        return o("success", "true", "execuseTypes", a("excuseTypes"), "TotalMinutes", n(db.getAsJsonObject("company"), "totalExcuseMinutes"));
    }

    public JsonElement GetEmployeeExcuse(Req r) {
        long viewer = r.l("EmployeeId");
        if (emp(viewer) == null) return notFound("success", "No");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : all("excuseRequests", x -> shows(viewer, r.l("returnType"), n(x, "employeeId")))) l.add(view(x, "excuseStatusId", viewer, r));
        return o("success", "Yes", "excuseRequest", list(l));
    }

    /** Minutes of the employee's excuses in the month of the date, other than refused ones. */
    long usedMinutes(long emp, LocalDate d) {
        long m = 0;
        for (JsonObject x : all("excuseRequests", x -> n(x, "employeeId") == emp && n(x, "excuseStatusId") != REFUSED))
            if (day(str(x, "excuseDate")).withDayOfMonth(1).equals(d.withDayOfMonth(1)))
                m += ChronoUnit.MINUTES.between(time(str(x, "fromTime")), time(str(x, "toTime")));
        return m;
    }

    public JsonElement SaveExcuseRequest(Req r) {
        JsonObject b = r.body, e = emp(n(b, "employeeId")), creator = emp(n(b, "creatorId")), t = find("excuseTypes", "id", n(b, "excuseTypeId"));
        LocalDate d = day(str(b, "excuseDate"));
        LocalTime from = time(str(b, "fromTime")), to = time(str(b, "toTime"));
        if (e == null || t == null) return notFound("success", "No");
        if (creator == null) creator = e;
        long mins = ChronoUnit.MINUTES.between(from, to), total = n(db.getAsJsonObject("company"), "totalExcuseMinutes"), used = usedMinutes(n(e, "id"), d);
        if (mins > n(t, "minutes")) return no("This excuse type allows at most " + n(t, "minutes") + " minutes", "هذا النوع يسمح بحد أقصى " + n(t, "minutes") + " دقيقة");
        if (used + mins > total) return no("Your excuse balance this month is not enough", "رصيد الأذونات لهذا الشهر غير كاف");
        JsonObject q = o("Id", next("excuseRequests", "Id"));
        owner(q, e, "");
        names(q, "excuseType", t);
        for (Object[] kv : new Object[][]{{"excuseTypeId", n(t, "id")}, {"excuseDate", d.format(DAY)}, {"fromTime", str(b, "fromTime")},
                {"toTime", str(b, "toTime")}, {"notes", str(b, "notes")}, {"isAllocated", bool(b, "isAllocated")},
                {"excuseBalance", total}, {"excuseRemainingNumber", total - used - mins}})
            q.add((String) kv[0], GSON.toJsonTree(kv[1]));
        file(q, "excuseStatusId", e, creator, EXCUSE, "Excuse request", "طلب إذن");
        a("excuseRequests").add(q);
        return yes("The excuse request was sent", "تم إرسال طلب الإذن");
    }

    public JsonElement DeleteExcuseRequest(Req r) {
        return delete("excuseRequests", r.l("ExcuseReqestId"), "excuseStatusId", "Excuse request", "طلب الإذن");
    }

    public JsonElement UpdateExcuseStatus(Req r) {
        return decide(r, "excuseRequests", "Id", "excuseStatusId", EXCUSE, "Excuse request", "طلب الإذن");
    }

    // ------------------------------------------------------------------ attendance and check-in

    public JsonElement GetEmployeeAttendance(Req r) {
        long viewer = r.l("EmployeeId");
        JsonObject sh = db.getAsJsonObject("shift");
        LocalDate from = day(r.s("fromDate")), to = day(r.s("toDate"));
        if (emp(viewer) == null) return o("success", "false");
        LocalTime pin = time(str(sh, "plannedSignIn")), pout = time(str(sh, "plannedSignOut"));
        List<JsonObject> l = new ArrayList<>();
        String last = "";
        for (JsonObject x : all("attendance", x -> n(x, "employeeId") == viewer || manages(viewer, emp(n(x, "employeeId"))))) {
            LocalDate d = day(str(x, "date"));
            if (from != null && d.isBefore(from) || to != null && d.isAfter(to)) continue;
            JsonObject e = emp(n(x, "employeeId")), v = x.deepCopy();
            LocalTime in = time(str(x, "actualSignIn")), out = time(str(x, "actualSignOut"));
            long late = in == null ? 0 : Math.max(0, ChronoUnit.MINUTES.between(pin, in)),
                    over = out == null ? 0 : Math.max(0, ChronoUnit.MINUTES.between(pout, out));
            v.addProperty("date", d.format(DAY));
            v.addProperty("day", d.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH));
            v.addProperty("employeeAttendanceCode", str(e, "attendanceCode"));
            v.addProperty("plannedSignIn", str(sh, "plannedSignIn"));
            v.addProperty("plannedSignOut", str(sh, "plannedSignOut"));
            v.addProperty("lateIn", late);
            v.addProperty("overTime", over);
            v.addProperty("diffrenceTime", in == null || out == null ? 0 : ChronoUnit.MINUTES.between(in, out) - ChronoUnit.MINUTES.between(pin, pout));
            if (!v.has("attendanceStatus")) v.addProperty("attendanceStatus", 0);
            v.addProperty("hasOverTime", over > 0);
            v.addProperty("Note", in != null && out == null ? "No check out" : "");
            v.addProperty("employeeArName", str(e, "arabicName"));
            v.addProperty("employeeEnName", str(e, "englishName"));
            v.addProperty("departmentId", n(e, "departmentId"));
            if (last.isEmpty() || day(last).isBefore(d)) last = d.format(DAY);
            l.add(v);
        }
        return o("success", "true", "attendanceList", o("Attendnce", list(l), "lastProcessedDate", last));
    }

    boolean trusted(long emp, String token) {
        JsonObject e = emp(emp);
        return e != null && !token.isEmpty() && e.getAsJsonArray("trustedDevices").contains(GSON.toJsonTree(token));
    }

    public JsonElement CheckTrustedDevice(Req r) {
        long id = r.p.containsKey("employeId") ? r.l("employeId") : r.l("employeeId");
        if (emp(id) == null) return notFound("success", "No");
        return trusted(id, r.s("deviceToken")) ? yes("This device is trusted", "هذا الجهاز موثوق")
                : no("This device is not trusted for you", "هذا الجهاز غير موثوق لك");
    }

    public JsonElement GetLastAttendanceForEmployee(Req r) {
        List<JsonObject> l = all("checks", x -> n(x, "employeeId") == r.l("employeeId"));
        if (l.isEmpty()) return no("No check yet", "لا يوجد تسجيل بعد");
        JsonObject c = l.get(l.size() - 1);
        boolean in = str(c, "type").equals("in");
        return yes("Last check " + (in ? "in" : "out") + ": " + str(c, "time"), "آخر تسجيل " + (in ? "حضور" : "انصراف") + ": " + str(c, "time"));
    }

    public JsonElement SaveEmployeeAttendanceByMobile(Req r) {
        long id = r.l("employeeId");
        String token = r.p.containsKey("devicetoken") ? r.s("devicetoken") : r.s("deviceToken");
        if (emp(id) == null) return notFound("success", "No");
        if (!trusted(id, token)) return no("This device is not trusted for you", "هذا الجهاز غير موثوق لك");
        if (r.s("xlocation").isEmpty() || r.s("ylocation").isEmpty()) return no("The location is missing", "الموقع غير متوفر");
        String today = today(), hm = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        List<JsonObject> days = all("attendance", x -> n(x, "employeeId") == id && day(str(x, "date")).equals(LocalDate.now()));
        JsonObject d = days.isEmpty() ? o("employeeId", id, "date", today) : days.get(0);
        if (days.isEmpty()) a("attendance").add(d);
        boolean in = !d.has("actualSignIn");
        d.addProperty(in ? "actualSignIn" : "actualSignOut", hm);
        a("checks").add(o("employeeId", id, "type", in ? "in" : "out", "time", now(), "xlocation", r.s("xlocation"),
                "ylocation", r.s("ylocation"), "deviceToken", token));
        return yes((in ? "Checked in at " : "Checked out at ") + hm, (in ? "تم تسجيل الحضور " : "تم تسجيل الانصراف ") + hm);
    }

    // ------------------------------------------------------------------ loans

    public JsonElement GetEmployeeLoansTypes(Req r) {
        if (emp(r.l("EmployeeId")) == null) return notFound("success", "No");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : all("loanTypes", t -> true))
            l.add(o("id", n(t, "id"), "arabicName", str(t, "arabicName"), "englishName", str(t, "englishName"),
                    "value", n(t, "maxValue"), "maxPaymentCount", n(t, "installmentsCount"), "startPaymentAfter", n(t, "startPaymentMonths")));
        return o("success", "Yes", "loanDetail", list(l));
    }

    public JsonElement GetEmployeeLoans(Req r) {
        if (emp(r.l("EmployeeId")) == null) return notFound("success", "No");
        return o("success", "Yes", "employeeLoans", list(all("loans", x -> n(x, "employeeId") == r.l("EmployeeId"))));
    }

    public JsonElement SaveEmployeeLoan(Req r) {
        JsonObject b = r.body, e = emp(n(b, "employeeId")), t = find("loanTypes", "id", n(b, "loanTypeId"));
        LocalDate d = day(str(b, "date"));
        long value = n(b, "loanValue"), count = n(b, "installmentsCount");
        if (e == null || t == null) return notFound("success", "No");
        if (value <= 0 || value > n(t, "maxValue")) return no("The loan value must be at most " + n(t, "maxValue"), "قيمة السلفة يجب ألا تتجاوز " + n(t, "maxValue"));
        if (count <= 0 || count > n(t, "installmentsCount")) return no("The installments must be at most " + n(t, "installmentsCount"), "عدد الأقساط يجب ألا يتجاوز " + n(t, "installmentsCount"));
        long id = next("loans", "id");
        JsonObject q = o("id", id, "code", String.format(Locale.ENGLISH, "L%03d", id), "employeeId", n(e, "id"), "jobId", n(e, "jobId"),
                "departmentId", n(e, "departmentId"), "companyId", n(db.getAsJsonObject("company"), "id"), "date", d.format(DAY),
                "loanValue", value, "installmentsCount", count, "loanTypeId", n(t, "id"));
        names(q, "loanType", t);
        q.addProperty("ManagerId", n(e, "managerId"));
        file(q, "statusId", e, e, LOAN, "Loan request", "طلب سلفة");
        a("loans").add(q);
        return yes("The loan request was sent", "تم إرسال طلب السلفة");
    }

    public JsonElement GetLoanDetails(Req r) {
        JsonObject l = find("loans", "id", r.l("loanId"));
        if (l == null) return o("success", "No");
        long count = n(l, "installmentsCount"), value = n(l, "loanValue");
        LocalDate d = day(str(l, "date"));
        JsonArray out = new JsonArray();
        for (int i = 0; i < count; i++) {
            LocalDate due = d.plusMonths(i);
            boolean paid = n(l, "statusId") == APPROVED && !due.isAfter(LocalDate.now());
            double each = Math.floor(value * 100.0 / count) / 100, v = i < count - 1 ? each : Math.round((value - each * (count - 1)) * 100) / 100.0;
            out.add(o("ispaid", paid, "value", v, "PaymentDueDate", due.format(DAY), "PaymentDate", paid ? due.format(DAY) : ""));
        }
        return o("success", "Yes", "loanDetails", out);
    }

    // ------------------------------------------------------------------ rewards and penalties

    public JsonElement GetRewardesTypes(Req r) {
        JsonObject res = res("success", "true", "", "");
        res.add("rewardsTypesList", a("rewardTypes"));
        return res;
    }

    JsonObject reward(JsonObject x) {
        JsonObject v = x.deepCopy();
        return names(v, "", find("rewardTypes", "id", n(x, "rewardId")));
    }

    public JsonElement GetEmployeeRewardes(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : all("rewards", x -> n(x, "employeeId") == r.l("EmployeeId"))) l.add(reward(x));
        return o("success", emp(r.l("EmployeeId")) == null ? "false" : "true", "rewardes", list(l));
    }

    public JsonElement GetEmployeePenalitiesTypes(Req r) {
        JsonObject res = res("success", "true", "", "");
        res.add("infractionsTypesList", a("penaltyTypes"));
        return res;
    }

    JsonObject infraction(JsonObject x) {
        JsonObject t = find("penaltyTypes", "id", n(x, "infractionId")), v = x.deepCopy();
        names(v, "", t);
        v.addProperty("PenaltyArName", str(t, "arabicName"));
        v.addProperty("PenaltyEnName", str(t, "englishName"));
        v.addProperty("penaltyDegree", n(t, "penaltyDegree"));
        return v;
    }

    public JsonElement GetEmployeeInfractions(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : all("infractions", x -> n(x, "employeeId") == r.l("employeeId"))) l.add(infraction(x));
        return o("success", emp(r.l("employeeId")) == null ? "false" : "true", "infractions", list(l));
    }

    // ------------------------------------------------------------------ overtime

    public JsonElement GetApproveOvertime(Req r) {
        long viewer = r.l("employeeId");
        LocalDate from = day(r.s("dateFrom")), to = day(r.s("dateTo"));
        if (emp(viewer) == null) return o("success", "No", "englishName", "Not found", "arabicName", "غير موجود");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : all("overtimes", x -> n(x, "employeeId") == viewer || manages(viewer, emp(n(x, "employeeId"))))) {
            LocalDate d = day(str(x, "requestOverTimeDate"));
            if (d != null && (from != null && d.isBefore(from) || to != null && d.isAfter(to))) continue;
            l.add(view(x, "statusId", viewer, r));
        }
        return o("success", "Yes", "employeeApprovedOverTime", list(l));
    }

    public JsonElement SaveOverTimeRequest(Req r) {
        JsonObject b = r.body, e = emp(n(b, "employeeId")), creator = emp(n(b, "creatorId"));
        LocalTime from = time(str(b, "timeFrom")), to = time(str(b, "timeTo"));
        if (e == null) return notFound("success", "No");
        if (creator == null) creator = e;
        if (from.equals(to)) return no("The start and end times are the same", "وقت البداية والنهاية متساويان");
        long id = next("overtimes", "Id");
        JsonObject q = o("Id", id, "code", String.format(Locale.ENGLISH, "OT%03d", id), "DepId", 0, "requestOverTimeDate", str(b, "requestOverTimeDate"),
                "timeFrom", from.format(CLOCK), "timeTo", to.format(CLOCK), "notes", str(b, "notes"),
                "arabicName", str(b, "arabicName"), "englishName", str(b, "englishName"), "requestType", 1, "approveType", 1, "modifierId", n(creator, "id"));
        owner(q, e, "employee_");
        q.addProperty("employee_AarabicName", str(e, "arabicName"));
        q.remove("employee_ArabicName");
        file(q, "statusId", e, creator, OVERTIME, "Overtime request", "طلب وقت إضافي");
        a("overtimes").add(q);
        return yes("The overtime request was sent", "تم إرسال طلب الوقت الإضافي");
    }

    public JsonElement UpdateOverTime(Req r) {
        return decide(r, "overtimes", "Id", "statusId", OVERTIME, "Overtime request", "طلب الوقت الإضافي");
    }
}
