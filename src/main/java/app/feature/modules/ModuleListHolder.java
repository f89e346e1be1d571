package app.feature.modules;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;

/**
 * Works like ModuleArrayHolder. getOptionalFeatures returns the constructor's array itself, so edits
 * through any caller are shared.
 */
public final class ModuleListHolder implements OptionalModuleApi {
    public final Feature[] modules;

    public ModuleListHolder(Feature[] modules) {
        this.modules = modules;
    }

    @Override // OptionalModuleApi
    public final Feature[] getOptionalFeatures() {
        return modules;
    }
}
