/*
 * Shows a list of Screenshot items as cards, each loading its picture through Glide as a bitmap,
 * with share, download and refresh buttons. onBindViewHolder records the bound item in the holder,
 * so a late Glide callback for a recycled holder is ignored. What a finished load does depends on
 * parentActivity. For "Private" the bitmap is stored base64-encoded under the camera id; otherwise
 * a free-trial counter in shared preferences is lowered, never below zero. Download and refresh go
 * through callbacks given to the constructor; picture taps go to the listener from
 * setOnItemClickListener, which must be set before a picture is tapped.
 */
package com.calravo.peep.snap;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.screenshot.Screenshot;

import java.util.ArrayList;

public class SnapAdapter extends RecyclerView.Adapter<SnapAdapter.CustomViewHolder> {
    /**
     * Kept as given, not copied, so changes the caller makes show up after a notify call.
     */
    ArrayList<Screenshot> receiptList;

    private Context mContext;
    private OnItemClickAllCamera onItemClickListener;
    private AskStoragePermission askStoragePermission;
    private RefreshSingleItem refreshSingleItem;
    private SharedPreferenceManager preferenceManager;
    private Util utilityClass = new Util();

    /**
     * Compared with "Private" on every successful load, so it must not be null.
     */
    private String parentActivity;

    SnapAdapter(Context context, ArrayList<Screenshot> rList, AskStoragePermission askStoragePermission, RefreshSingleItem refreshSingleItem, String parentActivity) {
        this.receiptList = rList;
        this.mContext = context;
        preferenceManager = new SharedPreferenceManager(mContext, KeyString.PREFERENCE_NAME);
        this.askStoragePermission = askStoragePermission;
        this.refreshSingleItem = refreshSingleItem;
        this.parentActivity = parentActivity;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.snap_item, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        final Screenshot current = receiptList.get(i);
        // Stored before the request starts so both Glide callbacks can check that the holder still
        // shows this item.
        customViewHolder.item = current;
        customViewHolder.textViewTitle.setText(current.getCameraTitle());
        customViewHolder.textViewTitle.setSelected(true);
        // The loading animation stays visible until the bitmap or the error arrives and hides it.
        utilityClass.lottieLoader(customViewHolder.lottieAnimationView, mContext, "progress_bar.json");
        // fitCenter scales the bitmap to fit the view, ALL caches both the source and the
        // transformed image on disk, and error_image is what onLoadFailed receives on failure.
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.error_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        //use glide to load the image
        Glide.with(mContext)
                .asBitmap()
                .load(current.getUrl())
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A holder recycled for another item meanwhile drops this one's picture.
                        if (customViewHolder.item != current) return;
                        customViewHolder.lottieAnimationView.setVisibility(View.GONE);
                        customViewHolder.snapImageItem.setVisibility(View.VISIBLE);

                        //load the bitmap into the imageView
                        customViewHolder.snapImageItem.setImageBitmap(resource);

                        // Hides the spinner that the refresh button showed, if any.
                        if (customViewHolder.progressBar.getVisibility() == View.VISIBLE) {
                            customViewHolder.progressBar.setVisibility(View.GONE);
                        }

                        if (parentActivity.equals("Private")) {
                            //Encode the bitmap to a base64 string and store it under the camera id
                            String encoded = Util.encodeTobase64(resource);
                            // Each load overwrites the earlier value under the same camera id key.
                            preferenceManager.setValue(current.getCameraId().toString(), encoded);
                        } else {
                            //Reduce the free trial counter when the image is loaded
                            int counter = preferenceManager.getIntValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 3);

                            //if counter number is greater than zero then decrement counter
                            if(counter > 0){
                                //decrement counter
                                counter--;
                                preferenceManager.setValue(KeyString.SNAP_FREE_TRIAL_NUMBER, counter);
                            }
                            Log.d("SnapAdapter", "free_trial" + counter);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Same check as in onResourceReady: a recycled holder ignores this
                        // failure.
                        if (customViewHolder.item != current) return;
                        customViewHolder.lottieAnimationView.setVisibility(View.GONE);
                        customViewHolder.snapImageItem.setImageDrawable(errorDrawable);
                    }
                });

        // Passes i, the position at bind time, to the refresh callback; the picture is hidden and
        // a tinted spinner is shown until the next load for this holder finishes.
        customViewHolder.refresh_image.setOnClickListener(v -> {
            customViewHolder.snapImageItem.setVisibility(View.INVISIBLE);
            customViewHolder.progressBar.setVisibility(View.VISIBLE);
            customViewHolder.progressBar.getIndeterminateDrawable().setColorFilter(mContext.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            refreshSingleItem.refreshSingleItem(i);
        });

        // Throws if no listener was set through setOnItemClickListener.
        View.OnClickListener clickListener = v -> onItemClickListener.onItemClick(current, customViewHolder.snapImageItem);
        customViewHolder.snapImageItem.setOnClickListener(clickListener);
        customViewHolder.snapImageItem.requestLayout();

        customViewHolder.share_image.setOnClickListener(v -> {
            // When no URI comes back, nothing is shared.
            Uri bmpUri = Util.getLocalBitmapUri(customViewHolder.snapImageItem, mContext);
            if (bmpUri != null) {
                // Construct a ShareIntent with link to image
                Util.shareImageToSocial(bmpUri, mContext);
            }
        });

        customViewHolder.download_image.setOnClickListener(v -> {
            Bitmap bitmap;
            // Until a bitmap has loaded, the drawable may be null or not a BitmapDrawable; the
            // resulting exception is caught and shown as a toast.
            try {
                Drawable drawable = customViewHolder.snapImageItem.getDrawable();
                bitmap = ((BitmapDrawable) drawable).getBitmap();
                // Asks for permission when missing, then checks again right away; download happens
                // only if the permission is granted at that moment.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    askStoragePermission.askStoragePermission();
                }
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    askStoragePermission.download(bitmap);
                }
            } catch (Exception e) {
                Toast.makeText(mContext, "You can't download untill image is loaded", Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (receiptList != null ? receiptList.size() : 0);
    }

    public void setOnItemClickListener(final OnItemClickAllCamera mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    /**
     * Holds the views of one card plus the item last bound to it.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewTitle)
        TextView textViewTitle;
        @BindView(R.id.snapImageItem)
        ImageView snapImageItem;
        @BindView(R.id.lottie_snap_loading_view)
        LottieAnimationView lottieAnimationView;
        @BindView(R.id.share_image)
        ImageView share_image;
        @BindView(R.id.download_image)
        ImageView download_image;
        @BindView(R.id.refresh_image)
        ImageView refresh_image;
        @BindView(R.id.progress)
        ProgressBar progressBar;
        /** The item last bound; a picture that loads for another one is not shown here. */
        Screenshot item;

        public CustomViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding, which throws if a view is
            // missing.
            ButterKnife.bind(this, view);
        }
    }
}
