/*
 * Sends leave requests to the server and turns each reply into a call on a listener. The requests
 * cover an employee's leaves and leave types, the employee's leave balance, and a new leave
 * request with optional file attachments. The constructor builds two ApiInterface instances from
 * the stored server link: one from ApiClient for plain form requests, and one from ApiClientImage
 * used only for the multipart upload. The link must therefore be saved before any request method
 * runs. Attachments flow from content Uris through prepareFilePart, and getPath separately maps
 * document, content and file Uris to filesystem paths.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.collections.CollectionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Controller.FileUtils;
import weltalin.com.sa.circle.Data.Network.Listeners.EmployeeBalanceListener;
import weltalin.com.sa.circle.Data.Network.Listeners.LeavesAndTypesListener;
import weltalin.com.sa.circle.Data.Network.Listeners.SendLeaveListener;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveBalanceResponse;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesAndTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiClientImage;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class LeavesAndTypesMethod {

    private Context context;
    private ApiClientImage apiClientImage;
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private ApiInterface apiInterfaceImage;
    private SessionManager sessionManager;

    public LeavesAndTypesMethod(Context context) {
        this.context = context;
        apiClientImage = new ApiClientImage();
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        // Both interfaces are created together or not at all; with a missing or empty link both
        // stay null.
        if (sessionManager.getServerLink() != null && !sessionManager.getServerLink().equals("")) {
            apiInterface = ApiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
            apiInterfaceImage = ApiClientImage.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
        }
    }

    public void getLeaveAndTypes(long employeeId, final LeavesAndTypesListener leavesAndTypesListener) {
        Map<String, String> stringMap = new HashMap<>();
        // This method and getEmployeeBalance send the key as "EmployeeId", while sendLeaveRequest
        // uses "employeeId"; each spelling is kept as written.
        stringMap.put("EmployeeId", "" + employeeId);
        Call<LeavesAndTypesResponse> leavesAndTypesResponseCall = apiInterface.getLeaveAndTypes(stringMap);
        leavesAndTypesResponseCall.enqueue(new Callback<LeavesAndTypesResponse>() {
            @Override
            public void onResponse(Call<LeavesAndTypesResponse> call, Response<LeavesAndTypesResponse> response) {
                if (response.isSuccessful()) {
                    // Success is the string "true".
                    if (response.body().getSuccess().equals("true")) {
                        leavesAndTypesListener.onResponse(response.body());
                    } else {
                        // A non-"true" result, a non-2xx status and a network failure all report
                        // the same localized null_data text.
                        leavesAndTypesListener.onErrorResponse(context.getResources().getString(R.string.null_data));
                    }
                } else {
                    leavesAndTypesListener.onErrorResponse(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<LeavesAndTypesResponse> call, Throwable t) {
                leavesAndTypesListener.onErrorResponse(context.getResources().getString(R.string.null_data));
            }
        }
        );
    }

    public void sendLeaveRequest(long CompanyId, String fromDate, Boolean isAllocated,
                                 long leaveId, long leaveTypeId, String notes, long numOfDays,
                                 String toDate, List<Uri> uriList, long employeeId, long departmentId,
                                 Boolean isActive, Boolean isDeleted, long creatorId, boolean isAlternativeemployee
            , long alternativeEmployeeId, final SendLeaveListener sendLeaveListener) {

        Map<String, String> stringMap = new HashMap<>();
        // A value of -1 means "not given" for companyId, employeeId and departmentId, and the key
        // is then left out of the form. For CompanyId 5 the map holds "companyId"="5", but for -1
        // it holds no companyId key at all.
        if (CompanyId != -1) {
            stringMap.put("companyId", "" + CompanyId);
        }
        // alternativeEmployeeId is sent only when isAlternativeemployee is true; otherwise its
        // value is ignored.
        if (isAlternativeemployee) {
            stringMap.put("alternativeEmployeeId", "" + alternativeEmployeeId);
        }
        stringMap.put("fromDate", fromDate);
        // Boolean wrappers become "true" or "false", and a null Boolean becomes the text "null"
        // through both String.valueOf and string concatenation.
        stringMap.put("isAllocated", String.valueOf(isAllocated));
        stringMap.put("leaveId", "" + leaveId);
        stringMap.put("leaveTypeId", "" + leaveTypeId);
        stringMap.put("notes", notes);
        stringMap.put("toDate", toDate);
        stringMap.put("isActive", "" + isActive);
        stringMap.put("isDeleted", "" + isDeleted);
        stringMap.put("creatorId", "" + creatorId);
        if (employeeId != -1) {
            stringMap.put("employeeId", "" + employeeId);
        }
        if (departmentId != -1) {
            stringMap.put("departmentId", "" + departmentId);
        }


        Call<GeneralResponse> generalResponseCall;
        // CollectionUtils.isEmpty is true for a null list as well as an empty one, so either case
        // sends the plain form request with no multipart parts.
        if (!CollectionUtils.isEmpty(uriList)) {
            List<MultipartBody.Part> mpList = new ArrayList<>();
            RequestBody api = createPartFromString("api");
            // Each Uri becomes one part named by its position, so three attachments are sent as
            // file0, file1 and file2.
            for (int i = 0; i < uriList.size(); i++) {
                mpList.add(prepareFilePart("file" + i, uriList.get(i)));
            }
            // The multipart call goes through the ApiClientImage-built interface and also carries
            // the "api" text part created above.
            generalResponseCall = apiInterfaceImage.sendLeaveRequestWithAttachment(stringMap, mpList, api);
        } else {
            generalResponseCall = apiInterface.sendLeaveRequest(stringMap);
        }

        generalResponseCall.enqueue(new Callback<GeneralResponse>() {
                                        @Override
                                        public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                                            if (response.isSuccessful()) {
                                                Log.e("sendLeaveRequest", "" + response.raw().request().toString());
                                                // This endpoint signals success with "Yes". The
                                                // server's own message is passed on in both the
                                                // success and the error branch: in English when the
                                                // app language is "en", and in Arabic for any other
                                                // language.
                                                if (response.body().getSuccess().equals("Yes")) {
                                                    if (LocalHelper.getLanguage(context).equals("en")) {
                                                        sendLeaveListener.onResponse(response.body().getEnglishMessage());
                                                    } else {
                                                        sendLeaveListener.onResponse(response.body().getArabicMessage());
                                                    }
                                                } else {
                                                    if (LocalHelper.getLanguage(context).equals("en")) {
                                                        sendLeaveListener.onError(response.body().getEnglishMessage());
                                                    } else {
                                                        sendLeaveListener.onError(response.body().getArabicMessage());
                                                    }
                                                }
                                            } else {
                                                // A non-2xx status and a network failure both fall
                                                // back to the localized leave_fail text, since no
                                                // usable body exists.
                                                sendLeaveListener.onError(context.getResources().getString(R.string.leave_fail));
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                            sendLeaveListener.onError(context.getResources().getString(R.string.leave_fail));
                                            Log.e("sendLeaveFail", String.valueOf(t.getMessage()));
                                        }
                                    }
        );
    }

    /**
     * Wraps a plain string as a request body with the multipart/form-data media type;
     * sendLeaveRequest sends it alongside the attachments.
     */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }

    /**
     * Returns one form-data part keyed by partName, such as "file0", whose file name is the
     * resolved File's own name.
     */
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        // use the FileUtils to get the actual file by uri
        File file = FileUtils.getFile(context, fileUri);

        // create RequestBody instance from file
        String type = context.getContentResolver().getType(fileUri);
        RequestBody requestFile =
                RequestBody.create(file,
                        type != null ? MediaType.parse(type) : null
                );

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }


    /**
     * Follows the same flow as getLeaveAndTypes. A body reporting "true" goes to onResponse, and
     * every other outcome reports the localized null_data text through onError.
     */
    public void getEmployeeBalance(long employeeId, final EmployeeBalanceListener balanceListener) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("EmployeeId", "" + employeeId);
        Call<LeaveBalanceResponse> leaveBalanceResponseCall = apiInterface.getEmployeeLeaveBalance(stringMap);
        leaveBalanceResponseCall.enqueue(new Callback<LeaveBalanceResponse>() {
            @Override
            public void onResponse(Call<LeaveBalanceResponse> call, Response<LeaveBalanceResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equals("true")) {
                        balanceListener.onResponse(response.body());
                    } else {
                        balanceListener.onError(context.getResources().getString(R.string.null_data));
                    }
                } else {
                    balanceListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<LeaveBalanceResponse> call, Throwable t) {
                balanceListener.onError(context.getResources().getString(R.string.null_data));
            }
        });
    }

    /**
     * Maps a Uri to a filesystem path or returns null. On KITKAT and later, document Uris from the
     * external-storage, downloads and media providers are first rewritten, either into a path or
     * into a content query with an _id selection. The resulting content Uri is then queried for
     * its DATA column, a file Uri yields its own path, and any other scheme gives null.
     */
    public String getPath(Uri uri, Context context) {
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String selection = null;
        String[] selectionArgs = null;

        if (needToCheckUri && isExternalStorageDocument(uri)) {
            // For a document id such as "primary:Download/a.pdf", the part after the colon is
            // appended to the external storage directory, giving <external
            // storage>/Download/a.pdf. The prefix before the colon is not checked.
            final String[] split = DocumentsContract.getDocumentId(uri).split(":");
            return Environment.getExternalStorageDirectory() + "/" + split[1];
        } else if (needToCheckUri && isDownloadsDocument(uri)) {
            final String id = DocumentsContract.getDocumentId(uri);
            // An id with the "raw:" prefix already holds a path and is returned without the
            // prefix. Any other id is parsed as a number, and non-numeric text gives null.
            if (id.startsWith("raw:")) {
                return id.replaceFirst("raw:", "");
            }
            try {
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.valueOf(id));
            } catch (NumberFormatException e) {
                return null;
            }

        } else if (needToCheckUri && isMediaDocument(uri)) {
            final String docId = DocumentsContract.getDocumentId(uri);
            final String[] split = docId.split(":");

            // For an id such as "image:42", the Uri is replaced by the images table and the row is
            // chosen by _id = "42". A prefix other than image, video or audio keeps the document
            // Uri but still applies that selection.
            switch (split[0]) {
                case "image":
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    break;
                case "video":
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    break;
                case "audio":
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    break;
            }

            selection = "_id=?";
            selectionArgs = new String[]{split[1]};
        }

        if ("content".equalsIgnoreCase(uri.getScheme())) {
            final String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            // try-with-resources closes the cursor on every path, including the early return
            // inside it.
            try (Cursor cursor = context.getContentResolver()
                    .query(uri, projection, selection, selectionArgs, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // Only the first matching row is read. A null cursor, an empty result or any
                    // query exception ends in null.
                    final int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    return cursor.getString(columnIndex);
                }
            } catch (Exception e) {
                Log.e("on getPath", "Exception", e);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * These three checks compare only the Uri authority with the platform's document-provider
     * authorities; a null authority gives false.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
