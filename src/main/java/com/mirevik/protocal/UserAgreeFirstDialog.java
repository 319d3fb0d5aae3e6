/*
 * Shows a full-screen consent dialog that the user cannot cancel. It welcomes the user with the
 * app's icon and name, lists the permissions the app will ask for, and collects agreement to the
 * terms and the privacy policy. A factory packs the options into fragment arguments, onCreate
 * unpacks them into fields, and onCreateView builds the view from those fields, so the fields hold
 * real values only after onCreate has run. In the optional two-step mode the policy text comes
 * first, with a checkbox gating the agree button, then the permission page follows. Every user
 * choice is passed to an IListener, and the dialog dismisses itself only after final agreement.
 */
package com.mirevik.protocal;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirevik.protocal.databinding.DialogAgreementBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.Objects;

public class UserAgreeFirstDialog extends DialogFragment {
    /**
     * View binding created in onCreateView; the desc setters write straight into it, so they work
     * only once the view exists.
     */
    private DialogAgreementBinding binding;

    private static final String TAG = UserAgreeFirstDialog.class.getSimpleName();
    private String appName;

    private boolean showCameraPermission = false;
    private boolean showRecordPermission = false;
    private boolean showStoragePermission = false;
    private boolean showInstallPermission = false;
    private boolean childProtocol = false;

    private String cameraDesc;
    private String recordDesc;
    private String storageDesc;
    private String installDesc;
    /**
     * Raw resource that holds the privacy policy. It is loaded only in step-one mode and is
     * replaced by the Play version when isGooglePlay is set.
     */
    private int safeRawId;

    private boolean showStep1 = false; //是否显示第一步
    private boolean isGooglePlay = false; //是否是 googleplay


    /**
     * @param appName                app名称
     * @param isChildProtocol        是否显示儿童协议
     * @param showCameraPermission   是否显示相机权限申请提示
     * @param showRecordPermission   是否显示录音权限申请提示
     * @param showStoragePermission  是否显示存储权限申请提示
     * @param showInstallPermission  是否显示安装应用权限申请提示
     * @param isShowStep1            是否显示第一步
     * @param isGooglePlay           app 是否发布到 play 市场
     * @param safeRawId              隐私协议文件资源路径如：R.raw.agreement
     */
    public static UserAgreeFirstDialog newInstance(String appName, boolean isChildProtocol, boolean showCameraPermission, boolean showRecordPermission,
                                                   boolean showStoragePermission, boolean showInstallPermission, boolean isShowStep1, boolean isGooglePlay, int safeRawId) {

        // Options go into a Bundle rather than fields so the framework can recreate the fragment
        // with the same options; onCreate reads them back under the same keys.
        UserAgreeFirstDialog userAgreeFirstDialog = new UserAgreeFirstDialog();

        Bundle bundle = new Bundle();
        bundle.putString("appName", appName);
        bundle.putBoolean("childProtocol", isChildProtocol);
        bundle.putBoolean("showCameraPermission", showCameraPermission);
        bundle.putBoolean("showRecordPermission", showRecordPermission);
        bundle.putBoolean("showStoragePermission", showStoragePermission);
        bundle.putBoolean("showInstallPermission", showInstallPermission);
        bundle.putBoolean("showStep1", isShowStep1);
        bundle.putBoolean("isGooglePlay", isGooglePlay);
        bundle.putInt("safeRawId", safeRawId);
        userAgreeFirstDialog.setArguments(bundle);

        return userAgreeFirstDialog;
    }

    /**
     * Same as the nine-argument factory but without safeRawId, so onCreate falls back to
     * R.raw.safe.
     */
    public static UserAgreeFirstDialog newInstance(String appName, boolean isChildProtocol, boolean showCameraPermission, boolean showRecordPermission,
                                                   boolean showStoragePermission, boolean showInstallPermission, boolean isShowStep1, boolean isGooglePlay) {
        UserAgreeFirstDialog userAgreeFirstDialog = new UserAgreeFirstDialog();
        Bundle bundle = new Bundle();
        bundle.putString("appName", appName);
        bundle.putBoolean("childProtocol", isChildProtocol);
        bundle.putBoolean("showCameraPermission", showCameraPermission);
        bundle.putBoolean("showRecordPermission", showRecordPermission);
        bundle.putBoolean("showStoragePermission", showStoragePermission);
        bundle.putBoolean("showInstallPermission", showInstallPermission);
        bundle.putBoolean("showStep1", isShowStep1);
        bundle.putBoolean("isGooglePlay", isGooglePlay);
        userAgreeFirstDialog.setArguments(bundle);

        return userAgreeFirstDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen light theme without an action bar makes the dialog cover the whole
        // screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        // getArguments() is read without a null check, so the dialog must be built through
        // newInstance.
        childProtocol = getArguments().getBoolean("childProtocol", false);
        showCameraPermission = getArguments().getBoolean("showCameraPermission", false);
        showRecordPermission = getArguments().getBoolean("showRecordPermission", false);
        showStoragePermission = getArguments().getBoolean("showStoragePermission", false);
        showInstallPermission = getArguments().getBoolean("showInstallPermission", false);
        showStep1 = getArguments().getBoolean("showStep1", false);
        isGooglePlay = getArguments().getBoolean("isGooglePlay", false);
        safeRawId = getArguments().getInt("safeRawId", R.raw.safe);
        appName = getArguments().getString("appName", "");
    }


    /**
     * Each desc setter replaces the explanatory text under its permission row and must be called
     * after the view is created.
     */
    public void setCameraDesc(String desc) {
        cameraDesc = desc;
        binding.tvCameraDesc.setText(desc);
    }

    public void setRecordDesc(String desc) {
        recordDesc = desc;
        binding.tvRecordDesc.setText(desc);
    }

    public void setStorageDesc(String desc) {
        storageDesc = desc;
        binding.tvStorageDesc.setText(desc);
    }

    public void setInstallDesc(String desc) {
        installDesc = desc;
        binding.tvInstallDesc.setText(desc);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and does not attach to container; the root is
        // returned at the end.
        binding = DialogAgreementBinding.inflate(getLayoutInflater());

        if (childProtocol) {
            binding.tvChildSafe.setVisibility(View.VISIBLE);
        } else {
            binding.tvChildSafe.setVisibility(View.GONE);
        }

        // The logo is the host app's launcher icon, bounded to the dp64 dimension in pixels.
        Drawable icon = getContext().getPackageManager().getApplicationIcon(getContext().getApplicationContext().getApplicationInfo());
        int size = getResources().getDimensionPixelOffset(R.dimen.dp64);
        icon.setBounds(0, 0, size, size);
        binding.ivLogo.setImageDrawable(icon);
        // MessageFormat.format fills appName in as argument 0 of the welcome title pattern.
        binding.tvTitle.setText(MessageFormat.format(getString(R.string.pro_welcome_title), appName));

        binding.permissionCamera.setVisibility(showCameraPermission ? View.VISIBLE : View.GONE);
        binding.permissionRecord.setVisibility(showRecordPermission ? View.VISIBLE : View.GONE);
        binding.permissionStorage.setVisibility(showStoragePermission ? View.VISIBLE : View.GONE);
        binding.permissionInstall.setVisibility(showInstallPermission ? View.VISIBLE : View.GONE);

        // The intro text depends only on the camera, record and storage flags; the install flag
        // changes its own row's visibility but not this text.
        if (showCameraPermission || showRecordPermission || showStoragePermission) {
            binding.tvPermissionIntro.setText(R.string.pro_have_permission_tip);
        } else {
            binding.tvPermissionIntro.setText(R.string.pro_no_permission_tip);
        }

        binding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility of step2Layout doubles as the step state. From step one, the
                // first tap swaps to step two, and only a tap while step two is shown reports
                // agreement and dismisses.
                if (binding.step2Layout.getVisibility() == View.VISIBLE) {
                    listener.agree();
                    dismiss();
                } else {
                    binding.step1Layout.setVisibility(View.INVISIBLE);
                    binding.step2Layout.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusal is only reported and the dialog stays open, so the listener decides
                // whether to close it or exit.
                listener.refuse();
            }
        });

        binding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showAgreement();
            }
        });
        binding.tvSafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showSafe();
            }
        });
        binding.tvChildSafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child-protocol link triggers the same showSafe callback as the privacy link.
                listener.showSafe();
            }
        });

        if (showStep1) { //显示第一步
            binding.step1Layout.setVisibility(View.VISIBLE);
            binding.step2Layout.setVisibility(View.INVISIBLE);

            // In step-one mode the agree button starts disabled and light gray until the checkbox
            // is ticked.
            binding.btnAgree.setEnabled(false);
            binding.btnAgree.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pro_light_gray));

            loadPolicy(safeRawId);
        } else {
            binding.step1Layout.setVisibility(View.INVISIBLE);
            binding.step2Layout.setVisibility(View.VISIBLE);
            // There is no checkbox gate in this mode, and the button's background colour is left
            // unchanged.
            binding.btnAgree.setEnabled(true);
        }

        // The checkbox toggles the enabled state and colour (blue when checked, light gray
        // otherwise) in either mode, so unticking it on step two also disables agree.
        binding.cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.btnAgree.setEnabled(true);
                binding.btnAgree.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pro_blue));
            } else {
                binding.btnAgree.setEnabled(false);
                binding.btnAgree.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pro_light_gray));
            }
        });

        // Neither outside touches nor the back key close the dialog, so the buttons are the only
        // way forward.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        return binding.getRoot();
    }

    //加载隐私协议
    private void loadPolicy(int rawId) {
        StringBuilder content = new StringBuilder();
        // isGooglePlay overrides the passed id with the Play-store policy file.
        int resourceId = isGooglePlay ? R.raw.safe_googleplay : rawId;

        // try-with-resources closes the stream. Without a charset the reader uses the platform
        // default, which is UTF-8 on Android. Every line gets a separator appended, so the text
        // ends with one.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(resourceId)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append(System.lineSeparator());
            }
        } catch (IOException e) {
            // On a read error, whatever was read so far is still shown.
            e.printStackTrace();
        }

        // Every ${app_name} placeholder is replaced with the app name, in the Play file as well.
        binding.tvPolicy.setText(content.toString().replace("${app_name}", appName));
    }

    /**
     * Must be called before the user taps anything, since every click handler calls the listener
     * directly.
     */
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private IListener listener;

    /**
     * Callbacks for the dialog's choices: agree after final confirmation, refuse from the refuse
     * button, showSafe from both privacy links, and showAgreement from the terms link.
     */
    public interface IListener {
        void agree();

        void refuse();

        void showSafe();

        void showAgreement();

    }
}
