/*
 * Binds each EmployeeAddress to a swipe-reveal row whose hidden edit and delete buttons open with
 * a swipe, a tap on "more", or a brief hint on positions 1 to 3. ViewBinderHelper keeps each row's
 * open and locked state keyed by address ID, so the state follows the address as views are
 * recycled. Edit opens AddAddressActivity with the address fields. Delete asks for confirmation,
 * then remove sends the address through AddAddressPresenter marked deleted and drops it from the
 * list. The adapter is that presenter's view, so the request's outcome comes back to
 * setSuccessMessage or setErrorMessage as a toast.
 */
package weltalin.com.sa.circle.UI.AddressScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.List;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Employee.EmployeeAddress;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Address;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AddAddressScreen.AddAddressActivity;
import weltalin.com.sa.circle.UI.AddAddressScreen.AddAddressInterface;
import weltalin.com.sa.circle.UI.AddAddressScreen.AddAddressPresenter;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressView> implements AddAddressInterface {

    private Context context;
    /**
     * This is the caller's list itself, so remove() shrinks the list passed in by the activity.
     */
    private  List<EmployeeAddress> employeeAddresses;
    /**
     * Belongs to this adapter, so open and lock states start over whenever the activity builds a
     * new adapter after a reload.
     */
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();
    /**
     * Built once and reused; each confirmation sets the message and both buttons again, so the OK
     * action always uses the latest position and address.
     */
    private AlertDialog.Builder alertDialog;
    private AddAddressPresenter addAddressPresenter;
    private SessionManager sessionManager;
    private AppResources appResources;
    public AddressAdapter(Context context, List<EmployeeAddress> employeeAddresses)
    {
        this.context=context;
        this.employeeAddresses=employeeAddresses;
        addAddressPresenter=new AddAddressPresenter(context,this);
        sessionManager=new SessionManager(context);
        appResources=new AppResources(context);

    }
    @NonNull
    @Override
    public AddressAdapter.AddressView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.row_address_swipe,parent,false);
        return new AddressView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressAdapter.AddressView holder, int position) {
        EmployeeAddress employeeAddress=employeeAddresses.get(position);
        // Registers this row's layout under the address ID, so the lock, open and close calls
        // below, which take only the ID, reach this view.
        binderHelper.bind(holder.swipeLayout, String.valueOf(employeeAddress.getID()));
        holder.addressTitle.setText(employeeAddress.getName());
        // Only "ar" selects the Arabic names and the left drag edge; any other language uses the
        // English names and the right edge, and rotates the "more" icon 180 degrees.
        if(LocalHelper.getLanguage(context).equals("ar"))
        {
            holder.address.setText(employeeAddress.getAddress()+" - "+employeeAddress.getDistrictArabicName());
            holder.country.setText(employeeAddress.getCountryArabicName());
            holder.cityName.setText(employeeAddress.getCityArabicName());
            holder.swipeLayout.setDragEdge(SwipeRevealLayout.DRAG_EDGE_LEFT);

        }
        else
        {
            holder.address.setText(employeeAddress.getAddress()+" - "+employeeAddress.getDistrictEnglishName());
            holder.country.setText(employeeAddress.getCountryEnglishName());
            holder.cityName.setText(employeeAddress.getCityEnglishNamae());
            holder.more.setRotation(180);
            holder.swipeLayout.setDragEdge(SwipeRevealLayout.DRAG_EDGE_RIGHT);
        }

        // Rows that can't be edited hide "more" and lock swiping, so their edit and delete buttons
        // can't be revealed; edit also checks the flag again on tap.
        if (!employeeAddress.getAlowEdit())
        {
            holder.more.setVisibility(View.INVISIBLE);
            binderHelper.lockSwipe(String.valueOf(employeeAddress.getID()));


        }
        else
        {
            holder.more.setVisibility(View.VISIBLE);
        }



        holder.delete.setOnClickListener(v -> {
            // The position is read at tap time rather than taken from the bind, because rows above
            // may have been removed since this row was bound.
            confirmDeleteAddress(holder.getAdapterPosition(),employeeAddress);

        });
        // Briefly reveal the swipe actions on the first rows as a hint, then close them again.
        Runnable closeSwipes = () -> binderHelper.closeLayout(String.valueOf(employeeAddress.getID()));
        // For example, editable rows at positions 1, 2 and 3 open and then close after 500, 300
        // and 200 ms. Position 0 and rows past 3 never get the hint, and any rebind of these
        // positions plays it again.
        if(position==1)
        {
            if(employeeAddress.getAlowEdit())
            {
                binderHelper.openLayout(String.valueOf(employeeAddress.getID()));
                new Handler().postDelayed(closeSwipes, 500);
            }

        }
        else if(position==2)
        {
            if(employeeAddress.getAlowEdit())
            {
                binderHelper.openLayout(String.valueOf(employeeAddress.getID()));
                new Handler().postDelayed(closeSwipes, 300);
            }

        }
        else if(position==3)
        {
            if(employeeAddress.getAlowEdit())
            {
                binderHelper.openLayout(String.valueOf(employeeAddress.getID()));
                new Handler().postDelayed(closeSwipes, 200);
            }

        }
        // Only opens the row; closing is left to a swipe or the delayed hint runnable.
        holder.more.setOnClickListener(v -> {
            binderHelper.openLayout(String.valueOf(employeeAddress.getID()));
        });

        holder.edit.setOnClickListener(v -> {
            // The extras carry the edit action plus the address's country, city, district and
            // address ids, its text and its name to AddAddressActivity.
            if (employeeAddress.getAlowEdit())
            {
                Intent intent=new Intent(context,AddAddressActivity.class).
                        putExtra("addressAction", EN_Address.Edit.getValue()).
                        putExtra("countryId",employeeAddress.getCountryId()).
                        putExtra("cityId",employeeAddress.getCityId()).
                        putExtra("districtId",employeeAddress.getDistrictId()).
                        putExtra("addressId",employeeAddress.getID()).
                        putExtra("address",employeeAddress.getAddress()).
                        putExtra("addressName",employeeAddress.getName());
                context.startActivity(intent);
            }
            else
            {
                FancyToast.makeText(context, context.getResources().getString(R.string.canNot_edit),
                        Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            }

        });

    }

    @Override
    public int getItemCount() {
        // Counts the live list, so it drops by one as soon as remove() deletes a row.
        return employeeAddresses.size();
    }

    @Override
    public void setSuccessMessage(String message) {

        // Ignores the message argument and always shows the delete-success string, since remove()
        // is the only caller of the presenter in this class.
        FancyToast.makeText(context, context.getResources().getString(R.string.deleteAddress_success),
                Toast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();

    }

    @Override
    public void setErrorMessage(String message) {
        FancyToast.makeText(context, message,
                Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();

    }


    /**
     * Holds the row's text, icon and button views so each bind avoids repeated findViewById calls.
     */
    class AddressView extends RecyclerView.ViewHolder
    {

        AppCompatTextView address;
        AppCompatTextView country;
        AppCompatTextView cityName;
        AppCompatImageView more;
        AppCompatTextView addressTitle;
        SwipeRevealLayout swipeLayout;
        ImageButton delete;
        ImageButton edit;
        LinearLayoutCompat iconLL;

        private AddressView(@NonNull View itemView) {
            super(itemView);
            address=itemView.findViewById(R.id.TV_address);
            country=itemView.findViewById(R.id.TV_country);
            cityName=itemView.findViewById(R.id.TV_cityName);
            more=itemView.findViewById(R.id.IB_more);
            addressTitle=itemView.findViewById(R.id.TV_title);
            swipeLayout=itemView.findViewById(R.id.swipe_layout);
            delete=itemView.findViewById(R.id.IB_delete);
            edit=itemView.findViewById(R.id.IB_edit);
        }
    }
    // The address is deleted by sending it back through the add/update call with the deleted flag set.
    public void remove(int pos, EmployeeAddress address) {
        // When offline, it opens the no-network screen and changes neither the list nor the
        // server.
        if (appResources.isConnectedNetwork()) {
            address.setID(address.getID());
            // The employee and company ids come from the session. Main and active are cleared,
            // deleted is set and the name is nulled; every other field is written back with its
            // own value.
            address.setEmployeeId(sessionManager.getEmployId());
            address.setDistrictId(address.getDistrictId());
            address.setCityId(address.getCityId());
            address.setCountryId(address.getCountryId());
            address.setCityArabicName(address.getCityArabicName());
            address.setCityEnglishNamae(address.getCityEnglishNamae());
            address.setCountryArabicName(address.getCountryArabicName());
            address.setCountryEnglishName(address.getCountryEnglishName());
            address.setDistrictArabicName(address.getDistrictArabicName());
            address.setDistrictEnglishName(address.getDistrictEnglishName());
            address.setAddress(address.getAddress());
            address.setXpoint(address.getXpoint());
            address.setYpoint(address.getYpoint());
            address.setMain(false);
            address.setActive(false);
            address.setDeleted(true);
            address.setCompanyId(sessionManager.getCompanyId());
            address.setName(null);



            // The row is removed right after addAddress is called, without waiting for the result,
            // so a failed delete shows an error toast while the row stays hidden until the list
            // reloads.
            addAddressPresenter.addAddress(address);
            employeeAddresses.remove(pos);
            notifyItemRemoved(pos);
            notifyItemChanged(pos, employeeAddresses.size());
            // Rebinds every row, which also replays the swipe hint for positions 1 to 3.
            notifyDataSetChanged();
        }
        else {
            Intent i = new Intent(context
                    , ErrorActivity.class);
            i.putExtra("flagCheck", EN_Error.NoNet.getValue());
            context.startActivity(i);

        }
    }

    /**
     * position is the adapter position read when delete was tapped.
     */
    private void confirmDeleteAddress(int position, EmployeeAddress employeeAddress) {
        if (alertDialog == null)
            alertDialog = new AlertDialog.Builder(context);
        // Not cancelable, so the dialog only closes through OK or Cancel.
        alertDialog.setCancelable(false);

        alertDialog.setMessage(context.getResources().getString(R.string.delete_vacation));
        alertDialog.setPositiveButton(context.getResources().getString(R.string.ok), (dialog, which) -> {

            // The delete runs only from OK; Cancel just closes the dialog.
            remove(position,employeeAddress);
            dialog.cancel();



        });

        alertDialog.setNegativeButton(context.getResources().getString(R.string.cancel), (dialog, which) -> {

            dialog.cancel();

        });
        alertDialog.show();
    }


}
