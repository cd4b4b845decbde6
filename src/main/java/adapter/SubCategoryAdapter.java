/*
 * Shows one category's wallpapers as images loaded with Glide, and opens navratriWallpaperView for
 * the tapped one. Each bind reads the image URL from its list entry. It hands that URL to Glide
 * for the holder's ImageView and puts the same URL in the click listener's intent.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.navratriWallpaperView;
import com.alrazo.lsaza.navratrimodel.CategoryModel;

import java.util.List;

/**
 * The wallpapers of one category. A click opens the wallpaper, with its image URL as the String
 * extra "link".
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {
    public final Activity activity;
    /**
     * This is the caller's list as passed in; counts and binds read it directly.
     */
    public final List<CategoryModel.cat1> wallpapers;

    public SubCategoryAdapter(Activity activity, List<CategoryModel.cat1> wallpapers) {
        this.activity = activity;
        this.wallpapers = wallpapers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.sub_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The URL is held in a final local so the listener can use it. Each bind installs a fresh
        // listener, so a recycled row always opens the image it currently shows.
        final String link = wallpapers.get(position).getImage();
        Glide.with(activity).load(link).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The viewer is started from the activity given to the constructor, so it opens in
                // that activity's task.
                activity.startActivity(new Intent(activity, navratriWallpaperView.class).putExtra("link", link));
            }
        });
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sub_category_image);
        }
    }
}
