/*
 * Adapts a Feature array to OptionalModuleApi; getOptionalFeatures returns the same array instance
 * the constructor received, so changes to it are shared.
 */
package app.feature.modules;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;

public final class ModuleArrayHolder implements OptionalModuleApi {
    public final Feature[] modules;

    public ModuleArrayHolder(Feature[] modules) {
        this.modules = modules;
    }

    @Override // OptionalModuleApi
    public final Feature[] getOptionalFeatures() {
        return modules;
    }
}
