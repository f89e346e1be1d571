package app.feature.modules;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;

/**
 * Works like ModuleArrayHolder. getOptionalFeatures returns the constructor's array itself, so edits
 * through any caller are shared.
 */
public final class ModuleListHolder implements OptionalModuleApi {
    public final Feature[] modules;

    public ModuleListHolder(Feature[] moduleDescriptorArr) {
        this.modules = moduleDescriptorArr;
    }

    @Override // OptionalModuleApi
    public final Feature[] getOptionalFeatures() {
        Feature[] moduleDescriptorArr = this.modules;
        return moduleDescriptorArr;
    }
}
