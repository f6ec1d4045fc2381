// Stand-in for ARouter's build-time route registration (the arouter-register Gradle plugin fills
// LogisticsCenter.loadRouterMap() with a register() call per generated table; on a device ARouter otherwise scans
// the APK's dex files, which a desktop JVM has none of): a Robolectric shadow that registers every generated class
// of com.alibaba.android.arouter.routes found on the class path, as the plugin does at build time.
package com.alibaba.android.arouter.core;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(className = "com.alibaba.android.arouter.core.LogisticsCenter", isInAndroidSdk = false)
public class ShadowLogisticsCenter {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected static void loadRouterMap() {
        for (String name : routeTables()) {
            ReflectionHelpers.callStaticMethod(LogisticsCenter.class, "register",
                    ReflectionHelpers.ClassParameter.from(String.class, name));
        }
    }

    private static Set<String> routeTables() {
        Set<String> names = new TreeSet<>();
        ClassLoader loader = ShadowLogisticsCenter.class.getClassLoader();
        List<String> entries = new ArrayList<>();
        if (loader instanceof URLClassLoader) {
            for (URL u : ((URLClassLoader) loader).getURLs()) {
                if ("file".equals(u.getProtocol())) entries.add(new File(URI.create(u.toString())).getPath());
            }
        }
        if (entries.isEmpty()) entries.addAll(Arrays.asList(System.getProperty("java.class.path").split(File.pathSeparator)));
        for (String entry : entries) {
            File f = new File(entry);
            if (f.isDirectory()) {
                String[] files = new File(f, ROUTES).list();
                if (files != null) for (String n : files) add(names, n);
            } else if (f.isFile()) {
                try (JarFile jar = new JarFile(f)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(ROUTES + "/") && n.indexOf('/', ROUTES.length() + 1) < 0) {
                            add(names, n.substring(ROUTES.length() + 1));
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("route tables could not be listed in " + f, e);
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String file) {
        if (file.endsWith(".class") && file.startsWith("ARouter$$")) {
            names.add(ROUTES.replace('/', '.') + "." + file.substring(0, file.length() - ".class".length()));
        }
    }
}
