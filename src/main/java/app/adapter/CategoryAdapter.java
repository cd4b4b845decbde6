/*
 * Lists wallpaper categories, each with a name and a thumbnail loaded with Glide, and opens
 * navratriSubCategoryActivityholidhuleti when one is tapped. Binding reads each
 * CategoryModel.category for its text and image. The click sends the row's position in this list
 * rather than any field of the category, so the extra names the category only by its place in this
 * ordering.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.navratriSubCategoryActivityholidhuleti;
import com.alrazo.lsaza.navratrimodel.CategoryModel;

import java.util.List;

/**
 * Wallpaper categories with name and thumbnail. A click opens the category's wallpapers, with its
 * position as the int extra "link".
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public final Context context;
    public final List<CategoryModel.category> categories;

    public CategoryAdapter(Context context, List<CategoryModel.category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CategoryModel.category category = categories.get(position);
        holder.name.setText(category.getName());
        Glide.with(context).load(category.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read when the click happens, not when the row is bound, so
                // it follows later moves. While a row is being removed, or before a pending data
                // change is laid out, it returns RecyclerView.NO_POSITION (-1), and that value is
                // passed on as it is.
                context.startActivity(new Intent(context, navratriSubCategoryActivityholidhuleti.class).putExtra("link", holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.category_image);
            name = itemView.findViewById(R.id.category_name);
        }
    }
}
