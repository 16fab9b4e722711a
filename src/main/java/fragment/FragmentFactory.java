package fragment;

import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;

public class FragmentFactory {

    /** Loaded classes, cached per class loader. */
    public static final SimpleArrayMap<ClassLoader, SimpleArrayMap<String, Class<?>>> classCache = new SimpleArrayMap<>();

    /**
     * Return a Class object for the given class name.
     *
     * @param classLoader the ClassLoader object to use to load the Class
     * @param className   the name of the class
     * @return the Class object for the given class name
     * @throws ClassNotFoundException if class cannot be found
     */
    public static Class<?> loadClass(ClassLoader classLoader, String className)
            throws ClassNotFoundException {
        // The cache is keyed by loader first, so the same name under two loaders maps to two
        // entries.
        SimpleArrayMap<String, Class<?>> classes = classCache.get(classLoader);
        if (classes == null) {
            classes = new SimpleArrayMap<>();
            classCache.put(classLoader, classes);
        }
        Class<?> clazz = classes.get(className);
        if (clazz == null) {
            // Passing false loads the class without running its static initializers.
            clazz = Class.forName(className, false, classLoader);
            // Only successful loads are cached; a ClassNotFoundException stores nothing, so a
            // later call tries again.
            classes.put(className, clazz);
        }
        return clazz;
    }

    /**
     * Like {@link #loadClass(ClassLoader, String)} but casts the class to
     * {@link BaseFragment} to ensure a valid {@link BaseFragment} class and throws a
     * nice exception describing the error.
     */
    public static Class<? extends Fragment> loadFragmentClass(ClassLoader classLoader,
            String className) {
        try {
            // Both failure kinds are rethrown as InstantiationException with the class name in the
            // message.
            return loadClass(classLoader, className).asSubclass(Fragment.class);
        } catch (ClassNotFoundException e) {
            throw new Fragment.InstantiationException("Unable to instantiate fragment " + className
                    + ": make sure class name exists", e);
        } catch (ClassCastException e) {
            throw new Fragment.InstantiationException("Unable to instantiate fragment " + className
                    + ": make sure class is a valid subclass of Fragment", e);
        }
    }

    // Always fails with a NullPointerException.
    public Fragment instantiate(String className) {
        throw null;
    }

}
