/*
 * Screen for adding, editing or deleting an employee address. Each network resume loads three
 * lists in a chain: countries, then cities, then districts, and the last reply builds the country
 * spinner. Picking a country filters the cities and picking a city filters the districts; the
 * chosen ids and bilingual names are kept in fields, with -1 meaning nothing chosen. The save,
 * edit and delete buttons build an EmployeeAddress and send it through
 * AddAddressPresenter.addAddress, and setSuccessMessage picks its text from the isAdded and isEdit
 * flags. Static fields let convertIndesesToAddress write a reverse-geocoded line from
 * MapPopupActivity's coordinates into the address field.
 */
package weltalin.com.sa.circle.UI.AddAddressScreen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fourhcode.forhutils.FUtilsValidation;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidCity;
import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidCountry;
import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidDistrict;
import weltalin.com.sa.circle.Data.Network.Model.Employee.EmployeeAddress;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.RuntimePermissions;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Address;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class AddAddressActivity extends RuntimePermissions implements CountryInterface, CityInterface,
        DistrictInterface, AddAddressInterface {

    /**
     * Static so that the static convertIndesesToAddress can write into it without an instance; it
     * is bound in setReferences and cleared in onDestroy.
     */
    private static AppCompatEditText addressET;
    private static AppCompatEditText addressName;
    /**
     * Request code passed to requestAppPermissions in onStart.
     */
    private final int REQUEST_PERMISSIONS = 20;
    private Spinner countrySpinner;
    private Spinner citySpinner;
    private Spinner districtSpinner;
    private AppCompatImageView addAddress;
    private AppResources appResources;
    private RelativeLayout backRL;
    private AppCompatButton saveBT;
    private RelativeLayout containerLL;
    private CountryPresenter countryPresenter;
    private CityPresenter cityPresenter;
    private DistrictPresenter districtPresenter;
    private AddAddressPresenter addAddressPresenter;
    private SessionManager sessionManager;
    /**
     * openMapPopUp sets it to 1 and nothing in this class sets it back, so every later resume of
     * this instance skips the reload.
     */
    public int FLAG_NO_RESUME_ACTIVITY = 0;
    /**
     * Full lists as the server returned them; the spinners show the filtered lists below.
     */
    private List<AndroidCountry> countries = new ArrayList<>();
    private List<AndroidCity> cities = new ArrayList<>();
    /**
     * Cleared and refilled in place by filterCity and filterDistrict, and the spinner listeners
     * index into them by position, so each must match its spinner's adapter.
     */
    private List<AndroidCity> filteredCities = new ArrayList<>();
    private List<AndroidDistrict> allDistricts = new ArrayList<>();
    private List<AndroidDistrict> filteredDistricts = new ArrayList<>();
    /**
     * A value of -1 means no selection; save and edit send nothing while any of the three is -1.
     * In edit mode they start with the intent's ids, and the spinner listeners later overwrite
     * them.
     */
    private Long countryId = -1L;
    private Long cityId = -1L;
    private Long districtId = -1L;
    private String address;
    private String addressNameString;
    private String Country;
    private String city;
    private String state;
    private Long addressId;
    /**
     * Read by setSuccessMessage in this order: added, then edited, and otherwise the delete text.
     */
    private Boolean isAdded = false;
    private Boolean isEdit = false;
    private Boolean isDeleted = false;
    private LinearLayoutCompat editLL;
    private AppCompatButton deleteBT;
    private AppCompatButton editBT;
    private AppCompatTextView addAddressTV;
    /**
     * Never null once editActivityData has run: it is the intent value when given and ""
     * otherwise. showCountries and both filters call equals on it.
     */
    private String addressAction;
    private String countryArabicName;
    private String countryEnglishName;
    private String cityArabicName;
    private String cityEnglishName;
    private String districtArabicName;
    private String districtEnglishName;
    /**
     * Makes onResume open the no-network screen at most once for this instance.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    /**
     * Built in onCreate with the default locale, so place names come back in that language.
     */
    private static Geocoder geocoder;
    static List<Address> addresses;
    public static AppCompatImageView openMap;
    private String addressMap;


    /**
     * Reverse-geocodes the map's picked point to a single result and puts its first address line
     * into addressET. A latitude or longitude of exactly 0 is treated as no pick, and the method
     * then does nothing. On an IOException the error text is shown as a toast and addresses is
     * cleared. It relies on onCreate having set geocoder and addressET.
     */
    public static void convertIndesesToAddress(Context context) {
        if (MapPopupActivity.addressLat != 0 && MapPopupActivity.addressLong != 0) {
            try {
                addresses =
                        geocoder.getFromLocation(
                                MapPopupActivity.addressLat, MapPopupActivity.addressLong, 1);
            } catch (IOException e) {
                FancyToast.makeText(
                        context,
                        e.getMessage().toString(),
                        FancyToast.LENGTH_SHORT,
                        FancyToast.CONFUSING,
                        false)
                        .show();
                addresses = null;
                e.printStackTrace();
            }
            // With no match the list is empty and the field keeps its earlier text.
            if (addresses != null && !addresses.isEmpty()) {
                String fullAddress = addresses.get(0).getAddressLine(0);
                addressET.setText(fullAddress);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so that the layout inflates with strings in
        // the chosen language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_add_address);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        geocoder = new Geocoder(this, Locale.getDefault());

        ActionBar actionBar = this.getSupportActionBar();
        // Inflated with no parent; it is attached only through setCustomView below.
        View cView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams =
                new ActionBar.LayoutParams(
                        ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        backRL = cView.findViewById(R.id.RL_back);
        addAddress = cView.findViewById(R.id.IV_add);
        AppCompatTextView title = cView.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.my_account));
        // getSupportActionBar returns null when the theme has no action bar. The custom toolbar is
        // then never shown, though its back view still gets a listener.
        if (actionBar != null) {
            actionBar.setCustomView(cView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        setReferences();
        onClickListener();

        // Any language other than "en" gets a right-to-left layout, and the back view is turned
        // 180 degrees to point the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            cView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerLL.setLayoutDirection(LinearLayoutCompat.LAYOUT_DIRECTION_LTR);
        } else {
            cView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerLL.setLayoutDirection(LinearLayoutCompat.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }

        // The presenters take this activity as both context and callback, so replies come back to
        // the set* methods below.
        appResources = new AppResources(this);
        countryPresenter = new CountryPresenter(this, this);
        cityPresenter = new CityPresenter(this, this);
        districtPresenter = new DistrictPresenter(this, this);
        addAddressPresenter = new AddAddressPresenter(this, this);
        sessionManager = new SessionManager(this);
        setActionBarBack();

        // Runs after setReferences because it writes to views. It must also set addressAction
        // before onResume starts the cascade that reaches showCountries.
        editActivityData();
    }

    /**
     * The map icon gets its listener only after the location permissions are granted. After one
     * tap it turns its own clicks off, so the map opens only once from that tap.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        openMap.setOnClickListener(
                view -> {
                    openMapPopUp();
                    openMap.setClickable(false);
                });
    }

    /**
     * Reloads countries, then cities, then districts on every resume. The exception is when
     * FLAG_NO_RESUME_ACTIVITY is 1, which is set when the map is opened, so coming back from the
     * map keeps the current selections.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Offline, nothing is fetched and the spinners keep whatever they already showed.
        if (appResources.isConnectedNetwork()) {
            if (FLAG_NO_RESUME_ACTIVITY != 1) {
                countryPresenter.getCountries();
            }
        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }

    /**
     * Binds the views. It has to run before onClickListener and editActivityData, which both use
     * them.
     */
    private void setReferences() {
        containerLL = findViewById(R.id.RL_container);
        countrySpinner = findViewById(R.id.SP_country);
        citySpinner = findViewById(R.id.SP_city);
        districtSpinner = findViewById(R.id.SP_district);
        addressET = findViewById(R.id.ET_address);
        saveBT = findViewById(R.id.BT_save);
        addAddressTV = findViewById(R.id.TV_addAddress);
        editLL = findViewById(R.id.LL_edit);
        deleteBT = findViewById(R.id.BT_delete);
        editBT = findViewById(R.id.BT_edit);
        openMap = findViewById(R.id.IV_map);
        addressName = findViewById(R.id.ET_addressName);
    }

    private void onClickListener() {
        deleteBT.setOnClickListener(
                v -> {
                    if (appResources.isConnectedNetwork()) {
                        // The shown address goes out marked deleted, as the list's row delete
                        // sends it; with no add or edit flag setSuccessMessage shows the delete
                        // text.
                        EmployeeAddress address = new EmployeeAddress();
                        address.setID(addressId);
                        address.setEmployeeId(sessionManager.getEmployId());
                        address.setDistrictId(districtId);
                        address.setCityId(cityId);
                        address.setCountryId(countryId);
                        address.setAddress(addressET.getText().toString());
                        address.setMain(false);
                        address.setActive(false);
                        address.setDeleted(true);
                        address.setCompanyId(sessionManager.getCompanyId());
                        isDeleted = true;
                        isEdit = false;
                        addAddressPresenter.addAddress(address);
                    } else {
                        Intent intent = new Intent(this, ErrorActivity.class);
                        intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                        startActivity(intent);
                    }
                });

        saveBT.setOnClickListener(
                v -> {
                    if (appResources.isConnectedNetwork()) {
                        // Their return values are ignored, so whether anything is sent depends
                        // only on the condition below.
                        FUtilsValidation.isEmpty(addressET, getString(R.string.empty_address));
                        FUtilsValidation.isEmpty(addressName, getString(R.string.empty_address_name));
                        // Sends only when both text fields are non-empty and a country, a city and
                        // a district are all chosen.
                        if (!addressET.getText().toString().equals("")
                                && !countryId.equals(-1L)
                                && !cityId.equals(-1L)
                                && !districtId.equals(-1L)
                                && !addressName.getText().toString().equals("")
                                && countryId != null
                                && cityId != null
                                && districtId != null) {
                            EmployeeAddress address = new EmployeeAddress();
                            // ID stays null here, while the edit button sends addressId.
                            address.setID(null);
                            address.setEmployeeId(sessionManager.getEmployId());
                            address.setDistrictId(districtId);
                            address.setCityId(cityId);
                            address.setCountryId(countryId);
                            address.setCityArabicName(cityArabicName);
                            address.setCityEnglishNamae(cityEnglishName);
                            address.setCountryArabicName(countryArabicName);
                            address.setCountryEnglishName(countryEnglishName);
                            address.setDistrictArabicName(districtArabicName);
                            address.setDistrictEnglishName(districtEnglishName);
                            address.setAddress(addressET.getText().toString());
                            address.setName(addressName.getText().toString());
                            // Coordinates go along only when the map gave a nonzero value;
                            // latitude becomes Xpoint and longitude becomes Ypoint.
                            if (MapPopupActivity.addressLat != 0)
                                address.setXpoint(String.valueOf(MapPopupActivity.addressLat));
                            if (MapPopupActivity.addressLong != 0)
                                address.setYpoint(String.valueOf(MapPopupActivity.addressLong));
                            address.setMain(false);
                            address.setActive(true);
                            address.setDeleted(false);
                            // A company id of -1 in the session leaves the company unset on the
                            // address.
                            if (sessionManager.getCompanyId() != -1) {
                                address.setCompanyId(sessionManager.getCompanyId());
                            }
                            address.setSequence(0L);

                            // Set before the call so that setSuccessMessage shows the add text.
                            isAdded = true;

                            addAddressPresenter.addAddress(address);

                        } else {
                            // Each missing selection gets its own warning, so up to three toasts
                            // can appear. Empty text fields get only the validation calls above.
                            if (countryId == -1)
                                FancyToast.makeText(
                                        this,
                                        getResources().getString(R.string.empty_country),
                                        FancyToast.LENGTH_SHORT,
                                        FancyToast.WARNING,
                                        false)
                                        .show();

                            if (cityId == -1)
                                FancyToast.makeText(
                                        this,
                                        getResources().getString(R.string.empty_city),
                                        FancyToast.LENGTH_SHORT,
                                        FancyToast.WARNING,
                                        false)
                                        .show();

                            if (districtId == -1)
                                FancyToast.makeText(
                                        this,
                                        getResources().getString(R.string.empty_district),
                                        FancyToast.LENGTH_SHORT,
                                        FancyToast.WARNING,
                                        false)
                                        .show();
                        }
                    } else {
                        Intent intent = new Intent(this, ErrorActivity.class);
                        intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                        startActivity(intent);
                    }
                });

        editBT.setOnClickListener(
                v -> {
                    if (appResources.isConnectedNetwork()) {
                        FUtilsValidation.isEmpty(addressET, getString(R.string.empty_address));
                        FUtilsValidation.isEmpty(addressName, getString(R.string.empty_address_name));
                        // Inverse of the save check: any empty text or unchosen id blocks the
                        // send.
                        if (addressET.getText().toString().equals("")
                                || countryId.equals(-1L)
                                || cityId.equals(-1L)
                                || districtId.equals(-1L)
                                || addressName.getText().toString().equals("")
                                || countryId == null
                                || cityId == null
                                || districtId == null) {
                            if (countryId.equals(-1L) || countryId.equals(null))
                                FancyToast.makeText(
                                        this,
                                        getResources().getString(R.string.empty_country),
                                        FancyToast.LENGTH_SHORT,
                                        FancyToast.WARNING,
                                        false)
                                        .show();

                            if (cityId.equals(-1L) || cityId.equals(null))
                                FancyToast.makeText(
                                        this,
                                        getResources().getString(R.string.empty_city),
                                        FancyToast.LENGTH_SHORT,
                                        FancyToast.WARNING,
                                        false)
                                        .show();

                            if (districtId.equals(-1L) || districtId.equals(null))
                                FancyToast.makeText(
                                        this,
                                        getResources().getString(R.string.empty_district),
                                        FancyToast.LENGTH_SHORT,
                                        FancyToast.WARNING,
                                        false)
                                        .show();
                        } else {
                            EmployeeAddress address = new EmployeeAddress();
                            // Carries the intent's addressId, so the same addAddress call refers
                            // to the existing record.
                            address.setID(addressId);
                            address.setEmployeeId(sessionManager.getEmployId());
                            address.setDistrictId(districtId);
                            address.setCityId(cityId);
                            address.setCountryId(countryId);
                            address.setCityArabicName(cityArabicName);
                            address.setCityEnglishNamae(cityEnglishName);
                            address.setCountryArabicName(countryArabicName);
                            address.setCountryEnglishName(countryEnglishName);
                            address.setDistrictArabicName(districtArabicName);
                            address.setDistrictEnglishName(districtEnglishName);
                            address.setAddress(addressET.getText().toString());
                            address.setName(addressName.getText().toString());
                            if (MapPopupActivity.addressLat != 0)
                                address.setXpoint(String.valueOf(MapPopupActivity.addressLat));
                            if (MapPopupActivity.addressLong != 0)
                                address.setYpoint(String.valueOf(MapPopupActivity.addressLong));
                            address.setMain(false);
                            address.setActive(true);
                            address.setDeleted(false);
                            if (sessionManager.getCompanyId() != -1) {
                                address.setCompanyId(sessionManager.getCompanyId());
                            }

                            addAddressPresenter.addAddress(address);
                            // Set after the call is made; setSuccessMessage reads it when the
                            // reply arrives.
                            isEdit = true;
                        }
                    } else {
                        Intent intent = new Intent(this, ErrorActivity.class);
                        intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                        startActivity(intent);
                    }
                });
    }

    /**
     * Receives the country list and asks for the cities, which ask for the districts, so the
     * spinners are built only once all three lists are here.
     */
    @Override
    public void setCountrySpinner(final List<AndroidCountry> countries) {
        this.countries = countries;
        cityPresenter.getCities();
    }

    /**
     * Rebuilds the country spinner. In edit mode it preselects the country whose id came with the
     * intent. The spinner also reports its initial selection, so the listener below starts the
     * city and district cascade.
     */
    private void showCountries() {
        CountrySpinnerAdapter adapter =
                new CountrySpinnerAdapter(this, R.layout.custom_spinner, countries);
        countrySpinner.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // If several countries share the id, the last match is the one left selected.
        for (int i = 0; i < countries.size(); i++) {
            if (countries.size() != 0
                    && addressAction.equals("edit")
                    && countryId.equals(countries.get(i).getId())) {
                countrySpinner.setSelection(i);
            }
        }

        countrySpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Refilters the cities for the new country and keeps both names to send
                        // with the address.
                        countryId = countries.get(position).getId();
                        filterCity(countryId);
                        countryArabicName = countries.get(position).getArabicName();
                        countryEnglishName = countries.get(position).getEnglishName();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    @Override
    public void setCitySpinner(List<AndroidCity> cities) {
        this.cities = cities;
        districtPresenter.getDistricts();
    }

    /**
     * Keeps the cities whose country id equals the chosen one and skips cities with a null country
     * id. Example: with country 3 chosen and cities (10, country 3), (11, country 4), (12, null),
     * only city 10 remains. In edit mode the intent's cityId is then selected again if it is in
     * that subset.
     */
    private void filterCity(long selectedCountries) {
        filteredCities.clear();

        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getCountriesId() != null
                    && selectedCountries == cities.get(i).getCountriesId())
                filteredCities.add(cities.get(i));
        }

        // With no cities for the country, cityId becomes -1 so that save and edit refuse to send.
        if (filteredCities.isEmpty()) cityId = -1L;

        CitySpinnerAdapter cityAdapter =
                new CitySpinnerAdapter(this, R.layout.custom_spinner, filteredCities);
        citySpinner.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();

        for (int i = 0; i < filteredCities.size(); i++) {
            if (addressAction.equals(EN_Address.Edit.getValue())
                    && cityId.equals(filteredCities.get(i).getId())) {
                citySpinner.setSelection(i);
            }
        }

        // An empty city spinner never reports a selection, so the districts are refiltered here
        // with -1, which leaves the district spinner with no entries for a real city.
        if (filteredCities.isEmpty()) filterDistrict(-1);

        // As with the country spinner, the initial selection is reported to this listener. That
        // updates cityId and starts the district filter.
        citySpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        cityId = filteredCities.get(position).getId();
                        filterDistrict(cityId);
                        cityArabicName = filteredCities.get(position).getArabicName();
                        cityEnglishName = filteredCities.get(position).getEnglishName();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    /**
     * Last step of the cascade: only now are all three lists present, so showCountries can build
     * the spinners.
     */
    @Override
    public void setDistrictSpinner(List<AndroidDistrict> districts) {
        allDistricts = districts;
        showCountries();
    }

    /**
     * Keeps the districts whose city id equals the chosen city and skips districts with a null
     * city id. Example: with city 10 chosen and districts (5, city 10), (6, city 11), only
     * district 5 remains. In edit mode the intent's districtId is selected again if it is present.
     */
    private void filterDistrict(long selectedCity) {
        filteredDistricts.clear();

        for (int i = 0; i < allDistricts.size(); i++) {
            if (allDistricts.get(i).getCityId() != null
                    && selectedCity == allDistricts.get(i).getCityId()) filteredDistricts.add(allDistricts.get(i));
        }

        // No districts leaves districtId at -1, which blocks save and edit.
        if (filteredDistricts.isEmpty()) districtId = -1L;

        DistrictSpinnerAdapter districtAdapter =
                new DistrictSpinnerAdapter(this, R.layout.custom_spinner, filteredDistricts);
        districtSpinner.setAdapter(districtAdapter);
        districtAdapter.notifyDataSetChanged();

        for (int i = 0; i < filteredDistricts.size(); i++) {
            if (addressAction.equals(EN_Address.Edit.getValue())
                    && districtId.equals(filteredDistricts.get(i).getId())) {
                districtSpinner.setSelection(i);
            }
        }

        districtSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        districtId = filteredDistricts.get(position).getId();
                        districtArabicName = filteredDistricts.get(position).getArabicName();
                        districtEnglishName = filteredDistricts.get(position).getEnglishName();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    /**
     * The server's message is not shown. Add takes priority over edit, and when neither flag is
     * set the delete text appears.
     */
    @Override
    public void setSuccessMessage(String message) {
        if (isAdded) {
            FancyToast.makeText(
                    this,
                    getResources().getString(R.string.addAddress_success),
                    FancyToast.LENGTH_SHORT,
                    FancyToast.SUCCESS,
                    false)
                    .show();
        } else if (isEdit) {
            FancyToast.makeText(
                    this,
                    getResources().getString(R.string.editAddress_success),
                    FancyToast.LENGTH_SHORT,
                    FancyToast.SUCCESS,
                    false)
                    .show();
        } else {
            FancyToast.makeText(
                    this,
                    getResources().getString(R.string.deleteAddress_success),
                    FancyToast.LENGTH_SHORT,
                    FancyToast.SUCCESS,
                    false)
                    .show();
        }

        // Each successful reply closes the screen.
        finish();
    }

    /**
     * The screen stays open on error, so the user can send again.
     */
    @Override
    public void setErrorMessage(String message) {
        FancyToast.makeText(this, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(
                view -> {
                    // Calls onBackPressed and also finish.
                    onBackPressed();
                    finish();
                });
    }

    /**
     * An address action in the intent configures the screen. For an edit, it reads the ids (-1 if
     * missing), fills both text fields and shows the edit/delete row instead of save. Any other
     * non-null action leaves the layout's default title and buttons. With no action the screen is
     * set up for adding.
     */
    private void editActivityData() {
        if (getIntent().getStringExtra("addressAction") != null) {
            addressAction = getIntent().getStringExtra("addressAction");
            if (addressAction.equals(EN_Address.Edit.getValue())) {
                addressId = getIntent().getLongExtra("addressId", -1L);
                countryId = getIntent().getLongExtra("countryId", -1L);
                cityId = getIntent().getLongExtra("cityId", -1L);
                districtId = getIntent().getLongExtra("districtId", -1L);
                address = getIntent().getStringExtra("address");
                addressNameString = getIntent().getStringExtra("addressName");

                addAddressTV.setText(getResources().getString(R.string.edit_address));
                addressET.setText(address);
                addressName.setText(addressNameString);
                editLL.setVisibility(View.VISIBLE);
                saveBT.setVisibility(View.GONE);
            }
        } else {
            addressAction = "";
            addAddressTV.setText(getResources().getString(R.string.add_address));
            editLL.setVisibility(View.GONE);
            saveBT.setVisibility(View.VISIBLE);
        }
    }

    public void openMapPopUp() {
        startActivity(new Intent(this, MapPopupActivity.class));
        // Set right after starting the map, so the onResume that runs on return already sees it.
        FLAG_NO_RESUME_ACTIVITY = 1;
    }

    @Override
    protected void onStart() {

        // Permissions are asked on every start, before super.onStart; a grant is handled in
        // onPermissionsGranted.
        super.requestAppPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                R.string.runtime_permissions_txt, REQUEST_PERMISSIONS);
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        // The static references are dropped when the screen is left for good and only while they
        // still point at its views; a screen destroyed under the map keeps them for the map's pick.
        if (isFinishing() && findViewById(R.id.ET_address) == addressET) {
            addressET = null;
            addressName = null;
            openMap = null;
            geocoder = null;
        }
        super.onDestroy();
    }
}
