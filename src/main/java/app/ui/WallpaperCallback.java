/*
 * Handles the Retrofit response that fills navratriWallpaperActivity's category list. onResponse
 * decodes HTML in the body text and parses it with Gson into a CategoryModel. It stores that model
 * in the static CategoryStore.categoryModel, which CategoryCallback also writes. It then binds a
 * CategoryAdapter to the activity's packList and hides its progress bar. A failed call, a null
 * body or any exception while reading, parsing or binding shows a toast instead.
 */
package app.ui;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alrazo.lsaza.navratrifragment.navratriWallpaperActivity;
import com.alrazo.lsaza.navratrimodel.CategoryModel;

import app.adapter.CategoryAdapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WallpaperCallback implements Callback<ResponseBody> {
    public final navratriWallpaperActivity activity;

    public WallpaperCallback(navratriWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        Toast.makeText(activity, th.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        try {
            if (response.body() != null) {

                // body().string() reads the whole body, and an OkHttp body can be consumed only
                // once, so it is read just here.
                String res = Html.fromHtml(response.body().string()).toString();

                CategoryModel categoryModelfinal = new Gson().fromJson(res, CategoryModel.class);
                // CategoryCallback writes this same static field, so whichever of the two
                // responses arrives last decides the stored model.
                CategoryStore.categoryModel = categoryModelfinal;
                CategoryAdapter categoryAdapterfinal = new CategoryAdapter(activity, categoryModelfinal.getCategory());
                activity.packList.setAdapter(categoryAdapterfinal);

                // Only this branch hides the progress bar; on the toast paths it stays visible.
                activity.progressBar.setVisibility(View.GONE);

            } else {
                Toast.makeText(activity,"Try After Some Time", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            Toast.makeText(activity, ex.getMessage() + "Try After Some Time" ,Toast.LENGTH_SHORT).show();
        }



    }
}
