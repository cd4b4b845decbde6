/*
 * Shows the subcategories of one category in a two-column grid, choosing the category by the int
 * extra "link" as an index into CategoryStore.categoryModel's data list. Any failure while looking
 * up the category or building the adapter shows a toast and leaves the grid empty. The native and
 * banner ad slots then load the same way as on the other screens, each inside its own try block.
 */
package com.alrazo.lsaza.navratriActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratrimodel.CategoryModel;

import adapter.SubCategoryAdapter;
import app.ads.AdHelper;
import app.ads.RemoteConfig;
import app.ui.CategoryStore;

public class navratriSubCategoryActivityholidhuleti extends AppCompatActivity {

    public RecyclerView categoryRecycler;
    public int categoryPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navratriactivity_sub_category_activity);
        categoryRecycler = findViewById(R.id.sub_cat_recycler);
        categoryRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        ImageView bc = findViewById(R.id.pachal_nu_icon);
        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon follows the same path as the system back button.
                onBackPressed();
            }
        });
        // The launching intent must carry extras, because this line runs outside any try block; a
        // bundle without "link" gives index 0.
        categoryPosition = getIntent().getExtras().getInt("link");
        try {
            // An out-of-range index or an unset store throws here and is handled by the catch
            // below, so the grid has no adapter.
            CategoryModel.data model = CategoryStore.categoryModel.getData().get(categoryPosition);
            SubCategoryAdapter adapter = new SubCategoryAdapter(this, model.getCat1());
            categoryRecycler.setAdapter(adapter);
        } catch (Exception e) {
            try {
                // The exception message itself is shown to the user.
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
                // This generic text is used only when showing the first toast throws.
                Toast.makeText(this, "Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        }

        try {
            FrameLayout facebook_native_placeholder = findViewById(R.id.other_network_native);
            RelativeLayout adaptivefacebooknative = findViewById(R.id.all_native_relative);
            NativeAdLayout nativeAdLayout = findViewById(R.id.facebook_main_native);
            facebook_native_placeholder.setVisibility(View.VISIBLE);
            adaptivefacebooknative.setVisibility(View.VISIBLE);
            AdHelper.getInstance().loadNativeAd(this, facebook_native_placeholder, nativeAdLayout);
        } catch (Exception ignored) {
        }
        try {
            // The bottom banner loads only when this flag is exactly 1.
            if (RemoteConfig.config.getSecond_bottom_native_on_off() == 1) {
                FrameLayout bannerad_placeholder = findViewById(R.id.niche_adeli_native);
                AdHelper.getInstance().loadBannerAd(this, bannerad_placeholder);
            }
        } catch (Exception ignored) {
        }
    }
}
