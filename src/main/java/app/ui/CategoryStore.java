/*
 * Builds the wallpaper category grid. The view shows a two-column RecyclerView and a progress bar.
 * A Retrofit request for the document at the remote-config link is enqueued while the view is
 * created, and its answer arrives asynchronously at CategoryCallback, which holds this fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratrimodel.CategoryModel;
import com.alrazo.lsaza.navratriretrofit.ApiiInterface;

import app.ads.RemoteConfig;
import app.network.ApiClient;

/**
 * The main screen's wallpaper tab: the categories of the wallpaper document in a two-column grid,
 * filled by CategoryCallback. The parsed document is kept in categoryModel for the sub-category
 * screen.
 */
public class CategoryStore extends Fragment {
    /**
     * Static, so it outlives this fragment and is shared with other screens in the process.
     */
    public static CategoryModel categoryModel;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sticker, container, false);
        recyclerView = rootView.findViewById(R.id.sticker_pack_list);
        progressBar = rootView.findViewById(R.id.progressbar);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        try {
            ApiiInterface apiService = ApiClient.getRetrofit("https://wallpapers.example").create(ApiiInterface.class);
            apiService.getAppStructure(RemoteConfig.config.getWallpaper_link()).enqueue(new CategoryCallback(this));
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Try After Some Time", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }
}
