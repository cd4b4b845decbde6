/*
 * Handles the Retrofit response that fills a CategoryStore screen's category list. onResponse
 * turns the body into plain text with Html.fromHtml and parses it with Gson into a CategoryModel.
 * It keeps that model in the static CategoryStore.categoryModel, binds a CategoryAdapter to the
 * screen's recycler view and hides its progress bar. A failed call, a null body or any parse or
 * binding error shows a short toast instead.
 */
package app.ui;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alrazo.lsaza.navratrimodel.CategoryModel;

import app.adapter.CategoryAdapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryCallback implements Callback<ResponseBody> {
    public final CategoryStore fragment;

    public CategoryCallback(CategoryStore categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        Toast.makeText(fragment.getActivity(), th.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        try {
            if (response.body() != null) {

                // Html.fromHtml decodes HTML entities and drops tags before Gson sees the text. An
                // IOException from reading the body lands in the catch below.
                String res = Html.fromHtml(response.body().string()).toString();
                CategoryStore.categoryModel = new Gson().fromJson(res, CategoryModel.class);
                CategoryAdapter categoryAdapter = new CategoryAdapter(fragment.getActivity(), CategoryStore.categoryModel.getCategory());
                fragment.recyclerView.setAdapter(categoryAdapter);
                // Only this branch hides the progress bar; on the toast paths it stays visible.
                fragment.progressBar.setVisibility(View.GONE);

            } else {
                Toast.makeText(fragment.getActivity(),"Try After Some Time", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            Toast.makeText(fragment.getActivity(), ex.getMessage() + "Try After Some Time" ,Toast.LENGTH_SHORT).show();
        }
    }
}
