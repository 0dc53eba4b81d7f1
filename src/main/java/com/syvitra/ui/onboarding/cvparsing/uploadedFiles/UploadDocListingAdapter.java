/*
 * Shows a list of bitmaps as rows of uploaded CV files, each with a numbered name, a preview image
 * and a delete icon. The list is stored by reference, not copied, so whoever changes it must
 * notify the adapter. Tapping the preview opens the bitmap in a dialog through Utilities. Tapping
 * delete passes the row's current position to the callback, which does the removal.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvitra.R;
import com.syvitra.callbacks.DocListDeleteCallback;
import com.syvitra.utils.Utilities;

import java.util.List;

public class UploadDocListingAdapter extends RecyclerView.Adapter<UploadDocListingAdapter.ViewHolder> {
    /**
     * Only read here: getItemCount and each bind look items up by position.
     */
    private final List<Bitmap> selectedOptions;
    Context context;
    private DocListDeleteCallback docListDeleteCallback;

    public UploadDocListingAdapter(Context context, List<Bitmap> selectedOptions, DocListDeleteCallback docListDeleteCallback) {
        this.context = context;
        this.selectedOptions = selectedOptions;
        this.docListDeleteCallback = docListDeleteCallback;
        // Ids are the positions (see getItemId), so an item's id changes whenever an earlier item
        // is removed; they are therefore not declared stable.
        this.setHasStableIds(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_file_upload_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Names come from the position, so row 0 shows "CV_file_1", and later rows renumber
            // when rebound after a deletion.
            holder.tv_name.setText("CV_file_"+(position+1));
            // Glide loads the in-memory bitmap into the preview asynchronously. Any exception
            // thrown here is only printed, leaving the row as far as it got.
            Glide.with(context).asBitmap().load(selectedOptions.get(position)).into(holder.iv_preview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return selectedOptions.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_delete;
        ImageView iv_preview;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_delete = view.findViewById(R.id.iv_delete);
            iv_preview = view.findViewById(R.id.iv_preview);
            iv_preview.setOnClickListener(view1 -> {
                // Uses the position at click time rather than at bind time, so the dialog shows
                // the item now in that row even after earlier rows were removed.
                Utilities.INSTANCE.showImageDialog(context, selectedOptions.get(getAbsoluteAdapterPosition()));
            });

            iv_delete.setOnClickListener(view1 -> docListDeleteCallback.onItemDeleteClickListener(getAbsoluteAdapterPosition()));
        }
    }
}
