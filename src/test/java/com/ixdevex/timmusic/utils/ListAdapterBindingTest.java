/*
 * Binds three genre models to a bare RecyclerView through MyBindingAdapterUtils.setGenresData and
 * lays the list out at a fixed size. It then collects the visible, non-empty texts of its rows in
 * order. Exact equality with the three titles checks that every row is bound in order and that no
 * other text shows in a row.
 */
package com.ixdevex.timmusic.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.genre.GenresModel;
import com.ixdevex.timmusicutils.entity.response.genre.Genre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list bound through the app's binding adapter: its rows are inflated through the mapper and show their items. */
@RunWith(RobolectricTestRunner.class)
public class ListAdapterBindingTest {

    @Test
    public void genresListShowsItsItems() {
        // The theme wrapper lets row layouts that use the app's theme attributes resolve them.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ObservableList<GenresModel> genres = new ObservableArrayList<>();
        for (String title : new String[]{"Rock", "Jazz", "Classica"}) {
            Genre genre = new Genre();
            genre.setTitle(title);
            // GenresModel gets null as its first argument; only the Genre's title is read here.
            genres.add(new GenresModel(null, genre));
        }
        RecyclerView list = new RecyclerView(context);

        MyBindingAdapterUtils.setGenresData(list, genres);
        // A RecyclerView creates no child views until it is measured and laid out. 1080 by 1920
        // leaves room for all three rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Runs anything the adapter posted to the main looper before the children are read.
        ShadowLooper.idleMainLooper();

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts(list.getChildAt(i), shown);
        }
        assertEquals(Arrays.asList("Rock", "Jazz", "Classica"), shown);
    }

    private static void texts(View view, List<String> out) {
        // A TextView is treated as a leaf, and hidden or empty labels are skipped, so they don't
        // break the comparison.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
