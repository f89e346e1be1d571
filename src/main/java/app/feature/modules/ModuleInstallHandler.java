package app.feature.modules;

import android.util.Log;

import com.google.android.gms.internal.measurement.mc;
import com.google.android.gms.internal.measurement.qc;

import java.util.List;
import java.util.Set;

import components.ClientContext;
import components.ModuleRegistry;
import components.ResultConverter;
import install.InstallConfig;
import install.ModuleInstallCallback;
import listeners.FailureListener;

/**
 * One class fills three roles. The three static instances differ only in name and behave the same
 * through every interface.
 */
public final class ModuleInstallHandler implements FailureListener, ResultConverter, ModuleInstallCallback {
    public static final ModuleInstallHandler checkFailureLogger = new ModuleInstallHandler();
    public static final ModuleInstallHandler installResultSupplier = new ModuleInstallHandler();
    public static final ModuleInstallHandler moduleInfoConverter = new ModuleInstallHandler();

    @Override // install.ModuleInstallCallback
    public Object buildInstallRequest() {
        // Reads the shared list; the value is not used.
        List list = InstallConfig.items;
        return ((qc) mc.p.zza()).a();
    }

    @Override // components.ResultConverter
    public Object createVisionCommon(ClientContext clientContext) {
        // The cast assumes the context is a ModuleRegistry. Any other ClientContext throws
        // ClassCastException here.
        Set set = ((ModuleRegistry) clientContext).getAllOf(com.google.mlkit.vision.common.internal.a_2.a_3.class);
        return new com.google.mlkit.vision.common.internal.a_2(set);
    }

    @Override // listeners.FailureListener
    public void onFailure(Exception exc) {
        // The failure is logged and swallowed, so nothing reaches the caller.
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exc);
    }
}
