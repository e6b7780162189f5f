/*
 * Shows PackageItem rows in a RecyclerView, each with its description and a selected or unselected
 * indicator image. The list is held by reference, not copied, so selection changes the caller
 * makes to those same items appear once it calls notifyDataSetChanged. A tap on a row is passed
 * back through PackageItemClicked with that row's position; the adapter never changes selection
 * itself.
 */
package com.calravo.peep.subscription.robiSubscription;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.paymentData.PackageItem;

import java.util.List;

public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.CustomViewHolder> {


    private Context mContext;
    private List<PackageItem> packageList;
    private PackageItemClicked packageItemClicked;

    public PackageListAdapter(Context context, List<PackageItem> packageList, PackageItemClicked packageItemClicked) {
        this.mContext = context;
        this.packageList = packageList;
        this.packageItemClicked = packageItemClicked;

    }

    @Override
    public PackageListAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.package_list_element, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PackageListAdapter.CustomViewHolder holder, int position) {

            final PackageItem packageItem = packageList.get(position);
            holder.package_description.setText(packageItem.getDescription());

            if(packageItem.isSelected){
                holder.selection_indicator.setImageResource(R.mipmap.package_selected);
            }else{
                holder.selection_indicator.setImageResource(R.mipmap.package_unselected);
            }

            // The lambda keeps the position from bind time; this stays correct because the
            // activity's click handler calls notifyDataSetChanged, which rebinds every row with
            // fresh positions.
            holder.package_element_layout.setOnClickListener(v -> {
                packageItemClicked.onPackageItemClicked(position);
            });


    }


    @Override
    public int getItemCount() {
        // Reads the shared list on each call, so it always reflects the list passed to the
        // constructor.
        return packageList.size();
    }


    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.selection_indicator) ImageView selection_indicator;
        @BindView(R.id.package_description) TextView package_description;
        @BindView(R.id.package_element_layout) ConstraintLayout package_element_layout;
        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }

    }
}
