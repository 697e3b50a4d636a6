// Stand-in for the Router library (com.chenenyu.router): resolves a url such as
// "aoeliaobei://platformapi/userInfo?uid=7" to the manifest activity whose @Route lists it, starts it
// with the query parameters as string extras, and runs the X$$Router$$ParamInjector classes.
package com.chenenyu.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.chenenyu.router.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public class Router {
    private static final String INJECTOR_SUFFIX = "$$Router$$ParamInjector";

    /** "scheme://host/path" -> activity class, read once from the package's activities. */
    private static Map<String, Class<?>> routes;

    public static Builder build(String url) {
        return new Builder(url);
    }

    /**
     * Fills the activity's @InjectParam fields from its intent extras through the generated
     * ActivityClass$$Router$$ParamInjector. Does nothing when the activity has no injector or
     * was started without extras.
     */
    public static void injectParams(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Class<?> injectorClass;
        try {
            injectorClass = Class.forName(activity.getClass().getName() + INJECTOR_SUFFIX, true,
                    activity.getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            ((ParamInjector) injectorClass.newInstance()).inject(activity);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + injectorClass.getName(), e);
        }
    }

    public static class Builder {
        private final String url;
        private int requestCode;

        Builder(String url) {
            this.url = url;
        }

        /** A code above 0 starts the activity for a result when the context is an Activity. */
        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public void go(Context context, RouteCallback callback) {
            Uri uri = url == null ? null : Uri.parse(url);
            Class<?> target = uri == null ? null : findRoute(context, uri);
            if (target == null) {
                report(callback, RouteResult.FAILED, uri, "no activity is routed to " + url);
                return;
            }
            Intent intent = new Intent(context, target);
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    intent.putExtra(name, uri.getQueryParameter(name));
                }
            }
            try {
                if (context instanceof Activity && requestCode > 0) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                report(callback, RouteResult.FAILED, uri, e.getMessage());
                return;
            }
            report(callback, RouteResult.SUCCEED, uri, null);
        }
    }

    private static void report(RouteCallback callback, RouteResult result, Uri uri, String message) {
        if (callback != null) {
            callback.callback(result, uri, message);
        }
    }

    private static Class<?> findRoute(Context context, Uri uri) {
        String key = routeKey(uri);
        return key == null ? null : loadRoutes(context).get(key);
    }

    private static synchronized Map<String, Class<?>> loadRoutes(Context context) {
        if (routes != null) {
            return routes;
        }
        Map<String, Class<?>> table = new HashMap<>();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return table;
        }
        if (info.activities != null) {
            for (ActivityInfo activity : info.activities) {
                Class<?> cls;
                try {
                    cls = Class.forName(activity.name, false, context.getClassLoader());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                Route route = cls.getAnnotation(Route.class);
                if (route == null) {
                    continue;
                }
                for (String value : route.value()) {
                    String key = routeKey(Uri.parse(value));
                    if (key != null) {
                        table.put(key, cls);
                    }
                }
            }
        }
        routes = table;
        return routes;
    }

    /** scheme://host/path without query, fragment or trailing slash; null if not such a url. */
    private static String routeKey(Uri uri) {
        if (uri.getScheme() == null || !uri.isHierarchical() || uri.getAuthority() == null) {
            return null;
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return uri.getScheme() + "://" + uri.getAuthority() + path;
    }
}
