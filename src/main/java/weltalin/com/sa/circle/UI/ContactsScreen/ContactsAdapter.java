/*
 * Binds each contact to a swipeable row that shows the name, the telephone and the bracketed
 * extension, with edit and delete buttons revealed by swiping. Swipe state is kept in a
 * ViewBinderHelper keyed by the contact's ID, so it follows the contact rather than the recycled
 * view. Edit opens AddContactsDialog prefilled with the contact. Delete sends a soft delete
 * through the same dialog object and removes the row locally at once. Rows whose contact does not
 * allow editing have their swipe locked and their edit handle hidden.
 */
package weltalin.com.sa.circle.UI.ContactsScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.List;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Contacts.ContactList;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Contacts;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactView>
{

    private Context           context;
    private List<ContactList> contactLists;
    private AddContactsDialog addContactsDialog;
    private AppResources      appResources;

    public ContactsAdapter(Context context, List<ContactList> contactLists)
    {
        this.context = context;
        this.contactLists = contactLists;
        // One dialog object serves every row. It is built from the adapter's context, which must
        // be a ContactsActivity for its success callback to work.
        addContactsDialog = new AddContactsDialog(context);

        appResources = new AppResources(context);
    }


    @NonNull
    @Override
    public ContactView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.row_contacts_swipe, viewGroup, false);
        return new ContactView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactView contactView, final int position)
    {
        final ContactList contactList = contactLists.get(position);

        // Binding by ID restores this contact's open or closed state on whichever view now shows
        // it.
        binderHelper.bind(contactView.swipeLayout, String.valueOf(contactList.getID()));
        contactView.telephoneType.setText(contactList.getName());
        contactView.telephoneNumber.setText(contactList.getTelephone());
        contactView.telephoneCode.setText("( " + contactList.getExtension() + " )");

        // English drags from the right edge and turns the more icon around; every other language
        // drags from the left, matching the mirrored layout.
        if (LocalHelper.getLanguage(context).equals("en"))
        {
            contactView.swipeLayout.setDragEdge(SwipeRevealLayout.DRAG_EDGE_RIGHT);
            contactView.more.setRotation(180);
        } else
        {
            contactView.swipeLayout.setDragEdge(SwipeRevealLayout.DRAG_EDGE_LEFT);
        }

        // Read-only contacts lose the edit handle, and their swipe is locked by ID.
        if (!contactList.getAlowEdit())
        {
            contactView.edit.setVisibility(View.INVISIBLE);
            binderHelper.lockSwipe(String.valueOf(contactList.getID()));
        } else
        {
            contactView.edit.setVisibility(View.VISIBLE);
        }

        // Tapping the handle opens the row to reveal the action buttons.
        contactView.edit.setOnClickListener(v -> binderHelper.openLayout(String.valueOf(contactList.getID())));

        // Rows at positions 1, 2 and 3 that allow editing open as they are bound and close again
        // after 500, 300 and 200 ms. Position 0 and all later rows get no such movement.
        if (position == 1)
        {
            if (contactList.getAlowEdit())
            {
                binderHelper.openLayout(String.valueOf(contactList.getID()));

                Handler handler = new Handler();
                handler.postDelayed(() -> binderHelper.closeLayout(String.valueOf(contactList.getID())), 500);

            }

        } else if (position == 2)
        {
            if (contactList.getAlowEdit())
            {
                binderHelper.openLayout(String.valueOf(contactList.getID()));

                Handler handler = new Handler();
                handler.postDelayed(() -> binderHelper.closeLayout(String.valueOf(contactList.getID())), 300);
            }
        } else if (position == 3)
        {
            if (contactList.getAlowEdit())
            {
                binderHelper.openLayout(String.valueOf(contactList.getID()));

                Handler handler = new Handler();
                handler.postDelayed(() -> binderHelper.closeLayout(String.valueOf(contactList.getID())), 200);
            }
        }

        contactView.delete.setOnClickListener(view -> {

            if (appResources.isConnectedNetwork())
            {
                // The row is removed locally right after the request is sent, without waiting for
                // its result; the next reload shows the server's list.
                addContactsDialog.deleteContact(contactList);
                contactLists.remove(position);
                notifyDataSetChanged();
            } else
            {
                Intent intent = new Intent(context, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                context.startActivity(intent);
            }
        });

        contactView.editBT.setOnClickListener(view -> {
            // Checked again on click: read-only contacts get a warning toast instead of the
            // dialog.
            if (contactList.getAlowEdit())
            {
                addContactsDialog.addContacts(EN_Contacts.Edit.getValue(), contactList.getID(), contactList);
            } else
                {
                FancyToast.makeText(context, context.getResources().getString(R.string.canNot_edit), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            }

        });

    }

    @Override
    public int getItemCount()
    {
        // Counts the shared list, so removals made by the delete handler shrink it.
        return contactLists.size();
    }

    class ContactView extends RecyclerView.ViewHolder
    {

        AppCompatTextView  telephoneType, telephoneCode, telephoneNumber;
        AppCompatImageView more;
        LinearLayoutCompat edit;
        SwipeRevealLayout  swipeLayout;
        ImageButton        delete, editBT;

        private ContactView(@NonNull View itemView)
        {
            super(itemView);

            telephoneType = itemView.findViewById(R.id.TV_telephone);
            telephoneCode = itemView.findViewById(R.id.TV_codeTelephone);
            telephoneNumber = itemView.findViewById(R.id.TV_telNumber);

            more = itemView.findViewById(R.id.TV_telMore);

            edit = itemView.findViewById(R.id.LL_edit);

            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            delete = itemView.findViewById(R.id.IB_delete);
            editBT = itemView.findViewById(R.id.IB_edit);

        }

    }


    /**
     * Holds each row's open, closed and locked state by contact ID for the life of this adapter;
     * the new adapter built on each reload starts with no stored state.
     */
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();

}
