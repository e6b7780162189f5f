/*
 * Lists the chosen contacts, each row showing a name, a number and a delete icon.
 * onCreateViewHolder inflates selected_contact_item, and the holder's constructor binds its views
 * with ButterKnife. onBindViewHolder fills them from the ContactData at that position, and tapping
 * the icon passes that contact to the DeleteContactFromSelected callback.
 */
package com.calravo.peep.events.eventCreate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.events.ContactData;

import java.util.List;

public class SelectedContactAdapter extends RecyclerView.Adapter<SelectedContactAdapter.CustomViewHolder> {

    private Context mContext;

    private List<ContactData> privateContactList;

    private DeleteContactFromSelected deleteContactFromSelected;

    SelectedContactAdapter(Context mContext, List<ContactData> privateContactList,DeleteContactFromSelected deleteContactFromSelected) {
        this.mContext = mContext;
        // The list is used by reference; changes the caller makes to it show only after the
        // adapter is notified of them.
        this.privateContactList = privateContactList;

        this.deleteContactFromSelected = deleteContactFromSelected;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.selected_contact_item, parent,false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        ContactData contactData = privateContactList.get(position);
        holder.contact_name.setText(contactData.getContactName());
        holder.contact_number.setText(contactData.getContactNumber());

        // The listener captures the ContactData, not the position. This adapter neither removes
        // the item from its list nor notifies any change; it only hands the contact over.
        holder.delete_contact.setOnClickListener(v->{

            deleteContactFromSelected.deleteFromContact(contactData);

        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any contacts exist.
        return (privateContactList != null ? privateContactList.size():0);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.contact_name)
        TextView contact_name;

        @BindView(R.id.contact_number)
        TextView contact_number;

        @BindView(R.id.delete_contact)
        ImageView delete_contact;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
