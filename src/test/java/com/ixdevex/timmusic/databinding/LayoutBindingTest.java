package com.ixdevex.timmusic.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.cubomusica.BR;
import com.ixdevex.timmusic.DataBinderMapperImpl;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicPlaylistViewModel;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

/**
 * Every layout the app's mapper knows (each root tag, so the land/sw600dp variants too) inflates through DataBindingUtil
 * into the mapper's Impl for that tag; each variable of the binding (its @Bindable fields) is set through setVariable
 * and bound.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutBindingTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> tags() {
        Collection<Object[]> tags = new ArrayList<>();
        for (String tag : new TreeSet<>(DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.keySet())) {
            tags.add(new Object[]{tag});
        }
        return tags;
    }

    private final String tag;

    public LayoutBindingTest(String tag) {
        this.tag = tag;
    }

    @Test
    public void inflatesAndBinds() throws Exception {
        // "layout-land/activity_home_0" -> qualifier "land", layout "activity_home", Impl ActivityHomeBindingLandImpl
        String folder = tag.substring(0, tag.indexOf('/'));
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        String qualifier = folder.contains("-") ? folder.substring(folder.indexOf('-') + 1) : "";
        if (qualifier.equals("sw600dp")) {
            RuntimeEnvironment.setQualifiers("+sw600dp-w600dp-h960dp-large");
        } else if (!qualifier.isEmpty()) {
            RuntimeEnvironment.setQualifiers("+" + qualifier);
        }
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        int layoutId = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);

        // list items go into a RecyclerView, the rest into a plain container
        ViewGroup parent = new FrameLayout(context);
        if (name.startsWith("item_")) {
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            parent = list;
        }
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);

        assertNotNull(name + " gave no binding", binding);
        assertEquals(camel(name) + "Binding" + camel(qualifier) + "Impl", binding.getClass().getSimpleName());
        for (Field variable : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (variable.isAnnotationPresent(Bindable.class)) {
                // the BR name is the variable's as the layout wrote it (playlistType or playlist_type)
                Object value = value(variable.getType());
                boolean set = false;
                for (Field br : BR.class.getFields()) {
                    set |= br.getName().replace("_", "").equalsIgnoreCase(variable.getName().substring(1))
                            && binding.setVariable(br.getInt(null), value);
                }
                assertTrue(variable.getName() + " through setVariable", set);
            }
        }
        binding.executePendingBindings();
    }

    /** A value of the variable's type where one is simply made; null for the view models (they need views). */
    private static Object value(Class<?> type) throws Exception {
        if (type == boolean.class) return true;
        if (type == String.class) return "text";
        if (type == MyMusicPlaylistViewModel.class) {
            // its page is always bound with its model (MyMusicPagerAdapter): the playlist-type spinner takes no null list
            return new MyMusicPlaylistViewModel((MyMusicView) Proxy.newProxyInstance(MyMusicView.class.getClassLoader(),
                    new Class<?>[]{MyMusicView.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null));
        }
        if (type.getName().startsWith("com.ixdevex.timmusicutils.entity")) return type.getConstructor().newInstance();
        return null;
    }

    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
