/*
 * RecyclerView adapter that shows CategoriesData items as single-select rows. onBindViewHolder
 * styles each row from its selected flag, giving it an underline color, a text color and a size of
 * 18 or 14 sp. Tapping a row clears every flag in the shared list, sets the tapped one, redraws
 * all rows and then reports the item through CategoriesClickInterface. The list is held by
 * reference, so the caller sees these flag changes.
 */
package com.calravo.peep.events.eventActivity;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.events.CategoriesData;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CustomViewHolder> {

    /**
     * The caller's list object itself; selection flags are changed on it in place.
     */
    private List<CategoriesData> categoriesDataList;
    private Context mContext;
    private CategoriesClickInterface categoriesClickInterface;

    public CategoryAdapter(Context context, List<CategoriesData> categoriesDataList, CategoriesClickInterface categoriesClickInterface) {
        this.mContext = context;
        this.categoriesDataList = categoriesDataList;
        this.categoriesClickInterface = categoriesClickInterface;

    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.categories_item_main, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder customViewHolder, final int position) {

        final CategoriesData categoriesData = categoriesDataList.get(position);
        customViewHolder.textView.setText(categoriesDataList.get(position).getName());
        if (categoriesData.getSelected()) {
            // setBackgroundDrawable serves devices below API 16 (JELLY_BEAN), where setBackground
            // does not exist; both branches set the same drawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                customViewHolder.line_below.setBackgroundDrawable(
                        ContextCompat.getDrawable(mContext,R.color.event_recycler_back_border_selected)
                );
            } else {
                customViewHolder.line_below.setBackground(
                        ContextCompat.getDrawable(mContext,R.color.event_recycler_back_border_selected)
                );
            }
           // Selected rows get dark text at 18 sp and the else branch sets lighter text at 14 sp,
           // so every bind resets both values on a reused holder.
           customViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.dark_black));
           customViewHolder.textView.setTextSize(18);
        }
        else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                customViewHolder.line_below.setBackgroundDrawable(
                        ContextCompat.getDrawable(mContext,R.color.event_recycler_back_border)
                );
            } else {
                customViewHolder.line_below.setBackground(
                        ContextCompat.getDrawable(mContext,R.color.event_recycler_back_border)
                );
            }
            customViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.light_black_A6));
            customViewHolder.textView.setTextSize(14);
        }

        // The listener keeps the position and item from this bind. Clearing all flags before
        // setting one means that after a tap exactly one item is selected: tapping row 2 of 4
        // leaves only index 2 true.
        customViewHolder.constraintLayout.setOnClickListener(view -> {
            for (int i = 0; i < categoriesDataList.size(); i++) {
                categoriesDataList.get(i).setSelected(false);
            }
            categoriesDataList.get(position).setSelected(true);
            // Rebinds every row so the previously selected row loses its highlight before the
            // callback fires.
            notifyDataSetChanged();
            categoriesClickInterface.categoriesItemClick(categoriesData);

        });


    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return categoriesDataList != null ? categoriesDataList.size() : 0;
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {


        ConstraintLayout constraintLayout;
        ImageView line_above, line_below;
        TextView textView;


        public CustomViewHolder(View view) {
            super(view);
            // Fills the four fields through CategoryAdapter$CustomViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }



}
