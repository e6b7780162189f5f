/*
 * Shows category names as a single-choice list. A tap clears the selected flag on every item, sets
 * it on the tapped item and rebinds all rows. Binding then draws the selected row with the
 * highlighted background and white text, and records its name in categorySelected. The selection
 * therefore lives in the items' flags, and categorySelected follows only after the rebind.
 */
package com.calravo.peep.events.eventCreate;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.events.CategoriesData;

import java.util.List;

public class CategoryCreateAdapter extends RecyclerView.Adapter<CategoryCreateAdapter.CustomViewHolder>
{
    private Context                 context;
    /**
     * Each list's own pick, null until a selected row is bound. It is written only while a selected
     * row is being bound, not in the click handler, so it changes after the rebind.
     */
    String                          categorySelected;

    private List<CategoriesData>    categoriesDataList;


    CategoryCreateAdapter(Context context, List<CategoriesData> categoriesDataList)
    {
        this.categoriesDataList = categoriesDataList;
        this.context = context;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.category_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final  CustomViewHolder holder, final int position)
    {
        final CategoriesData object       = categoriesDataList.get(position);
        holder.textView.setText(categoriesDataList.get(position).getName());
        if (object.getSelected())
        {
            // setBackground exists only from API 16 (Jelly Bean), so older devices fall back to
            // the deprecated setBackgroundDrawable with the same drawable.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            {
                holder.constraintLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.media_selected_back_event));
            }
            else
            {
                holder.constraintLayout.setBackground( ContextCompat.getDrawable(context, R.drawable.media_selected_back_event));

            }

            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            // Only selected rows write this field; binding an unselected row leaves any earlier
            // name in place.
            categorySelected = object.getName();
        }
        else
        {
            // Unselected rows must reset both background and text color, because a recycled holder
            // may still carry the highlight.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            {
                holder.constraintLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.categories_unselected_event));
            }
            else
            {
                holder.constraintLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.categories_unselected_event));

            }
            holder.textView.setTextColor(context.getResources().getColor(R.color.selected_media_text));
        }


        // The position is captured at bind time. This is valid here because every tap triggers a
        // full rebind that refreshes each listener.
        holder.constraintLayout.setOnClickListener(view ->
        {
            // Clearing every flag before setting one keeps at most one category selected.
            for (int i=0;i<categoriesDataList.size();i++)
            {
                categoriesDataList.get(i).setSelected(false);
            }
            categoriesDataList.get(position).setSelected(true);
            // A full refresh repaints both the old and the new selection and lets the bind step
            // update categorySelected.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list produces an empty list view instead of a crash.
        return categoriesDataList!=null?categoriesDataList.size():0;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.category_item_text)          TextView textView;
        @BindView(R.id.con_categories_item)         ConstraintLayout constraintLayout;
        public CustomViewHolder(View view)
        {

            super(view);
            ButterKnife.bind(CustomViewHolder.this, view);
        }
    }

}
