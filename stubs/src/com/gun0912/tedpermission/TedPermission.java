// Stand-in for TedPermission (served by no registry here), written from HomeActivity's calls.
// check() asks the system which permissions are not granted: with none it reports them granted;
// else it shows the denied title and message with a button to this app's settings page and a
// close button, and reports the denied ones when that dialog is closed.
package com.gun0912.tedpermission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Only checks which permissions are already denied and never asks the system to grant them, unlike
 * TedPermission, which requests them before showing its denied dialog; here that dialog has a
 * fixed Close button and reports the denials once it is dismissed.
 */
public class TedPermission {
    private final Context context;
    private PermissionListener listener;
    private String deniedTitle;
    private String deniedMessage;
    private String gotoSettingButtonText;
    private String[] permissions = {};

    private TedPermission(Context context) {
        this.context = context;
    }

    public static TedPermission with(Context context) {
        return new TedPermission(context);
    }

    public static boolean isDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setDeniedTitle(String deniedTitle) {
        this.deniedTitle = deniedTitle;
        return this;
    }

    public TedPermission setDeniedMessage(String deniedMessage) {
        this.deniedMessage = deniedMessage;
        return this;
    }

    public TedPermission setGotoSettingButtonText(String gotoSettingButtonText) {
        this.gotoSettingButtonText = gotoSettingButtonText;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void check() {
        final ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (isDenied(context, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(deniedTitle)
                .setMessage(deniedMessage)
                .setCancelable(false)
                .setPositiveButton(gotoSettingButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null)));
                    }
                })
                .setNegativeButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onPermissionDenied(denied);
                    }
                })
                .show();
    }
}
