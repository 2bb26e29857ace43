// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (library not served here): checks through
// ContextCompat.checkSelfPermission and asks through the platform's permission request (from a
// FragmentActivity, via a headless fragment), then reports granted and denied through OnPermissionCallback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XXPermissions {

    /** Request code of the settings page opened by startPermissionActivity; callers check it in onActivityResult. */
    private static final int REQUEST_CODE = 1025;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) {
                this.permissions.add(p);
            }
        }
        return this;
    }

    /**
     * Reports at once when everything is granted already; otherwise asks the user through the
     * platform and reports the answer. Without a FragmentActivity to ask from, it reports the
     * current state.
     */
    public void request(OnPermissionCallback callback) {
        List<String> denied = denied(context, permissions);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved()) {
                activity.getSupportFragmentManager().beginTransaction()
                        .add(new RequestFragment(new ArrayList<>(permissions), callback), null)
                        .commitAllowingStateLoss();
                return;
            }
        }
        report(context, permissions, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    public static boolean isGranted(Context context, String[]... permissions) {
        List<String> all = new ArrayList<>();
        for (String[] group : permissions) {
            all.addAll(Arrays.asList(group));
        }
        return denied(context, all).isEmpty();
    }

    /** Opens the app's page in the system settings, where the user can grant what was refused. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    private static void report(Context context, List<String> permissions, OnPermissionCallback callback) {
        List<String> denied = denied(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // Refused with "don't ask again": the platform no longer offers a rationale for it.
            boolean never = false;
            if (context instanceof Activity) {
                for (String p : denied) {
                    if (!((Activity) context).shouldShowRequestPermissionRationale(p)) {
                        never = true;
                    }
                }
            }
            callback.onDenied(denied, never);
        }
    }

    /** Headless fragment that asks for the permissions once and removes itself after the answer. */
    public static final class RequestFragment extends Fragment {

        private final List<String> permissions;
        private final OnPermissionCallback callback;
        private final ActivityResultLauncher<String[]> launcher;

        public RequestFragment() {
            this(new ArrayList<String>(), null);
        }

        RequestFragment(List<String> permissions, OnPermissionCallback callback) {
            this.permissions = permissions;
            this.callback = callback;
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onResult);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system after the request was lost: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions.toArray(new String[0]));
        }

        private void onResult(Map<String, Boolean> result) {
            Activity activity = getActivity();
            if (activity == null || callback == null) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            report(activity, permissions, callback);
        }
    }
}
