/*
 * Runs one test per binding class in the databinding package. bindings() lists the package on the
 * test classpath, whether it sits in jar entries or in a directory, and keeps only the top-level
 * classes named "...Binding". Each run builds an activity and calls that class's static inflate
 * through reflection. The parent is a FrameLayout set as the activity's content view. The run then
 * attaches the root if inflate left it loose, lets the main looper run posted work, and destroys
 * the activity.
 */
package com.evrinix.ccser;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Inflates the layout of every com.evrinix.ccser.databinding.*Binding through the binding's own
 * static inflate, in an activity with the app theme. A missing id or a view of another type than
 * the binding casts to makes bind throw, so the layout's test fails.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutInflationTest {
    private static final String PKG = "com.evrinix.ccser.databinding";

    /**
     * The run's display name is the binding's simple name, so a failing layout is reported by its
     * binding.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> bindings() throws Exception {
        List<String> names = new ArrayList<>();
        String dir = PKG.replace('.', '/');
        // There is one URL per classpath root holding the package, so bindings spread over a
        // directory and a jar are all collected.
        Enumeration<URL> urls = LayoutInflationTest.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    // Keeps only the package's direct entries. An entry has no further '/' after
                    // the "databinding/" prefix, which skips subpackages.
                    if (n.startsWith(dir + "/") && n.indexOf('/', dir.length() + 1) < 0) {
                        addBinding(names, n.substring(dir.length() + 1));
                    }
                }
            } else {
                // list() is not recursive, and it gives null when the path is not a listable
                // directory; that case counts as no files.
                String[] files = new File(url.toURI()).list();
                for (String n : files == null ? new String[0] : files) {
                    addBinding(names, n);
                }
            }
        }
        // Sorting makes the run order independent of classpath order. A name found under two roots
        // stays in twice.
        Collections.sort(names);
        List<Object[]> data = new ArrayList<>();
        for (String n : names) {
            data.add(new Object[]{n});
        }
        return data;
    }

    private static void addBinding(List<String> names, String file) {
        // '$' excludes nested classes, and the substring strips the suffix, so "FooBinding.class"
        // becomes "FooBinding".
        if (file.endsWith("Binding.class") && file.indexOf('$') < 0) {
            names.add(file.substring(0, file.length() - ".class".length()));
        }
    }

    private final String bindingName;

    public LayoutInflationTest(String bindingName) {
        this.bindingName = bindingName;
    }

    @Test
    public void inflatesItsLayout() throws Throwable {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs onCreate, so the theme's attributes resolve while
        // the layout inflates.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        Class<?> type = Class.forName(PKG + "." + bindingName);
        ViewBinding binding;
        try {
            binding = (ViewBinding) inflate(type, inflater, parent);
        } catch (InvocationTargetException e) {
            // The layout's own exception (a missing id, a wrong cast) replaces the reflective
            // wrapper in the report.
            throw e.getCause();
        }
        // For a merge layout the root is the parent passed in, which already sits in the content
        // view. Adding it again would throw.
        if (binding.getRoot().getParent() == null) {
            parent.addView(binding.getRoot());  // in the activity, so fragments a layout starts find their containers
        }
        shadowOf(Looper.getMainLooper()).idle();  // views post work while they are built
        assertNotNull(bindingName, binding.getRoot());
        // Ends the activity so its views and posted work do not carry into the next binding's run.
        controller.destroy();
    }

    /** inflate(inflater, parent, false), or inflate(inflater, parent) for a merge layout. */
    private static Object inflate(Class<?> type, LayoutInflater inflater, ViewGroup parent) throws Exception {
        try {
            // The three-argument form is tried first. Only when the class lacks it is the merge
            // form used.
            Method m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return m.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException e) {
            Method m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return m.invoke(null, inflater, parent);
        }
    }
}
